// Stand-in for Cobblemon's SpawnAction: spawns one entity of a detail at a position.
package com.cobblemon.mod.common.api.spawning.detail

import com.cobblemon.mod.common.api.events.CobblemonEvents
import com.cobblemon.mod.common.api.events.entity.SpawnEvent
import com.cobblemon.mod.common.api.spawning.influence.SpawningInfluence
import com.cobblemon.mod.common.api.spawning.position.SpawnablePosition
import net.minecraft.class_1297

abstract class SpawnAction<T : class_1297>(val spawnablePosition: SpawnablePosition, val detail: SpawnDetail) {
    abstract fun createEntity(): T

    /**
     * Creates the entity at the centre of the position's block and posts [CobblemonEvents.ENTITY_SPAWN]; unless
     * a handler cancels it, adds the entity to the world and lets each influence affect it. Returns the entity,
     * or null when cancelled.
     */
    fun complete(influences: List<SpawningInfluence>): T? {
        val entity = createEntity()
        val pos = spawnablePosition.position
        entity.method_5814(pos.method_10263() + 0.5, pos.method_10264().toDouble(), pos.method_10260() + 0.5)
        var spawned: T? = null
        CobblemonEvents.ENTITY_SPAWN.postThen(SpawnEvent(entity, spawnablePosition)) {
            spawnablePosition.world.method_8649(entity)
            influences.forEach { influence -> influence.affectSpawn(this, entity) }
            spawned = entity
        }
        return spawned
    }
}
