/*
 * Registers the mixer's shapeless recipe type, cobblecuisine:mixer_shapeless, as a static constant
 * when the class loads; the empty register() only forces that load.
 */
package com.fenlador.cobblecuisine.crafting;

import com.fenlador.cobblecuisine.crafting.recipe.MixerShapelessRecipe;

import net.minecraft.class_1860;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3956;
import net.minecraft.class_7923;

public class CobbleCuisineRecipeTypes
{
    public static final class_3956<MixerShapelessRecipe> MIXER_SHAPELESS_RECIPE =
            register("mixer_shapeless");


    private static <T extends class_1860<?>> class_3956<T> register(String id) {
        return class_2378.method_10230(
                class_7923.field_41188,
                class_2960.method_60655("cobblecuisine", id),
                new class_3956<T>() {
                    // Each type is an anonymous object with no state, so its namespaced id printed
                    // here is how it shows up when logged or printed.
                    @Override
                    public String toString() {
                        return "cobblecuisine:" + id;
                    }
                }
        );
    }

    public static void register() {}
}
