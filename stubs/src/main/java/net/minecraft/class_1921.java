// Stand-in for Minecraft's RenderLayer (class_1921): a named way of drawing, such as the cutout block layer.
package net.minecraft;

public class class_1921 {
    private static final class_1921 CUTOUT = new class_1921("cutout");
    private static final class_1921 GUI_OVERLAY = new class_1921("gui_overlay");

    private final String name;

    private class_1921(String name) {
        this.name = name;
    }

    /** getCutout */
    public static class_1921 method_23581() {
        return CUTOUT;
    }

    /** getGuiOverlay */
    public static class_1921 method_51787() {
        return GUI_OVERLAY;
    }

    @Override
    public String toString() {
        return name;
    }
}
