// Stand-in for Cobblemon's PlayerSpawner: spawns around one player, through that player's influences. Given
// spawn details at a position it filters them, weighs them, picks one at random by weight and spawns it.
package com.cobblemon.mod.common.api.spawning.spawner

import com.cobblemon.mod.common.api.spawning.SpawnCause
import com.cobblemon.mod.common.api.spawning.detail.SpawnDetail
import com.cobblemon.mod.common.api.spawning.influence.SpawningInfluence
import com.cobblemon.mod.common.api.spawning.position.SpawnablePosition
import net.minecraft.class_1297
import net.minecraft.class_2338
import net.minecraft.class_3218
import net.minecraft.class_3222
import kotlin.random.Random

class PlayerSpawner(val player: class_3222, val influences: List<SpawningInfluence>) {
    /** A new spawn attempt at [pos], caused by the player. */
    fun positionAt(world: class_3218, pos: class_2338) = SpawnablePosition(SpawnCause(player), world, pos)

    /** The details every influence allows, each with its weight after every influence. */
    fun weights(position: SpawnablePosition, details: List<SpawnDetail>): Map<SpawnDetail, Float> =
        details.filter { detail -> influences.all { it.affectSpawnable(detail, position) } }
            .associateWith { detail -> influences.fold(detail.weight) { w, it -> it.affectWeight(detail, position, w) } }

    /** One detail drawn with probability proportional to its positive weight, or null if none has one. */
    fun pick(weights: Map<SpawnDetail, Float>, random: Random = Random.Default): SpawnDetail? {
        val candidates = weights.filterValues { it > 0F }
        var roll = random.nextDouble() * candidates.values.sumOf { it.toDouble() }
        for ((detail, weight) in candidates) {
            roll -= weight
            if (roll < 0) return detail
        }
        return candidates.keys.lastOrNull()
    }

    /** One spawn attempt at [pos] over [details]: the entities that spawned (none if nothing was picked). */
    fun spawn(world: class_3218, pos: class_2338, details: List<SpawnDetail>, random: Random = Random.Default): List<class_1297> {
        val position = positionAt(world, pos)
        val detail = pick(weights(position, details), random) ?: return emptyList()
        return detail.doSpawn(position).mapNotNull { it.complete(influences) }
    }
}
