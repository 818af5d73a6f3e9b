// Stand-in for Minecraft's Slot (class_1735): one inventory slot shown in a screen handler at x, y.
package net.minecraft;

public class class_1735 {
    /** inventory. */
    public final class_1263 field_7871;
    private final int index;
    /** x. */
    public final int field_7873;
    /** y. */
    public final int field_7872;
    /** id: this slot's index in its screen handler. */
    public int field_7874;

    public class_1735(class_1263 inventory, int index, int x, int y) {
        this.field_7871 = inventory;
        this.index = index;
        this.field_7873 = x;
        this.field_7872 = y;
    }

    /** getStack. */
    public class_1799 method_7677() {
        return field_7871.method_5438(index);
    }

    /** hasStack. */
    public boolean method_7681() {
        return !method_7677().method_7960();
    }

    /** canInsert. */
    public boolean method_7680(class_1799 stack) {
        return true;
    }

    /** onTakeItem: a player took stack out of this slot. */
    public void method_7667(class_1657 player, class_1799 stack) {
        method_7668();
    }

    /** markDirty. */
    public void method_7668() {
        field_7871.method_5431();
    }

    /** setStackNoCallbacks. */
    public void method_53512(class_1799 stack) {
        field_7871.method_5447(index, stack);
        method_7668();
    }

    /** Splits up to amount items off the slot. */
    public class_1799 takeStack(int amount) {
        return field_7871.method_5434(index, amount);
    }
}
