/*
 * Computes a spawn-weight multiplier for one detail from the meals at a position, for one effect
 * axis. The caller's predicate decides whether a form matches a target name. For each meal, the
 * main and seasoning effects are folded per form and then averaged over the detail's forms by
 * SpawnDetailForms.weightedAverage. The per-meal results are multiplied together.
 */
package com.fenlador.cobblecuisine.influence;

import com.cobblemon.mod.common.api.spawning.detail.SpawnDetail;
import com.cobblemon.mod.common.pokemon.FormData;
import com.fenlador.cobblecuisine.meal.ActiveMealResolver;
import com.fenlador.cobblecuisine.meal.MealLoadout;

import java.util.List;
import java.util.Map;
import java.util.function.BiPredicate;

final class TargetedWeight {

    private TargetedWeight() {}

    /** The weight multiplier, multiplied over every meal overlapping the position. */
    static float multiplier(
            SpawnDetail detail,
            List<MealLoadout> meals,
            String axis,
            BiPredicate<FormData, String> attribute
    ) {
        // An empty meal list gives 1, and a -1 from weightedAverage enters the product unchanged.
        float multiplier = 1f;
        for (MealLoadout meal : meals) {
            multiplier *= multiplier(detail, meal, axis, attribute);
        }
        return multiplier;
    }

    /** One meal's weight multiplier, averaged over the detail's forms. */
    private static float multiplier(
            SpawnDetail detail,
            MealLoadout meal,
            String axis,
            BiPredicate<FormData, String> attribute
    ) {
        List<Map.Entry<MealLoadout.EffectKey, Float>> mains =
                ActiveMealResolver.axisEffects(meal, axis);
        List<Map.Entry<MealLoadout.EffectKey, Float>> seasonings =
                ActiveMealResolver.axisEffects(meal, MealLoadout.seasoningAxis(axis));
        if (mains.isEmpty() && seasonings.isEmpty()) return 1f;

        // The cut strength is read once per meal and shared by every form in the lambda.
        float cut = meal.strength(MealLoadout.cutAxis(axis), "");
        return SpawnDetailForms.weightedAverage(detail, form -> {
            double multiplier = 1d;

            if (!mains.isEmpty()) {
                boolean atLeastOneMatch = false;
                for (Map.Entry<MealLoadout.EffectKey, Float> effect : mains) {
                    if (attribute.test(form, effect.getKey().target())) {
                        multiplier *= effect.getValue();
                        atLeastOneMatch = true;
                    }
                }

                // Forms missing every main target are cut, less so if a seasoning matches.
                if (!atLeastOneMatch) {
                    // Example: with cut 0.25 and no main match the factor is 0.25. A matching
                    // seasoning lifts it to min(1, 0.5) = 0.5, and that seasoning's own factor of
                    // 1.5 below then gives 0.75. With cut 0.6 and a seasoning match, the factor is
                    // capped at 1.
                    multiplier *= matchesAny(form, seasonings, attribute)
                            ? Math.min(1d, cut * 2d)
                            : cut;
                }
            }

            // Seasonings apply whether or not a main effect matched. When there are no main
            // effects, they are the only factors and no cut applies.
            for (Map.Entry<MealLoadout.EffectKey, Float> seasoning : seasonings) {
                if (attribute.test(form, seasoning.getKey().target())) {
                    multiplier *= seasoning.getValue();
                }
            }

            return multiplier;
        });
    }

    private static boolean matchesAny(
            FormData form,
            List<Map.Entry<MealLoadout.EffectKey, Float>> effects,
            BiPredicate<FormData, String> attribute
    ) {
        for (Map.Entry<MealLoadout.EffectKey, Float> effect : effects) {
            if (attribute.test(form, effect.getKey().target())) return true;
        }
        return false;
    }
}
