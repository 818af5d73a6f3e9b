/*
 * Adjusts spawn weights near one player for as long as method_6059 on that player is true for
 * ModEffects.ICE_SPAWN. Within 80 units, Pokémon details whose species has a type named "ice" are
 * weighted ten times higher and all other Pokémon details ten times lower. The remaining
 * SpawningInfluence hooks leave spawns, buckets and positions as they are.
 */
package com.fenlador.cobblecuisine.influence.type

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
 * Each instance is tied to the single player passed in, whose effect and position are read again
 * on every affectWeight call.
 */
class IceInfluence(
    private val serverPlayerEntity: class_3222
) : SpawningInfluence {

    companion object {
        private const val RADIUS = 80.0
        private const val ICE_WEIGHT_MULTIPLIER = 10.0f
        private const val NON_ICE_WEIGHT_MULTIPLIER = 0.1f
    }

    override fun affectSpawnable(detail: SpawnDetail, ctx: SpawningContext): Boolean {
        // Never fully invalidate spawns
        return true
    }

    override fun isExpired(): Boolean = false

    override fun affectWeight(detail: SpawnDetail, ctx: SpawningContext, weight: Float): Float {
        if (!serverPlayerEntity.method_6059(ModEffects.ICE_SPAWN)) {
            return weight
        }

        val spawnPos = ctx.position
        val playerPos = serverPlayerEntity.method_24515()
        val inRange = playerPos.method_10262(spawnPos) <= (RADIUS * RADIUS)
        if (!inRange) return weight

        if (detail is PokemonSpawnDetail) {
            val speciesId = checkNotNull(detail.pokemon.species)
            val species = PokemonSpecies.getByIdentifier(speciesId.asIdentifierDefaultingNamespace("cobblemon"))
            // An identifier with no namespace is resolved under "cobblemon"; if no species
            // matches, the weight is returned unscaled.
            if (species == null) return weight

            val primaryType = species.primaryType.name
            // A single-type species yields an empty secondary name, which never matches "ice", so
            // only the primary type decides.
            val secondaryType = species.secondaryType?.name ?: ""
            val isIce = "ice".equals(primaryType, ignoreCase = true) ||
                    "ice".equals(secondaryType, ignoreCase = true)

            // With a weight of 2.0, an ice species returns 20.0 and a non-ice species returns 0.2.
            return if (isIce) weight * ICE_WEIGHT_MULTIPLIER else weight * NON_ICE_WEIGHT_MULTIPLIER
        }

        return weight
    }

    override fun affectAction(action: SpawnAction<*>) {
        // No-op
    }

    override fun affectSpawn(entity: class_1297) {
        // No-op
    }

    override fun affectBucketWeight(bucket: SpawnBucket, weight: Float): Float {
        return weight
    }

    override fun isAllowedPosition(
        world: class_3218,
        pos: class_2338,
        contextCalculator: SpawningContextCalculator<*, *>
    ): Boolean {
        return true
    }
}
