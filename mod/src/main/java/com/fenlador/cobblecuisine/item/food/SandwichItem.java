/*
 * Gives a prepared food item its name and food component, and always passes the class_1839
 * constant field_8950.
 */
package com.fenlador.cobblecuisine.item.food;

import net.minecraft.class_1839;
import net.minecraft.class_4174;

public class SandwichItem extends PreparedFoodItem {

    public SandwichItem(String name, class_4174 foodComponent) {
        super(name, foodComponent, class_1839.field_8950);
    }

}
