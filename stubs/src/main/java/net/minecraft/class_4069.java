// Stand-in for Minecraft's ParentElement (class_4069): an element with children; clicks go to the child
// under the mouse, which becomes focused, and keys and typed characters go to the focused child.
package net.minecraft;

import java.util.List;

public interface class_4069 extends class_364 {
    /** children */
    List<? extends class_364> method_25396();

    /** getFocused */
    class_364 method_25399();

    /** setFocused(element) */
    void method_25395(class_364 focused);

    @Override
    default boolean method_25402(double mouseX, double mouseY, int button) {
        for (class_364 child : List.copyOf(method_25396())) {
            if (child.method_25402(mouseX, mouseY, button)) {
                method_25395(child);
                return true;
            }
        }
        return false;
    }

    @Override
    default boolean method_25404(int keyCode, int scanCode, int modifiers) {
        return method_25399() != null && method_25399().method_25404(keyCode, scanCode, modifiers);
    }

    @Override
    default boolean method_25400(char chr, int modifiers) {
        return method_25399() != null && method_25399().method_25400(chr, modifiers);
    }

    @Override
    default void method_25365(boolean focused) {
        if (!focused) method_25395(null);
    }

    @Override
    default boolean method_25370() {
        return method_25399() != null;
    }

    /** The focus change of an AbstractParentElement: the old child loses focus, the new one gains it. */
    static class_364 moveFocus(class_364 old, class_364 focused) {
        if (old != null && old != focused) old.method_25365(false);
        if (focused != null) focused.method_25365(true);
        return focused;
    }
}
