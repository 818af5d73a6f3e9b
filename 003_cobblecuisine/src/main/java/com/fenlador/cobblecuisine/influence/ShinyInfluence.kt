package com.fenlador.cobblecuisine.influence

import com.cobblemon.mod.common.api.spawning.SpawnBucket
import com.cobblemon.mod.common.api.spawning.context.SpawningContext
import com.cobblemon.mod.common.api.spawning.context.calculators.SpawningContextCalculator
import com.cobblemon.mod.common.api.spawning.detail.PokemonSpawnDetail
import com.cobblemon.mod.common.api.spawning.detail.SpawnAction
import com.cobblemon.mod.common.api.spawning.detail.SpawnDetail
import com.cobblemon.mod.common.api.spawning.influence.SpawningInfluence

import fyre.cobblecuisine.effect.ModEffects

import net.minecraft.class_1297
import net.minecraft.class_2338
import net.minecraft.class_3218
import net.minecraft.class_3222

class ShinyInfluence(private val serverPlayerEntity: class_3222) : SpawningInfluence {
    // While the player has the effect, Pokémon spawning within RADIUS blocks roll their shininess with SHINY_CHANCE
    override fun affectSpawnable(detail: SpawnDetail, ctx: SpawningContext): Boolean {
        // Non-Pokémon details pass through untouched.
        if (detail !is PokemonSpawnDetail) return true;
        val spawnPos = ctx.position
        val playerPos = serverPlayerEntity.method_24515()
        val distanceSq = playerPos.method_10262(spawnPos).toDouble()
        // The bound is inclusive and squared: RADIUS 100 gives 100 * 100 = 10000.
        val inRange = distanceSq <= RADIUS * RADIUS

        if (!inRange)
            return true

        // Range is checked before method_6059, so out-of-range details are never modified.
        if (serverPlayerEntity.method_6059(ModEffects.SHINY_SPAWN)) {
            // Math.random() is in [0, 1), so this is true 10% of the time; a failed roll writes
            // false, overwriting any shiny value already set on these properties.
            detail.pokemon.shiny = Math.random() < SHINY_CHANCE
        }
        // Never blocks a spawn; it only alters the properties.
        return true
    }

    override fun isExpired(): Boolean {
        return false
    }

    override fun affectWeight(detail: SpawnDetail, ctx: SpawningContext, weight: Float): Float {
        return weight
    }

    override fun affectAction(action: SpawnAction<*>) {

    }

    override fun affectSpawn(entity: class_1297) {

    }

    override fun affectBucketWeight(bucket: SpawnBucket, weight: Float): Float {
        return weight
    }

    override fun isAllowedPosition(world: class_3218, pos: class_2338, contextCalculator: SpawningContextCalculator<*, *>): Boolean {
        return true
    }

    companion object {
        private const val RADIUS = 100.0
        private const val SHINY_CHANCE = 0.1
    }
}
