/*
 * Spawning influence for one player that works at two stages: affectWeight rescales Pokémon
 * details inside the player's range, and affectSpawn may turn a spawned Pokémon into an alpha.
 * Weight changes combine every resolved meal with a nonzero herd-frequency strength. Ordinary
 * herds get the product of the absolute strengths, herds with an alpha are left alone, and
 * non-herd details get the product of the positive cut factors.
 */
package com.fenlador.cobblecuisine.influence;

import com.cobblemon.mod.common.api.spawning.detail.PokemonHerdSpawnDetail;
import com.cobblemon.mod.common.api.spawning.detail.PokemonSpawnAction;
import com.cobblemon.mod.common.api.spawning.detail.SpawnAction;
import com.cobblemon.mod.common.api.spawning.detail.SpawnDetail;
import com.cobblemon.mod.common.api.spawning.fishing.FishingSpawnCause;
import com.cobblemon.mod.common.api.spawning.influence.SpawningInfluence;
import com.cobblemon.mod.common.api.spawning.position.SpawnablePosition;
import com.cobblemon.mod.common.entity.pokemon.PokemonEntity;
import com.fenlador.cobblecuisine.meal.ActiveMealResolver;
import com.fenlador.cobblecuisine.meal.MealEffectType;
import com.fenlador.cobblecuisine.meal.MealLoadout;

import java.util.List;

import net.minecraft.class_1297;
import net.minecraft.class_3222;

import org.jetbrains.annotations.NotNull;

/**
 * Applies the herd frequency effect to all-ordinary herds, its cut factor to
 * other Pokémon details, and the alpha chance to herd leaders and single spawns.
 */
public final class HerdInfluence implements SpawningInfluence {

	private final ActiveMealResolver meals;

	private final class_3222 player;

	public HerdInfluence(class_3222 player) {
		this.meals = new ActiveMealResolver(player);
		this.player = player;
	}

	@Override
	public float affectWeight(@NotNull SpawnDetail detail, @NotNull SpawnablePosition position, float weight) {
		if (!meals.isWithinRange(position.getPosition())) {
			return weight;
		}

		if (!SpawnDetailForms.isPokemon(detail)) return weight;

		float herdMult = 1F;
		float cutMult = 1F;
		// Records whether any meal had a nonzero herd strength; if none did, the detail keeps its
		// weight.
		boolean influenced = false;

		for (MealLoadout loadout : meals.meals(position)) {
			float herdMultiplier = Math.abs(loadout.strength(MealEffectType.HERD_FREQUENCY_INCREASE.axis(), ""));
			if (herdMultiplier == 0F) continue;

			influenced = true;
			// Strengths multiply across meals, and the sign is dropped, so meals of 2 and -1.5
			// give a herd factor of 3.
			herdMult *= herdMultiplier;

			float cutFactor = loadout.strength(MealLoadout.cutAxis(MealEffectType.HERD_FREQUENCY_INCREASE.axis()), "");
			// Cut factors of zero or below are ignored, so cutMult stays 1 when no meal supplies
			// one.
			if (cutFactor > 0F) cutMult *= cutFactor;
		}
		if (!influenced) return weight;

		if (detail instanceof PokemonHerdSpawnDetail herd) {

			if (HerdClassifier.classify(herd) != HerdClassifier.Kind.ORDINARY) return weight;

			return SpawnWeightMath.multiply(weight, herdMult);
		}

		// Non-herd Pokémon details get the cut factor instead.
		return cutMult != 1F ? SpawnWeightMath.multiply(weight, cutMult) : weight;
	}

	@Override
	public void affectSpawn(@NotNull SpawnAction<?> action, @NotNull class_1297 entity) {

		if (!(entity instanceof PokemonEntity pokemonEntity)) return;

		if (!meals.isWithinRange(entity.method_24515())) return;

		// Within a herd only the leader rolls the alpha chance.
		if (action.getDetail() instanceof PokemonHerdSpawnDetail herd
				&& !isLeaderSpawn(herd, action)) return;

		// The chance is compared with a random float from the entity's own generator; a chance of
		// 0.1 succeeds when that float is below 0.1.
		float chance = meals.resolve(action).strength("alpha_chance", "");
		if (chance <= 0F) return;
		if (pokemonEntity.method_59922().method_43057() >= chance) return;

		FishingSpawnCause.Companion.alterAlphaAttempt(pokemonEntity);
	}

	private static boolean isLeaderSpawn(PokemonHerdSpawnDetail herd, SpawnAction<?> action) {
		// Actions that are not a PokemonSpawnAction count as leader spawns, so they still roll.
		if (!(action instanceof PokemonSpawnAction spawn)) return true;
		List<PokemonHerdSpawnDetail.Herdable> matches = herd.getHerdablePokemon().stream()
				.filter(member -> member.getPokemon().equals(spawn.getProps()))
				.toList();
		// Without a matching member, accept the spawn.
		return matches.isEmpty() || matches.stream().anyMatch(PokemonHerdSpawnDetail.Herdable::isLeader);
	}
}
