// Stand-in for Minecraft's DataComponentTypes (class_9334): the vanilla item stack components the project reads.
package net.minecraft;

public final class class_9334 {
    /** FOOD: an item's food, set through Item.Settings. */
    public static final class_9331<class_4174> field_50075 = class_2378.method_10230(class_7923.field_49658,
            class_2960.method_60656("food"), class_9331.<class_4174>method_57873().method_57880());

    private class_9334() {
    }
}
