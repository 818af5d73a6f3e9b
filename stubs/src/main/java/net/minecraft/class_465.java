// Stand-in for Minecraft's HandledScreen (class_465): the screen of a menu (ScreenHandler). The body is centred;
// render draws the background (drawBackground), the widgets, then each slot's item, the hover highlight, the
// labels (drawForeground) and the carried stack, shifted to the body's corner. A click that no widget takes
// clicks the slot under the mouse (shift: quick move), or outside the body (slot id -999).
package net.minecraft;

import java.util.List;

public abstract class class_465<T extends class_1703> extends class_437 {
    /** backgroundWidth, backgroundHeight */
    protected int field_2792 = 176;
    protected int field_2779 = 166;
    /** x, y: the body's top-left corner */
    protected int field_2776;
    protected int field_2800;
    /** titleX, titleY, playerInventoryTitleX, playerInventoryTitleY */
    protected int field_25267 = 8;
    protected int field_25268 = 6;
    protected int field_25269 = 8;
    protected int field_25270;
    /** handler */
    protected final T field_2797;
    /** playerInventoryTitle */
    protected final class_2561 field_29347;
    private class_1735 focusedSlot;

    public class_465(T handler, class_1661 inventory, class_2561 title) {
        super(title);
        this.field_2797 = handler;
        this.field_29347 = class_2561.method_43471("container.inventory");
        this.field_25270 = field_2779 - 94;
    }

    @Override
    protected void method_25426() {
        field_2776 = (field_22789 - field_2792) / 2;
        field_2800 = (field_22790 - field_2779) / 2;
    }

    @Override
    public void tick() {
        method_37432();
    }

    /** handledScreenTick */
    protected void method_37432() {
    }

    /** drawBackground */
    protected abstract void method_2389(class_332 context, float delta, int mouseX, int mouseY);

    @Override
    public void method_25420(class_332 context, int mouseX, int mouseY, float delta) {
        super.method_25420(context, mouseX, mouseY, delta);
        method_2389(context, delta, mouseX, mouseY);
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        super.method_25394(context, mouseX, mouseY, delta);
        context.method_51448().method_22903();
        context.method_51448().method_46416(field_2776, field_2800, 0);
        focusedSlot = null;
        for (class_1735 slot : slots()) {
            method_2385(context, slot);
            if (method_2378(slot.field_7873, slot.field_7872, 16, 16, mouseX, mouseY)) {
                focusedSlot = slot;
                context.method_25294(slot.field_7873, slot.field_7872, slot.field_7873 + 16, slot.field_7872 + 16, 0x80FFFFFF);
            }
        }
        method_2388(context, mouseX, mouseY);
        context.method_51427(field_2797.method_34255(), mouseX - field_2776 - 8, mouseY - field_2800 - 8);
        context.method_51448().method_22909();
    }

    private List<class_1735> slots() {
        return field_2797.field_7761;
    }

    /** drawSlot: the slot's stack and its count */
    protected void method_2385(class_332 context, class_1735 slot) {
        context.method_51427(slot.method_7677(), slot.field_7873, slot.field_7872);
        context.method_51431(field_22793, slot.method_7677(), slot.field_7873, slot.field_7872);
    }

    /** drawForeground: the title and the inventory label */
    protected void method_2388(class_332 context, int mouseX, int mouseY) {
        context.method_51439(field_22793, field_22785, field_25267, field_25268, 0x404040, false);
        context.method_51439(field_22793, field_29347, field_25269, field_25270, 0x404040, false);
    }

    /** drawMouseoverTooltip: the tooltip of the hovered slot's stack while nothing is carried */
    protected void method_2380(class_332 context, int mouseX, int mouseY) {
        if (field_2797.method_34255().method_7960() && focusedSlot != null && focusedSlot.method_7681()) {
            class_1799 stack = focusedSlot.method_7677();
            context.method_51434(field_22793, method_25408(field_22787, stack), mouseX, mouseY);
        }
    }

    /** isPointWithinBounds: (x, y, width, height) relative to the body, with a one-pixel margin */
    protected boolean method_2378(int x, int y, int width, int height, double pointX, double pointY) {
        pointX -= field_2776;
        pointY -= field_2800;
        return pointX >= x - 1 && pointX < x + width + 1 && pointY >= y - 1 && pointY < y + height + 1;
    }

    /** isClickOutsideBounds */
    protected boolean method_2381(double mouseX, double mouseY, int left, int top, int button) {
        return mouseX < left || mouseY < top || mouseX >= left + field_2792 || mouseY >= top + field_2779;
    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        if (super.method_25402(mouseX, mouseY, button)) return true;
        class_1735 slot = null;
        for (class_1735 candidate : slots()) {
            if (method_2378(candidate.field_7873, candidate.field_7872, 16, 16, mouseX, mouseY)) slot = candidate;
        }
        boolean outside = method_2381(mouseX, mouseY, field_2776, field_2800, button);
        int slotId = slot != null ? slot.field_7874 : outside ? -999 : -1;
        if (slotId != -1) {
            method_2383(slot, slotId, button, slot != null && method_25442() ? class_1713.field_7794 : class_1713.field_7790);
        }
        return true;
    }

    /** onMouseClick: sends the slot click to the menu through the interaction manager */
    protected void method_2383(class_1735 slot, int slotId, int button, class_1713 actionType) {
        if (slot != null) slotId = slot.field_7874;
        field_22787.field_1761.clickSlot(field_2797.field_7763, slotId, button, actionType, field_22787.field_1724);
    }
}
