// Stand-in for Minecraft's HopperBlockEntity (class_2614): only its static helpers for moving stacks between inventories.
package net.minecraft;

import org.jetbrains.annotations.Nullable;

public final class class_2614 {
    private class_2614() {
    }

    /** getInventoryAt: the block entity at pos when it is an inventory, else null. */
    @Nullable
    public static class_1263 method_11250(class_1937 world, class_2338 pos) {
        return world.method_8321(pos) instanceof class_1263 inventory ? inventory : null;
    }

    /**
     * transfer: puts as much of stack as fits into to (through the given side when it is sided), filling
     * matching stacks first, then empty slots. Returns what did not fit.
     */
    public static class_1799 method_11260(@Nullable class_1263 from, class_1263 to, class_1799 stack, @Nullable class_2350 side) {
        int[] slots;
        if (to instanceof class_1278 sided && side != null) {
            slots = sided.method_5494(side);
        } else {
            slots = new int[to.method_5439()];
            for (int i = 0; i < slots.length; i++) slots[i] = i;
        }
        for (boolean intoEmpty : new boolean[]{false, true}) {
            for (int slot : slots) {
                if (stack.method_7960()) return class_1799.field_8037;
                if (!to.method_5437(slot, stack)
                        || to instanceof class_1278 sided && !sided.method_5492(slot, stack, side)) continue;
                class_1799 present = to.method_5438(slot);
                if (intoEmpty && present.method_7960()) {
                    int moved = Math.min(stack.method_7947(), stack.method_7914());
                    to.method_5447(slot, stack.method_7971(moved));
                } else if (!intoEmpty && !present.method_7960() && class_1799.method_31577(present, stack)) {
                    int moved = Math.min(stack.method_7947(), present.method_7914() - present.method_7947());
                    if (moved > 0) {
                        present.method_7933(moved);
                        stack.method_7934(moved);
                        to.method_5431();
                    }
                }
            }
        }
        return stack;
    }
}
