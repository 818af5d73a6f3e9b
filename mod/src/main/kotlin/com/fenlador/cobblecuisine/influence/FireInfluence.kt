/*
 * Limits wild Pokémon spawned close to one player to Fire-type species while the FIRE_SPAWN effect
 * is on that player. Decisions happen only in affectSpawnable, in this order: effect, distance,
 * detail kind, species lookup, type match. Every early exit allows the spawn.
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

class FireInfluence(
    private val serverPlayerEntity: class_3222
) : SpawningInfluence {

    companion object {
        /**
         * Block radius; affectSpawnable squares it to 6400 rather than taking a square root.
         */
        private const val RADIUS = 80.0
    }

    override fun isAllowedPosition(
        world: class_3218,
        pos: class_2338,
        contextCalculator: SpawningContextCalculator<*, *>
    ): Boolean = true   // don't veto by position

    /**
     * Never self-expires, so gating relies entirely on the effect check.
     */
    override fun isExpired(): Boolean = false

    override fun affectSpawn(entity: class_1297) {
        // no-op (we answer via affectSpawnable instead)
    }

    /**
     * The effect and distance checks run before any species lookup, so out-of-range or unbuffed
     * candidates never reach the registry.
     */
    override fun affectSpawnable(detail: SpawnDetail, ctx: SpawningContext): Boolean {
        // If the player doesn't have the buff, don't interfere.
        if (!serverPlayerEntity.method_6059(ModEffects.FIRE_SPAWN)) return true

        // Only consider nearby spawns (rough 80-block radius check)
        val spawnPos = ctx.position
        val playerPos = serverPlayerEntity.method_24515()
        // A spawn 90 blocks away along one axis gives 8100, which is above 6400, so it is allowed
        // untouched.
        if (playerPos.method_10262(spawnPos) > RADIUS * RADIUS) return true

        // We only make sense for Pokémon spawns. If not, don't block.
        if (detail !is PokemonSpawnDetail) return true

        // who is this spawn?
        val speciesName = checkNotNull(detail.pokemon.species)
        // checkNotNull throws on a null species; an unregistered name returns true rather than
        // blocking the spawn.
        val species = PokemonSpecies.getByIdentifier(speciesName.asIdentifierDefaultingNamespace("cobblemon")) ?: return true

        val primary = species.primaryType.name
        // A missing secondary type becomes "", which can never equal "fire", so single-type
        // species depend on their primary type.
        val secondary = species.secondaryType?.name ?: ""

        // allow only if fire typed
        return primary.equals("fire", ignoreCase = true) ||
                secondary.equals("fire", ignoreCase = true)
    }

    override fun affectWeight(detail: SpawnDetail, ctx: SpawningContext, weight: Float): Float {
        return weight
    }

    override fun affectAction(action: SpawnAction<*>) { /* no-op */ }

    /**
     * Bucket weights pass through unchanged as well.
     */
    override fun affectBucketWeight(bucket: SpawnBucket, weight: Float): Float = weight

}
