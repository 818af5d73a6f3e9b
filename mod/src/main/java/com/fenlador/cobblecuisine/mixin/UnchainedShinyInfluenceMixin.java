/*
 * Hooks the Cobblemon Unchained shiny booster's spawn influence by class name. @Pseudo lets the
 * mixin apply without compile-time access to that class, and remap is off because the target is
 * not a Minecraft class.
 */
package com.fenlador.cobblecuisine.mixin;

import com.cobblemon.mod.common.api.spawning.detail.PokemonSpawnAction;
import com.cobblemon.mod.common.api.spawning.detail.SpawnAction;
import com.cobblemon.mod.common.entity.pokemon.PokemonEntity;
import com.fenlador.cobblecuisine.influence.StatInfluence;

import net.minecraft.class_1297;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Desc;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Skips Cobblemon Unchained's shiny booster influence for Cobble Cuisine meal spawns whose spawn properties already
 * set an explicit shiny value, so that value is not overridden.
 */
@Pseudo
@Mixin(targets = "us.timinc.mc.cobblemon.unchained.booster.ShinyBooster$ShinyBoosterInfluence", remap = false)
public abstract class UnchainedShinyInfluenceMixin {
    @Inject(
            target = @Desc(value = "affectSpawn", args = {SpawnAction.class, class_1297.class}),
            at = @At("HEAD"),
            cancellable = true
    )
    private void cobblecuisine$preserveExplicitShiny(SpawnAction<?> action, class_1297 entity, CallbackInfo ci) {
        // Cancelling at the head skips the booster entirely, but only when all four checks pass: a
        // Pokémon spawn action, a Pokémon entity, a meal spawn according to StatInfluence, and a
        // shiny value already set on the spawn properties.
        if (action instanceof PokemonSpawnAction pokemonAction
                && entity instanceof PokemonEntity
                && StatInfluence.isMealSpawn(pokemonAction)
                && pokemonAction.getProps().getShiny() != null) ci.cancel();
    }
}
