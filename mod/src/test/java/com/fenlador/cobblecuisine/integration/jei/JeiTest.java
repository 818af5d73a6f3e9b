/*
 * Loads the JEI plugin through PluginLoader and checks the mixer category and its seven catalysts
 * from registered(), the recipes from load(), and each recipe's slot layout from layout(). The
 * recipe tests swap a new class_1937(true) into the shared client's field_1687 and restore the
 * previous one in finally. held reads the MIXER_SHAPELESS_RECIPE entries from that world, and ids
 * turns stacks into item id strings so expected and actual lists compare by id.
 */
package com.fenlador.cobblecuisine.integration.jei;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import com.fenlador.cobblecuisine.crafting.CobbleCuisineRecipeTypes;
import com.fenlador.cobblecuisine.crafting.recipe.MixerShapelessRecipe;

import java.util.Arrays;
import java.util.List;

import mezz.jei.api.recipe.RecipeIngredientRole;
import mezz.jei.api.recipe.category.IRecipeCategory;
import mezz.jei.library.load.PluginLoader;
import net.fabricmc.loader.impl.Knot;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_310;
import net.minecraft.class_7923;
import net.minecraft.class_8786;

import org.junit.jupiter.api.Test;

class JeiTest {

    private static List<MixerShapelessRecipe> held(class_1937 world) {
        // Lists the world's mixer recipes through method_8433 and method_30027, mapping each entry
        // with comp_1933 to the recipe itself.
        return world.method_8433().method_30027(CobbleCuisineRecipeTypes.MIXER_SHAPELESS_RECIPE)
                .stream().map(class_8786::comp_1933).toList();
    }

    private static List<String> ids(List<class_1799> stacks) {
        // Looks up each stack's item in class_7923.field_41178 and returns its id as a string.
        return stacks.stream().map(stack -> class_7923.field_41178.method_10221(stack.method_7909()).toString()).toList();
    }

    /** Loading the mod registers the mixer category and the seven mixers as its catalysts. */
    @Test
    void pluginRegistersMixerCategoryAndCatalysts() {
        Knot.load();
        PluginLoader.Registered registered = PluginLoader.registered();
        // Exactly one category is expected, the mixer one.
        assertEquals(List.of(MixerRecipeCategory.RECIPE_TYPE),
                registered.categories().stream().map(IRecipeCategory::getRecipeType).toList());
        // List equality also fixes the catalyst order, red through black.
        assertEquals(List.of("cobblecuisine:mixer_red", "cobblecuisine:mixer_blue", "cobblecuisine:mixer_green",
                        "cobblecuisine:mixer_yellow", "cobblecuisine:mixer_pink", "cobblecuisine:mixer_white",
                        "cobblecuisine:mixer_black"),
                ids(registered.catalysts().get(MixerRecipeCategory.RECIPE_TYPE)));
    }

    /** With a client world, the plugin registers every mixer recipe the recipe manager holds. */
    @Test
    void pluginRegistersEveryMixerRecipe() {
        Knot.load();
        class_310 client = class_310.method_1551();
        class_1937 previous = client.field_1687;
        try {
            client.field_1687 = new class_1937(true);
            List<MixerShapelessRecipe> held = held(client.field_1687);
            // Guards against the next assertion passing on two empty lists.
            assertFalse(held.isEmpty());
            // The plugin must register the same recipes, in the same order, as the recipe manager
            // holds.
            assertEquals(held, PluginLoader.load().recipes().get(MixerRecipeCategory.RECIPE_TYPE));
        } finally {
            client.field_1687 = previous;
        }
    }

    /** The category lays out each recipe's ingredients as inputs and its result as output. */
    @Test
    void categoryLaysOutIngredientsAndResult() {
        Knot.load();
        @SuppressWarnings("unchecked")
        IRecipeCategory<MixerShapelessRecipe> category =
                (IRecipeCategory<MixerShapelessRecipe>) PluginLoader.registered().categories().getFirst();
        class_310 client = class_310.method_1551();
        class_1937 previous = client.field_1687;
        try {
            client.field_1687 = new class_1937(true);
            List<MixerShapelessRecipe> held = held(client.field_1687);
            assertFalse(held.isEmpty());
            for (MixerShapelessRecipe recipe : held) {
                List<PluginLoader.Slot> slots = PluginLoader.layout(category, recipe);
                List<PluginLoader.Slot> inputs = slots.stream().filter(s -> s.role() == RecipeIngredientRole.INPUT).toList();
                // Input slot i must offer the same item ids, in order, as ingredient i from
                // method_8117; input slots past the ingredient count go unchecked.
                for (int i = 0; i < recipe.method_8117().size(); i++) {
                    assertEquals(ids(Arrays.asList(recipe.method_8117().get(i).method_8105())), ids(inputs.get(i).ingredients()));
                }
                List<PluginLoader.Slot> outputs = slots.stream().filter(s -> s.role() == RecipeIngredientRole.OUTPUT).toList();
                // Every recipe is laid out with exactly one output slot, holding getResult.
                assertEquals(1, outputs.size());
                assertEquals(ids(List.of(recipe.getResult())), ids(outputs.getFirst().ingredients()));
            }
        } finally {
            client.field_1687 = previous;
        }
    }
}
