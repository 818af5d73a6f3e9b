/*
 * Raises the catch rate of throws by class_3222 throwers whose CATCH loadout has positive
 * strength, using a factor built from the loadout and the configured CATCH scale. Any other
 * thrower passes through unchanged.
 */
package com.fenlador.cobblecuisine.event;

import com.cobblemon.mod.common.api.Priority;
import com.cobblemon.mod.common.api.events.CobblemonEvents;
import com.cobblemon.mod.common.api.events.pokeball.PokemonCatchRateEvent;
import com.fenlador.cobblecuisine.config.CobbleCuisineConfig;
import com.fenlador.cobblecuisine.meal.ActiveMealResolver;
import com.fenlador.cobblecuisine.meal.MealEffectType;
import com.fenlador.cobblecuisine.meal.MealLoadout;
import com.fenlador.cobblecuisine.meal.ProgressiveMealPotency;

import kotlin.Unit;

import net.minecraft.class_3222;

/**
 * Applies the {@link MealEffectType#CATCH} multiplier to the catch rate before the throw roll.
 */
public class PkmCatchRateEvent {
	public static void register() {
		CobblemonEvents.POKEMON_CATCH_RATE.subscribe(Priority.NORMAL, event -> {
			handle(event);
			return Unit.INSTANCE;
		});
	}

	private static void handle(PokemonCatchRateEvent event) {
		if (!(event.getThrower() instanceof class_3222 player)) return;
		MealLoadout loadout = ActiveMealResolver.currentWith(player, MealEffectType.CATCH.axis());
		float strength = loadout.strength("catch", "");
		if (strength <= 0F) return;

		float catchMult = ProgressiveMealPotency.catchMultiplier(loadout, MealLoadout.Scale.of(CobbleCuisineConfig.data, MealEffectType.CATCH));
		float baseRate = event.getCatchRate();
		// The factor multiplies the rate and is not clamped here, so a base rate of 45 with a
		// factor of 1.5 becomes 67.5.
		event.setCatchRate(baseRate * catchMult);
	}
}
