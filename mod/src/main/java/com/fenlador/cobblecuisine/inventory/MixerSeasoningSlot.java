/*
 * Accepts an item only while the grid matches a mixer recipe and the item has that recipe's
 * seasoning tag. With no match, every insertion is refused.
 */
package com.fenlador.cobblecuisine.inventory;

import com.fenlador.cobblecuisine.crafting.recipe.MixerShapelessRecipe;

import net.minecraft.class_1263;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_8786;

public class MixerSeasoningSlot extends class_1735 {
	private final MixerMenu menu;

	public MixerSeasoningSlot(MixerMenu menu, class_1263 inventory, int index, int x, int y) {
		super(inventory, index, x, y);
		this.menu = menu;
	}

	// Only accepts seasonings matching the active recipe's seasoning tag
	@Override
	public boolean method_7680(class_1799 stack) {
		// Asks the menu again on each check, so emptying the grid changes the answer.
		class_8786<MixerShapelessRecipe> recipe = this.menu.getActiveRecipe();
		return recipe != null && stack.method_31573(recipe.comp_1933().getSeasoningTag());
	}
}
