// Stand-in for Minecraft's LootCondition (class_5341): a condition on a loot pool, made through its Builder (class_210).
package net.minecraft;

public interface class_5341 {

    /** LootCondition.Builder. */
    @FunctionalInterface
    interface class_210 {
        class_5341 build();
    }
}
