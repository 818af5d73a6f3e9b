/*
 * Server and client menu for the mixer, holding ten container slots (result, a six-slot grid and
 * three seasonings) followed by 36 player slots, plus synced properties for running, color and
 * powered. The six grid stacks form a 2x3 recipe input, and getActiveRecipe on that input drives
 * both the preview output and which items the seasoning slots accept. Shift-clicks route stacks
 * between the result, grid, seasonings and player inventory by menu index. The recipe-book
 * overrides clear, fill and size the grid.
 */
package com.fenlador.cobblecuisine.inventory;

import com.cobblemon.mod.common.api.cooking.Seasonings;
import com.fenlador.cobblecuisine.block.entity.MixerBlockEntity;
import com.fenlador.cobblecuisine.crafting.CobbleCuisineRecipeTypes;
import com.fenlador.cobblecuisine.crafting.recipe.MixerShapelessRecipe;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1263;
import net.minecraft.class_1277;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1662;
import net.minecraft.class_1729;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_1860;
import net.minecraft.class_1937;
import net.minecraft.class_3222;
import net.minecraft.class_3913;
import net.minecraft.class_3919;
import net.minecraft.class_5421;
import net.minecraft.class_8786;
import net.minecraft.class_9694;

import org.jetbrains.annotations.Nullable;

public class MixerMenu extends class_1729<class_9694, MixerShapelessRecipe> {
	public static final int RESULT_SLOT_INDEX = 0;
	public static final int GRID_SLOTS_START = 1;
	/**
	 * Menu indices are half-open ranges: result 0, grid 1 to 6, seasonings 7 to 9 and player 10 to
	 * 45. Each end is exclusive, as method_7616 treats it.
	 */
	public static final int GRID_SLOTS_END = GRID_SLOTS_START + 6;
	public static final int SEASONING_SLOTS_START = GRID_SLOTS_END;
	public static final int SEASONING_SLOTS_END = SEASONING_SLOTS_START + 3;
	private static final int PLAYER_SLOTS_START = SEASONING_SLOTS_END;
	private static final int PLAYER_SLOTS_END = PLAYER_SLOTS_START + 36;

	/**
	 * Handled by method_7604, which flips the mixer's running state.
	 */
	public static final int TOGGLE_RUNNING_BUTTON_ID = 0;

	private final class_1263 inventory;
	private final class_3913 propertyDelegate;
	private final class_1937 world;

	public MixerMenu(int syncId, class_1661 inventory) {
		// The two-argument form builds a blank 10-slot container and 5 properties, leaving their
		// values to come through syncing.
		this(syncId, inventory, new class_1277(10), new class_3919(5));
	}

	public MixerMenu(int syncId, class_1661 playerInventory, class_1263 inventory, class_3913 propertyDelegate) {
		super(CobbleCuisineScreenHandlers.MIXER_MENU_TYPE, syncId);

		// Rejects a container with fewer than 10 slots, the count that every container index below
		// relies on.
		method_17359(inventory, 10);
		this.inventory = inventory;
		this.propertyDelegate = propertyDelegate;
		this.world = playerInventory.field_7546.method_37908();
		inventory.method_5435(playerInventory.field_7546);
		// Registers the properties for syncing, which isRunning, isPowered and getColorIndex read.
		this.method_17360(propertyDelegate);

		// Output slot
		this.method_7621(new MixerResultSlot(inventory, MixerBlockEntity.RESULT_SLOT, 134, 31));
		// Ingredient slots
		// PLEASE UPDATE JEI COMPAT SLOTS WHEN EDITING!
		for (int i = 0; i < 3; ++i) {
			for (int j = 0; j < 2; ++j) {
				// Container index j + i * 2 fills the grid row by row. For example, i = 1 and j =
				// 0 gives index 2 at (26, 38), a layout that MixerRecipeCategory repeats.
				this.method_7621(new class_1735(inventory, j + i * 2, 26 + j * 18, 20 + i * 18));
			}
		}

		// Seasoning slots
		// PLEASE UPDATE JEI COMPAT SLOTS WHEN EDITING!
		this.method_7621(new MixerSeasoningSlot(this, inventory, 6, 80, 20));
		this.method_7621(new MixerSeasoningSlot(this, inventory, 7, 98, 38));
		this.method_7621(new MixerSeasoningSlot(this, inventory, 8, 80, 56));

		// PLEASE UPDATE JEI COMPAT SLOTS WHEN EDITING!
		int playerInventoryX = 8;
		int playerInventoryY = 92;

		// Main player inventory
		for (int row = 0; row < 3; ++row) {
			for (int col = 0; col < 9; ++col) {
				// Player inventory indices 9 to 35 go in three rows from y 92, and the hotbar (0
				// to 8) sits at 92 + 3 * 18 + 4 = 150.
				this.method_7621(new class_1735(
						playerInventory, col + row * 9 + 9,
						playerInventoryX + col * 18,
						playerInventoryY + row * 18
				));
			}
		}

		// Hotbar player inventory
		for (int slot = 0; slot < 9; ++slot) {
			this.method_7621(new class_1735(
					playerInventory, slot,
					playerInventoryX + slot * 18,
					playerInventoryY + 3 * 18 + 4
			));
		}
	}

