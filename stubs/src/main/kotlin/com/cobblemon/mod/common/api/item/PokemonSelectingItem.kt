// Stand-in for Cobblemon's PokemonSelectingItem: an item the player uses on a Pokémon of the party. The game
// lets the player pick the Pokémon; the stand-in takes the first party member the item can be used on.
package com.cobblemon.mod.common.api.item

import com.cobblemon.mod.common.battles.pokemon.BattlePokemon
import com.cobblemon.mod.common.item.battle.BagItem
import com.cobblemon.mod.common.pokemon.Pokemon
import com.cobblemon.mod.common.util.party
import net.minecraft.class_1271
import net.minecraft.class_1799
import net.minecraft.class_3222

interface PokemonSelectingItem {
    val bagItem: BagItem?

    fun canUseOnPokemon(pokemon: Pokemon): Boolean = true

    fun applyToPokemon(player: class_3222, stack: class_1799, pokemon: Pokemon): class_1271<class_1799>?

    /** Uses one of the stack in battle (none for a player in creative mode). */
    fun applyToBattlePokemon(player: class_3222, stack: class_1799, battlePokemon: BattlePokemon) {
        if (!player.method_7337()) stack.method_7934(1)
    }

    /** Applies the item to the first party Pokémon it can be used on; passes when there is none. */
    fun use(player: class_3222, stack: class_1799): class_1271<class_1799> {
        val pokemon = player.party().firstOrNull { canUseOnPokemon(it) } ?: return class_1271.method_22430(stack)
        return applyToPokemon(player, stack, pokemon) ?: class_1271.method_22430(stack)
    }
}
