/*
 * Applies a type-based bias to spawn weights near one player when method_6059 on that player is
 * true for ModEffects.NORMAL_SPAWN and the spawn lies within 80 units. A Pokémon detail whose
 * primary or secondary type name equals "normal", ignoring case, is multiplied by 10, and any
 * other Pokémon detail by 0.1. The other hooks return their input or a fixed true or false, or do
 * nothing.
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

class NormalInfluence(
    private val serverPlayerEntity: class_3222
) : SpawningInfluence {

    companion object {
        /**
         * Used only in squared form, giving a comparison threshold of 80.0 * 80.0 = 6400.0.
         */
        private const val RADIUS = 80.0
        private const val NORMAL_WEIGHT_MULTIPLIER = 10.0f
        private const val NON_NORMAL_WEIGHT_MULTIPLIER = 0.1f
    }

    override fun affectSpawnable(detail: SpawnDetail, ctx: SpawningContext): Boolean {
        // Never fully invalidate spawns
        return true
    }

    override fun isExpired(): Boolean = false

    override fun affectWeight(detail: SpawnDetail, ctx: SpawningContext, weight: Float): Float {
        // Checked before any distance or species work, so without the effect every detail keeps
        // its incoming weight.
        if (!serverPlayerEntity.method_6059(ModEffects.NORMAL_SPAWN)) {
            return weight
        }

        val spawnPos = ctx.position
        val playerPos = serverPlayerEntity.method_24515()
        val inRange = playerPos.method_10262(spawnPos) <= (RADIUS * RADIUS)
        if (!inRange) return weight

        // Details of other kinds fall through to the unscaled return at the end.
        if (detail is PokemonSpawnDetail) {
            val speciesId = checkNotNull(detail.pokemon.species)
            val species = PokemonSpecies.getByIdentifier(speciesId.asIdentifierDefaultingNamespace("cobblemon"))
            if (species == null) return weight

            val primaryType = species.primaryType.name
            val secondaryType = species.secondaryType?.name ?: ""
            val isNormal = "normal".equals(primaryType, ignoreCase = true) ||
                    "normal".equals(secondaryType, ignoreCase = true)

            // A species that is normal only in its secondary slot still matches: a weight of 3.0
            // becomes 30.0, while a non-normal species becomes 0.3.
            return if (isNormal) weight * NORMAL_WEIGHT_MULTIPLIER else weight * NON_NORMAL_WEIGHT_MULTIPLIER
        }

        return weight
    }

    override fun affectAction(action: SpawnAction<*>) {
        // No-op
    }

    override fun affectSpawn(entity: class_1297) {
        // No-op
    }

    /**
     * Bucket weights pass through untouched, so this bias acts only on the individual details
     * inside each bucket.
     */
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
