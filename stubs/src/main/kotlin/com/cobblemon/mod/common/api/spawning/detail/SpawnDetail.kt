// Stand-in for Cobblemon's SpawnDetail: something that may spawn, with a weight, and the actions that spawn it.
package com.cobblemon.mod.common.api.spawning.detail

import com.cobblemon.mod.common.api.spawning.position.SpawnablePosition

abstract class SpawnDetail(var weight: Float = 1F) {
    abstract fun doSpawn(spawnablePosition: SpawnablePosition): List<SpawnAction<*>>
}
