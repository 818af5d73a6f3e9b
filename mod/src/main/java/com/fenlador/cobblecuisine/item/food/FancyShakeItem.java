package com.fenlador.cobblecuisine.item.food;

import net.minecraft.class_1792;

/**
 * A shake of no single stat. The mixer's recipe panel sorts it after the plain shakes.
 */
public class FancyShakeItem extends class_1792 {

    public FancyShakeItem(class_1792.class_1793 settings) {
        super(settings);
    }
}
