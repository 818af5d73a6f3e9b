/*
 * For wild spawns near the player whose spawn properties leave the nature unset, rolls the
 * loadout's summed nature strength. On success it picks a nature target with one random float and
 * refines it through NatureTargetSelector with another, then sets the matching nature.
 * affectSpawnable only resolves meals for the position and always returns true.
 */
package com.fenlador.cobblecuisine.influence;

import com.cobblemon.mod.common.api.pokemon.Natures;
import com.cobblemon.mod.common.api.spawning.detail.PokemonSpawnAction;
import com.cobblemon.mod.common.api.spawning.detail.SpawnAction;
import com.cobblemon.mod.common.api.spawning.detail.SpawnDetail;
import com.cobblemon.mod.common.api.spawning.influence.SpawningInfluence;
import com.cobblemon.mod.common.api.spawning.position.SpawnablePosition;
import com.cobblemon.mod.common.entity.pokemon.PokemonEntity;
import com.cobblemon.mod.common.pokemon.Nature;
import com.fenlador.cobblecuisine.meal.ActiveMealResolver;
import com.fenlador.cobblecuisine.meal.MealLoadout;
import com.fenlador.cobblecuisine.meal.NatureTargetSelector;
import com.fenlador.cobblecuisine.random.PRNG;

import net.minecraft.class_1297;
import net.minecraft.class_3222;

import org.jetbrains.annotations.NotNull;

/**
 * The {@code nature} effect chooses one nature target and grants that nature
 * to wild spawns whose nature was not already set.
 */
public class NatureInfluence implements SpawningInfluence {

	private final ActiveMealResolver meals;

	public NatureInfluence(class_3222 player) {
		this.meals = new ActiveMealResolver(player);
	}

	@Override
	public boolean affectSpawnable(@NotNull SpawnDetail detail, @NotNull SpawnablePosition position) {
		meals.resolve(position);
		return true;
	}

	@Override
	public void affectSpawn(@NotNull SpawnAction<?> action, @NotNull class_1297 entity) {
		// An explicit nature in the spawn properties wins, and actions that are not Pokémon spawns
		// are skipped as well.
		if (!(action instanceof PokemonSpawnAction spawnAction) || spawnAction.getProps().getNature() != null) {
			return;
		}

		MealLoadout loadout = meals.resolve(action);
		if (!(entity instanceof PokemonEntity pokemonEntity)) return;
		if (pokemonEntity.getPokemon().isPlayerOwned()) return;
		if (!meals.isWithinRange(entity.method_24515())) return;

		float chance = ActiveMealResolver.totalStrength(loadout, "nature");
		// Total strength is capped at 1 for the roll, so a total of 0.3 passes when the random
		// double is below 0.3.
		if (chance <= 0F || PRNG.nextDouble() >= Math.min(1F, chance)) return;

		String target = ActiveMealResolver.chooseTarget(loadout, "nature", PRNG.nextFloat());
		if (target != null) {
			target = NatureTargetSelector.select(target, PRNG.nextFloat());
		}
		// A null target, or a name for which getNature returns null, leaves the Pokémon's nature
		// unchanged.
		Nature nature = target == null ? null : Natures.getNature(target);
		if (nature != null) pokemonEntity.getPokemon().setNature(nature);
	}
}
