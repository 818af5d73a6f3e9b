package com.fenlador.cobblecuisine.meal;

import java.util.List;

import net.fabricmc.fabric.api.attachment.v1.AttachmentRegistry;
import net.fabricmc.fabric.api.attachment.v1.AttachmentType;
import net.minecraft.class_2960;

/**
 * Server-side player attachments for temporary meal state.
 */
public final class CobbleCuisineMealAttachments {

    /** The legacy single active-meal loadout. */
    public static final AttachmentType<MealLoadout> ACTIVE_MEAL = AttachmentRegistry.create(
        class_2960.method_60655("cobblecuisine", "active_meal"),
        builder -> builder.persistent(MealLoadout.CODEC).copyOnDeath()
    );

    /** All retained meals, oldest first, with their expiration times. */
    public static final AttachmentType<List<ActiveMealState.ActiveMeal>> ACTIVE_MEALS = AttachmentRegistry.create(
        class_2960.method_60655("cobblecuisine", "active_meals"),
        builder -> builder.persistent(ActiveMealState.ActiveMeal.CODEC.listOf()).copyOnDeath()
    );

    /**
     * Prevents construction of this utility class.
     */
    private CobbleCuisineMealAttachments() {
    }

    /**
     * Forces class initialization so Fabric registers the attachments.
     */
    public static void register() {
        // Class initialization registers the player attachments.
    }
}
