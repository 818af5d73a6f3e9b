package com.fenlador.cobblecuisine.meal;

import java.util.List;

/** Resolves a "neutral" nature target to one concrete neutral nature. */
public final class NatureTargetSelector {
    private static final List<String> NEUTRAL_NATURES = List.of("hardy", "docile", "serious", "bashful", "quirky");

    private NatureTargetSelector() {}

    /** Selects exactly one neutral nature for {@code neutral}; other targets pass through unchanged. */
    public static String select(String target, float randomFraction) {
        if (!target.equals("neutral")) return target;
        // Clamping to just below 1 keeps the index within 0..4: 1.0 gives 4, a negative value
        // gives 0.
        float boundedFraction = Math.max(0f, Math.min(Math.nextDown(1f), randomFraction));
        return NEUTRAL_NATURES.get((int) (boundedFraction * NEUTRAL_NATURES.size()));
    }
}
