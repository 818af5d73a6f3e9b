// Stand-in for Minecraft's GameOptions (class_315): the key bindings the mod reads, at their default keys.
package net.minecraft;

public class class_315 {
    /** chatKey: T */
    public final class_304 field_1890 = new class_304("key.chat", 84);
}
