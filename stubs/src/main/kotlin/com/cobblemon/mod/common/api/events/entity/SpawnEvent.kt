// Stand-in for Cobblemon's SpawnEvent: an entity about to spawn at a spawnable position; cancelable.
package com.cobblemon.mod.common.api.events.entity

import com.cobblemon.mod.common.api.Cancelable
import com.cobblemon.mod.common.api.spawning.position.SpawnablePosition
import net.minecraft.class_1297

class SpawnEvent<T : class_1297>(val entity: T, val spawnablePosition: SpawnablePosition) : Cancelable() {
    val cause get() = spawnablePosition.cause
}
