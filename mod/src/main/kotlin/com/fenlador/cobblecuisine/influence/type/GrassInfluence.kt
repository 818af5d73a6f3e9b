/*
 * Makes grass-type species much likelier to spawn near one server player while method_6059 is true
 * for ModEffects.GRASS_SPAWN. Only affectWeight changes anything: it checks the effect, the
 * squared distance and the species in that order, and returns the input weight at the first
 * failure. On success it multiplies by one of two constants. Bucket weights, allowed positions and
 * spawnability are passed through, and the influence never reports itself expired.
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

class GrassInfluence(private val serverPlayerEntity: class_3222) : SpawningInfluence {

    companion object {
        private const val RADIUS = 80.0
        private const val GRASS_WEIGHT_MULTIPLIER = 10.0f
        /**
         * Against GRASS_WEIGHT_MULTIPLIER this is a factor of 100 apart: weight 1.0 becomes 10.0
         * for grass and 0.1 for anything else.
         */
        private const val NON_GRASS_WEIGHT_MULTIPLIER = 0.1f
    }

    override fun affectSpawnable(detail: SpawnDetail, ctx: SpawningContext) = true
    override fun isExpired() = false

    override fun affectWeight(detail: SpawnDetail, ctx: SpawningContext, weight: Float): Float {
        if (!serverPlayerEntity.method_6059(ModEffects.GRASS_SPAWN)) return weight

        val spawnPos = ctx.position
        val playerPos = serverPlayerEntity.method_24515()
        // Squared distance compared against the squared radius
        val inRange = playerPos.method_10262(spawnPos) <= RADIUS * RADIUS

        // With RADIUS 80 the cut-off is 6400; a candidate 40 and 70 blocks away (6500) keeps its
        // weight.
        if (!inRange) return weight

        if (detail is PokemonSpawnDetail) {
            val speciesName = checkNotNull(detail.pokemon.species).asIdentifierDefaultingNamespace("cobblemon")
            // An identifier that resolves to no species leaves the weight as it came in.
            val species = PokemonSpecies.getByIdentifier(speciesName) ?: return weight

            val primary = species.primaryType.name
            val secondary = species.secondaryType?.name ?: ""

            // Case is ignored, and grass in either type slot is enough.
            val isGrass = primary.equals("grass", true) || secondary.equals("grass", true)

            return if (isGrass) {
                weight * GRASS_WEIGHT_MULTIPLIER
            } else {
                weight * NON_GRASS_WEIGHT_MULTIPLIER
            }
        }

        return weight
    }

    override fun affectAction(action: SpawnAction<*>) {}
    override fun affectSpawn(entity: class_1297) {}
    /**
     * Buckets are not reweighted; only individual candidates within a bucket are.
     */
    override fun affectBucketWeight(bucket: SpawnBucket, weight: Float) = weight

    override fun isAllowedPosition(
        world: class_3218,
        pos: class_2338,
        contextCalculator: SpawningContextCalculator<*, *>
    ): Boolean {
        return true
    }
}
