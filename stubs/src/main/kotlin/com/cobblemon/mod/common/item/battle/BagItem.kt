// Stand-in for Cobblemon's BagItem: how an item is used from the bag in battle.
package com.cobblemon.mod.common.item.battle

import com.cobblemon.mod.common.api.battles.model.PokemonBattle
import com.cobblemon.mod.common.api.battles.model.actor.BattleActor
import com.cobblemon.mod.common.battles.pokemon.BattlePokemon
import net.minecraft.class_1792
import net.minecraft.class_1799
import net.minecraft.class_3222

interface BagItem {
    val itemName: String
    val returnItem: class_1792

    /** The battle engine's instruction for this use, e.g. "potion 20". */
    fun getShowdownInput(actor: BattleActor, battlePokemon: BattlePokemon, data: String?): String

    fun canUse(battle: PokemonBattle, target: BattlePokemon): Boolean

    /** Checked again when the turn runs: by default the same as [canUse]. */
    fun canStillUse(player: class_3222, battle: PokemonBattle, actor: BattleActor, target: BattlePokemon, stack: class_1799) =
        canUse(battle, target)
}
