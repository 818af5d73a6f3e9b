// Stand-in for Minecraft's SliderWidget (class_357): a value from 0 to 1 set by clicking along the bar or by the
// left/right keys (263/262, one pixel of travel per press); each change applies the value and updates the message.
package net.minecraft;

public abstract class class_357 extends class_339 {
    /** value */
    protected double field_22753;

    public class_357(int x, int y, int width, int height, class_2561 message, double value) {
        super(x, y, width, height, message);
        this.field_22753 = value;
    }

    /** updateMessage */
    protected abstract void method_25346();

    /** applyValue */
    protected abstract void method_25344();

    private void setValue(double value) {
        double old = field_22753;
        field_22753 = Math.max(0, Math.min(1, value));
        if (old != field_22753) method_25344();
        method_25346();
    }

    @Override
    protected void onClick(double mouseX, double mouseY) {
        setValue((mouseX - (method_46426() + 4)) / (field_22758 - 8));
    }

    @Override
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        if (keyCode != 263 && keyCode != 262) return false;
        setValue(field_22753 + (keyCode == 263 ? -1.0 : 1.0) / (field_22758 - 8));
        return true;
    }

    @Override
    protected void method_48579(class_332 context, int mouseX, int mouseY, float delta) {
        int x = method_46426(), y = method_46427();
        context.method_52706(class_2960.method_60656("widget/slider"), x, y, field_22758, field_22759);
        context.method_52706(class_2960.method_60656(method_25367() ? "widget/slider_handle_highlighted" : "widget/slider_handle"),
                x + (int) (field_22753 * (field_22758 - 8)), y, 8, field_22759);
        drawMessage(context, 0xFFFFFF);
    }
}
