// Stand-in for Cobblemon's PlayerPartyStore: the up to six Pokémon a player carries, who become its own.
package com.cobblemon.mod.common.api.storage.party

import com.cobblemon.mod.common.pokemon.Pokemon
import net.minecraft.class_3222

class PlayerPartyStore(val player: class_3222) : Iterable<Pokemon> {
    private val slots = mutableListOf<Pokemon>()

    /** Adds the Pokémon and makes the player its owner; false when the party is full. */
    fun add(pokemon: Pokemon): Boolean {
        if (slots.size >= 6) return false
        slots.add(pokemon)
        pokemon.ownerPlayer = player
        return true
    }

    override fun iterator() = slots.iterator()
}
