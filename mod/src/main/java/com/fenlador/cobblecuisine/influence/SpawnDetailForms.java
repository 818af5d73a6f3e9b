/*
 * Works out how a Pokémon spawn detail's forms relate to a predicate or a numeric multiplier. A
 * single detail counts as one form with weight 1. For a herd, each member whose form resolves
 * through CobbleCuisineUtils.resolveForm is weighted by its herd weight. The two aggregators use
 * -1 to mean there was nothing to weigh. The form list gives the raw resolved forms when the
 * caller needs to test them directly.
 */
package com.fenlador.cobblecuisine.influence;

import com.cobblemon.mod.common.api.spawning.detail.PokemonHerdSpawnDetail;
import com.cobblemon.mod.common.api.spawning.detail.PokemonSpawnDetail;
import com.cobblemon.mod.common.api.spawning.detail.SpawnDetail;
import com.cobblemon.mod.common.pokemon.FormData;
import com.fenlador.cobblecuisine.util.CobbleCuisineUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import java.util.function.ToDoubleFunction;

final class SpawnDetailForms {

    private SpawnDetailForms() {}

    /**
     * Only single and herd Pokémon details count; any other kind of detail makes the aggregators
     * below return -1 or an empty list.
     */
    static boolean isPokemon(SpawnDetail detail) {
        return detail instanceof PokemonSpawnDetail || detail instanceof PokemonHerdSpawnDetail;
    }

    /** Herd-weighted fraction of a detail's forms that satisfy {@code predicate}; -1 for non-Pokémon details or weightless herds. */
    static float matchingFraction(SpawnDetail detail, Predicate<FormData> predicate) {
        if (detail instanceof PokemonSpawnDetail single) {
            FormData form = CobbleCuisineUtils.resolveForm(single);
            // A single detail acts as one form of weight 1, so the answer is 1 or 0; an unresolved
            // form gives 0 here, not -1.
            return form != null && predicate.test(form) ? 1F : 0F;
        }
        if (detail instanceof PokemonHerdSpawnDetail herd) {
            double total = 0;
            double matched = 0;
            for (PokemonHerdSpawnDetail.Herdable herdable : herd.getHerdablePokemon()) {
                FormData form = CobbleCuisineUtils.resolveForm(herdable.getPokemon());
                if (form == null) continue;
                // Negative weights clamp to 0 but still pass through, while Math.max lets NaN
                // through, so the next check drops NaN and infinite weights. Example: herd weights
                // 3 and 1 with only the first form matching give 3 / 4 = 0.75.
                float weight = Math.max(0F, herdable.getWeight());
                if (!Float.isFinite(weight)) continue;
                total += weight;
                if (predicate.test(form)) matched += weight;
            }
            return total > 0 ? (float) (matched / total) : -1F;
        }
        return -1F;
    }

    /** Herd-weighted mean form multiplier; -1 when no form resolves. */
    static float weightedAverage(SpawnDetail detail, ToDoubleFunction<FormData> multiplier) {
        if (detail instanceof PokemonSpawnDetail single) {
            FormData form = CobbleCuisineUtils.resolveForm(single);
            return form != null ? (float) multiplier.applyAsDouble(form) : -1F;
        }
        if (detail instanceof PokemonHerdSpawnDetail herd) {
            double total = 0;
            double sum = 0;
            for (PokemonHerdSpawnDetail.Herdable herdable : herd.getHerdablePokemon()) {
                FormData form = CobbleCuisineUtils.resolveForm(herdable.getPokemon());
                if (form == null) continue;
                float weight = Math.max(0F, herdable.getWeight());
                if (!Float.isFinite(weight)) continue;
                total += weight;
                // Example: weights 2 and 2 with multipliers 1.5 and 0.5 give (3 + 1) / 4 = 1.0.
                sum += weight * multiplier.applyAsDouble(form);
            }
            return total > 0 ? (float) (sum / total) : -1F;
        }
        return -1F;
    }

    /** Declared forms of the detail, in herd order. */
    static List<FormData> resolve(SpawnDetail detail) {
        // Unresolved forms are skipped, repeated forms are kept, and a non-Pokémon detail gives an
        // empty list.
        List<FormData> forms = new ArrayList<>();
        if (detail instanceof PokemonSpawnDetail single) {
            FormData form = CobbleCuisineUtils.resolveForm(single);
            if (form != null) forms.add(form);
        } else if (detail instanceof PokemonHerdSpawnDetail herd) {
            for (PokemonHerdSpawnDetail.Herdable herdable : herd.getHerdablePokemon()) {
                FormData form = CobbleCuisineUtils.resolveForm(herdable.getPokemon());
                if (form != null) forms.add(form);
            }
        }
        return forms;
    }
}
