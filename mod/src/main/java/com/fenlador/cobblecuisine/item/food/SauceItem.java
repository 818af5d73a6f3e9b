/*
 * An item whose tooltip lines are built once from its name in the constructor. They are added to
 * the tooltip list on each method_7851 call, ahead of the lines the superclass adds.
 */
package com.fenlador.cobblecuisine.item.food;

import com.fenlador.cobblecuisine.util.CobbleCuisineUtils;

import java.util.List;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_2561;

public class SauceItem extends class_1792 {

    private final List<class_2561> tooltips;

    public SauceItem(String name, class_1792.class_1793 settings) {
        super(settings);

        // Every argument except the name is null or 0, and this one list is reused on every
        // tooltip call.
        this.tooltips = CobbleCuisineUtils.getItemTooltip(name, null, null, 0, null, null, null);
    }

    @Override
    public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 type) {
        tooltip.addAll(this.tooltips);

        super.method_7851(stack, context, tooltip, type);
    }

}
