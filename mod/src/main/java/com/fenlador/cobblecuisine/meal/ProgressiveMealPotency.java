/*
 * Turns seasoning counts into effect strengths with the linear rule base plus perSeasoning times
 * the count. The count is always clamped to 0 to 3, so extra seasonings add nothing. Each method
 * then bounds the result for its own use.
 */
package com.fenlador.cobblecuisine.meal;

import com.cobblemon.mod.common.pokemon.IVs;
import com.fenlador.cobblecuisine.config.TooltipSettings;

/** Scales meal effects by the number of contributing seasonings (at most three). */
public final class ProgressiveMealPotency {
    private ProgressiveMealPotency() {}

    public static int feedingAmount(double baseAmount, int seasoningCount, TooltipSettings.Feeding feeding) {
        double multiplier = feeding.baseMultiplier() + feeding.perSeasoningMultiplier() * clamp(seasoningCount, 0, 3);
        // Negative inputs fall to 0, and the rounded product is capped before the int cast. A base
        // of 4 with a multiplier of 1 + 0.5 × 2 gives 8.
        return (int) Math.min(Integer.MAX_VALUE, Math.round(Math.max(0D, baseAmount) * Math.max(0D, multiplier)));
    }

    public static IntRange ivRange(MealLoadout.Scale min, MealLoadout.Scale max, int perfectIvs, int sweetCount) {
        int count = clamp(sweetCount, 0, 3), ceiling = clamp(perfectIvs, 0, IVs.MAX_VALUE);
        // The upper bound never exceeds the caller's perfectIvs, and lower is clamped under upper,
        // so min never exceeds max. With max 1 + 1 × 2 and perfectIvs 2, upper is 2.
        int upper = clamp(Math.round(max.base() + max.perSeasoning() * count), 0, ceiling);
        int lower = clamp(Math.round(min.base() + min.perSeasoning() * count), 0, upper);
        return new IntRange(lower, upper);
    }

    public static float extremeSizeChance(MealLoadout.Scale scale, int boosterCount) {
        return clamp(scale.base() + scale.perSeasoning() * clamp(boosterCount, 0, 3), 0f, 1f);
    }

    public static float shinyMultiplier(MealLoadout.Scale scale, int nuggets) {
        // The shiny and catch multipliers never drop below 1, while the experience multiplier
        // below floors at 0 instead.
        return Math.max(1f, scale.base() + scale.perSeasoning() * clamp(nuggets, 0, 3));
    }

    public static float catchMultiplier(MealLoadout loadout, MealLoadout.Scale scale) {
        return catchMultiplier(scale, loadout.potency().count(MealPotency.GOLD_NUGGETS));
    }

    public static float catchMultiplier(MealLoadout.Scale scale, int nuggets) {
        return Math.max(1f, scale.base() + scale.perSeasoning() * clamp(nuggets, 0, 3));
    }

    public static float expMultiplier(MealLoadout.Scale scale, int nuggets) {
        return Math.max(0f, scale.base() + scale.perSeasoning() * clamp(nuggets, 0, 3));
    }

    private static int clamp(int value, int min, int max) { return Math.max(min, Math.min(value, max)); }
    private static float clamp(float value, float min, float max) { return Math.max(min, Math.min(value, max)); }

    public record IntRange(int min, int max) {}
}
