// Stand-in for Cobblemon's PokemonSpawnAction: spawns a PokemonEntity of the action's properties.
package com.cobblemon.mod.common.api.spawning.detail

import com.cobblemon.mod.common.api.pokemon.PokemonProperties
import com.cobblemon.mod.common.api.spawning.position.SpawnablePosition
import com.cobblemon.mod.common.entity.pokemon.PokemonEntity

class PokemonSpawnAction(spawnablePosition: SpawnablePosition, detail: SpawnDetail, val props: PokemonProperties) :
    SpawnAction<PokemonEntity>(spawnablePosition, detail) {
    /**
     * Unset level stays 1, unlike Cobblemon's level-range roll.
     */
    override fun createEntity() = PokemonEntity(spawnablePosition.world, props.create())
}
