// Stand-in for Minecraft's RecipeUnlocker (class_1732): remembers the recipe last crafted.
package net.minecraft;

import org.jetbrains.annotations.Nullable;

public interface class_1732 {
    /** setLastRecipe. */
    void method_7662(@Nullable class_8786<?> recipe);

    /** getLastRecipe. */
    @Nullable
    class_8786<?> method_7663();
}
