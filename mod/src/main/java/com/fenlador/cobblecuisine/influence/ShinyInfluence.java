package com.fenlador.cobblecuisine.influence;

import com.cobblemon.mod.common.Cobblemon;
import com.cobblemon.mod.common.api.spawning.detail.PokemonSpawnAction;
import com.cobblemon.mod.common.api.spawning.detail.SpawnAction;
import com.cobblemon.mod.common.api.spawning.detail.SpawnDetail;
import com.cobblemon.mod.common.api.spawning.influence.SpawningInfluence;
import com.cobblemon.mod.common.api.spawning.position.SpawnablePosition;
import com.cobblemon.mod.common.entity.pokemon.PokemonEntity;
import com.fenlador.cobblecuisine.config.CobbleCuisineConfig;
import com.fenlador.cobblecuisine.event.ShinySpawnEvent;
import com.fenlador.cobblecuisine.meal.ActiveMealResolver;
import com.fenlador.cobblecuisine.meal.MealEffectType;
import com.fenlador.cobblecuisine.meal.MealLoadout;
import com.fenlador.cobblecuisine.meal.ProgressiveMealPotency;
import com.fenlador.cobblecuisine.random.PRNG;

import net.minecraft.class_1297;
import net.minecraft.class_3222;

import org.jetbrains.annotations.NotNull;

/**
 * Applies the shiny effect as a post-spawn entity mutation: a non-shiny wild
 * spawn gets an extra roll that raises its overall shiny chance.
 *
 * <p>Progressive Power changes the extra chance,
 * not guaranteed shininess. Shininess set by spawn properties is
 * preserved untouched.</p>
 */
public class ShinyInfluence implements SpawningInfluence {

	private final ActiveMealResolver meals;

	public ShinyInfluence(class_3222 player) {
		this.meals = new ActiveMealResolver(player);
	}

	@Override
	public boolean affectSpawnable(@NotNull SpawnDetail detail, @NotNull SpawnablePosition position) {
		meals.resolve(position);
		return true;
	}

	/**
	 * Rolls the extra chance derived from the configured shiny rate and marks
	 * the spawned Pokémon shiny on success.
	 */
	@Override
	public void affectSpawn(@NotNull SpawnAction<?> action, @NotNull class_1297 entity) {
		MealLoadout loadout = meals.resolveWith(action, "shiny");
		float chance = loadout.strength("shiny", "");
		// Strength only gates the effect. The extra chance itself comes from the gold-nugget count
		// below.
		if (chance <= 0F) return;

		// If authored spawn rules already decided shininess explicitly at spawn time,
		// they should win and this mod should not touch the result.
		if (!(action instanceof PokemonSpawnAction pokemonAction) || pokemonAction.getProps().getShiny() != null) {
			return;
		}

		if (!(entity instanceof PokemonEntity pokemonEntity)) return;
		if (pokemonEntity.getPokemon().isPlayerOwned()) return;
		// Already-shiny Pokémon are skipped. additionalRollChance assumes Cobblemon's own roll
		// failed.
		if (pokemonEntity.getPokemon().getShiny()) return;
		if (!meals.isWithinRange(entity.method_24515())) return;

		float multiplier = ProgressiveMealPotency.shinyMultiplier(
				MealLoadout.Scale.of(CobbleCuisineConfig.data, MealEffectType.SHINY),
				loadout.potency().count("gold_nuggets")
		);
		float additionalChance = ShinySpawnEvent.additionalRollChance(
				Cobblemon.INSTANCE.getConfig().getShinyRate(),
				multiplier
		);
		// Combined with the failed base roll, the overall chance is roughly the base chance times
		// the multiplier, capped at 1.
		if (PRNG.nextFloat() < additionalChance) {
			pokemonEntity.getPokemon().setShiny(true);
		}
	}
}
