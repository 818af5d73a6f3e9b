/*
 * Scales the weight of Pokémon spawn details near the player by the type-axis meal multiplier from
 * TargetedWeight. A form matches a target when its primary or secondary elemental type is that
 * type.
 */
package com.fenlador.cobblecuisine.influence;

import com.cobblemon.mod.common.api.spawning.detail.SpawnDetail;
import com.cobblemon.mod.common.api.spawning.influence.SpawningInfluence;
import com.cobblemon.mod.common.api.spawning.position.SpawnablePosition;
import com.cobblemon.mod.common.api.types.ElementalType;
import com.cobblemon.mod.common.api.types.ElementalTypes;
import com.cobblemon.mod.common.pokemon.FormData;
import com.fenlador.cobblecuisine.meal.ActiveMealResolver;
import com.fenlador.cobblecuisine.meal.MealEffectType;

import net.minecraft.class_3222;

import org.jetbrains.annotations.NotNull;

public class TypeInfluence implements SpawningInfluence {

    private final ActiveMealResolver meals;

    public TypeInfluence(class_3222 player) {
        this.meals = new ActiveMealResolver(player);
    }

    @Override
    public float affectWeight(@NotNull SpawnDetail detail, @NotNull SpawnablePosition position, float weight) {
        var loadouts = meals.meals(position);
        if (!meals.isWithinRange(position.getPosition())) return weight;
        if (!SpawnDetailForms.isPokemon(detail)) return weight;

        float multiplier = TargetedWeight.multiplier(
                detail, loadouts, MealEffectType.TYPE.axis(), TypeInfluence::hasType);
        // A negative product means no usable form, so the weight passes through unchanged.
        // Otherwise multiply clamps the result, e.g. weight 10 with multiplier 0.5 gives 5.
        if (multiplier < 0f) return weight;
        return SpawnWeightMath.multiply(weight, multiplier);
    }

    private static boolean hasType(FormData form, String target) {
        // Unknown type names never match, and types are compared by reference.
        ElementalType type = ElementalTypes.get(target);
        return type != null && (form.getPrimaryType() == type || form.getSecondaryType() == type);
    }
}
