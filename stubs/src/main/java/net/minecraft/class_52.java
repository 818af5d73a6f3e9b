// Stand-in for Minecraft's LootTable (class_52): the pools a loot table rolls, made through its Builder (class_53).
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_52 {
    /** pools */
    public final List<class_55> field_943;

    private class_52(List<class_55> pools) {
        this.field_943 = List.copyOf(pools);
    }

    /** builder() */
    public static class_53 method_324() {
        return new class_53();
    }

    /** LootTable.Builder. */
    public static class class_53 {
        private final List<class_55> pools = new ArrayList<>();

        /** pool(poolBuilder): builds the pool and adds it. */
        public class_53 method_336(class_55.class_56 pool) {
            pools.add(pool.method_355());
            return this;
        }

        /** build() */
        public class_52 method_338() {
            return new class_52(pools);
        }
    }
}
