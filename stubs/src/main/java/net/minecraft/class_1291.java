// Stand-in for Minecraft's StatusEffect (class_1291): a kind of effect with a category and a colour.
package net.minecraft;

public class class_1291 {
    private final class_4081 category;
    private final int color;

    public class_1291(class_4081 category, int color) {
        this.category = category;
        this.color = color;
    }

    /** getColor */
    public int method_5556() {
        return color;
    }
}
