/*
 * Registers the tooltip settings payload and pushes a freshly captured snapshot to clients on
 * join, when a client registers the channel, and to every online player when configPublished is
 * called. activeServer holds the running server between the start and stop events so
 * configPublished knows where to broadcast. Every send first checks that the player can receive
 * the payload.
 */
package com.fenlador.cobblecuisine.network;

import com.fenlador.cobblecuisine.config.TooltipSettings;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.S2CPlayChannelEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

public final class TooltipSettingsSync {
    /**
     * volatile, so a value written by a lifecycle callback is visible to a later read in
     * configPublished on any thread.
     */
    private static volatile MinecraftServer activeServer;

    private TooltipSettingsSync() {
    }

    public static void register() {
        PayloadTypeRegistry.playS2C().register(TooltipSettingsPayload.ID, TooltipSettingsPayload.CODEC);
        ServerLifecycleEvents.SERVER_STARTED.register(server -> activeServer = server);
        ServerLifecycleEvents.SERVER_STOPPED.register(server -> {
            // Clearing only when the stopped server is the tracked one keeps a late stop event for
            // an older server from wiping a newer reference.
            if (activeServer == server) {
                activeServer = null;
            }
        });
        S2CPlayChannelEvents.REGISTER.register((handler, sender, server, channels) -> {
            if (channels.contains(TooltipSettingsPayload.ID.comp_2242())) {
                server.execute(() -> {
                    // Comparing against the player list's entry for the same UUID skips a handler
                    // whose player is no longer the live instance.
                    if (server.method_3760().method_14602(handler.field_14140.method_5667()) == handler.field_14140) {
                        send(handler.field_14140, new TooltipSettingsPayload(TooltipSettings.capture()));
                    }
                });
            }
        });
        // If canSend is still false at join, nothing is sent here, and the REGISTER handler above
        // delivers the snapshot once the channel appears.
        ServerPlayConnectionEvents.JOIN.register((handler, sender, server) ->
                send(handler.field_14140, new TooltipSettingsPayload(TooltipSettings.capture())));
    }

    /**
     * Sends a fresh settings snapshot to every online player of the active server.
     */
    public static void configPublished() {
        MinecraftServer server = activeServer;
        if (server == null) {
            return;
        }
        server.execute(() -> {
            // Drops the broadcast if the server stopped or was replaced between scheduling and
            // running.
            if (activeServer != server) {
                return;
            }
            // The snapshot is captured once, so every player receives the same values.
            TooltipSettingsPayload payload = new TooltipSettingsPayload(TooltipSettings.capture());
            for (class_3222 player : server.method_3760().method_14571()) {
                send(player, payload);
            }
        });
    }

    private static void send(class_3222 player, TooltipSettingsPayload payload) {
        if (ServerPlayNetworking.canSend(player, TooltipSettingsPayload.ID)) {
            ServerPlayNetworking.send(player, payload);
        }
    }
}
