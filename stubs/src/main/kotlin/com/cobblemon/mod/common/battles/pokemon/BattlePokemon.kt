// Stand-in for Cobblemon's BattlePokemon: a Pokémon in battle, whose health is its Pokémon's.
package com.cobblemon.mod.common.battles.pokemon

import com.cobblemon.mod.common.pokemon.Pokemon

class BattlePokemon(val originalPokemon: Pokemon) {
    val health get() = originalPokemon.currentHealth
    val maxHealth get() = originalPokemon.maxHealth
}
