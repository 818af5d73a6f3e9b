/*
 * Registers the mixer's recipe view with JEI: one category, the mixer recipes and seven mixer
 * block colors as catalysts, all tied together by MixerRecipeCategory.RECIPE_TYPE. Recipes are
 * read from the client's current world. If no world is loaded when JEI calls registerRecipes, the
 * category ends up with no recipes.
 */
package com.fenlador.cobblecuisine.integration.jei;

import com.fenlador.cobblecuisine.block.CobbleCuisineBlocks;
import com.fenlador.cobblecuisine.crafting.CobbleCuisineRecipeTypes;
import com.fenlador.cobblecuisine.crafting.recipe.MixerShapelessRecipe;

import java.util.List;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.registration.IRecipeCatalystRegistration;
import mezz.jei.api.registration.IRecipeCategoryRegistration;
import mezz.jei.api.registration.IRecipeRegistration;

import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_8786;

@JeiPlugin
public class CobbleCuisineJeiPlugin implements IModPlugin {
	/**
	 * Unique plugin id under the "cobblecuisine" namespace, which JEI uses to tell plugins apart.
	 */
	private static final class_2960 ID = class_2960.method_60655("cobblecuisine", "jei_plugin");

	@Override
	public class_2960 getPluginUid() {
		return ID;
	}

	@Override
	public void registerCategories(IRecipeCategoryRegistration registration) {
		IGuiHelper guiHelper = registration.getJeiHelpers().getGuiHelper();
		registration.addRecipeCategories(new MixerRecipeCategory(guiHelper));
	}

	@Override
	public void registerRecipes(IRecipeRegistration registration) {
		// field_1687 on the client instance is its current world, and it is null when none is
		// loaded.
		class_1937 level = class_310.method_1551().field_1687;
		// Without a world there is no recipe manager to ask, so the category is left empty.
		if (level == null) return;

		// Takes every entry of the mixer recipe type and unwraps each to its recipe through
		// comp_1933, because the JEI type is keyed on MixerShapelessRecipe, not on the entry
		// wrapper.
		List<MixerShapelessRecipe> recipes = level.method_8433()
				.method_30027(CobbleCuisineRecipeTypes.MIXER_SHAPELESS_RECIPE)
				.stream().map(class_8786::comp_1933).toList();
		registration.addRecipes(MixerRecipeCategory.RECIPE_TYPE, recipes);
	}

	@Override
	public void registerRecipeCatalysts(IRecipeCatalystRegistration registration) {
		for (class_2248 mixer : List.of(
				CobbleCuisineBlocks.MIXER_RED,
				CobbleCuisineBlocks.MIXER_BLUE,
				CobbleCuisineBlocks.MIXER_GREEN,
				CobbleCuisineBlocks.MIXER_YELLOW,
				CobbleCuisineBlocks.MIXER_PINK,
				CobbleCuisineBlocks.MIXER_WHITE,
				CobbleCuisineBlocks.MIXER_BLACK
		)) {
			// Each color gets its own catalyst stack, so every mixer variant links to the same
			// recipe list.
			registration.addRecipeCatalyst(new class_1799(mixer), MixerRecipeCategory.RECIPE_TYPE);
		}
	}

}
