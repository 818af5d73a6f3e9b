/*
 * Spawning influence bound to one player that vetoes Pokémon spawn details at positions inside
 * that player's range while the loadout there has positive dubious strength. In every other case
 * it returns true, so the detail stays spawnable.
 */
package com.fenlador.cobblecuisine.influence;

import com.cobblemon.mod.common.api.spawning.detail.SpawnDetail;
import com.cobblemon.mod.common.api.spawning.influence.SpawningInfluence;
import com.cobblemon.mod.common.api.spawning.position.SpawnablePosition;
import com.fenlador.cobblecuisine.meal.ActiveMealResolver;
import com.fenlador.cobblecuisine.meal.MealLoadout;

import net.minecraft.class_3222;

import org.jetbrains.annotations.NotNull;

/**
 * The dubious effect suppresses Pokémon spawns within the player&rsquo;s
 * configured range. Non-Pokémon spawn details stay spawnable.
 */
public class DubiousInfluence implements SpawningInfluence {

	private final ActiveMealResolver meals;

	public DubiousInfluence(class_3222 player) {
		this.meals = new ActiveMealResolver(player);
	}

	@Override
	public boolean affectSpawnable(@NotNull SpawnDetail detail, @NotNull SpawnablePosition position) {
		// The loadout is resolved before the range check, so it is computed even for positions
		// that turn out to be out of range.
		MealLoadout loadout = meals.resolve(position);
		if (loadout.strength("dubious", "") <= 0F) return true;
		if (!meals.isWithinRange(position.getPosition())) return true;

		return !SpawnDetailForms.isPokemon(detail);
	}
}
