/*
 * Defines a food item that can restore 20 HP and raise a Pokémon's friendship. Using it in the
 * world goes to the superclass when method_5715 holds. Otherwise, a class_3222 user is handed to
 * the PokemonSelectingItem use(). applyToPokemon posts a POKEMON_HEALED event first and then
 * raises friendship. Only if either step changed something does it play effects and consume one
 * item.
 */
package com.fenlador.cobblecuisine.item.food

import com.cobblemon.mod.common.CobblemonSounds
import com.cobblemon.mod.common.api.events.CobblemonEvents
import com.cobblemon.mod.common.api.events.pokemon.healing.PokemonHealedEvent
import com.cobblemon.mod.common.api.item.HealingSource
import com.cobblemon.mod.common.api.item.PokemonSelectingItem
import com.cobblemon.mod.common.item.CobblemonItem
import com.cobblemon.mod.common.item.battle.BagItem
import com.cobblemon.mod.common.pokemon.Pokemon
import com.fenlador.cobblecuisine.util.CobbleCuisineUtils

import net.minecraft.class_1268
import net.minecraft.class_1271
import net.minecraft.class_1657
import net.minecraft.class_1792
import net.minecraft.class_1799
import net.minecraft.class_1836
import net.minecraft.class_1937
import net.minecraft.class_2398
import net.minecraft.class_2561
import net.minecraft.class_3218
import net.minecraft.class_3222
import net.minecraft.class_4174

/**
 * friendshipAmount defaults to 20 and heals defaults to false; foodComponent goes into the item
 * settings through method_19265.
 */
class BeanItem(
    @get:JvmName("friendshipAmount") val friendshipAmount: Int = 20,
    val heals: Boolean = false,
    foodComponent: class_4174
) : CobblemonItem(class_1792.class_1793().method_19265(foodComponent)), PokemonSelectingItem,
    HealingSource {

    override var bagItem: BagItem? = null
        private set

    override fun canUseOnPokemon(pokemon: Pokemon): Boolean {
        val healthCheck = !heals || !pokemon.isFullHealth()
        val friendCheck = pokemon.friendship < 255
        // A Pokémon at 0 HP is always refused. For example, a healing bean on a full-health
        // Pokémon at 255 friendship fails both checks and is refused.
        return pokemon.currentHealth > 0 && (healthCheck || friendCheck)
    }

    /** The friendship amount the server has synced, else this bean's own. */
    override fun method_7851(stack: class_1799, context: class_1792.class_9635, tooltip: MutableList<class_2561>, type: class_1836) {
        tooltip.addAll(CobbleCuisineUtils.getAmountTooltip(this, friendshipAmount))
        super.method_7851(stack, context, tooltip, type)
    }

    override fun method_7836(world: class_1937, user: class_1657, hand: class_1268): class_1271<class_1799> {
        val itemStack = user.method_5998(hand)
        // A class_3222 user reaches use() only when method_5715 is false; any other user gets
        // method_22427 on the unchanged stack below.
        if (user.method_5715()) {
            return super.method_7836(world, user, hand)
        } else {
            if (user is class_3222) {
                return use(user, itemStack)
            }
        }

        return class_1271.method_22427(itemStack)
    }

    override fun applyToPokemon(player: class_3222, stack: class_1799, pokemon: Pokemon):
            class_1271<class_1799> {
        var didSomething = false
        if (this.heals && !pokemon.isFullHealth()) {
            // This is the new total, not a delta: at 30 of 100 HP it is 50, and at 95 of 100 it is
            // capped to 100. Event listeners may replace it.
            var healingAmount = kotlin.math.min(pokemon.currentHealth + 20, pokemon.maxHealth)
            // A cancelled heal event aborts the whole use
            CobblemonEvents.POKEMON_HEALED.postThen(
                PokemonHealedEvent(pokemon, healingAmount, this),
                ifSucceeded = { healingAmount = it.amount },
                ifCanceled = { return class_1271.method_22431(stack) }
            )
            pokemon.currentHealth = healingAmount
            didSomething = true
        }
        // Friendship alone can make the use count, even when no heal happens. It rises only after
        // the heal event, so a cancelled heal leaves it unchanged.
        if (pokemon.incrementFriendship(this.friendshipAmount)) didSomething = true
        // The sound, message, particles and item consumption all happen only when the heal or the
        // friendship change took effect.
        if (didSomething) {
            pokemon.entity?.method_5783(CobblemonSounds.BERRY_EAT, 1.0F, 1.0F)
            player.method_7353(class_2561.method_43469("item.cobblecuisine.bean.use",
                pokemon.getDisplayName()
            ), false)

            // Five particles spawn at the entity's mid-height, and only when its world is a
            // class_3218.
            if (pokemon.entity?.method_37908() is class_3218) {
                (pokemon.entity!!.method_37908() as class_3218).method_14199(
                    class_2398.field_11201, pokemon.entity!!.method_23317(),
                    pokemon.entity!!.method_23318() + pokemon.entity!!.method_17682() / 2,
                    pokemon.entity!!.method_23321(), 5, 0.5, 0.5, 0.5, 0.1
                )
            }
            if (!player.method_7337()) {
                stack.method_7934(1)
            }
        }

        // A cancelled heal has already returned method_22431, so here the result depends only on
        // didSomething.
        return if (didSomething) class_1271.method_22427(stack) else class_1271.method_22430(stack)
    }
}
