/*
 * Defines a prepared food that uses the field_8950 use action and lets its constructor flag decide
 * whether eating it runs meal consumption.
 */
package com.fenlador.cobblecuisine.item.food;

import net.minecraft.class_1839;
import net.minecraft.class_4174;

public class FoodItem extends PreparedFoodItem {
    private final boolean active;

    /**
     * The two-argument form passes true, so meal consumption stays on by default.
     */
    public FoodItem(String name, class_4174 foodComponent) {
        this(name, foodComponent, true);
    }

    public FoodItem(String name, class_4174 foodComponent, boolean active) {
        super(name, foodComponent, class_1839.field_8950);
        this.active = active;
    }

    @Override
    protected boolean activatesMeal() {
        return active;
    }
}
