/*
 * Lists the sauce ids and turns each into a registered item. register builds a SauceItem from the
 * id, with settings set through method_7889(16), and registers it in class_7923.field_41178 under
 * the cobblecuisine namespace. It keeps the returned item on the constant. registerAll does this
 * for every constant in declaration order.
 */
package com.fenlador.cobblecuisine.item.food;

import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public enum SauceType {

    SWEET_HONEY("sweet_honey_sauce"),
    SOUR_DUBIOUS("sour_dubious_sauce"),
    SWEET_FRUIT("sweet_fruit_sauce"),
    SOUR_MILK("sour_milk_sauce"),
    SPICY_BEAN("spicy_bean_sauce"),
    BITTER_CHOCOLATE("bitter_chocolate_sauce"),
    SPICY_HONEY("spicy_honey_sauce"),
    BITTER_MUSHROOM("bitter_mushroom_sauce"),
    SOUR_BEAN("sour_bean_sauce");

    public final String id;
    /**
     * Null until register has run for this constant.
     */
    public class_1792 item;

    SauceType(String id) {
        this.id = id;
    }

    public void register() {
        this.item = class_2378.method_10230(
                class_7923.field_41178,
                class_2960.method_60655("cobblecuisine", this.id),
                new SauceItem(id, new class_1792.class_1793().method_7889(16))
        );
    }

    public static void registerAll() {
        for (SauceType sauce : values()) {
            sauce.register();
        }
    }

}
