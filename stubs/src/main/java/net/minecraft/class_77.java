// Stand-in for Minecraft's ItemEntry (class_77): a loot pool entry that drops one item.
package net.minecraft;

public class class_77 extends class_79 {
    /** item */
    public final class_1792 field_987;

    private class_77(class_1792 item) {
        this.field_987 = item;
    }

    /** builder(item) */
    public static class_79.class_80<?> method_411(class_1935 item) {
        return new Builder(item.method_8389());
    }

    private static final class Builder extends class_79.class_80<Builder> {
        private final class_1792 item;

        private Builder(class_1792 item) {
            this.item = item;
        }

        @Override
        public class_79 method_419() {
            return new class_77(item);
        }
    }
}
