/*
 * While the player passes the check against ModEffects.ICE_SPAWN, this influence blocks every
 * Pokémon spawn within RADIUS of that player unless the species has ice as either type.
 * affectSpawnable runs the effect, distance and type checks in sequence, allowing the spawn at the
 * first check that does not apply. Other hooks keep weights and positions unchanged, and the
 * influence never expires.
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

class IceInfluence(private val serverPlayerEntity: class_3222) : SpawningInfluence {
    override fun affectSpawnable(detail: SpawnDetail, ctx: SpawningContext): Boolean {

        // Players without the effect see no filtering at all.
        if (!serverPlayerEntity.method_6059(ModEffects.ICE_SPAWN)) {
            return true
        }

        val spawnPos = ctx.position
        val playerPos = serverPlayerEntity.method_24515()

        // The threshold is RADIUS squared, 6400.0, inclusive, so a value of exactly 6400.0 is
        // still filtered.
        val withinRadius = playerPos.method_10262(spawnPos) <= RADIUS * RADIUS
        if (!withinRadius) {
            return true
        }

        if (detail is PokemonSpawnDetail) {
            // checkNotNull makes a missing species an IllegalStateException rather than an allowed
            // spawn.
            val speciesName = checkNotNull(detail.pokemon.species)

            // Resolved under the "cobblemon" namespace when none is given; unknown species are
            // allowed to spawn.
            val species = PokemonSpecies.getByIdentifier(speciesName.asIdentifierDefaultingNamespace("cobblemon"))
                ?: return true

            val type1 = species.primaryType.name
            // The "" fallback for single-typed species never equals "ice", so their primary type
            // alone decides.
            val type2 = species.secondaryType?.name ?: ""

            val isIce = "ice".equals(type1, ignoreCase = true) || "ice".equals(type2, ignoreCase = true)

            return isIce
        }

        // Only PokemonSpawnDetail is filtered; any other detail passes even inside the radius.
        return true
    }

    override fun isExpired() = false

    override fun affectWeight(detail: SpawnDetail, ctx: SpawningContext, weight: Float) = weight

    override fun affectAction(action: SpawnAction<*>) {}

    override fun affectSpawn(entity: class_1297) {}

    override fun affectBucketWeight(bucket: SpawnBucket, weight: Float) = weight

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
