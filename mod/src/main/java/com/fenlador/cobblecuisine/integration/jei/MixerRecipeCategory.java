/*
 * Shows mixer recipes in JEI over a cropped part of the red mixer texture, with ingredients,
 * optional seasonings and the result placed where the mixer menu puts them. Every menu coordinate
 * is shifted by LEFT and TOP, because the category's origin is the crop's top-left corner.
 * Seasoning candidates come from one scan of an item registry, cached in seasonings. Each recipe
 * then filters that list by its tag and by its seasoning processors.
 */
package com.fenlador.cobblecuisine.integration.jei;

import com.cobblemon.mod.common.api.cooking.Seasonings;
import com.fenlador.cobblecuisine.block.CobbleCuisineBlocks;
import com.fenlador.cobblecuisine.crafting.recipe.MixerShapelessRecipe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import mezz.jei.api.constants.VanillaTypes;
import mezz.jei.api.gui.builder.IRecipeLayoutBuilder;
import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.gui.ingredient.IRecipeSlotsView;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.recipe.IFocusGroup;
import mezz.jei.api.recipe.RecipeIngredientRole;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.recipe.category.IRecipeCategory;

import net.minecraft.class_1799;
import net.minecraft.class_1856;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_7923;

public class MixerRecipeCategory implements IRecipeCategory<MixerShapelessRecipe> {
	/**
	 * The plugin's recipe list and catalysts use this same constant, and that shared value is what
	 * links them to this category.
	 */
	public static final RecipeType<MixerShapelessRecipe> RECIPE_TYPE = RecipeType.create(
			"cobblecuisine", "mixer", MixerShapelessRecipe.class
	);

	private static final class_2960 TEXTURE = class_2960.method_60655("cobblecuisine", "textures/gui/mixer_red.png");

	// Don't center on screen, set offset ourselves
	private static final int LEFT = 20;
	private static final int TOP = 12;
	/**
	 * The crop spans texture x 20 to 176 and y 12 to 78, and WIDTH and HEIGHT also serve as the
	 * category's size.
	 */
	private static final int WIDTH = 156;
	private static final int HEIGHT = 66;

	// Offset slots from top-left of background
	private static final int[][] SEASONING_SLOTS = {
			{80, 20},
			{98, 38},
			{80, 56}
	};

	private final IDrawable background;
	private final IDrawable icon;
	/**
	 * Null until the first seasoningsFor call, then reused for every recipe this category lays
	 * out.
	 */
	private List<class_1799> seasonings;

	public MixerRecipeCategory(IGuiHelper guiHelper) {
		// The full 256 by 256 texture size is given so the builder maps the crop's coordinates
		// onto the texture correctly.
		background = guiHelper.drawableBuilder(TEXTURE, LEFT, TOP, WIDTH, HEIGHT).setTextureSize(256, 256).build();
		icon = guiHelper.createDrawableItemStack(new class_1799(CobbleCuisineBlocks.MIXER_RED));
	}

	@Override
	public RecipeType<MixerShapelessRecipe> getRecipeType() {
		return RECIPE_TYPE;
	}

	@Override
	public class_2561 getTitle() {
		return class_2561.method_43471("container.cobblecuisine.mixer");
	}

	@Override
	public IDrawable getIcon() {
		return icon;
	}

	@Override
	public int getWidth() {
		return WIDTH;
	}

	@Override
	public int getHeight() {
		return HEIGHT;
	}

	@Override
	public void setRecipe(IRecipeLayoutBuilder builder, MixerShapelessRecipe recipe, IFocusGroup focuses) {
		// MixerMenu's ingredient slots: (x, y): index
		// (26, 20): 0    (44, 20): 1
		// (26, 38): 2    (44, 38): 3
		// (26, 56): 4    (44, 56): 5
		List<class_1856> ingredients = recipe.method_8117();
		for (int i = 0; i < ingredients.size(); i++) {
			// Fills the grid row by row, two per row. For example, i = 3 gives column 1 and row 1,
			// which is menu (44, 38) and category (24, 26).
			builder.addSlot(RecipeIngredientRole.INPUT, 26 + i % 2 * 18 - LEFT, 20 + i / 2 * 18 - TOP)
					.addIngredients(ingredients.get(i));
		}

		// A recipe with no seasoning processors gets only its grid and output, with no seasoning
		// slots.
		if (!recipe.getSeasoningProcessors().isEmpty()) {
			List<class_1799> valid = seasoningsFor(recipe);
			for (int[] slot : SEASONING_SLOTS) {
				// Each slot shuffles its own copy, so the three slots cycle through the valid
				// seasonings in different orders. If valid is empty, the slots show no items.
				List<class_1799> shuffled = new ArrayList<>(valid);
				Collections.shuffle(shuffled);
				builder.addSlot(RecipeIngredientRole.INPUT, slot[0] - LEFT, slot[1] - TOP)
						.addIngredients(VanillaTypes.ITEM_STACK, shuffled);
			}
		}

		// The output needs the client world's registry access, so without a world no output slot
		// is added.
		if (class_310.method_1551().field_1687 != null) {
			// Already in category coordinates: the menu's result slot at (134, 31) minus LEFT 20
			// and TOP 12 gives (114, 19).
			builder.addSlot(RecipeIngredientRole.OUTPUT, 114, 19)
					.addItemStack(recipe.method_8110(class_310.method_1551().field_1687.method_30349()));
		}
	}

	@Override
	public void draw(MixerShapelessRecipe recipe, IRecipeSlotsView recipeSlotsView, class_332 guiGraphics, double mouseX, double mouseY) {
		// Only the background is drawn here, while JEI draws the slots and their contents.
		background.draw(guiGraphics);
	}

	private List<class_1799> seasoningsFor(MixerShapelessRecipe recipe) {
		if (seasonings == null) {
			// Wraps each registry entry as a stack and keeps those that Seasonings reports as
			// seasonings, a scan done only once per category instance.
			seasonings = class_7923.field_41178.method_10220()
					.map(class_1799::new)
					.filter(Seasonings.INSTANCE::isSeasoning)
					.toList();
		}

		// A seasoning is shown only if it carries the recipe's tag and every processor consumes
		// it. allMatch would pass on an empty processor list, but the check at the call site keeps
		// that from arising.
		return seasonings.stream()
				.filter(seasoning -> seasoning.method_31573(recipe.getSeasoningTag()))
				.filter(seasoning -> recipe.getSeasoningProcessors().stream().allMatch(processor -> processor.consumesItem(seasoning)))
				.toList();
	}
}
