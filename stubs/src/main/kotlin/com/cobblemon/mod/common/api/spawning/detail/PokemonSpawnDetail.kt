// Stand-in for Cobblemon's PokemonSpawnDetail: one Pokémon of the given properties.
package com.cobblemon.mod.common.api.spawning.detail

import com.cobblemon.mod.common.api.pokemon.PokemonProperties
import com.cobblemon.mod.common.api.spawning.position.SpawnablePosition

class PokemonSpawnDetail(var pokemon: PokemonProperties, weight: Float = 1F) : SpawnDetail(weight) {
    override fun doSpawn(spawnablePosition: SpawnablePosition): List<SpawnAction<*>> =
        listOf(PokemonSpawnAction(spawnablePosition, this, pokemon.copy()))
}
