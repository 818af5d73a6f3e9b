/*
 * Favours Dragon-type Pokémon in weighted spawn selection near a single player who passes the
 * method_6059 check for ModEffects.DRAGON_SPAWN. In affectWeight, a spawn is considered only if
 * the player has the effect and the spawn position lies within the radius. Its species is then
 * resolved and the weight is multiplied up for Dragon types and down for everything else. The
 * other hooks do nothing, and isExpired never reports expiry.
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

class DragonInfluence(private val serverPlayerEntity: class_3222) : SpawningInfluence {
    companion object {
        private const val RADIUS = 80.0
        private const val DRAGON_WEIGHT_MULTIPLIER = 10.0F
        /**
         * The relative odds shift a hundredfold: with weight 1.0, a Dragon detail gets 10.0 and
         * any other Pokémon detail gets 0.1.
         */
        private const val NON_DRAGON_WEIGHT_MULTIPLIER = 0.1F
    }

    override fun affectAction(action: SpawnAction<*>) {}
    override fun affectBucketWeight(bucket: SpawnBucket, weight: Float): Float {
        return weight
    }
    override fun affectSpawn(entity: class_1297) {}
    override fun affectSpawnable(detail: SpawnDetail, ctx: SpawningContext): Boolean {
        return true
    }
    override fun affectWeight(detail: SpawnDetail, ctx: SpawningContext, weight: Float): Float {
        // This early return keeps the influence inert whenever the effect is absent.
        if (!serverPlayerEntity.method_6059(ModEffects.DRAGON_SPAWN)) return weight

        val pos = ctx.position
        val dist: Double = serverPlayerEntity.method_24515().method_10262(pos)
        // Squaring the radius (6400.0) lets the squared method_10262 result be compared directly.
        // Positions farther away keep their original weight.
        val inRange = dist <= RADIUS * RADIUS

        if (!inRange) return weight

        if (detail is PokemonSpawnDetail) {
            checkNotNull(detail.pokemon.species)
            // The species string is checked with checkNotNull, which throws IllegalStateException
            // on null. It is resolved in the "cobblemon" namespace when it has no namespace of its
            // own.
            val species = PokemonSpecies.getByIdentifier(detail.pokemon.species!!.asIdentifierDefaultingNamespace("cobblemon"))

            // An unknown species is left at its original weight rather than penalised as
            // non-Dragon.
            if (species == null) return weight

            val primaryType = species.primaryType.name
            val secondaryType = species.secondaryType?.name ?: ""

            val isDragon = "dragon".equals(primaryType, ignoreCase = true) || "dragon".equals(secondaryType, ignoreCase = true)

            return if (isDragon) weight * DRAGON_WEIGHT_MULTIPLIER else weight * NON_DRAGON_WEIGHT_MULTIPLIER
        }

        // Details other than PokemonSpawnDetail are never scaled.
        return weight
    }
    override fun isAllowedPosition(world: class_3218, pos: class_2338, contextCalculator: SpawningContextCalculator<*, *>): Boolean {
        return true
    }
    override fun isExpired(): Boolean {
        return false
    }

    }
