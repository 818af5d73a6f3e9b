// Stand-in for Minecraft's ClickableWidget (class_339): a box on screen with a message and an optional tooltip;
// a left click inside it while visible runs onClick, and hovering it during render shows its tooltip.
package net.minecraft;

import java.util.List;

public abstract class class_339 implements class_364, class_6379 {
    /** width, height */
    protected int field_22758;
    protected int field_22759;
    /** visible */
    public boolean field_22764 = true;
    private int x;
    private int y;
    private class_2561 message;
    private class_7919 tooltip;
    private boolean focused;
    private boolean hovered;

    public class_339(int x, int y, int width, int height, class_2561 message) {
        this.x = x;
        this.y = y;
        this.field_22758 = width;
        this.field_22759 = height;
        this.message = message;
    }

    /** render: remembers whether the mouse is over it, draws it, then its tooltip while hovered */
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        if (!field_22764) return;
        hovered = isInside(mouseX, mouseY);
        method_48579(context, mouseX, mouseY, delta);
        if (hovered && tooltip != null) {
            context.method_51434(class_310.method_1551().field_1772, List.of(tooltip.text), mouseX, mouseY);
        }
    }

    /** renderWidget */
    protected abstract void method_48579(class_332 context, int mouseX, int mouseY, float delta);

    /** Draws the message centred in the box, as buttons do. */
    protected void drawMessage(class_332 context, int color) {
        class_327 textRenderer = class_310.method_1551().field_1772;
        context.method_27534(textRenderer, message, x + field_22758 / 2, y + (field_22759 - 8) / 2, color);
    }

    private boolean isInside(double mouseX, double mouseY) {
        return mouseX >= x && mouseY >= y && mouseX < x + field_22758 && mouseY < y + field_22759;
    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        if (!field_22764 || button != 0 || !isInside(mouseX, mouseY)) return false;
        onClick(mouseX, mouseY);
        return true;
    }

    protected void onClick(double mouseX, double mouseY) {
    }

    /** isHovered (as of the last render) */
    public boolean method_25367() {
        return hovered;
    }

    @Override
    public void method_25365(boolean focused) {
        this.focused = focused;
    }

    @Override
    public boolean method_25370() {
        return focused;
    }

    /** getX */
    public int method_46426() {
        return x;
    }

    /** getY */
    public int method_46427() {
        return y;
    }

    /** setX */
    public void method_46421(int x) {
        this.x = x;
    }

    /** setPosition */
    public void method_48229(int x, int y) {
        this.x = x;
        this.y = y;
    }

    /** getWidth */
    public int method_25368() {
        return field_22758;
    }

    /** setWidth */
    public void method_25358(int width) {
        this.field_22758 = width;
    }

    /** getMessage */
    public class_2561 method_25369() {
        return message;
    }

    /** setMessage */
    public void method_25355(class_2561 message) {
        this.message = message;
    }

    /** setTooltip */
    public void method_47400(class_7919 tooltip) {
        this.tooltip = tooltip;
    }

    /** appendClickableNarrations */
    protected void method_47399(class_6382 builder) {
        method_37021(builder);
    }

    /** appendDefaultNarrations: the message */
    protected void method_37021(class_6382 builder) {
        builder.parts.add(message);
    }
}
