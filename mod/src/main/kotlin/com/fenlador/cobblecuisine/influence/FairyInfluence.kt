/*
 * Keeps only Fairy-type Pokémon spawns near one player while that player has the FAIRY_SPAWN
 * effect. The spawner consults affectSpawnable for each candidate, the other hooks pass their
 * values through unchanged, and the effect is rechecked on every call.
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

class FairyInfluence(
    private val serverPlayerEntity: class_3222
) : SpawningInfluence {

    companion object {
        /**
         * Compared in squared form below, so the cutoff value is 80 * 80 = 6400.
         */
        private const val RADIUS = 80.0
    }

    override fun isAllowedPosition(
        world: class_3218,
        pos: class_2338,
        contextCalculator: SpawningContextCalculator<*, *>
    ): Boolean = true   // don't veto by position

    /**
     * Never expires by itself; the per-call effect check is what turns the filter off.
     */
    override fun isExpired(): Boolean = false

    override fun affectSpawn(entity: class_1297) {
        // no-op (we answer via affectSpawnable instead)
    }

    /**
     * Returns true to let the candidate spawn; false comes only from the final type test, after
     * the effect, distance and detail-kind checks have all passed.
     */
    override fun affectSpawnable(detail: SpawnDetail, ctx: SpawningContext): Boolean {
        // If the player doesn't have the buff, don't interfere.
        if (!serverPlayerEntity.method_6059(ModEffects.FAIRY_SPAWN)) return true

        // Only consider nearby spawns (rough 80-block radius check)
        val spawnPos = ctx.position
        val playerPos = serverPlayerEntity.method_24515()
        // A result of exactly 6400 is still filtered, since only values above 6400 skip the
        // filter.
        if (playerPos.method_10262(spawnPos) > RADIUS * RADIUS) return true

        // We only make sense for Pokémon spawns. If not, don't block.
        if (detail !is PokemonSpawnDetail) return true

        // who is this spawn?
        val speciesName = checkNotNull(detail.pokemon.species)
        // A null species name makes checkNotNull throw IllegalStateException; a name with no
        // registered species lets the spawn through.
        val species = PokemonSpecies.getByIdentifier(speciesName.asIdentifierDefaultingNamespace("cobblemon")) ?: return true

        val primary = species.primaryType.name
        // Single-type species get "", which never matches, so a Normal/Fairy species passes on its
        // secondary type alone.
        val secondary = species.secondaryType?.name ?: ""

        // allow only if Fairy typed
        return primary.equals("fairy", ignoreCase = true) ||
                secondary.equals("fairy", ignoreCase = true)
    }

    /**
     * Weight is unchanged; this influence decides whether a spawn happens, not how likely it is.
     */
    override fun affectWeight(detail: SpawnDetail, ctx: SpawningContext, weight: Float): Float {
        return weight
    }

    override fun affectAction(action: SpawnAction<*>) { /* no-op */ }

    override fun affectBucketWeight(bucket: SpawnBucket, weight: Float): Float = weight

}
