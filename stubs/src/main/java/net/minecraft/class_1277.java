// Stand-in for Minecraft's SimpleInventory (class_1277): a plain inventory of a fixed number of slots.
package net.minecraft;

import java.util.Collections;

public class class_1277 implements class_1263 {
    final class_2371<class_1799> stacks;

    public class_1277(int size) {
        this.stacks = class_2371.method_10213(size, class_1799.field_8037);
    }

    @Override
    public int method_5439() {
        return stacks.size();
    }

    @Override
    public boolean method_5442() {
        return stacks.stream().allMatch(class_1799::method_7960);
    }

    @Override
    public class_1799 method_5438(int slot) {
        // An out-of-range slot throws here; Minecraft's SimpleInventory returns the empty stack
        // instead.
        return stacks.get(slot);
    }

    @Override
    public class_1799 method_5434(int slot, int amount) {
        method_5431();
        return class_1262.method_5430(stacks, slot, amount);
    }

    @Override
    public class_1799 method_5441(int slot) {
        method_5431();
        return class_1262.method_5428(stacks, slot);
    }

    @Override
    public void method_5447(int slot, class_1799 stack) {
        stacks.set(slot, stack);
        method_5431();
    }

    /**
     * Does nothing here; Minecraft's SimpleInventory notifies its registered listeners.
     */
    @Override
    public void method_5431() {
    }

    @Override
    public boolean method_5443(class_1657 player) {
        return true;
    }

    /** canInsert: some slot is empty or holds the same item with room left. */
    public boolean method_27070(class_1799 stack) {
        for (class_1799 present : stacks) {
            if (present.method_7960() || class_1799.method_31577(present, stack) && present.method_7947() < present.method_7914()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void method_5448() {
        Collections.fill(stacks, class_1799.field_8037);
        method_5431();
    }
}
