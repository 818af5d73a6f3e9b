/*
 * Detects which seasoning ingredients appear in a set of cooking pot stacks and tallies them into
 * a MealPotency, keyed by the MealPotency category constants. fromStacks and recognizes run the
 * same four checks, one item constant and three item tags, so any stack that recognizes accepts
 * adds at least one count in fromStacks.
 */
package com.fenlador.cobblecuisine.meal;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2960;
import net.minecraft.class_6862;
import net.minecraft.class_7924;

/** Shared ingredient detection for the seasoning processors. */
final class MealPotencyIngredients {
    private static final class_6862<class_1792> IV_SWEETS = tag("iv_sweets");
    private static final class_6862<class_1792> GOLD_NUGGETS = tag("gold_nuggets");
    /**
     * Unlike the two tags above, this one is in the minecraft namespace rather than under the
     * cobblecuisine seasoning_groups path.
     */
    private static final class_6862<class_1792> FRUITS =
            class_6862.method_40092(class_7924.field_41197, class_2960.method_60655("minecraft", "fruits"));

    private MealPotencyIngredients() {}

    static MealPotency fromStacks(List<class_1799> stacks) {
        var values = new LinkedHashMap<String, Integer>();
        // Each stack adds 1 per matching category, whatever its size, and one stack can match
        // several categories; two fruit stacks give HEALING_FRUIT 2.
        for (class_1799 stack : stacks) {
            if (stack.method_31574(class_1802.field_8479)) add(values, MealPotency.FRIENDSHIP_SUGAR, 1);
            if (stack.method_31573(FRUITS)) add(values, MealPotency.HEALING_FRUIT, 1);
            if (stack.method_31573(IV_SWEETS)) add(values, MealPotency.IV_SWEETS, 1);
            if (stack.method_31573(GOLD_NUGGETS)) add(values, MealPotency.GOLD_NUGGETS, 1);
        }
        return new MealPotency(values);
    }

    static boolean recognizes(class_1799 stack) {
        return stack.method_31573(IV_SWEETS) || stack.method_31573(GOLD_NUGGETS)
                || stack.method_31574(class_1802.field_8479) || stack.method_31573(FRUITS);
    }

    private static void add(Map<String, Integer> values, String key, int amount) { if (amount > 0) values.merge(key, amount, Integer::sum); }

    private static class_6862<class_1792> tag(String path) {
        return class_6862.method_40092(class_7924.field_41197, class_2960.method_60655("cobblecuisine", "seasoning_groups/" + path));
    }
}
