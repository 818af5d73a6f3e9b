/*
 * Makes a bowl food item that restores 20 HP to a Pokémon, used either from the world by picking a
 * Pokémon or from the bag during a battle. Outside battle, method_7836 passes class_3222 users to
 * the inherited use flow, and applyToPokemon does the healing. That healing goes through a
 * cancellable heal event, then the item plays a sound and, for players who pass the method_7337
 * check, takes one item and hands back a bowl. In battle, bagItem sends a fixed "potion 20" input,
 * and applyToBattlePokemon adds the same sound and bowl return.
 */
package com.fenlador.cobblecuisine.item

import com.cobblemon.mod.common.CobblemonSounds
import com.cobblemon.mod.common.api.battles.model.PokemonBattle
import com.cobblemon.mod.common.api.battles.model.actor.BattleActor
import com.cobblemon.mod.common.api.events.CobblemonEvents
import com.cobblemon.mod.common.api.events.pokemon.healing.PokemonHealedEvent
import com.cobblemon.mod.common.api.item.HealingSource
import com.cobblemon.mod.common.api.item.PokemonSelectingItem
import com.cobblemon.mod.common.battles.pokemon.BattlePokemon
import com.cobblemon.mod.common.item.CobblemonItem
import com.cobblemon.mod.common.item.battle.BagItem
import com.cobblemon.mod.common.pokemon.Pokemon

import net.minecraft.class_1268
import net.minecraft.class_1271
import net.minecraft.class_1657
import net.minecraft.class_1792
import net.minecraft.class_1799
import net.minecraft.class_1802
import net.minecraft.class_1937
import net.minecraft.class_3222

class Paneer : CobblemonItem(class_1792.class_1793()), PokemonSelectingItem, HealingSource {

    /**
     * Rules out Pokémon at full health and fainted ones at 0 HP. applyToPokemon only checks full
     * health again.
     */
    override fun canUseOnPokemon(pokemon: Pokemon) = !pokemon.isFullHealth() && pokemon.currentHealth > 0

    override fun method_7836(world: class_1937, user: class_1657, hand: class_1268): class_1271<class_1799> {
        // Only a class_3222 user goes through the selecting flow. Any other user gets the held
        // stack back unchanged, so nothing is used up.
        if(user is class_3222) {
            return use(user, user.method_5998(hand))
        }
        return class_1271.method_22427(user.method_5998(hand))
    }

    override fun applyToPokemon(player: class_3222, stack: class_1799, pokemon: Pokemon): class_1271<class_1799>? {
        if (pokemon.isFullHealth()) {
            return class_1271.method_22431(stack)
        }
        // This is the target health, not the amount healed: current plus 20, capped at max. For
        // example, 35 of 50 gives min(55, 50) = 50, and 10 of 50 gives 30.
        var amount = Integer.min(pokemon.currentHealth + 20, pokemon.maxHealth)
        // A listener can cancel, which returns the stack unchanged before any health change. A
        // listener can also replace the amount, and that value is then written as the new current
        // health with no further cap.
        CobblemonEvents.POKEMON_HEALED.postThen(
            PokemonHealedEvent(pokemon, amount, this),
            ifCanceled = {
                return class_1271.method_22431(stack)
            },
            ifSucceeded = { event ->
                amount = event.amount
            }
        )

        pokemon.currentHealth = amount
        player.method_5783(CobblemonSounds.BERRY_EAT, 1F, 1F)

        // Consume the used item
        if (!player.method_7337()) {
            // Only when method_7337 is false does the stack lose one item and the player get a
            // bowl. Otherwise the stack is kept and no bowl is given.
            stack.method_7934(1)

            // Give back the wooden bowl
            val woodenBowlItemStack = class_1799(class_1802.field_8428)
            // If the bowl cannot be added to the inventory, it is dropped at the player instead of
            // being thrown away.
            if (!player.method_31548().method_7394(woodenBowlItemStack)) {
                player.method_7328(woodenBowlItemStack, false)
            }
        }

        return class_1271.method_22427(stack)
    }

    /**
     * Battle-side setup. returnItem is the same bowl item that is handed back outside battle.
     */
    override val bagItem: BagItem = object: BagItem {
        override val itemName = "item.cobblemon.paneer"
        override val returnItem = class_1802.field_8428

        override fun getShowdownInput(
            actor: BattleActor,
            battlePokemon: BattlePokemon,
            data: String?
        ): String {
            // The value is fixed at 20 whatever data holds, matching the +20 used outside battle.
            // The battle engine applies it, not this class.
            return "potion 20"
        }

        // Same rule as canUseOnPokemon, but checked against battle health.
        override fun canUse(battle: PokemonBattle, target: BattlePokemon) = target.health < target.maxHealth && target.health > 0

        override fun canStillUse(
            player: class_3222,
            battle: PokemonBattle,
            actor: BattleActor,
            target: BattlePokemon,
            stack: class_1799
        ) = super<BagItem>.canStillUse(player, battle, actor, target, stack)
    }

    /**
     * Runs the interface's default first, then adds the sound and the bowl. Unlike applyToPokemon,
     * this method does not shrink the stack itself.
     */
    override fun applyToBattlePokemon(player: class_3222, stack: class_1799, battlePokemon: BattlePokemon) {
        super<PokemonSelectingItem>.applyToBattlePokemon(player, stack, battlePokemon)
        player.method_5783(CobblemonSounds.BERRY_EAT, 1F, 1F)

        // Give back the wooden bowl
        if (!player.method_7337()) {
            val woodenBowlItemStack = class_1799(class_1802.field_8428)
            if (!player.method_31548().method_7394(woodenBowlItemStack)) {
                player.method_7328(woodenBowlItemStack, false)
            }
        }
    }
}
