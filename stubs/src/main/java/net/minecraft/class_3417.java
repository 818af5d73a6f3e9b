// Stand-in for Minecraft's SoundEvents (class_3417): the vanilla sounds the project plays.
package net.minecraft;

public final class class_3417 {
    /** BLOCK_BREWING_STAND_BREW */
    public static final class_3414 field_14978 = class_3414.method_47908(class_2960.method_60656("block.brewing_stand.brew"));

    private class_3417() {
    }
}
