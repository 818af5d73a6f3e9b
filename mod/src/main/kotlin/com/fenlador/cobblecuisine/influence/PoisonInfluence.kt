/*
 * Narrows spawning near one player to Poison-type Pokémon while ModEffects.POISON_SPAWN is on that
 * player. affectSpawnable is the only hook with logic: it returns false for an in-range Pokémon
 * detail whose species has neither type equal to "poison", and true in every other case. The
 * remaining overrides pass weights through or do nothing, and the RADIUS constant in the companion
 * fixes the range.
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

class PoisonInfluence(private val serverPlayerEntity: class_3222) : SpawningInfluence {

    // While the player has the effect, only Poison-type Pokémon may spawn within RADIUS blocks
    override fun affectSpawnable(detail: SpawnDetail, ctx: SpawningContext): Boolean {
        // The effect test comes first, so without the effect no distance or species work is done.
        if (serverPlayerEntity.method_6059(ModEffects.POISON_SPAWN)) {
            val spawnPos = ctx.position
            val playerPos = serverPlayerEntity.method_24515()
            val distanceSq = playerPos.method_10262(spawnPos)
            // Inclusive squared check: a value up to 80 * 80 = 6400 is in range, and anything
            // larger falls through to true.
            val inRange = distanceSq <= RADIUS * RADIUS

            // Out-of-range points and non-Pokémon details both skip this block and reach the final
            // return true.
            if (inRange && detail is PokemonSpawnDetail) {
                val pokemonProperties = detail.pokemon
                // A null species throws IllegalStateException, and the !! below assumes this has
                // already been checked.
                checkNotNull(pokemonProperties.species)
                val speciesIdentifier = pokemonProperties.species!!.asIdentifierDefaultingNamespace("cobblemon")
                // An identifier without a namespace defaults to cobblemon, and an unresolved
                // species is allowed rather than filtered.
                val species = PokemonSpecies.getByIdentifier(speciesIdentifier) ?: return true

                val primaryType = species.primaryType.name
                val secondaryType = species.secondaryType?.name ?: ""

                // The comparison ignores case, so "POISON" or "Poison" match; a null secondary
                // type turned into "" never does.
                val isPoison = "poison".equals(primaryType, ignoreCase = true) ||
                        "poison".equals(secondaryType, ignoreCase = true)

                return isPoison
            }
        }
        return true
    }

    override fun isExpired(): Boolean {
        // Never expires by itself; whether the filter applies is decided by the effect check on
        // each call.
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
        private const val RADIUS = 80.0
    }
}
