/*
 * Limits Pokémon spawns near one player to bug-type species for as long as that player has the
 * BUG_SPAWN effect. affectSpawnable does all the work, checking in turn the effect, the distance
 * to the spawn, the spawn kind and the species' types, and it returns true at the first check that
 * lets the spawn through. Every other hook hands its input back unchanged, and the influence never
 * reports itself expired.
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

class BugInfluence(private val serverPlayerEntity: class_3222) : SpawningInfluence {

    override fun isExpired(): Boolean = false

    override fun affectSpawnable(detail: SpawnDetail, ctx: SpawningContext): Boolean {
        // Check if player has bug effect
        if (!serverPlayerEntity.method_6059(ModEffects.BUG_SPAWN))
            return true

        // Check if spawn is within a certain radius of player
        val playerPos = this.serverPlayerEntity.method_24515()
        val spawnPos = ctx.position
        // The squared distance is compared with RADIUS squared, so no square root is needed. A
        // spawn 48 and 64 away on two axes and level on the third gives 2304 + 4096 = 6400, which
        // equals 80 × 80, so it still counts as nearby.
        val isNearby = playerPos.method_10262(spawnPos) <= RADIUS * RADIUS

        // If it's not nearby, let it spawn normally
        if (!isNearby) return true

        // Check if spawnable content is Pokémon
        if (detail !is PokemonSpawnDetail) return true  // Handle non-Pokémon spawn types

        // This throws IllegalStateException when the species is null, so such a detail fails here
        // instead of getting past the filter, and the !! below can no longer fail.
        checkNotNull(detail.pokemon.species)
        val species = PokemonSpecies.getByIdentifier(detail.pokemon.species!!.asIdentifierDefaultingNamespace("cobblemon")) ?: return true

        // Get Pokémon type
        val primaryType = species.primaryType.name
        // A single-type species gets an empty string, which never matches "bug", so its primary
        // type alone decides.
        val secondaryType = species.secondaryType?.name ?: ""

        val isBugType = "bug".equals(primaryType, ignoreCase = true) || "bug".equals(secondaryType, ignoreCase = true)

        return isBugType // Only bug types may spawn near the player
    }

    override fun affectAction(action: SpawnAction<*>) {}

    override fun affectSpawn(entity: class_1297) {}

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
