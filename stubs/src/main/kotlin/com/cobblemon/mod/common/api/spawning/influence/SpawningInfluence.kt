// Stand-in for Cobblemon's SpawningInfluence: changes which details may spawn, their weights and what spawns.
// The first three members are the current API the stand-in spawner calls; the rest are the older members
// that the per-type influences still override, kept as defaults so they compile.
package com.cobblemon.mod.common.api.spawning.influence

import com.cobblemon.mod.common.api.spawning.SpawnBucket
import com.cobblemon.mod.common.api.spawning.context.SpawningContext
import com.cobblemon.mod.common.api.spawning.context.calculators.SpawningContextCalculator
import com.cobblemon.mod.common.api.spawning.detail.SpawnAction
import com.cobblemon.mod.common.api.spawning.detail.SpawnDetail
import com.cobblemon.mod.common.api.spawning.position.SpawnablePosition
import net.minecraft.class_1297
import net.minecraft.class_2338
import net.minecraft.class_3218

interface SpawningInfluence {
    /** False removes the detail from this spawn attempt. */
    fun affectSpawnable(detail: SpawnDetail, spawnablePosition: SpawnablePosition): Boolean = true

    fun affectWeight(detail: SpawnDetail, spawnablePosition: SpawnablePosition, weight: Float): Float = weight

    /** Called with each entity that spawned. */
    fun affectSpawn(action: SpawnAction<*>, entity: class_1297) {}

    // Older members.
    fun isExpired(): Boolean = false

    fun isAllowedPosition(world: class_3218, pos: class_2338, contextCalculator: SpawningContextCalculator<*, *>) = true

    fun affectSpawnable(detail: SpawnDetail, ctx: SpawningContext): Boolean = true

    fun affectWeight(detail: SpawnDetail, ctx: SpawningContext, weight: Float): Float = weight

    fun affectAction(action: SpawnAction<*>) {}

    fun affectSpawn(entity: class_1297) {}

    fun affectBucketWeight(bucket: SpawnBucket, weight: Float): Float = weight
}
