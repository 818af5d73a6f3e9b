/*
 * Raises the spawn weight of psychic-typed Pokémon and lowers that of all other Pokémon near one
 * player while method_6059 on that player is true for ModEffects.PSYCHIC_SPAWN. affectWeight runs
 * a chain of checks: the effect, then a distance within 80 units, then a species lookup. It falls
 * back to the incoming weight at each failed step, and the other hooks change nothing.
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

class PsychicInfluence(
    private val serverPlayerEntity: class_3222
) : SpawningInfluence {

    companion object {
        private const val RADIUS = 80.0
        /**
         * A matching species gets 10x and a non-matching one 0.1x, so a weight of 4.0 becomes 40.0
         * or 0.4.
         */
        private const val PSYCHIC_WEIGHT_MULTIPLIER = 10.0f
        private const val NON_PSYCHIC_WEIGHT_MULTIPLIER = 0.1f
    }

    /**
     * Returning true for every detail keeps all candidates in the pool; this class only reweights
     * them.
     */
    override fun affectSpawnable(detail: SpawnDetail, ctx: SpawningContext): Boolean {
        // Never fully invalidate spawns
        return true
    }

    override fun isExpired(): Boolean = false

    override fun affectWeight(detail: SpawnDetail, ctx: SpawningContext, weight: Float): Float {
        if (!serverPlayerEntity.method_6059(ModEffects.PSYCHIC_SPAWN)) {
            return weight
        }

        val spawnPos = ctx.position
        val playerPos = serverPlayerEntity.method_24515()
        val inRange = playerPos.method_10262(spawnPos) <= (RADIUS * RADIUS)
        if (!inRange) return weight

        if (detail is PokemonSpawnDetail) {
            // Fails with IllegalStateException when species is null, rather than skipping the
            // detail.
            val speciesId = checkNotNull(detail.pokemon.species)
            val species = PokemonSpecies.getByIdentifier(speciesId.asIdentifierDefaultingNamespace("cobblemon"))
            if (species == null) return weight

            val primaryType = species.primaryType.name
            // Type names are compared ignoring case, so "Psychic" and "PSYCHIC" both match; a
            // missing secondary type becomes an empty string that never matches.
            val secondaryType = species.secondaryType?.name ?: ""
            val isPsychic = "psychic".equals(primaryType, ignoreCase = true) ||
                    "psychic".equals(secondaryType, ignoreCase = true)

            return if (isPsychic) weight * PSYCHIC_WEIGHT_MULTIPLIER else weight * NON_PSYCHIC_WEIGHT_MULTIPLIER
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
        // No position is rejected, so the 80-unit range shapes only weights, not where spawns may
        // occur.
        return true
    }
}
