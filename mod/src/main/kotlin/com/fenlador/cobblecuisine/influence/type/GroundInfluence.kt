/*
 * Rescales spawn weights around one player while method_6059 on that player is true for
 * ModEffects.GROUND_SPAWN. Within 80 units, Pokémon spawn details whose primary or secondary type
 * is named "ground" get ten times their weight, and every other Pokémon detail gets a tenth. Only
 * affectWeight changes anything; the other SpawningInfluence hooks return their input or a fixed
 * true or false, or do nothing.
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

class GroundInfluence(
    private val serverPlayerEntity: class_3222
) : SpawningInfluence {

    companion object {
        private const val RADIUS = 80.0
        /**
         * The two multipliers are reciprocals: at a starting weight of 5.0, a ground species ends
         * at 50.0 and any other species at 0.5, a hundredfold gap between them.
         */
        private const val GROUND_WEIGHT_MULTIPLIER = 10.0f
        private const val NON_GROUND_WEIGHT_MULTIPLIER = 0.1f
    }

    override fun affectSpawnable(detail: SpawnDetail, ctx: SpawningContext): Boolean {
        // Never fully invalidate spawns
        return true
    }

    /**
     * Returns false on every call, whatever the effect state; turning the boost on and off is left
     * to the effect check in affectWeight.
     */
    override fun isExpired(): Boolean = false

    override fun affectWeight(detail: SpawnDetail, ctx: SpawningContext, weight: Float): Float {
        if (!serverPlayerEntity.method_6059(ModEffects.GROUND_SPAWN)) {
            return weight
        }

        val spawnPos = ctx.position
        val playerPos = serverPlayerEntity.method_24515()
        // Compares method_10262's result against RADIUS squared, a threshold of 6400.0, so a spawn
        // exactly on the boundary still counts as in range.
        val inRange = playerPos.method_10262(spawnPos) <= (RADIUS * RADIUS)
        if (!inRange) return weight

        if (detail is PokemonSpawnDetail) {
            // checkNotNull throws IllegalStateException, rather than returning the weight, when
            // the detail has no species.
            val speciesId = checkNotNull(detail.pokemon.species)
            val species = PokemonSpecies.getByIdentifier(speciesId.asIdentifierDefaultingNamespace("cobblemon"))
            if (species == null) return weight

            val primaryType = species.primaryType.name
            val secondaryType = species.secondaryType?.name ?: ""
            val isGround = "ground".equals(primaryType, ignoreCase = true) ||
                    "ground".equals(secondaryType, ignoreCase = true)

            return if (isGround) weight * GROUND_WEIGHT_MULTIPLIER else weight * NON_GROUND_WEIGHT_MULTIPLIER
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
