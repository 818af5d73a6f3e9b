// Stand-in for Minecraft's Blocks (class_2246): only air, what an empty position holds.
package net.minecraft;

public final class class_2246 {
    /** AIR. */
    public static final class_2248 field_10124 = class_2378.method_10230(class_7923.field_41175, class_2960.method_60656("air"),
            new class_2248(class_4970.class_2251.method_9637()));

    private class_2246() {
    }
}
