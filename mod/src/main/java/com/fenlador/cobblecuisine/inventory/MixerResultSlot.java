/*
 * A result slot that refuses insertion. When a stack is taken, it marks Cobblemon-flavored outputs
 * as crafted, and for server players it plays the pot take sound and unlocks the mixer's used
 * recipes.
 */
package com.fenlador.cobblecuisine.inventory;

import com.cobblemon.mod.common.CobblemonItemComponents;
import com.cobblemon.mod.common.CobblemonSounds;
import com.fenlador.cobblecuisine.block.entity.MixerBlockEntity;

import net.minecraft.class_1263;
import net.minecraft.class_1657;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_3222;
import net.minecraft.class_3419;

public class MixerResultSlot extends class_1735 {
	public MixerResultSlot(class_1263 inventory, int index, int x, int y) {
		super(inventory, index, x, y);
	}

	// Can be taken from, but can't be placed in
	@Override
	public boolean method_7680(class_1799 stack) {
		return false;
	}

	@Override
	public void method_7667(class_1657 player, class_1799 stack) {
		// Only stacks with a FLAVOUR component get the CRAFTED flag, and others pass through
		// untouched.
		if (stack.method_57826(CobblemonItemComponents.FLAVOUR)) {
			stack.method_57379(CobblemonItemComponents.CRAFTED, true);
		}

		// Runs only on the server side. The null player argument means no one is left out of
		// hearing the sound.
		if (player instanceof class_3222 serverPlayer) {
			player.method_37908().method_8396(null, player.method_24515(), CobblemonSounds.CAMPFIRE_POT_TAKE_ITEM, class_3419.field_15245, 1, 1);
			// Taking a result unlocks the recipes the mixer made for the taker.
			if (field_7871 instanceof MixerBlockEntity mixer) mixer.unlockRecipesUsed(serverPlayer);
		}

		// The base handling runs last, after the stack has been flagged.
		super.method_7667(player, stack);
	}
}
