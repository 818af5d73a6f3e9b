// Stand-in for Minecraft's ButtonWidget (class_4185): a button drawn as the vanilla button sprite with its
// message; clicking it (or onPress) runs its press action. Built through builder(message, action).
package net.minecraft;

public class class_4185 extends class_339 {
    private static final class_8666 TEXTURES = new class_8666(class_2960.method_60656("widget/button"),
            class_2960.method_60656("widget/button_disabled"), class_2960.method_60656("widget/button_highlighted"),
            class_2960.method_60656("widget/button_highlighted"));

    public interface PressAction {
        void onPress(class_4185 button);
    }

    private final PressAction onPress;

    protected class_4185(int x, int y, int width, int height, class_2561 message, PressAction onPress) {
        super(x, y, width, height, message);
        this.onPress = onPress;
    }

    /** builder(message, onPress) */
    public static Builder method_46430(class_2561 message, PressAction onPress) {
        return new Builder(message, onPress);
    }

    public void onPress() {
        onPress.onPress(this);
    }

    @Override
    protected void onClick(double mouseX, double mouseY) {
        onPress();
    }

    @Override
    protected void method_48579(class_332 context, int mouseX, int mouseY, float delta) {
        // Here the sprite is always picked as if the button were enabled, and the text is always
        // white, so an inactive button looks the same as an active one in this stub. Minecraft
        // instead draws an inactive button with its disabled sprite and grey text.
        context.method_52706(TEXTURES.method_52729(true, method_25367()), method_46426(), method_46427(), field_22758, field_22759);
        drawMessage(context, 0xFFFFFF);
    }

    public static class Builder {
        private final class_2561 message;
        private final PressAction onPress;
        private int x;
        private int y;
        private int width = 150;
        private int height = 20;
        private class_7919 tooltip;

        Builder(class_2561 message, PressAction onPress) {
            this.message = message;
            this.onPress = onPress;
        }

        /** dimensions(x, y, width, height) */
        public Builder method_46434(int x, int y, int width, int height) {
            this.x = x;
            this.y = y;
            return method_46437(width, height);
        }

        /** size(width, height) */
        public Builder method_46437(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        /** tooltip */
        public Builder method_46436(class_7919 tooltip) {
            this.tooltip = tooltip;
            return this;
        }

        /** build */
        public class_4185 method_46431() {
            class_4185 button = new class_4185(x, y, width, height, message, onPress);
            button.method_47400(tooltip);
            return button;
        }
    }
}
