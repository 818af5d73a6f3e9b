// Stand-in for Minecraft's PlayerInventory (class_1661): a player's 41 slots (0-8 hotbar, 9-35 main,
// 36-39 armour, 40 off hand) and the selected hotbar slot.
package net.minecraft;

public class class_1661 extends class_1277 {
    private static final int MAIN_SIZE = 36;
    /** The off hand's slot. */
    static final int OFF_HAND_SLOT = 40;

    /** player */
    public final class_1657 field_7546;
    /** selectedSlot */
    public int field_7545;
    private int changeCount;

    public class_1661(class_1657 player) {
        super(41);
        this.field_7546 = player;
    }

    /** insertStack: fills matching stacks, then empty main slots; true when some of the stack went in. */
    public boolean method_7394(class_1799 stack) {
        int before = stack.method_7947();
        for (int pass = 0; pass < 2 && !stack.method_7960(); pass++) {
            for (int slot = 0; slot < MAIN_SIZE && !stack.method_7960(); slot++) {
                class_1799 held = stacks.get(slot);
                if (pass == 0 && !held.method_7960() && class_1799.method_31577(held, stack)) {
                    int moved = Math.min(stack.method_7947(), held.method_7914() - held.method_7947());
                    held.method_7933(moved);
                    stack.method_7934(moved);
                } else if (pass == 1 && held.method_7960()) {
                    stacks.set(slot, stack.method_7971(Math.min(stack.method_7947(), stack.method_7914())));
                }
            }
        }
        method_5431();
        return stack.method_7947() < before;
    }

    /** getChangeCount */
    public int method_7364() {
        return changeCount;
    }

    /** populateRecipeFinder: offers every main stack to the finder. */
    public void method_7387(class_1662 finder) {
        for (int slot = 0; slot < MAIN_SIZE; slot++) {
            finder.method_7404(stacks.get(slot));
        }
    }

    @Override
    public void method_5431() {
        changeCount++;
    }

    @Override
    public boolean method_5443(class_1657 player) {
        return player == field_7546;
    }
}
