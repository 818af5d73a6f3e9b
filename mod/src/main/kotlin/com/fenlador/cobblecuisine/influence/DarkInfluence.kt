/*
 * Limits Pokémon spawns near one player to dark-type species while that player has the DARK_SPAWN
 * effect. affectSpawnable checks the effect, the distance, the spawn kind and the species' types
 * in that order, and it lets the spawn through at the first check it passes. The weight, action,
 * spawn and position hooks leave everything as it was, and isExpired always returns false.
 */
package com.fenlador.cobblecuisine.influence

import com.cobblemon.mod.common.api.pokemon.PokemonSpecies
import com.cobblemon.mod.common.api.spawning.SpawnBucket
import com.cobblemon.mod.common.api.spawning.context.SpawningContext
import com.cobblemon.mod.common.api.spawning.context.calculators.SpawningContextCalculator
import com.cobblemon.mod.common.api.spawning.detail.PokemonSpawnDetail
import com.cobblemon.mod.common.api.spawning.detail.SpawnAction
import com.cobblemon.mod.common.api.spawning.detail.SpawnDetail
import com.cobblemon.mod.common.api.spawning.influence.SpawningInfluence
import com.cobblemon.mod.common.util.asIdentifierDefaultingNamespace

import fyre.cobblecuisine.effect.ModEffects

import net.minecraft.class_1297
import net.minecraft.class_2338
import net.minecraft.class_3218
import net.minecraft.class_3222

/**
 * Each instance serves only the player it is built with, and it reads that player's effects and
 * position again on every call.
 */
class DarkInfluence(private val serverPlayerEntity: class_3222) : SpawningInfluence {

    override fun isExpired(): Boolean = false

    override fun affectSpawnable(detail: SpawnDetail, ctx: SpawningContext): Boolean {
        // Check if player has dark effect
        if (!serverPlayerEntity.method_6059(ModEffects.DARK_SPAWN))
            return true

        // Check if spawn is within a certain radius of player
        val playerPos = this.serverPlayerEntity.method_24515()
        val spawnPos = ctx.position
        val isNearby = playerPos.method_10262(spawnPos) <= RADIUS * RADIUS

        // If it's not nearby, let it spawn normally
        if (!isNearby) return true

        // Check if spawnable content is Pokémon
        if (detail !is PokemonSpawnDetail) return true  // Handle non-Pokémon spawn types

        checkNotNull(detail.pokemon.species)
        // An identifier that finds no species returns true, so an unknown species spawns
        // unfiltered even near an affected player.
        val species = PokemonSpecies.getByIdentifier(detail.pokemon.species!!.asIdentifierDefaultingNamespace("cobblemon")) ?: return true

        // Get Pokémon type
        val primaryType = species.primaryType.name
        val secondaryType = species.secondaryType?.name ?: ""

        // Type names are compared case-insensitively, so "DARK" or "Dark" also match. The empty
        // secondary type used for single-type species never does.
        val isDarkType = "dark".equals(primaryType, ignoreCase = true) || "dark".equals(secondaryType, ignoreCase = true)

        return isDarkType // Only dark types may spawn near the player
    }

    override fun affectAction(action: SpawnAction<*>) {}

    override fun affectSpawn(entity: class_1297) {}

    /**
     * Bucket and per-detail weights stay as given, so dark types are favoured only because other
     * species are removed, never because dark types are reweighted.
     */
    override fun affectBucketWeight(bucket: SpawnBucket, weight: Float): Float {
        return weight
    }

    override fun affectWeight(detail: SpawnDetail, ctx: SpawningContext, weight: Float): Float {
        return weight
    }

    override fun isAllowedPosition(
        world: class_3218,
        pos: class_2338,
        contextCalculator: SpawningContextCalculator<*, *>
    ): Boolean {
        return true
    }

    companion object {
        private const val RADIUS = 80.0
    }
}
