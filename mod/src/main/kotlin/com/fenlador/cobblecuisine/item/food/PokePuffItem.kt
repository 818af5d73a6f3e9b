package com.fenlador.cobblecuisine.item.food

import com.cobblemon.mod.common.CobblemonSounds
import com.cobblemon.mod.common.api.item.HealingSource
import com.cobblemon.mod.common.api.item.PokemonSelectingItem
import com.cobblemon.mod.common.item.CobblemonItem
import com.cobblemon.mod.common.item.battle.BagItem
import com.cobblemon.mod.common.pokemon.Pokemon
import com.fenlador.cobblecuisine.component.CobbleCuisineDataComponents
import com.fenlador.cobblecuisine.component.MealEffectsComponent
import com.fenlador.cobblecuisine.config.CobbleCuisineConfig
import com.fenlador.cobblecuisine.config.CobbleCuisineConfigData
import com.fenlador.cobblecuisine.config.TooltipSettings
import com.fenlador.cobblecuisine.meal.MealPotency
import com.fenlador.cobblecuisine.meal.ProgressiveMealPotency
import com.fenlador.cobblecuisine.util.CobbleCuisineUtils

import net.minecraft.class_1268
import net.minecraft.class_1271
import net.minecraft.class_1657
import net.minecraft.class_1792
import net.minecraft.class_1799
import net.minecraft.class_1937
import net.minecraft.class_3222
import net.minecraft.class_4174

/**
 * A treat fed to a selected Pokémon. The friendship and healing it gives come from the config
 * (TooltipSettings.Feeding), raised by the sugar and fruit it was seasoned with; friendshipAmount
 * and heals are the values ModItems passes and are not read when feeding.
 */
open class PokePuffItem(
    val friendshipAmount: Int = 10,
    val heals: Boolean = false,
    foodComponent: class_4174
) : CobblemonItem(class_1792.class_1793().method_19265(foodComponent)), PokemonSelectingItem,
    HealingSource {

    override val bagItem: BagItem? = null

    protected open fun friendshipFeeding(config: CobbleCuisineConfigData): TooltipSettings.Feeding =
        TooltipSettings.Feeding.pokePuffFriendship(config)

    protected open fun healingFeeding(config: CobbleCuisineConfigData): TooltipSettings.Feeding =
        TooltipSettings.Feeding.pokePuffHealing(config)

    override fun canUseOnPokemon(pokemon: Pokemon) = pokemon.currentHealth > 0

    override fun method_7836(world: class_1937, user: class_1657, hand: class_1268): class_1271<class_1799> {
        // Sneaking eats the treat; otherwise a server player picks a Pokémon to feed.
        if (user.method_5715()) {
            return super.method_7836(world, user, hand)
        }
        if (user is class_3222) {
            return use(user, user.method_5998(hand))
        }
        return class_1271.method_22427(user.method_5998(hand))
    }

    override fun applyToPokemon(player: class_3222, stack: class_1799, pokemon: Pokemon): class_1271<class_1799> {
        if (!CobbleCuisineUtils.canFeed(pokemon, stack)) {
            return class_1271.method_22431(stack)
        }
        val config = CobbleCuisineConfig.data
        val befriended = CobbleCuisineUtils.increaseFriendship(pokemon,
            amount(stack, friendshipFeeding(config), MealPotency.FRIENDSHIP_SUGAR))
        val healed = CobbleCuisineUtils.healPokemon(pokemon,
            amount(stack, healingFeeding(config), MealPotency.HEALING_FRUIT), this)
        // A treat that neither befriends, heals nor fills is not used up.
        if (!befriended && !healed && !CobbleCuisineUtils.fillsWhenFed(stack)) {
            return class_1271.method_22430(stack)
        }
        CobbleCuisineUtils.feedAndFill(pokemon, stack)
        player.method_5783(CobblemonSounds.BERRY_EAT, 1F, 1F)
        if (!player.method_7337()) {
            stack.method_7934(1)
        }
        return class_1271.method_22427(stack)
    }

    /**
     * The feeding's amount scaled by how many seasonings of the given potency key the stack holds.
     */
    protected fun amount(stack: class_1799, feeding: TooltipSettings.Feeding, potencyKey: String): Int {
        val potency = stack.method_57825(CobbleCuisineDataComponents.MEAL_EFFECTS, MealEffectsComponent.EMPTY).potency()
        return ProgressiveMealPotency.feedingAmount(feeding.amount().toDouble(), potency.count(potencyKey), feeding)
    }
}
