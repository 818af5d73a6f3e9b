package com.fenlador.cobblecuisine.event;

import com.cobblemon.mod.common.api.Priority;
import com.cobblemon.mod.common.api.events.CobblemonEvents;
import com.cobblemon.mod.common.api.events.entity.SpawnEvent;
import com.cobblemon.mod.common.entity.pokemon.PokemonEntity;
import com.fenlador.cobblecuisine.config.CobbleCuisineConfig;
import com.fenlador.cobblecuisine.meal.ActiveMealResolver;
import com.fenlador.cobblecuisine.random.PRNG;

import kotlin.Unit;

import net.minecraft.class_1297;
import net.minecraft.class_3222;

/**
 * Rolls {@code alpha_suppress} strength to cancel alpha Pokémon
 * whose spawn is attributed to a nearby player.
 *
 * <p>Gated on alpha-ness first (non-alpha spawns untouched), then on the
 * cause's player attribution, then on player-centric range, then on the roll.</p>
 */
public final class AlphaSuppressEvent {

	private AlphaSuppressEvent() {}

	public static void register() {
		CobblemonEvents.ENTITY_SPAWN.subscribe(Priority.NORMAL, event -> {
			handle(event);
			return Unit.INSTANCE;
		});
	}

	private static void handle(SpawnEvent<?> event) {

		class_1297 spawned = event.getEntity();
		if (!(spawned instanceof PokemonEntity pokemon) || !pokemon.getPokemon().isAlpha()) return;

		var cause = event.getCause();
		class_1297 causer = cause.getEntity();
		if (!(causer instanceof class_3222 player)) return;

		// Only spawns within the configured effect range of the player are affected.
		double range = CobbleCuisineConfig.data.boostSettings.effectDistanceBlocks;
		// Squared distances are compared, so no square root is needed. For example, a range of 32
		// blocks is compared against 1024.
		if (player.method_24515().method_10262(event.getSpawnablePosition().getPosition()) > range * range) return;

		float chance = ActiveMealResolver.current(player).strength("alpha_suppress", "");
		if (chance <= 0F) return;

		// The strength is used directly as a probability. A strength of 0.25 cancels about one
		// alpha in four, and 1 or more cancels every alpha in range.
		if (PRNG.nextDouble() >= chance) return;

		event.cancel();
	}
}
