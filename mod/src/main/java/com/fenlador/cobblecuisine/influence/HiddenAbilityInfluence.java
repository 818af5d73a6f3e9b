/*
 * Gives wild spawns near the player a chance to switch to their form's hidden ability.
 * affectSpawnable resolves meals for the position and never vetoes a detail. affectSpawn resolves
 * the loadout for the action, checks chance, ownership and range, makes a random roll and then
 * swaps the ability.
 */
package com.fenlador.cobblecuisine.influence;

import com.cobblemon.mod.common.api.abilities.PotentialAbility;
import com.cobblemon.mod.common.api.spawning.detail.SpawnAction;
import com.cobblemon.mod.common.api.spawning.detail.SpawnDetail;
import com.cobblemon.mod.common.api.spawning.influence.SpawningInfluence;
import com.cobblemon.mod.common.api.spawning.position.SpawnablePosition;
import com.cobblemon.mod.common.entity.pokemon.PokemonEntity;
import com.cobblemon.mod.common.pokemon.abilities.HiddenAbilityType;
import com.fenlador.cobblecuisine.meal.ActiveMealResolver;
import com.fenlador.cobblecuisine.meal.MealLoadout;
import com.fenlador.cobblecuisine.random.PRNG;

import java.util.Collection;

import net.minecraft.class_1297;
import net.minecraft.class_3222;

import org.jetbrains.annotations.NotNull;

/**
 * The {@code hidden_ability} chance uses real
 * {@link PotentialAbility} types and Cobblemon&rsquo;s built-in
 * {@link HiddenAbilityType}, so it works for all Pok&eacute;mon without any
 * hard-coded species list.
 */
public class HiddenAbilityInfluence implements SpawningInfluence {

	private final ActiveMealResolver meals;

	public HiddenAbilityInfluence(class_3222 player) {
		this.meals = new ActiveMealResolver(player);
	}

	@Override
	public boolean affectSpawnable(@NotNull SpawnDetail detail, @NotNull SpawnablePosition position) {
		// The returned loadout is discarded; the call only runs resolve for this position.
		meals.resolve(position);
		return true;
	}

	@Override
	public void affectSpawn(@NotNull SpawnAction<?> action, @NotNull class_1297 entity) {
		MealLoadout loadout = meals.resolve(action);
		float chance = loadout.strength("hidden_ability", "");
		if (chance <= 0F) return;

		if (!(entity instanceof PokemonEntity pokemonEntity)) return;
		if (pokemonEntity.getPokemon().isPlayerOwned()) return;
		if (!meals.isWithinRange(entity.method_24515())) return;
		// The chance is capped at 1, so any strength above 1 behaves like 1.
		if (PRNG.nextDouble() >= Math.min(1F, chance)) return;

		// Searches every priority bucket of the form's ability mapping and takes the first ability
		// whose type is the hidden type; forms without one keep their current ability.
		PotentialAbility hiddenAbility = pokemonEntity.getPokemon().getForm().getAbilities().getMapping().values()
				.stream()
				.flatMap(Collection::stream)
				.filter(potential -> potential.getType() == HiddenAbilityType.INSTANCE)
				.findFirst()
				.orElse(null);
		if (hiddenAbility != null) {
			pokemonEntity.getPokemon().updateAbility(hiddenAbility.getTemplate().create(false, hiddenAbility.getPriority()));
		}
	}
}
