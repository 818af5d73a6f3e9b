/*
 * Builds an item from a food component that supplies its tooltip and its meal effects when eaten.
 * The constructor stores the name, component and use action. The tooltip method joins lines from
 * CobbleCuisineUtils with the superclass's lines. The finish-eating method captures meal effects
 * from the stack and passes them to MealConsumption.consume. Subclasses override activatesMeal to
 * turn off that consumption step.
 */
package com.fenlador.cobblecuisine.item.food;

import com.fenlador.cobblecuisine.component.MealEffectsComponent;
import com.fenlador.cobblecuisine.meal.MealConsumption;
import com.fenlador.cobblecuisine.util.CobbleCuisineUtils;

import java.util.List;

import net.minecraft.class_1309;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1839;
import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_4174;

public class PreparedFoodItem extends class_1792 {
    private final String name;
    private final class_4174 foodComponent;
    private final class_1839 useAction;

    protected PreparedFoodItem(String name, class_4174 foodComponent, class_1839 useAction) {
        // The food component goes into the item settings and is also kept in a field, because the
        // tooltip and eating paths read it again.
        super(new class_1792.class_1793().method_19265(foodComponent));

        this.name = name;
        this.foodComponent = foodComponent;
        this.useAction = useAction;
    }

    @Override
    public class_1839 method_7853(class_1799 stack) {
        return this.useAction;
    }

    @Override
    public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 type) {
        // An empty primary value becomes null for getItemTooltip, and these lines are added before
        // the superclass's own lines.
        tooltip.addAll(CobbleCuisineUtils.getItemTooltip(name, foodComponent,
                MealConsumption.primaryValue(stack, foodComponent).orElse(null), MealConsumption.bonusDuration(stack, foodComponent)));
        super.method_7851(stack, context, tooltip, type);
    }

    @Override
    public class_1799 method_7861(class_1799 stack, class_1937 world, class_1309 user) {
        // The meal is captured before the superclass call, so it is read from the stack before
        // that call acts on it.
        MealEffectsComponent meal = MealConsumption.capture(stack, foodComponent);
        class_1799 result = super.method_7861(stack, world, user);

        // Consumption runs only when all three checks pass. In every other case the superclass
        // result is still returned unchanged.
        if (this.activatesMeal() && !world.field_9236 && user instanceof class_3222 player) {
            MealConsumption.consume(player, meal, MealConsumption.duration(foodComponent));
        }

        return result;
    }
    
    /**
     * Whether eating this food should trigger the meal functionality of the mod.
     */

    protected boolean activatesMeal() {
        // FoodItem and SaladItem override this default to return the flag given to their
        // constructors.
        return true;
    }
}
