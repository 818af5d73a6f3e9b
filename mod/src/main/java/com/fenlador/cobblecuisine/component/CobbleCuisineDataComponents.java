/*
 * Registers two item data component types under the cobblecuisine namespace, one carrying
 * MealEffectsComponent and one carrying ShakeEvComponent, each built with that record's CODEC and
 * PACKET_CODEC. Registration happens in the static field initializers, so it runs once, when the
 * class is first initialized.
 */
package com.fenlador.cobblecuisine.component;

import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;
import net.minecraft.class_9331;

public final class CobbleCuisineDataComponents {
    public static final class_9331<MealEffectsComponent> MEAL_EFFECTS = class_2378.method_10230(
            class_7923.field_49658,
            class_2960.method_60655("cobblecuisine", "meal_effects"),
            class_9331.<MealEffectsComponent>method_57873()
                    .method_57881(MealEffectsComponent.CODEC)
                    .method_57882(MealEffectsComponent.PACKET_CODEC)
                    .method_57880()
    );

    public static final class_9331<ShakeEvComponent> SHAKE_EV = class_2378.method_10230(
            class_7923.field_49658,
            class_2960.method_60655("cobblecuisine", "shake_ev"),
            class_9331.<ShakeEvComponent>method_57873()
                    .method_57881(ShakeEvComponent.CODEC)
                    .method_57882(ShakeEvComponent.PACKET_CODEC)
                    .method_57880()
    );

    private CobbleCuisineDataComponents() {
    }

    /**
     * The empty body is enough because calling any static method initializes the class, and that
     * evaluates both field initializers first.
     */
    public static void register() {
        // Static initialization registers the data components.
    }
}
