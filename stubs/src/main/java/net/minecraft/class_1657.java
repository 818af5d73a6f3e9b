// Stand-in for Minecraft's PlayerEntity (class_1657): a living entity with an inventory (its hands are the
// selected hotbar slot and the off-hand slot), in survival mode.
package net.minecraft;

import java.util.OptionalInt;

public class class_1657 extends class_1309 {
    private final class_1661 inventory = new class_1661(this);
    /** currentScreenHandler: the open menu, or null. */
    public class_1703 field_7512;

    public class_1657(class_1937 world) {
        super(world);
        this.height = 1.8f;
    }

    /** getInventory */
    public class_1661 method_31548() {
        return inventory;
    }

    @Override
    public class_1799 method_5998(class_1268 hand) {
        return inventory.method_5438(hand == class_1268.field_5808 ? inventory.field_7545 : class_1661.OFF_HAND_SLOT);
    }

    @Override
    public void method_6122(class_1268 hand, class_1799 stack) {
        inventory.method_5447(hand == class_1268.field_5808 ? inventory.field_7545 : class_1661.OFF_HAND_SLOT, stack);
    }

    /** isCreative */
    public boolean method_7337() {
        return false;
    }

    /** isSpectator */
    public boolean method_7325() {
        return false;
    }

    /** sendMessage(message, overlay) */
    public void method_7353(class_2561 message, boolean overlay) {
    }

    /** dropItem: throws the stack into the world from the player's chest height; null for an empty stack. */
    public class_1542 method_7328(class_1799 stack, boolean retainOwnership) {
        if (stack.method_7960()) return null;
        class_1542 item = new class_1542(method_37908(), method_23317(), method_23318() + height - 0.3, method_23321(), stack);
        method_37908().method_8649(item);
        return item;
    }

    /** openHandledScreen: only a server player opens menus. */
    public OptionalInt method_17355(class_3908 factory) {
        return OptionalInt.empty();
    }
}
