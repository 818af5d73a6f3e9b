/*
 * Limits Pokémon spawns near one player to dragon-type species while that player has the
 * DRAGON_SPAWN effect. In affectSpawnable, a missing effect, a distant spawn, a spawn that is not
 * a Pokémon or an unknown species each return true at once, and only a Pokémon spawn near the
 * player is judged by its types. Every other hook passes its input through untouched, and the
 * influence never expires on its own.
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

class DragonInfluence(private val serverPlayerEntity: class_3222) : SpawningInfluence {

    /**
     * Returning false means the influence never drops itself, so the filter lasts as long as it
     * stays registered. Whether it takes effect is decided by the player's effect on each call.
     */
    override fun isExpired(): Boolean = false

    override fun affectSpawnable(detail: SpawnDetail, ctx: SpawningContext): Boolean {
        // Check if player has dragon effect
        if (!serverPlayerEntity.method_6059(ModEffects.DRAGON_SPAWN))
            return true

        // Check if spawn is within a certain radius of player
        val playerPos = this.serverPlayerEntity.method_24515()
        val spawnPos = ctx.position
        // For example, a spawn offset by 30, 40 and 60 has a squared distance of 900 + 1600 + 3600
        // = 6100, which is below 6400, so it is nearby and filtered.
        val isNearby = playerPos.method_10262(spawnPos) <= RADIUS * RADIUS

        // If it's not nearby, let it spawn normally
        if (!isNearby) return true

        // Check if spawnable content is Pokémon
        if (detail !is PokemonSpawnDetail) return true  // Handle non-Pokémon spawn types

        checkNotNull(detail.pokemon.species)
        // The stored species string is turned into an identifier with "cobblemon" as the default
        // namespace before the lookup. A failed lookup lets the spawn proceed.
        val species = PokemonSpecies.getByIdentifier(detail.pokemon.species!!.asIdentifierDefaultingNamespace("cobblemon")) ?: return true

        // Get Pokémon type
        val primaryType = species.primaryType.name
        val secondaryType = species.secondaryType?.name ?: ""

        val isDragonType = "dragon".equals(primaryType, ignoreCase = true) || "dragon".equals(secondaryType, ignoreCase = true)

        return isDragonType // Only dragon types may spawn near the player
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
