// Stand-in for Minecraft's LootPoolEntry (class_79): one entry of a loot pool, made through its Builder (class_80).
package net.minecraft;

public abstract class class_79 {

    /** LootPoolEntry.Builder. */
    public abstract static class class_80<T extends class_80<T>> {
        /** build() */
        public abstract class_79 method_419();
    }
}
