// Stand-in for Cobblemon's PokemonEntity: a Pokémon in the world.
package com.cobblemon.mod.common.entity.pokemon

import com.cobblemon.mod.common.pokemon.Pokemon
import net.minecraft.class_1309
import net.minecraft.class_1937

class PokemonEntity(world: class_1937, val pokemon: Pokemon) : class_1309(world) {
    init {
        pokemon.entity = this
    }
}
