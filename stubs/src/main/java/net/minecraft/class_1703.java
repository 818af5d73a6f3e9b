// Stand-in for Minecraft's ScreenHandler (class_1703): the slots and properties of an open menu, clicks and shift-moves.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.Nullable;

public abstract class class_1703 {
    /** slots. */
    public final List<class_1735> field_7761 = new ArrayList<>();
    /** syncId. */
    public final int field_7763;
    @Nullable
    private final class_3917<?> type;
    private final List<class_3913> properties = new ArrayList<>();
    private class_1799 cursorStack = class_1799.field_8037;

    protected class_1703(@Nullable class_3917<?> type, int syncId) {
        this.type = type;
        this.field_7763 = syncId;
    }

    @Nullable
    public class_3917<?> getType() {
        return type;
    }

    /** checkSize: throws when the inventory is smaller than expected. */
    protected static void method_17359(class_1263 inventory, int expectedSize) {
        if (inventory.method_5439() < expectedSize) {
            throw new IllegalArgumentException("Container size " + inventory.method_5439() + " is smaller than expected " + expectedSize);
        }
    }

    /** addSlot. */
    protected class_1735 method_7621(class_1735 slot) {
        slot.field_7874 = field_7761.size();
        field_7761.add(slot);
        return slot;
    }

    /** addProperties. */
    protected void method_17360(class_3913 delegate) {
        properties.add(delegate);
    }

    /** quickMove: shift-click of a slot; returns the moved stack's former contents, empty when nothing moved. */
    public abstract class_1799 method_7601(class_1657 player, int slot);

    /** canUse. */
    public abstract boolean method_7597(class_1657 player);

    /** onButtonClick. */
    public boolean method_7604(class_1657 player, int id) {
        return false;
    }

    /** canInsertIntoSlot(index). */
    public boolean method_32339(int index) {
        return true;
    }

    /** getCursorStack. */
    public class_1799 method_34255() {
        return cursorStack;
    }

    /** insertItem: merges stack into slots start..end-1 (backwards if fromLast), then empty slots; true if any moved. */
    protected boolean method_7616(class_1799 stack, int start, int end, boolean fromLast) {
        boolean moved = false;
        // Minecraft stops after the first empty slot it fills, but this empty-slot pass keeps
        // going into further empty slots while items remain. It also caps each slot by the stack's
        // maximum count rather than asking the slot for its own limit.
        for (boolean intoEmpty : new boolean[]{false, true}) {
            for (int k = 0; k < end - start && !stack.method_7960(); k++) {
                class_1735 slot = field_7761.get(fromLast ? end - 1 - k : start + k);
                class_1799 present = slot.method_7677();
                if (!intoEmpty && !present.method_7960() && class_1799.method_31577(present, stack)) {
                    int n = Math.min(stack.method_7947(), present.method_7914() - present.method_7947());
                    if (n > 0) {
                        present.method_7933(n);
                        stack.method_7934(n);
                        slot.method_7668();
                        moved = true;
                    }
                } else if (intoEmpty && present.method_7960() && slot.method_7680(stack)) {
                    slot.method_53512(stack.method_7971(Math.min(stack.method_7947(), stack.method_7914())));
                    moved = true;
                }
            }
        }
        return moved;
    }

    /** onSlotClick: PICKUP takes, places, merges or swaps with the cursor (button 1: half / one); QUICK_MOVE shift-moves. */
    public void method_7593(int slotIndex, int button, class_1713 actionType, class_1657 player) {
        // A click outside the slot list returns at once here, while Minecraft's handler drops the
        // cursor stack for a click outside the window. Other click kinds, such as swaps, throws
        // and drags, do not exist in this stub.
        if (slotIndex < 0 || slotIndex >= field_7761.size()) return;
        class_1735 slot = field_7761.get(slotIndex);
        if (actionType == class_1713.field_7794) {
            class_1799 moved;
            do {
                moved = method_7601(player, slotIndex);
            } while (!moved.method_7960() && slot.method_7681() && class_1799.method_31577(slot.method_7677(), moved));
            return;
        }
        class_1799 inSlot = slot.method_7677();
        if (cursorStack.method_7960()) {
            if (!inSlot.method_7960()) {
                class_1799 taken = slot.takeStack(button == 0 ? inSlot.method_7947() : (inSlot.method_7947() + 1) / 2);
                cursorStack = taken;
                slot.method_7667(player, taken);
            }
        } else if (slot.method_7680(cursorStack)) {
            if (inSlot.method_7960()) {
                slot.method_53512(cursorStack.method_7971(button == 0 ? cursorStack.method_7947() : 1));
            } else if (class_1799.method_31577(inSlot, cursorStack)) {
                int n = Math.min(button == 0 ? cursorStack.method_7947() : 1, inSlot.method_7914() - inSlot.method_7947());
                inSlot.method_7933(n);
                cursorStack.method_7934(n);
                slot.method_7668();
            } else {
                slot.method_53512(cursorStack);
                cursorStack = inSlot;
            }
        } else if (class_1799.method_31577(inSlot, cursorStack)
                && cursorStack.method_7947() + inSlot.method_7947() <= cursorStack.method_7914()) {
            class_1799 taken = slot.takeStack(inSlot.method_7947());
            cursorStack.method_7933(taken.method_7947());
            slot.method_7667(player, taken);
        }
    }

    /** calculateComparatorOutput: 0 for an empty or missing inventory, else 1 + 14 x its fill fraction. */
    public static int method_7608(@Nullable class_2586 blockEntity) {
        if (!(blockEntity instanceof class_1263 inventory)) return 0;
        float fill = 0;
        boolean any = false;
        for (int i = 0; i < inventory.method_5439(); i++) {
            class_1799 stack = inventory.method_5438(i);
            if (!stack.method_7960()) {
                fill += (float) stack.method_7947() / stack.method_7914();
                any = true;
            }
        }
        return any ? 1 + (int) Math.floor(fill / inventory.method_5439() * 14) : 0;
    }
}
