// Stand-in for Minecraft's ClientRecipeBook (class_299): the recipes a client player has unlocked, and which are new.
package net.minecraft;

import java.util.HashSet;
import java.util.Set;

public class class_299 {
    private final Set<class_2960> unlocked = new HashSet<>();
    private final Set<class_2960> highlighted = new HashSet<>();

    /** Unlocks a recipe; it shows as new until displayed. */
    public void add(class_8786<?> recipe) {
        if (unlocked.add(recipe.comp_1932())) {
            highlighted.add(recipe.comp_1932());
        }
    }

    /** The recipe was shown, so it is no longer new. */
    public void onDisplayed(class_8786<?> recipe) {
        highlighted.remove(recipe.comp_1932());
    }

    /** contains: unlocked. */
    public boolean method_14878(class_8786<?> recipe) {
        return unlocked.contains(recipe.comp_1932());
    }

    /** shouldDisplay: unlocked and still new. */
    public boolean method_14883(class_8786<?> recipe) {
        return highlighted.contains(recipe.comp_1932());
    }
}
