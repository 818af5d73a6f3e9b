package com.fenlador.cobblecuisine.item.food;

import net.minecraft.class_1839;
import net.minecraft.class_4174;

/**
 * A prepared food whose meal activation can be switched on or off.
 */
public class SaladItem extends PreparedFoodItem {
    private final boolean active;

    /**
     * Unlike FoodItem, there is no default, so every caller must state whether eating triggers the
     * meal.
     */
    public SaladItem(String name, class_4174 foodComponent, boolean active) {
        super(name, foodComponent, class_1839.field_8950);
        this.active = active;
    }

    @Override
    protected boolean activatesMeal() {
        return active;
    }
}
