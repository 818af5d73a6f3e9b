// Stand-in for Minecraft's TooltipType (class_1836): the kind of tooltip being built (only the basic one is used).
package net.minecraft;

public final class class_1836 {
    /** BASIC */
    public static final class_1836 field_41070 = new class_1836();

    private class_1836() {
    }
}
