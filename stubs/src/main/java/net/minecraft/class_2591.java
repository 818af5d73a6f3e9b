// Stand-in for Minecraft's BlockEntityType (class_2591): the registered kind of a block entity. The block itself
// makes its block entities (BlockWithEntity), so the type only names the kind.
package net.minecraft;

public final class class_2591<T extends class_2586> {
    private class_2591() {
    }

    /** Factory (class_5559): the block entity's constructor. */
    @FunctionalInterface
    public interface class_5559<T extends class_2586> {
        T create(class_2338 pos, class_2680 state);
    }

    /** Builder (class_2592). */
    public static final class class_2592<T extends class_2586> {
        private class_2592() {
        }

        /** create: a builder for the given blocks. */
        public static <T extends class_2586> class_2592<T> method_20528(class_5559<? extends T> factory, class_2248... blocks) {
            return new class_2592<>();
        }

        /** build; the argument is a data-fixer type, which callers pass as null. */
        public class_2591<T> method_11034(Object dataFixerType) {
            return new class_2591<>();
        }
    }
}
