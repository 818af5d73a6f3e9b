// Stand-in for Minecraft's TextFieldWidget (class_342): an editable line of text with a cursor, a length limit
// and a changed listener. While visible and focused it takes typed characters and the editing keys
// (backspace 259, delete 261, right 262, left 263, home 268, end 269).
package net.minecraft;

import java.util.function.Consumer;

public class class_342 extends class_339 {
    private final class_327 textRenderer;
    private String text = "";
    private int maxLength = 32;
    private int cursor;
    private boolean visible = true;
    private int editableColor = 0xE0E0E0;
    private class_2561 placeholder;
    private Consumer<String> changedListener;

    public class_342(class_327 textRenderer, int x, int y, int width, int height, class_2561 message) {
        super(x, y, width, height, message);
        this.textRenderer = textRenderer;
    }

    /** getText */
    public String method_1882() {
        return text;
    }

    /** setText: cut to the length limit, cursor at the end */
    public void method_1852(String text) {
        this.text = text.length() > maxLength ? text.substring(0, maxLength) : text;
        cursor = this.text.length();
        changed();
    }

    /** setMaxLength */
    public void method_1880(int maxLength) {
        this.maxLength = maxLength;
        if (text.length() > maxLength) method_1852(text);
    }

    /** setChangedListener */
    public void method_1863(Consumer<String> listener) {
        this.changedListener = listener;
    }

    /** setVisible */
    public void method_1862(boolean visible) {
        this.visible = visible;
    }

    /** isVisible */
    public boolean method_1885() {
        return visible;
    }

    /** setEditableColor */
    public void method_1868(int color) {
        this.editableColor = color;
    }

    /** setPlaceholder */
    public void method_47404(class_2561 placeholder) {
        this.placeholder = placeholder;
    }

    /** setCursorToStart */
    public void method_1870(boolean shiftKeyPressed) {
        // shiftKeyPressed is ignored, as there is no selection; in Minecraft, shift keeps the
        // selection's other end.
        cursor = 0;
    }

    private void changed() {
        if (changedListener != null) changedListener.accept(text);
    }

    private boolean active() {
        return visible && method_25370();
    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        // The cursor is not moved, unlike Minecraft, which puts it at the clicked character.
        return visible && super.method_25402(mouseX, mouseY, button);
    }

    @Override
    public boolean method_25400(char chr, int modifiers) {
        if (!active() || chr < ' ' || chr == 127 || chr == '\u00a7') return false;
        if (text.length() < maxLength) {
            text = text.substring(0, cursor) + chr + text.substring(cursor);
            cursor++;
            changed();
        }
        return true;
    }

    @Override
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        if (!active()) return false;
        // Only these keys count; Minecraft also takes control shortcuts like select all, copy and
        // paste.
        switch (keyCode) {
            case 259 -> {
                if (cursor > 0) {
                    text = text.substring(0, cursor - 1) + text.substring(cursor);
                    cursor--;
                    changed();
                }
            }
            case 261 -> {
                if (cursor < text.length()) {
                    text = text.substring(0, cursor) + text.substring(cursor + 1);
                    changed();
                }
            }
            case 262 -> cursor = Math.min(text.length(), cursor + 1);
            case 263 -> cursor = Math.max(0, cursor - 1);
            case 268 -> cursor = 0;
            case 269 -> cursor = text.length();
            default -> {
                return false;
            }
        }
        return true;
    }

    @Override
    protected void method_48579(class_332 context, int mouseX, int mouseY, float delta) {
        if (!visible) return;
        int x = method_46426(), y = method_46427();
        context.method_25294(x - 1, y - 1, x + field_22758 + 1, y + field_22759 + 1, method_25370() ? 0xFFFFFFFF : 0xFFA0A0A0);
        context.method_25294(x, y, x + field_22758, y + field_22759, 0xFF000000);
        int textY = y + (field_22759 - 8) / 2;
        if (text.isEmpty() && placeholder != null && !method_25370()) {
            context.method_27535(textRenderer, placeholder, x + 4, textY, editableColor);
        } else {
            // No cursor is drawn, and text is cut from its start rather than scrolled to the
            // cursor as in Minecraft.
            context.method_25303(textRenderer, textRenderer.method_27523(text, field_22758 - 8), x + 4, textY, editableColor);
        }
    }
}
