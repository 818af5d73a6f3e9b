// Stand-in for Cobblemon's FishingSpawnCause: a spawn caused by fishing; its companion turns a spawned
// Pokémon into an alpha.
package com.cobblemon.mod.common.api.spawning.fishing

import com.cobblemon.mod.common.api.spawning.SpawnCause
import com.cobblemon.mod.common.entity.pokemon.PokemonEntity
import net.minecraft.class_1297

class FishingSpawnCause(entity: class_1297?) : SpawnCause(entity) {
    companion object {
        fun alterAlphaAttempt(pokemonEntity: PokemonEntity) {
            pokemonEntity.pokemon.isAlpha = true
        }
    }
}
