// Stand-in for Minecraft's LootPool (class_55): entries and the conditions that gate the pool, made through its Builder (class_56).
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_55 {
    /** entries */
    public final List<class_79> field_953;
    /** conditions */
    public final List<class_5341> field_954;

    private class_55(List<class_79> entries, List<class_5341> conditions) {
        this.field_953 = List.copyOf(entries);
        this.field_954 = List.copyOf(conditions);
    }

    /** builder() */
    public static class_56 method_347() {
        return new class_56();
    }

    /** LootPool.Builder. */
    public static class class_56 {
        private final List<class_79> entries = new ArrayList<>();
        private final List<class_5341> conditions = new ArrayList<>();

        /** with(entryBuilder) */
        public class_56 method_351(class_79.class_80<?> entry) {
            entries.add(entry.method_419());
            return this;
        }

        /** conditionally(conditionBuilder) */
        public class_56 method_356(class_5341.class_210 condition) {
            conditions.add(condition.build());
            return this;
        }

        /** build() */
        public class_55 method_355() {
            return new class_55(entries, conditions);
        }
    }
}
