/*
 * Registers the mixer's shapeless recipe serializer under the cobblecuisine:mixer_shapeless id as
 * a static constant, which the recipe returns as its serializer; calling the empty register() is
 * enough to load the class and trigger that registration.
 */
package com.fenlador.cobblecuisine.crafting;

import com.fenlador.cobblecuisine.crafting.recipe.MixerShapelessRecipe;

import net.minecraft.class_1865;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public class CobbleCuisineRecipeSerializers
{
    public static final class_1865<MixerShapelessRecipe> MIXER_SHAPELESS_RECIPE =
            class_2378.method_10230(
                    class_7923.field_41189,
                    class_2960.method_60655("cobblecuisine","mixer_shapeless"),
                    new MixerShapelessRecipe.Serializer()
            );

    public static void register() {
        // Loading this class registers the field above.
    }
}
