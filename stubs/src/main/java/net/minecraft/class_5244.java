// Stand-in for Minecraft's ScreenTexts (class_5244): shared screen texts.
package net.minecraft;

public class class_5244 {
    /** CANCEL */
    public static final class_2561 field_24335 = class_2561.method_43471("gui.cancel");
}
