// Stand-in for Minecraft's ElementListWidget (class_4265): a scrolling list of rows, each row holding its own
// widgets. Rows are laid out itemHeight apart from the top (4 px in, minus the scroll amount) and centred at
// getRowWidth(); only rows inside the list are drawn. Clicks go to the row under the mouse, which becomes the
// focused row; keys and typed characters go to the focused row.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class class_4265<E extends class_4265.class_4266<E>> extends class_339 implements class_4069 {
    private final int itemHeight;
    private final List<E> entries = new ArrayList<>();
    private double scrollAmount;
    private E focused;

    public class_4265(class_310 client, int width, int height, int y, int itemHeight) {
        super(0, y, width, height, class_2561.method_43473());
        this.itemHeight = itemHeight;
    }

    /** replaceEntries */
    protected void method_25314(Collection<E> newEntries) {
        entries.clear();
        entries.addAll(newEntries);
        if (!entries.contains(focused)) focused = null;
    }

    /** children */
    @Override
    public List<E> method_25396() {
        return entries;
    }

    /** getScrollAmount */
    public double method_25341() {
        return scrollAmount;
    }

    /** setScrollAmount, kept between 0 and the height of the rows that do not fit */
    public void method_25307(double amount) {
        int maxScroll = Math.max(0, entries.size() * itemHeight - (field_22759 - 4));
        scrollAmount = Math.max(0, Math.min(maxScroll, amount));
    }

    /** getRowWidth */
    public int method_25322() {
        return 220;
    }

    /** getScrollbarX */
    protected int method_25329() {
        return method_46426() + field_22758 / 2 + 124;
    }

    private int rowTop(int index) {
        return method_46427() + 4 - (int) scrollAmount + index * itemHeight;
    }

    private int rowLeft() {
        return method_46426() + field_22758 / 2 - method_25322() / 2 + 2;
    }

    private E entryAt(double mouseX, double mouseY) {
        if (mouseX < rowLeft() || mouseX >= rowLeft() + method_25322() || mouseY < method_46427() || mouseY >= method_46427() + field_22759) return null;
        int index = (int) Math.floor((mouseY - rowTop(0)) / itemHeight);
        return index >= 0 && index < entries.size() ? entries.get(index) : null;
    }

    @Override
    protected void method_48579(class_332 context, int mouseX, int mouseY, float delta) {
        int top = method_46427(), bottom = top + field_22759;
        for (int i = 0; i < entries.size(); i++) {
            int y = rowTop(i);
            if (y + itemHeight < top || y > bottom) continue;
            E entry = entries.get(i);
            entry.method_25343(context, i, y, rowLeft(), method_25322(), itemHeight - 4, mouseX, mouseY,
                    entryAt(mouseX, mouseY) == entry, delta);
        }
        if (entries.size() * itemHeight > field_22759 - 4) {
            context.method_25294(method_25329(), top, method_25329() + 6, bottom, 0xFF000000);
        }
    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        E entry = entryAt(mouseX, mouseY);
        if (entry == null || !entry.method_25402(mouseX, mouseY, button)) return false;
        method_25395(entry);
        return true;
    }

    @Override
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        return focused != null && focused.method_25404(keyCode, scanCode, modifiers);
    }

    @Override
    public boolean method_25400(char chr, int modifiers) {
        return focused != null && focused.method_25400(chr, modifiers);
    }

    /** getFocused, as the row type */
    public E method_25336() {
        return focused;
    }

    @Override
    public class_364 method_25399() {
        return focused;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void method_25395(class_364 element) {
        focused = (E) class_4069.moveFocus(focused, element);
    }

    @Override
    public void method_25365(boolean focused) {
        super.method_25365(focused);
        if (!focused) method_25395(null);
    }

    /** ElementListWidget.Entry: one row; it draws itself and hands clicks and keys to its widgets. */
    public abstract static class class_4266<E extends class_4266<E>> implements class_4069 {
        private class_364 focused;

        /** render(context, index, y, x, entryWidth, entryHeight, mouseX, mouseY, hovered, tickDelta) */
        public abstract void method_25343(class_332 context, int index, int y, int x, int entryWidth, int entryHeight,
                                          int mouseX, int mouseY, boolean hovered, float tickDelta);

        /** selectableChildren */
        public abstract List<? extends class_6379> method_37025();

        @Override
        public class_364 method_25399() {
            return focused;
        }

        @Override
        public void method_25395(class_364 element) {
            focused = class_4069.moveFocus(focused, element);
        }
    }
}
