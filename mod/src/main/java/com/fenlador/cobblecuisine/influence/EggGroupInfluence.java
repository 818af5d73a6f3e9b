/*
 * Scales the spawn weight of Pokémon details inside the player's range by a multiplier that
 * TargetedWeight derives from the resolved meals on the EGG_GROUP axis. A form matches a target
 * when any of its egg groups matches it. A negative multiplier means no change, and the weight is
 * returned as is.
 */
package com.fenlador.cobblecuisine.influence;

import com.cobblemon.mod.common.api.pokemon.egg.EggGroup;
import com.cobblemon.mod.common.api.spawning.detail.SpawnDetail;
import com.cobblemon.mod.common.api.spawning.influence.SpawningInfluence;
import com.cobblemon.mod.common.api.spawning.position.SpawnablePosition;
import com.fenlador.cobblecuisine.meal.ActiveMealResolver;
import com.fenlador.cobblecuisine.meal.MealEffectType;
import com.fenlador.cobblecuisine.meal.MealLoadout;

import java.util.List;

import net.minecraft.class_3222;

import org.jetbrains.annotations.NotNull;

/**
 * Applies {@link MealEffectType#EGG_GROUP} to Pokémon spawn weight.
 */
public class EggGroupInfluence implements SpawningInfluence {

	private final ActiveMealResolver meals;

	public EggGroupInfluence(class_3222 player) {
		this.meals = new ActiveMealResolver(player);
	}

	@Override
	public float affectWeight(@NotNull SpawnDetail detail, @NotNull SpawnablePosition position, float weight) {
		// Meals are resolved first, even though the range and Pokémon checks below can still
		// return the weight unchanged.
		List<MealLoadout> resolvedMeals = meals.meals(position);
		if (!meals.isWithinRange(position.getPosition())) return weight;
		if (!SpawnDetailForms.isPokemon(detail)) return weight;

		float multiplier = TargetedWeight.multiplier(
				detail,
				resolvedMeals,
				MealEffectType.EGG_GROUP.axis(),
				(form, target) -> matches(form.getEggGroups(), target)
		);
		if (multiplier < 0F) return weight;
		return SpawnWeightMath.multiply(weight, multiplier);
	}

	private static boolean matches(Iterable<EggGroup> groups, String target) {
		for (EggGroup group : groups) {
			// "water23" matches either Water 2 or Water 3.
			if (target.equals("water23")
					&& (group == EggGroup.WATER_2 || group == EggGroup.WATER_3)) {
				return true;
			}
			// Underscores are stripped and case is ignored, so a target of water2 matches WATER_2;
			// water23 can only match through the special case above.
			if (group.name().replace("_", "").equalsIgnoreCase(target)) return true;
		}
		return false;
	}
}
