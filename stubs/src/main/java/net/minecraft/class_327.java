// Stand-in for Minecraft's TextRenderer (class_327): measures text at a fixed 6 pixels per character, 9 high.
package net.minecraft;

public class class_327 {
    public static final int CHAR_WIDTH = 6;

    /** getWidth(String) */
    public int method_1727(String text) {
        return text.length() * CHAR_WIDTH;
    }

    /** getWidth(Text) */
    public int method_27525(class_2561 text) {
        return method_1727(text.getString());
    }

    /** trimToWidth: the longest start of text that fits in width. */
    public String method_27523(String text, int width) {
        return text.substring(0, Math.min(text.length(), Math.max(0, width / CHAR_WIDTH)));
    }
}
