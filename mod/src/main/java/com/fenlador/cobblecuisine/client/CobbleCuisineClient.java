/*
 * Registers the mod's client-side hooks once at client start. These are a tooltip generator,
 * receivers for two server payloads, render-layer entries for the bean crop and the seven mixer
 * blocks, the mixer screen factory, and one colour provider shared by all mixers. The payload
 * receivers are registered inside each connection's INIT event. TooltipSettings is told when that
 * connection begins and when it disconnects, using the same handler object both times.
 */
package com.fenlador.cobblecuisine.client;

import com.cobblemon.mod.common.client.tooltips.TooltipManager;
import com.fenlador.cobblecuisine.block.CobbleCuisineBlocks;
import com.fenlador.cobblecuisine.client.gui.MixerScreen;
import com.fenlador.cobblecuisine.config.CobbleCuisineConfig;
import com.fenlador.cobblecuisine.config.TooltipSettings;
import com.fenlador.cobblecuisine.inventory.CobbleCuisineScreenHandlers;
import com.fenlador.cobblecuisine.network.CatchBoostPayload;
import com.fenlador.cobblecuisine.network.TooltipSettingsPayload;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.blockrenderlayer.v1.BlockRenderLayerMap;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.rendering.v1.ColorProviderRegistry;
import net.minecraft.class_1921;
import net.minecraft.class_3929;

/**
 * Client setup: tooltip generator, network receivers, render layers, the
 * mixer screen and mixer block tints.
 */
public class CobbleCuisineClient implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
        // Meal power lines on item tooltips.
        TooltipManager.INSTANCE.registerTooltipGenerator(new MealPowerTooltipGenerator());

        // Per-connection receivers for the server's tooltip settings and catch boost.
        ClientPlayConnectionEvents.INIT.register((handler, client) -> {
            // Called before either receiver is registered, so TooltipSettings already knows this
            // handler before any settings payload for it can be handled.
            TooltipSettings.beginConnection(handler);
            // The lambda captures the INIT handler, so receive is given the connection the
            // receiver was registered for, the same one passed to beginConnection and later
            // endConnection.
            ClientPlayNetworking.registerReceiver(TooltipSettingsPayload.ID,
                (payload, context) -> TooltipSettings.receive(handler, payload.snapshot()));
            // Overwrite the local catch-rate multiplier with the server's value.
            ClientPlayNetworking.registerReceiver(CatchBoostPayload.ID,
                (payload, context) -> CobbleCuisineConfig.setCatchRateMultiplier(
                    payload.multiplier()));
        });
        // DISCONNECT passes the handler for the ending connection, so TooltipSettings can close
        // out the state opened by beginConnection.
        ClientPlayConnectionEvents.DISCONNECT.register((handler, client) ->
            TooltipSettings.endConnection(handler));

        // Crop renders in the cutout layer.
        BlockRenderLayerMap.INSTANCE.putBlock(CobbleCuisineBlocks.BEAN_CROP_BLOCK,
            class_1921.method_23581());

        // Mixers: one block per colour, all in the cutout layer.
        BlockRenderLayerMap.INSTANCE.putBlock(CobbleCuisineBlocks.MIXER_RED, class_1921.method_23581());
        BlockRenderLayerMap.INSTANCE.putBlock(CobbleCuisineBlocks.MIXER_BLUE, class_1921.method_23581());
        BlockRenderLayerMap.INSTANCE.putBlock(CobbleCuisineBlocks.MIXER_GREEN,
            class_1921.method_23581());
        BlockRenderLayerMap.INSTANCE.putBlock(CobbleCuisineBlocks.MIXER_YELLOW,
            class_1921.method_23581());
        BlockRenderLayerMap.INSTANCE.putBlock(CobbleCuisineBlocks.MIXER_PINK, class_1921.method_23581());
        BlockRenderLayerMap.INSTANCE.putBlock(CobbleCuisineBlocks.MIXER_WHITE, class_1921.method_23581());
        BlockRenderLayerMap.INSTANCE.putBlock(CobbleCuisineBlocks.MIXER_BLACK, class_1921.method_23581());

        // MixerScreen::new fits the factory shape because its constructor takes the menu, the
        // player inventory and the title in that order.
        class_3929.method_17542(CobbleCuisineScreenHandlers.MIXER_MENU_TYPE, MixerScreen::new);

        // Mixer tint from the block entity's render data; white when there is none.
        ColorProviderRegistry.BLOCK.register(
            (state, world, pos, layer) -> {
                // The instanceof pattern covers both missing render data and data of another type,
                // so either case falls through to white. For example, render data 0xFF3366CC is
                // returned unchanged as the tint.
                if (world != null && world.getBlockEntityRenderData(pos)
                        instanceof Integer renderData) {
                    return renderData;
                }
                // Opaque white multiplies every channel by one, so the block keeps its texture
                // colours untinted.
                return 0xFFFFFFFF;
            },
            CobbleCuisineBlocks.MIXER_RED, CobbleCuisineBlocks.MIXER_BLUE,
            CobbleCuisineBlocks.MIXER_GREEN, CobbleCuisineBlocks.MIXER_YELLOW,
            CobbleCuisineBlocks.MIXER_PINK, CobbleCuisineBlocks.MIXER_WHITE,
            CobbleCuisineBlocks.MIXER_BLACK);
    }
}
