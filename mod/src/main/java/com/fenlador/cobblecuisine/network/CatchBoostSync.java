package com.fenlador.cobblecuisine.network;

import com.fenlador.cobblecuisine.config.CobbleCuisineConfig;
import com.fenlador.cobblecuisine.meal.ActiveMealState;
import com.fenlador.cobblecuisine.meal.MealEffectType;
import com.fenlador.cobblecuisine.meal.MealLoadout;
import com.fenlador.cobblecuisine.meal.ProgressiveMealPotency;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.S2CPlayChannelEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_3222;

/**
 * Pushes progressive CATCH meal potency to the affected client once it
 * registers the catch boost channel.
 */
public final class CatchBoostSync {

    private CatchBoostSync() {}

    public static void register() {
        PayloadTypeRegistry.playS2C().register(CatchBoostPayload.ID, CatchBoostPayload.CODEC);

        // Runs when a client announces its receivable channels; the work moves to the server
        // thread, where meal state and the player list are read.
        S2CPlayChannelEvents.REGISTER.register((handler, sender, server, channels) -> {
            if (channels.contains(CatchBoostPayload.ID.comp_2242())) {
                server.execute(() -> {
                    // Skip players that are no longer the live instance for this UUID.
                    if (server.method_3760().method_14602(handler.field_14140.method_5667()) != handler.field_14140) return;
                    ActiveMealState.getActiveWith(handler.field_14140, MealEffectType.CATCH.axis())
                            .ifPresent(loadout -> send(handler.field_14140, loadout));
                });
            }
        });
    }

    /**
     * Callers may run this before the client has registered the channel; canSend then drops it,
     * and the REGISTER handler above sends it later.
     */
    public static void send(class_3222 player, MealLoadout loadout) {
        // Nothing to send when the loadout has no CATCH strength.
        if (loadout.strength(MealEffectType.CATCH.axis(), "") <= 0f) return;
        if (!ServerPlayNetworking.canSend(player, CatchBoostPayload.ID)) return;

        // The multiplier is rebuilt from the current config on every send, so a config change
        // reaches the client on its next send.
        float mult = ProgressiveMealPotency.catchMultiplier(loadout, MealLoadout.Scale.of(CobbleCuisineConfig.data, MealEffectType.CATCH));
        ServerPlayNetworking.send(player, new CatchBoostPayload(mult));
    }
}
