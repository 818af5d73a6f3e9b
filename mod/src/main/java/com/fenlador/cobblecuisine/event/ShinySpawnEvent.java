package com.fenlador.cobblecuisine.event;

/**
 * Math for the extra shiny roll made after Cobblemon's own shiny roll failed.
 */
public final class ShinySpawnEvent {

	private ShinySpawnEvent() {}

	/**
	 * Probability of acceptance for an otherwise-rejected forced shiny roll.
	 *
	 * <pre>
	 * ( (1/baseRng) * mult ) - (1/baseRng)
	 * ------------------------------------
	 *            1 - (1/baseRng)
	 * </pre>
	 */
	public static float additionalRollChance(float baseRng, float multiplier) {

		// A rate of 1 or below already means every spawn is shiny, and a multiplier of 1 or below
		// adds nothing. This also keeps 1 - baseChance above zero.
		if (baseRng <= 1F || multiplier <= 1F) return 0F;

		float baseChance = 1F / baseRng;
		float boostedChance = Math.min(1F, baseChance * multiplier);

		// For a rate of 8192 at ×2 this gives (2/8192 - 1/8192) / (8191/8192) = 1/8191, so the
		// overall chance becomes 2/8192.
		return Math.max(0F, Math.min(1F, (boostedChance - baseChance) / (1F - baseChance)));
	}
}
