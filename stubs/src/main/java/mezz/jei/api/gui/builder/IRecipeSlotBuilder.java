// Stand-in for JEI's IRecipeSlotBuilder: fills one recipe slot with the ingredients it cycles through.
package mezz.jei.api.gui.builder;

import java.util.List;

import mezz.jei.api.ingredients.IIngredientType;
import net.minecraft.class_1799;
import net.minecraft.class_1856;

public interface IRecipeSlotBuilder {
    IRecipeSlotBuilder addIngredients(class_1856 ingredient);

    <I> IRecipeSlotBuilder addIngredients(IIngredientType<I> type, List<I> ingredients);

    IRecipeSlotBuilder addItemStack(class_1799 stack);
}
