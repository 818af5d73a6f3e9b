package com.fenlador.cobblecuisine.item.food

import com.cobblemon.mod.common.api.berry.Flavor
import com.fenlador.cobblecuisine.config.CobbleCuisineConfigData
import com.fenlador.cobblecuisine.config.TooltipSettings
import com.fenlador.cobblecuisine.meal.MealPotency

import net.minecraft.class_1799
import net.minecraft.class_2561
import net.minecraft.class_4174

/**
 * A poké puff with a taste, fed by the malasada amounts of the config.
 */
class MalasadaItem(
    friendshipAmount: Int = 10,
    heals: Boolean = false,
    val flavor: Flavor,
    foodComponent: class_4174
) : PokePuffItem(friendshipAmount, heals, foodComponent) {

    override fun friendshipFeeding(config: CobbleCuisineConfigData): TooltipSettings.Feeding =
        TooltipSettings.Feeding.malasadaFriendship(config)

    override fun healingFeeding(config: CobbleCuisineConfigData): TooltipSettings.Feeding =
        TooltipSettings.Feeding.malasadaHealing(config)

    /**
     * The taste line, then what this stack gives under the tooltip settings the client holds:
     * friendship, and healing when there is any.
     */
    fun tasteTooltip(stack: class_1799): List<class_2561> {
        val lines = mutableListOf<class_2561>(
            class_2561.method_43471("tooltip.cobblecuisine.malasada.taste." + flavor.name.lowercase()))
        TooltipSettings.current().ifPresent { settings ->
            lines.add(class_2561.method_43469("tooltip.cobblecuisine.malasada.friendship",
                amount(stack, settings.malasadaFriendship(), MealPotency.FRIENDSHIP_SUGAR)))
            val healing = amount(stack, settings.malasadaHealing(), MealPotency.HEALING_FRUIT)
            if (healing > 0) {
                lines.add(class_2561.method_43469("tooltip.cobblecuisine.malasada.healing", healing))
            }
        }
        return lines
    }
}
