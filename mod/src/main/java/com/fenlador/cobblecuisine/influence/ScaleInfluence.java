/*
 * Resizes wild, non-alpha spawns near the player whose spawn properties set no scale modifier. A
 * nonzero size-axis strength always triggers a resize: its sign chooses tiny or giant, and its
 * magnitude is passed as the extreme chance. Without it, a tiny roll and then a giant roll are
 * tried against the seasoning chances, each using an extreme chance of 1. ScaleBiasSelector turns
 * two more random floats and Cobblemon's intrinsic size bounds into the final scale.
 */
package com.fenlador.cobblecuisine.influence;

import com.cobblemon.mod.common.Cobblemon;
import com.cobblemon.mod.common.api.spawning.detail.PokemonSpawnAction;
import com.cobblemon.mod.common.api.spawning.detail.SpawnAction;
import com.cobblemon.mod.common.api.spawning.detail.SpawnDetail;
import com.cobblemon.mod.common.api.spawning.influence.SpawningInfluence;
import com.cobblemon.mod.common.api.spawning.position.SpawnablePosition;
import com.cobblemon.mod.common.entity.pokemon.PokemonEntity;
import com.fenlador.cobblecuisine.meal.ActiveMealResolver;
import com.fenlador.cobblecuisine.meal.MealEffectType;
import com.fenlador.cobblecuisine.meal.MealLoadout;
import com.fenlador.cobblecuisine.random.PRNG;

import net.minecraft.class_1297;
import net.minecraft.class_3222;

import org.jetbrains.annotations.NotNull;

/**
 * Resizes wild spawns through the {@code size} axis (negative means tiny) or,
 * without it, the tiny and giant seasoning chances.
 *
 * <p>Spawn rules that choose a scale are preserved; the
 * config-defined intrinsic bounds limit the chosen scale.</p>
 */
public class ScaleInfluence implements SpawningInfluence {

	private final ActiveMealResolver meals;

	public ScaleInfluence(class_3222 player) {
		this.meals = new ActiveMealResolver(player);
	}

	@Override
	public boolean affectSpawnable(@NotNull SpawnDetail detail, @NotNull SpawnablePosition position) {
		meals.resolve(position);
		return true;
	}

	@Override
	public void affectSpawn(@NotNull SpawnAction<?> action, @NotNull class_1297 entity) {

		// Leave authored size intact.
		if (!(action instanceof PokemonSpawnAction pokemonAction) || pokemonAction.getProps().getScaleModifier() != null) {
			return;
		}

		MealLoadout loadout = meals.resolve(action);
		float pureSize = loadout.strength(MealLoadout.SIZE_AXIS, "");
		float tinyChance = MealLoadout.seasoningSizeChance(loadout, MealEffectType.TINY);
		float giantChance = MealLoadout.seasoningSizeChance(loadout, MealEffectType.GIANT);
		// Returns early when no size effect applies, before any entity, ownership or range checks.
		if (pureSize == 0F && tinyChance == 0F && giantChance == 0F) return;

		if (!(entity instanceof PokemonEntity pokemonEntity)) return;
		if (pokemonEntity.getPokemon().isPlayerOwned() || pokemonEntity.getPokemon().isAlpha()) return;
		if (!meals.isWithinRange(entity.method_24515())) return;

		// The size axis takes precedence and the seasoning chances are not rolled, so a size of
		// -0.4 resizes tiny with an extreme chance of 0.4.
		if (pureSize != 0F) {
			resize(pokemonEntity, pureSize < 0F, Math.abs(pureSize));
		} else if (PRNG.nextFloat() < tinyChance) {
			resize(pokemonEntity, true, 1F);
		} else if (PRNG.nextFloat() < giantChance) {
			resize(pokemonEntity, false, 1F);
		}
	}

	private static void resize(PokemonEntity pokemonEntity, boolean tiny, float extremeChance) {
		float selector = PRNG.nextFloat();
		float inner = PRNG.nextFloat();
		float scale = ScaleBiasSelector.selectScale(
				tiny,
				extremeChance,
				selector,
				inner,
				Cobblemon.INSTANCE.getConfig().getPokemonIntrinsicSizeMin(),
				Cobblemon.INSTANCE.getConfig().getPokemonIntrinsicSizeMax()
		);
		pokemonEntity.getPokemon().setScaleModifier(scale);
		pokemonEntity.method_18382();
	}
}
