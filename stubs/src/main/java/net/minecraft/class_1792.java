// Stand-in for Minecraft's Item (class_1792): a kind of item with default stack components and the
// overridable use, eat and tooltip behaviour. A food item is eaten over its eating time: finishing
// applies the food's status effects (each by its chance) and uses up one item.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class class_1792 implements class_1935 {
    /** The components every new stack of this item starts with. */
    final Map<class_9331<?>, Object> components = new LinkedHashMap<>();
    private final int maxCount;
    private final class_1792 recipeRemainder;

    public class_1792(class_1793 settings) {
        if (settings.food != null) {
            components.put(class_9334.field_50075, settings.food);
        }
        this.maxCount = settings.maxCount;
        this.recipeRemainder = settings.recipeRemainder;
    }

    @Override
    public class_1792 method_8389() {
        return this;
    }

    /** getMaxCount */
    public int method_7882() {
        return maxCount;
    }

    /** getTranslationKey: "item.<namespace>.<path>" of the registered id. */
    public String method_7876() {
        class_2960 id = class_7923.field_41178.method_10221(this);
        return id == null ? "item.unregistered" : "item." + id.method_12836() + "." + id.method_12832();
    }

    /** getName(stack) */
    public class_2561 method_7864(class_1799 stack) {
        return class_2561.method_43471(method_7876());
    }

    /** hasRecipeRemainder */
    public boolean method_7857() {
        return recipeRemainder != null;
    }

    /** getRecipeRemainder: null when there is none. */
    public class_1792 method_7858() {
        return recipeRemainder;
    }

    /** use: a food starts being eaten; anything else passes. */
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);
        if (stack.method_57824(class_9334.field_50075) == null) {
            return class_1271.method_22430(stack);
        }
        user.method_6019(hand);
        return class_1271.method_22428(stack);
    }

    /** finishUsing: a food is eaten; the returned stack replaces the held one. */
    public class_1799 method_7861(class_1799 stack, class_1937 world, class_1309 user) {
        class_4174 food = stack.method_57824(class_9334.field_50075);
        return food == null ? stack : user.method_18866(world, stack, food);
    }

    /** getUseAction */
    public class_1839 method_7853(class_1799 stack) {
        return stack.method_57824(class_9334.field_50075) != null ? class_1839.field_8950 : class_1839.field_8952;
    }

    /** getMaxUseTime: a food's eating time in ticks, otherwise 0. */
    public int method_7881(class_1799 stack, class_1309 user) {
        class_4174 food = stack.method_57824(class_9334.field_50075);
        return food == null ? 0 : (int) (food.comp_2494() * 20);
    }

    /** appendTooltip: adds nothing by default. */
    public void method_7851(class_1799 stack, class_9635 context, List<class_2561> tooltip, class_1836 type) {
    }

    @Override
    public String toString() {
        return String.valueOf(class_7923.field_41178.method_10221(this));
    }

    /** Item.Settings */
    public static class class_1793 {
        private class_4174 food;
        private int maxCount = 64;
        private class_1792 recipeRemainder;

        /** food */
        public class_1793 method_19265(class_4174 food) {
            this.food = food;
            return this;
        }

        /** maxCount */
        public class_1793 method_7889(int maxCount) {
            this.maxCount = maxCount;
            return this;
        }

        /** recipeRemainder */
        public class_1793 method_7896(class_1792 remainder) {
            this.recipeRemainder = remainder;
            return this;
        }
    }

    /** Item.TooltipContext: what a tooltip is built in. */
    public interface class_9635 {
        /** create(world) */
        static class_9635 method_59528(class_1937 world) {
            return new class_9635() {
            };
        }
    }
}
