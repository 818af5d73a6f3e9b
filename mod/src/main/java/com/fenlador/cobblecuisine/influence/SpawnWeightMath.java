package com.fenlador.cobblecuisine.influence;

/**
 * Bounded weight arithmetic shared by the spawning influences.
 */
public final class SpawnWeightMath {

    /** Largest product kept; far above any real spawn weight, far below Infinity. */
    private static final float MAX_WEIGHT = 7.9228163E28F;

    private SpawnWeightMath() {}

    /** {@code weight * multiplier}, clamped to a finite, strictly positive result. */
    public static float multiply(float weight, float multiplier) {
        // Written as !(x > 0) so NaN, zero and negatives all give 0.
        if (!(weight > 0) || !(multiplier > 0)) return 0;
        float result = weight * multiplier;
        // The floor stops a tiny positive product from underflowing to 0. The cap keeps it finite.
        return Math.max(Float.MIN_VALUE, Math.min(MAX_WEIGHT, result));
    }
}
