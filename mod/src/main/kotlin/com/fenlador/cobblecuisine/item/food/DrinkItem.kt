/*
 * Item type that only overrides method_7853, returning class_1839.field_8946 for every stack, null
 * included.
 */
package com.fenlador.cobblecuisine.item.food

import net.minecraft.class_1792
import net.minecraft.class_1799
import net.minecraft.class_1839

class DrinkItem (itemSettings: class_1792.class_1793?) : class_1792(itemSettings) {

    override fun method_7853(stackIn: class_1799?): class_1839 {
        return class_1839.field_8946
    }
}