	@Nullable
	public class_8786<MixerShapelessRecipe> getActiveRecipe() {
		// Looked up fresh on each call from the current grid, returning null when no mixer recipe
		// matches.
		return this.world.method_8433().method_8132(
						CobbleCuisineRecipeTypes.MIXER_SHAPELESS_RECIPE,
						this.createInput(),
						this.world
				)
				.orElse(null);
	}

	public class_1799 getPreviewItem() {
		class_8786<MixerShapelessRecipe> recipeEntry = this.getActiveRecipe();
		if (recipeEntry == null) return class_1799.field_8037;

		MixerShapelessRecipe recipe = recipeEntry.comp_1933();
		class_1799 preview = recipe.method_8116(this.createInput(), this.world.method_30349());

		// Container indices of the seasoning slots
		List<class_1799> seasonings = new ArrayList<>();
		// Reads the seasoning container indices directly and passes on only non-empty stacks with
		// the recipe's tag. A stack in the wrong tag therefore leaves the preview unchanged.
		for (int i = MixerBlockEntity.SEASONING_START; i <= MixerBlockEntity.SEASONING_END; i++) {
			class_1799 seasoning = this.inventory.method_5438(i);
			if (!seasoning.method_7960() && seasoning.method_31573(recipe.getSeasoningTag())) {
				seasonings.add(seasoning);
			}
		}
		recipe.applySeasoning(preview, seasonings);

		return preview;
	}

	private class_9694 createInput() {
		List<class_1799> grid = new ArrayList<>(6);
		for (int i = MixerBlockEntity.CRAFTING_START; i <= MixerBlockEntity.CRAFTING_END; i++) {
			grid.add(this.inventory.method_5438(i));
		}
		// 2 wide and 3 tall, in the same row order as the grid slots.
		return class_9694.method_59986(2, 3, grid);
	}

	@Override
	public class_1799 method_7601(class_1657 player, int invSlot) {
		class_1799 newStack = class_1799.field_8037;
		// Shift-click routing by menu index: the result goes to the player slots, filled from the
		// end. A player's seasoning tries the grid first, then the seasoning slots. Other player
		// items go only to the grid, and grid or seasoning stacks go back to the player.
		class_1735 slot = this.field_7761.get(invSlot);
		if (slot != null && slot.method_7681()) {
			class_1799 originalStack = slot.method_7677();
			newStack = originalStack.method_7972();
			if (invSlot == RESULT_SLOT_INDEX) {
				if (!this.method_7616(originalStack, PLAYER_SLOTS_START, PLAYER_SLOTS_END, true)) {
					return class_1799.field_8037;
				}
			} else if (invSlot >= PLAYER_SLOTS_START) {
				if (Seasonings.INSTANCE.isSeasoning(originalStack)) {
					if (!this.method_7616(
							originalStack,
							GRID_SLOTS_START, GRID_SLOTS_END,
							false
					) && !this.method_7616(
							originalStack,
							SEASONING_SLOTS_START, SEASONING_SLOTS_END,
							false
					)) {
						return class_1799.field_8037;
					}
				} else if (!this.method_7616(originalStack, GRID_SLOTS_START, GRID_SLOTS_END, false)) {
					return class_1799.field_8037;
				}
			} else if (!this.method_7616(originalStack, PLAYER_SLOTS_START, PLAYER_SLOTS_END, false)) {
				return class_1799.field_8037;
			}

			// A fully moved stack clears the slot, while a partial move only marks it changed.
			if (originalStack.method_7960()) {
				slot.method_53512(class_1799.field_8037);
			} else {
				slot.method_7668();
			}

			// Returning empty when the count did not change tells the caller nothing moved, which
			// ends repeated transfer attempts.
			if (originalStack.method_7947() == newStack.method_7947()) {
				return class_1799.field_8037;
			}

			// For the result slot this runs MixerResultSlot's take handling: crafted flag, sound
			// and recipe unlocks.
			slot.method_7667(player, originalStack);
		}

		return newStack;
	}

