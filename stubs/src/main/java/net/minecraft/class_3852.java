// Stand-in for Minecraft's VillagerProfession (class_3852).
package net.minecraft;

public record class_3852(String comp_818) {
    /** NONE */
    public static final class_3852 field_17051 = new class_3852("none");
    /** FARMER */
    public static final class_3852 field_17056 = new class_3852("farmer");
}
