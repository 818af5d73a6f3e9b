/*
 * Limits Pokémon spawns near one player to electric-type species while that player has the
 * ELECTRIC_SPAWN effect. Only affectSpawnable filters. It returns true for players without the
 * effect, for spawns outside RADIUS, for non-Pokémon details and for unknown species, and
 * otherwise it returns whether either type is electric. All remaining hooks return their inputs
 * unchanged, and the influence never reports expiry.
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

class ElectricInfluence(private val serverPlayerEntity: class_3222) : SpawningInfluence {

    override fun isExpired(): Boolean = false

    override fun affectSpawnable(detail: SpawnDetail, ctx: SpawningContext): Boolean {
        // Check if player has electric effect
        if (!serverPlayerEntity.method_6059(ModEffects.ELECTRIC_SPAWN))
            // The effect check comes first, so players without it cost no distance or species
            // work.
            return true

        // Check if spawn is within a certain radius of player
        val playerPos = this.serverPlayerEntity.method_24515()
        val spawnPos = ctx.position
        // A spawn offset by 60, 60 and 20 gives 3600 + 3600 + 400 = 7600, which is over 6400, so
        // it falls outside RADIUS and spawns normally whatever its type.
        val isNearby = playerPos.method_10262(spawnPos) <= RADIUS * RADIUS

        // If it's not nearby, let it spawn normally
        if (!isNearby) return true

        // Check if spawnable content is Pokémon
        if (detail !is PokemonSpawnDetail) return true  // Handle non-Pokémon spawn types

        checkNotNull(detail.pokemon.species)
        val species = PokemonSpecies.getByIdentifier(detail.pokemon.species!!.asIdentifierDefaultingNamespace("cobblemon")) ?: return true

        // Get Pokémon type
        val primaryType = species.primaryType.name
        val secondaryType = species.secondaryType?.name ?: ""

        // Either type slot may carry electric. An empty secondary type never matches, and the
        // comparison ignores case.
        val isElectricType = "electric".equals(primaryType, ignoreCase = true) || "electric".equals(secondaryType, ignoreCase = true)

        return isElectricType // Only electric types may spawn near the player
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
        /**
         * RADIUS is only ever used squared, in the distance test above.
         */
        private const val RADIUS = 80.0
    }
}
