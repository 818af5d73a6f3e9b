// Stand-in for Minecraft's ClientPlayerInteractionManager (class_636): sends the client's menu clicks to the
// open menu. Client and server share one JVM, so the open screen's menu is the one the clicks reach: a button
// click runs its onButtonClick, a slot click its onSlotClick. A recipe-book click goes nowhere: the stand-in has
// no server packet for it.
package net.minecraft;

public class class_636 {
    private final class_310 client;

    public class_636(class_310 client) {
        this.client = client;
    }

    private class_1703 menu(int syncId) {
        return client.field_1755 instanceof class_465<?> screen && screen.field_2797.field_7763 == syncId ? screen.field_2797 : null;
    }

    /** clickButton(syncId, buttonId) */
    public void method_2900(int syncId, int buttonId) {
        class_1703 menu = menu(syncId);
        if (menu != null) menu.method_7604(client.field_1724, buttonId);
    }

    /** clickRecipe(syncId, recipe, craftAll) */
    public void method_2912(int syncId, class_8786<?> recipe, boolean craftAll) {
    }

    public void clickSlot(int syncId, int slotId, int button, class_1713 actionType, class_1657 player) {
        class_1703 menu = menu(syncId);
        if (menu != null) menu.method_7593(slotId, button, actionType, player);
    }
}
