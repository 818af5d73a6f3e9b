/*
 * Scales spawn weights for one server player who has the ModEffects.STEEL_SPAWN effect. Within 80
 * blocks, species with Steel as either type become more likely and every other Pokémon spawn less
 * likely. The spawner reaches this through the SpawningInfluence hooks, and affectWeight is the
 * only hook that changes a value. Nothing is cached, so each weighting call works from the
 * player's current effect and position.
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

class SteelInfluence (private val serverPlayerEntity: class_3222): SpawningInfluence
{
    override fun affectSpawnable(
        detail: SpawnDetail,
        ctx: SpawningContext
    ): Boolean {
        return true
    }

    override fun affectAction(action: SpawnAction<*>) {}

    override fun affectBucketWeight(
        bucket: SpawnBucket,
        weight: Float
    ): Float {
        return weight
    }

    override fun affectSpawn(entity: class_1297) {}

    override fun affectWeight(
        detail: SpawnDetail,
        ctx: SpawningContext,
        weight: Float
    ): Float {
        // The effect is read on every call, so losing the effect at once restores normal weights.
        if (!serverPlayerEntity.method_6059(ModEffects.STEEL_SPAWN)) return weight

        val spawnPos = ctx.position
        val distanceSq = serverPlayerEntity.method_24515().method_10262(spawnPos)
        // Squared distances are compared, so the limit is 80 × 80 = 6400 and the boundary itself
        // is included.
        val inRange = distanceSq <= (RADIUS * RADIUS)
        if (!inRange) return weight

        if (detail is PokemonSpawnDetail) {
            val pokemonProperties = detail.pokemon
            // A detail without a species makes this call throw instead of falling back to the
            // unchanged weight.
            checkNotNull(pokemonProperties.species)
            // If no species is registered under the identifier, the weight comes back untouched.
            val pokemonSpecies = PokemonSpecies
                .getByIdentifier(pokemonProperties.species!!.asIdentifierDefaultingNamespace("cobblemon"))
                ?: return weight
            val pokemonPrimaryType = pokemonSpecies.primaryType.name
            // A missing secondary type becomes an empty string, which can never equal "steel".
            val pokemonSecondaryType = pokemonSpecies.secondaryType?.name ?: ""

            val isSteel = ("steel".equals(pokemonPrimaryType, ignoreCase = true)
                    || "steel".equals(pokemonSecondaryType, ignoreCase = true))

            // Example: a weight of 5.0 turns into 50.0 for a Steel species and 0.5 for a non-Steel
            // Pokémon in range.
            return if (isSteel) {
                weight * STEEL_WEIGHT_MULTIPLIER
            } else {
                weight * NON_STEEL_WEIGHT_MULTIPLIER
            }
        } else {
            return weight
        }
    }

    // Never reports expiry, so the influence stays active while it is registered and the effect
    // check gates it instead.
    override fun isExpired(): Boolean {
        return false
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
        private const val STEEL_WEIGHT_MULTIPLIER = 10.0f
        private const val NON_STEEL_WEIGHT_MULTIPLIER = 0.1f
    }
}