	@Override
	public boolean method_7604(class_1657 player, int id) {
		switch (id) {
			case TOGGLE_RUNNING_BUTTON_ID:
				if (this.inventory instanceof MixerBlockEntity mixer) {
					// The toggle happens only when the menu wraps a real MixerBlockEntity. With
					// the blank container the id still counts as handled, but nothing changes.
					mixer.setRunning(!mixer.isRunning());
				}
				return true;
			default:
				return false;
		}
	}

	public boolean isRunning() {
		// Property 2 is running, 3 is color and 4 is powered, while indices 0 and 1 are not read
		// here.
		return this.propertyDelegate.method_17390(2) != 0;
	}

	public boolean isPowered() {
		return this.propertyDelegate.method_17390(4) != 0;
	}

	public int getColorIndex() {
		return this.propertyDelegate.method_17390(3);
	}

	@Override
	public boolean method_7597(class_1657 player) {
		return this.inventory.method_5443(player);
	}

	@Override
	public boolean method_32339(int index) {
		// False only for menu indices 7 to 9, the seasoning slots.
		return index < GRID_SLOTS_END || index >= SEASONING_SLOTS_END;
	}

	public class_3913 getPropertyDelegate() {
		return this.propertyDelegate;
	}

	@Override
	public void method_7654(class_1662 finder) {
		// Feeds the stack at every container index from CRAFTING_START through SEASONING_END,
		// seasonings included, to the finder.
		for (int i = MixerBlockEntity.CRAFTING_START; i <= MixerBlockEntity.SEASONING_END; i++) {
			finder.method_7404(this.inventory.method_5438(i));
		}
	}

	@Override
	public void method_7657() {
		// Clears only the grid, so seasonings stay in place.
		for (int i = MixerBlockEntity.CRAFTING_START; i <= MixerBlockEntity.CRAFTING_END; i++) {
			this.inventory.method_5447(i, class_1799.field_8037);
		}
	}

	@Override
	public boolean method_7652(class_8786<MixerShapelessRecipe> recipeEntry) {
		class_1860<?> recipe = recipeEntry.comp_1933();
		if (recipe instanceof MixerShapelessRecipe mixerRecipe) {
			return mixerRecipe.method_8115(this.createInput(), this.world);
		} else {
			return false;
		}
	}

	@Override
	public void method_17697(boolean placeAll, class_8786<?> recipe, class_3222 player) {
		// Non-mixer recipes are ignored, so nothing is placed for them.
		if (recipe.comp_1933() instanceof MixerShapelessRecipe) {
			super.method_17697(placeAll, recipe, player);
		}
	}

	@Override
	public int method_7655() {
		return RESULT_SLOT_INDEX;
	}

	@Override
	public int method_7653() {
		return 2;
	}

	@Override
	public int method_7656() {
		return 3;
	}

	@Override
	public int method_7658() {
		// All 10 container slots, counting the result and seasonings, not just the 2 x 3 grid.
		return 10;
	}

	@Override
	public class_5421 method_30264() {
		return class_5421.field_25763;
	}
}
