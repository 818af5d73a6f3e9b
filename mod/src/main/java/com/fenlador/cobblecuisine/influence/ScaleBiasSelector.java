package com.fenlador.cobblecuisine.influence;

/**
 * Picks a spawn scale biased toward tiny or giant: with the extreme chance the scale is the
 * intrinsic bound itself, otherwise it lies between the normal size 1 and that bound.
 */
public final class ScaleBiasSelector {

	private ScaleBiasSelector() {}

	public static float selectScale(boolean tiny, float extremeChance, float selector, float inner, float min, float max) {
		float bound = tiny ? Math.min(1F, min) : Math.max(1F, max);
		if (selector < extremeChance) return bound;
		return 1F + (bound - 1F) * inner;
	}
}
