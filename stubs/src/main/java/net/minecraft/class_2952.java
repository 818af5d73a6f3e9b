// Stand-in for Minecraft's RecipeGridAligner (class_2952): walks a recipe's inputs over a crafting grid, slot by slot.
package net.minecraft;

import java.util.Iterator;

public interface class_2952<T> {
    /**
     * alignRecipeToGrid: hands each input to acceptAlignedInput with its screen-handler slot, filling the grid row by
     * row; slots are counted from 0 and the output slot is skipped.
     */
    default void method_12816(int width, int height, int outputSlot, class_8786<?> recipe, Iterator<T> inputs, int amount) {
        int slot = 0;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                if (slot == outputSlot) slot++;
                if (!inputs.hasNext()) return;
                method_12815(inputs.next(), slot, amount, x, y);
                slot++;
            }
        }
    }

    /** acceptAlignedInput. */
    void method_12815(T input, int slot, int amount, int gridX, int gridY);
}
