/*
 * Limits spawns near one player to Water-type Pokémon while that player passes the method_6059
 * check for ModEffects.WATER_SPAWN. Only affectSpawnable filters anything. It lets every spawn
 * through unless the effect check passes and the spawn position lies within RADIUS. It then looks
 * up the species and keeps it only if either type is named water. Every other override returns its
 * input unchanged or does nothing, and isExpired is always false.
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

class WaterInfluence(private val serverPlayerEntity: class_3222) : SpawningInfluence {

    companion object {
        /**
         * Compared in squared form: 80 * 80 = 6400, so a squared distance of 6400 is in range and
         * 6401 is not.
         */
        private const val RADIUS = 80.0
    }

    override fun affectSpawnable(detail: SpawnDetail, ctx: SpawningContext): Boolean {
        if (!serverPlayerEntity.method_6059(ModEffects.WATER_SPAWN)) {
            return true
        }

        val spawnPos = ctx.position
        // Comparing squared distances against RADIUS squared avoids a square root.
        val distanceSq = serverPlayerEntity.method_24515().method_10262(spawnPos)
        val inRange = distanceSq <= RADIUS * RADIUS
        if (!inRange) {
            return true
        }

        if (detail is PokemonSpawnDetail) {
            // A null species name throws IllegalStateException here instead of letting the spawn
            // through.
            val pokemonName = checkNotNull(detail.pokemon.species)
            // A name without a namespace is resolved under cobblemon.
            val species = PokemonSpecies.getByIdentifier(pokemonName.asIdentifierDefaultingNamespace("cobblemon"))
            // A species that cannot be found is allowed, not blocked.
            if (species == null) return true

            val primaryType = species.primaryType.name
            // With no secondary type the empty string never matches, so only the primary type
            // decides.
            val secondaryType = species.secondaryType?.name ?: ""

            val isWater = "water".equals(primaryType, ignoreCase = true) ||
                    "water".equals(secondaryType, ignoreCase = true)

            // Allow only Water-type Pokémon, otherwise block spawn
            return isWater
        }

        // Details that are not Pokémon spawns pass the filter untouched.
        return true
    }

    // === Required Overrides ===

    override fun isExpired(): Boolean = false

    /**
     * Weights, the spawned entity, the action and positions are all left as they are.
     */
    override fun affectBucketWeight(bucket: SpawnBucket, weight: Float): Float = weight

    override fun affectWeight(detail: SpawnDetail, ctx: SpawningContext, weight: Float): Float = weight

    override fun affectSpawn(entity: class_1297) {}

    override fun affectAction(action: SpawnAction<*>) {}

    override fun isAllowedPosition(
        world: class_3218,
        pos: class_2338,
        contextCalculator: SpawningContextCalculator<*, *>
    ): Boolean = true
}
