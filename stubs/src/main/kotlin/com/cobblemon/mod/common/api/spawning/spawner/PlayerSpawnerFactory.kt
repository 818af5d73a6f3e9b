// Stand-in for Cobblemon's PlayerSpawnerFactory: the influence builders every player's spawner gets.
package com.cobblemon.mod.common.api.spawning.spawner

import com.cobblemon.mod.common.api.spawning.influence.SpawningInfluence
import net.minecraft.class_3222

object PlayerSpawnerFactory {
    val influenceBuilders = mutableListOf<(class_3222) -> SpawningInfluence>()

    fun create(player: class_3222) = PlayerSpawner(player, influenceBuilders.map { it(player) })
}
