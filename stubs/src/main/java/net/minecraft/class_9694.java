// Stand-in for Minecraft's CraftingRecipeInput (class_9694): the stacks of a crafting grid, width by height.
package net.minecraft;

import java.util.List;

public final class class_9694 {
    private final int width;
    private final int height;
    private final List<class_1799> stacks;

    private class_9694(int width, int height, List<class_1799> stacks) {
        this.width = width;
        this.height = height;
        this.stacks = stacks;
    }

    /** create: the grid's stacks, row by row. */
    public static class_9694 method_59986(int width, int height, List<class_1799> stacks) {
        return new class_9694(width, height, List.copyOf(stacks));
    }

    /** getStacks. */
    public List<class_1799> method_59989() {
        return stacks;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
