package com.fenlador.cobblecuisine.client;

import com.cobblemon.mod.common.client.tooltips.TooltipGenerator;
import com.fenlador.cobblecuisine.item.food.MalasadaItem;
import com.fenlador.cobblecuisine.item.food.PokePuffItem;
import com.fenlador.cobblecuisine.item.food.PreparedFoodItem;
import com.fenlador.cobblecuisine.meal.MealConsumption;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_9334;

/**
 * Adds Cobble Cuisine's power lines to item tooltips:
 *
 * <ul>
 *   <li>Meals gain their shift tooltip, built from their food component.</li>
 *   <li>Other items gain their ingredient shift tooltip
 *       (see {@link MealConsumption#ingredientShiftTooltip}).</li>
 *   <li>Malasadas additionally gain their taste lines.</li>
 * </ul>
 *
 * Returns {@code null} when there is nothing to add.
 */
public final class MealPowerTooltipGenerator extends TooltipGenerator {

    @Override
    public List<class_2561> generateAdditionalTooltip(class_1799 stack, List<class_2561> currentTooltip) {
        List<class_2561> lines;
        if (isMeal(stack)) {
            lines = new ArrayList<>(MealConsumption.shiftTooltip(stack, stack.method_57824(class_9334.field_50075)));
        } else {
            lines = new ArrayList<>(MealConsumption.ingredientShiftTooltip(stack));
        }

        // Malasadas count as meals in isMeal too, so they get both the meal shift tooltip and the
        // taste lines.
        if (stack.method_7909() instanceof MalasadaItem malasada) {
            lines.addAll(malasada.tasteTooltip(stack));
        }
        // Null, not an empty list, means there is nothing to add.
        return lines.isEmpty() ? null : lines;
    }

    private static boolean isMeal(class_1799 stack) {
        return stack.method_7909() instanceof PreparedFoodItem
            || stack.method_7909() instanceof PokePuffItem
            || stack.method_7909() instanceof MalasadaItem;
    }
}
