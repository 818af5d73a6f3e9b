// Stand-in for Minecraft's FoodComponent (class_4174): nutrition, saturation, eating speed and status effects with chances.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public record class_4174(int comp_2491, float comp_2492, boolean comp_2493, float comp_2494, List<class_9423> comp_2495) {

    /** FoodComponent.StatusEffectEntry: an effect and the chance (0 to 1) that eating gives it. */
    public record class_9423(class_1293 comp_2496, float comp_2497) {
    }

    /** FoodComponent.Builder */
    public static class class_4175 {
        private int nutrition;
        private float saturationModifier;
        private boolean alwaysEdible;
        private float eatSeconds = 1.6f;
        private final List<class_9423> effects = new ArrayList<>();

        /** nutrition */
        public class_4175 method_19238(int nutrition) {
            this.nutrition = nutrition;
            return this;
        }

        /** saturationModifier: saturation is nutrition * modifier * 2. */
        public class_4175 method_19237(float modifier) {
            this.saturationModifier = modifier;
            return this;
        }

        /** alwaysEdible */
        public class_4175 method_19240() {
            this.alwaysEdible = true;
            return this;
        }

        /** snack: eaten in half the time. */
        public class_4175 method_19241() {
            this.eatSeconds = 0.8f;
            return this;
        }

        /** statusEffect(effect, chance) */
        public class_4175 method_19239(class_1293 effect, float chance) {
            effects.add(new class_9423(effect, chance));
            return this;
        }

        /** build */
        public class_4174 method_19242() {
            return new class_4174(nutrition, nutrition * saturationModifier * 2.0f, alwaysEdible, eatSeconds, List.copyOf(effects));
        }
    }
}
