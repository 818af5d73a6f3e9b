package com.fenlador.cobblecuisine.influence;

import com.cobblemon.mod.common.api.pokemon.stats.Stats;
import com.cobblemon.mod.common.api.spawning.detail.SpawnDetail;
import com.cobblemon.mod.common.api.spawning.influence.SpawningInfluence;
import com.cobblemon.mod.common.api.spawning.position.SpawnablePosition;
import com.cobblemon.mod.common.pokemon.FormData;
import com.fenlador.cobblecuisine.meal.ActiveMealResolver;

import net.minecraft.class_3222;

import org.jetbrains.annotations.NotNull;

/**
 * Biases the spawner toward Pokémon that yield the requested EV stat.
 */
public class YieldInfluence implements SpawningInfluence {

    private final ActiveMealResolver meals;

    public YieldInfluence(class_3222 player) {
        this.meals = new ActiveMealResolver(player);
    }

    @Override
    public boolean affectSpawnable(@NotNull SpawnDetail detail, @NotNull SpawnablePosition position) {
        // When yield effects exist and the position is in range, a Pokémon detail survives only if
        // some resolved form yields a requested stat. A herd passes if one member does, and a
        // detail with no resolvable form is rejected.
        var loadout = meals.resolve(position);
        var effects = ActiveMealResolver.axisEffects(loadout, "yield");

        if (effects.isEmpty() || !meals.isWithinRange(position.getPosition())) return true;
        if (!SpawnDetailForms.isPokemon(detail)) return true;

        // Only details with a form yielding one of the requested stats may spawn.
        return SpawnDetailForms.resolve(detail).stream().anyMatch(form ->
                effects.stream().anyMatch(effect ->
                        hasYield(form, effect.getKey().target())));
    }

    @Override
    public float affectWeight(@NotNull SpawnDetail detail, @NotNull SpawnablePosition position, float weight) {
        if (!meals.isWithinRange(position.getPosition())) return weight;
        if (!SpawnDetailForms.isPokemon(detail)) return weight;

        var loadout = meals.resolve(position);
        var effects = ActiveMealResolver.axisEffects(loadout, "yield_bonus");
        if (effects.isEmpty()) return weight;

        // Each yield_bonus effect adds its excess over 1 times the detail's matching share.
        // Example: effect 1.5 on herd weights 3 and 1, where only the first yields, gives 0.5 ×
        // 0.75 = 0.375, so the weight is multiplied by 1.375. Values at or below 1 and the -1
        // sentinel add nothing.
        float bonus = 0f;
        for (var effect : effects) {
            String target = effect.getKey().target();

            // The bonus scales with the share of the detail's weight that yields the stat.
            float fraction = SpawnDetailForms.matchingFraction(
                    detail, form -> hasYield(form, target));
            if (fraction > 0f) {
                bonus += Math.max(0f, effect.getValue() - 1f) * fraction;
            }
        }

        return bonus > 0f ? SpawnWeightMath.multiply(weight, 1f + bonus) : weight;
    }

    /** A Pokémon yields an EV stat iff its form data assigns that stat a value above 0. */
    private static boolean hasYield(FormData form, String target) {
        // A stat missing from the EV yield map reads as null and counts as no yield.
        Integer yield = form.getEvYield().get(stat(target));
        return yield != null && yield > 0;
    }

    /**
     * Any target outside these six names throws IllegalArgumentException, which escapes through
     * both hook methods via hasYield.
     */
    private static Stats stat(String target) {
        return switch (target) {
            case "hp" -> Stats.HP;
            case "attack" -> Stats.ATTACK;
            case "defence" -> Stats.DEFENCE;
            case "special_attack" -> Stats.SPECIAL_ATTACK;
            case "special_defence" -> Stats.SPECIAL_DEFENCE;
            case "speed" -> Stats.SPEED;
            default -> throw new IllegalArgumentException("Unknown yield stat: " + target);
        };
    }
}
