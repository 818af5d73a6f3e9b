/*
 * Labels a herd spawn detail ALPHA when any herdable member's Pokémon properties mark it alpha,
 * and ORDINARY otherwise.
 */
package com.fenlador.cobblecuisine.influence;

import com.cobblemon.mod.common.api.spawning.detail.PokemonHerdSpawnDetail;

/**
 * Tells all-ordinary herds apart from herds containing an Alpha.
 */
public final class HerdClassifier {

	private HerdClassifier() {}

	public enum Kind { ORDINARY, ALPHA }

	public static Kind classify(PokemonHerdSpawnDetail herd) {
		// Boolean.TRUE.equals counts a null alpha value as not alpha.
		boolean alpha = herd.getHerdablePokemon().stream()
				.anyMatch(herdable -> Boolean.TRUE.equals(herdable.getPokemon().isAlpha()));

		return alpha ? Kind.ALPHA : Kind.ORDINARY;
	}
}
