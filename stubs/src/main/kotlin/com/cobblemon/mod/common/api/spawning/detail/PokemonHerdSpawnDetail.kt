// Stand-in for Cobblemon's PokemonHerdSpawnDetail: a herd of Pokémon, each member with its properties, weight
// and leader flag; spawning it spawns every member once.
package com.cobblemon.mod.common.api.spawning.detail

import com.cobblemon.mod.common.api.pokemon.PokemonProperties
import com.cobblemon.mod.common.api.spawning.position.SpawnablePosition

class PokemonHerdSpawnDetail(val herdablePokemon: List<Herdable>, weight: Float = 1F) : SpawnDetail(weight) {
    class Herdable(val pokemon: PokemonProperties, val weight: Float = 1F, val isLeader: Boolean = false)

    override fun doSpawn(spawnablePosition: SpawnablePosition): List<SpawnAction<*>> =
        herdablePokemon.map { PokemonSpawnAction(spawnablePosition, this, it.pokemon.copy()) }
}
