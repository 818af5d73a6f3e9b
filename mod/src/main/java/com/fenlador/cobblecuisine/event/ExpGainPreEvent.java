/*
 * Boosts the experience a player's Pokémon is about to gain when the owner's EXP loadout has
 * positive strength, then messages the owner with the extra amount. The multiplier comes from the
 * configured EXP scale together with the loadout's gold nugget potency count. The boosted amount
 * replaces the event's value before the gain is applied.
 */
package com.fenlador.cobblecuisine.event;

import com.cobblemon.mod.common.api.Priority;
import com.cobblemon.mod.common.api.events.CobblemonEvents;
import com.cobblemon.mod.common.api.events.pokemon.ExperienceGainedEvent;
import com.fenlador.cobblecuisine.config.CobbleCuisineConfig;
import com.fenlador.cobblecuisine.meal.ActiveMealResolver;
import com.fenlador.cobblecuisine.meal.MealEffectType;
import com.fenlador.cobblecuisine.meal.MealLoadout;
import com.fenlador.cobblecuisine.meal.ProgressiveMealPotency;

import kotlin.Unit;

import net.minecraft.class_2561;
import net.minecraft.class_3222;

/**
 * Scales the experience amount in {@link ExperienceGainedEvent.Pre} by the
 * {@link MealEffectType#EXP} multiplier and tells the owner how much extra was gained.
 */
public class ExpGainPreEvent {

	/**
	 * Each call adds a separate subscriber, so calling it twice would boost the same event twice.
	 */
	public static void register() {
		CobblemonEvents.EXPERIENCE_GAINED_EVENT_PRE.subscribe(Priority.NORMAL, event -> {
			handle(event);
			return Unit.INSTANCE;
		});
	}

	private static void handle(ExperienceGainedEvent.Pre event) {

		class_3222 player = event.getPokemon().getOwnerPlayer();
		// When no owner player is returned, the experience is left unchanged and no message is
		// sent.
		if (player == null) return;

		MealLoadout loadout = ActiveMealResolver.currentWith(player, MealEffectType.EXP.axis());
		float strength = loadout.strength("exp", "");
		if (strength <= 0F) return;

		int baseExperience = event.getExperience();
		MealLoadout.Scale scale = MealLoadout.Scale.of(CobbleCuisineConfig.data, MealEffectType.EXP);
		float multiplier = ProgressiveMealPotency.expMultiplier(
				scale,
				loadout.potency().count("gold_nuggets"));

		// The message reports boostedExperience minus baseExperience; if multiplyAndRound turns
		// 100 into 125, the owner is told 25.
		int boostedExperience = ActiveMealResolver.multiplyAndRound(baseExperience, multiplier);
		event.setExperience(boostedExperience);

		player.method_43496(class_2561.method_43469(
				"message.cobblecuisine.expboost",
				event.getPokemon().getDisplayName(true),
				boostedExperience - baseExperience
		));
	}
}
