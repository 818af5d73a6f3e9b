/*
 * Runs client-side flows against a loopback server and a client instance. These cover opening the
 * mixer screen and drawing it, receiving the server's tooltip settings and catch boost on join,
 * and editing the config screen reached through Knot.modMenuFactory. The tests swap
 * CobbleCuisineConfig.data, the config file, client fields and the server. Each one restores these
 * in finally, because the config and the client are shared static state that later tests read. The
 * catch-meal numbers all come from two gold nuggets on a level 1 CATCH effect.
 */
package com.fenlador.cobblecuisine.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.cobblemon.mod.common.CobblemonItems;
import com.cobblemon.mod.common.api.cooking.Seasonings;
import com.cobblemon.mod.common.client.tooltips.TooltipManager;
import com.fenlador.cobblecuisine.block.CobbleCuisineBlocks;
import com.fenlador.cobblecuisine.block.entity.MixerBlockEntity;
import com.fenlador.cobblecuisine.client.gui.MixerScreen;
import com.fenlador.cobblecuisine.component.CobbleCuisineDataComponents;
import com.fenlador.cobblecuisine.component.MealEffectsComponent;
import com.fenlador.cobblecuisine.config.CobbleCuisineConfig;
import com.fenlador.cobblecuisine.config.CobbleCuisineConfigData;
import com.fenlador.cobblecuisine.config.TooltipSettings;
import com.fenlador.cobblecuisine.crafting.CobbleCuisineRecipeTypes;
import com.fenlador.cobblecuisine.inventory.MixerMenu;
import com.fenlador.cobblecuisine.meal.MealEffectEntry;
import com.fenlador.cobblecuisine.meal.MealEffectType;
import com.fenlador.cobblecuisine.meal.MealPotency;
import com.fenlador.cobblecuisine.network.TooltipSettingsPayload;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.fabricmc.fabric.impl.networking.Loopback;
import net.fabricmc.loader.api.FabricLoader;
import net.fabricmc.loader.impl.Knot;
import net.minecraft.class_1713;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_332;
import net.minecraft.class_3965;
import net.minecraft.class_437;
import net.minecraft.class_636;
import net.minecraft.class_746;
import net.minecraft.class_7923;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.Test;

class ClientTest {

    private static class_1799 catchMeal(int nuggets) {
        // Builds a sour pickle sandwich whose MEAL_EFFECTS component holds a level 1 CATCH entry
        // and a potency of the given gold nuggets. The tooltip and multiplier checks below assume
        // two nuggets.
        class_1799 meal = new class_1799(class_7923.field_41178.method_10223(
                class_2960.method_60655("cobblecuisine", "sour_pickle_sandwich")));
        meal.method_57379(CobbleCuisineDataComponents.MEAL_EFFECTS, new MealEffectsComponent(
                Optional.of(new MealEffectEntry(MealEffectType.CATCH, "", 1)), List.of(), 0,
                new MealPotency(Map.of(MealPotency.GOLD_NUGGETS, nuggets))));
        return meal;
    }

    private static String tooltip(class_1799 stack) {
        List<class_2561> lines = new ArrayList<>();
        TooltipManager.INSTANCE.generateTooltip(stack, lines);
        // The lines are joined with newlines, so tests can search for substrings, and a failing
        // assert can print the whole text.
        return String.join("\n", lines.stream().map(class_2561::getString).toList());
    }

    /** The line an item of the mod adds first to its tooltip, after its name. */
    private static class_2561 firstLine(String name) {
        class_1799 stack = new class_1799(class_7923.field_41178.method_10223(class_2960.method_60655("cobblecuisine", name)));
        // Index 0 is the item's name, so get(1) is the first line the mod adds.
        return stack.method_7950(class_1792.class_9635.method_59528(null), null, class_1836.field_41070).get(1);
    }

    private static boolean recipeButton(class_332.Draw draw) {
        // Recipe entries in the mixer's panel are drawn as sprites whose texture path starts with
        // recipe_book/slot_. This test counts those.
        return draw.kind().equals("sprite") && draw.texture().method_12832().startsWith("recipe_book/slot_");
    }

    /** A server config differing from the client's: catch x3, +x0.5 per nugget. */
    private static CobbleCuisineConfigData serverConfig() {
        // Works on a copy, so the live client config keeps its own values. With two nuggets this
        // gives 3 plus 2 times 0.5, which is 4.
        CobbleCuisineConfigData server = CobbleCuisineConfig.copyData();
        server.boostSettings.catchBaseMultiplier = 3.0F;
        server.boostSettings.catchSeasoningMultiplier = 0.5F;
        return server;
    }

    /** Opening a placed mixer opens MixerScreen; its body, slots and recipe panel draw with no missing texture. */
    @Test
    void mixerMenuOpensScreenWithRecipePanel() {
        Knot.load();
        class_310 client = class_310.method_1551();
        class_1937 clientWorld = new class_1937(true);
        class_3218 world = new class_3218();
        class_3222 player = new class_3222(world);
        // The client needs a player, a world and an interaction manager before a screen can open.
        // The finally block nulls all three and closes the screen.
        client.field_1724 = new class_746(clientWorld);
        client.field_1687 = clientWorld;
        client.field_1761 = new class_636(client);
        try {
            var recipes = clientWorld.method_8433().method_30027(CobbleCuisineRecipeTypes.MIXER_SHAPELESS_RECIPE);
            assertFalse(recipes.isEmpty());
            player.method_31548().method_5447(0, new class_1799(class_1802.field_8479, 5));
            class_2338 pos = new class_2338(0, 64, 0);
            // The block state is set directly rather than placed, since only the screen matters
            // here.
            world.method_8652(pos, CobbleCuisineBlocks.MIXER_BLUE.method_9564(), 3);
            world.method_8320(pos).onUse(world, player, new class_3965(pos, class_2350.field_11036));
            MixerScreen screen = assertInstanceOf(MixerScreen.class, client.field_1755);

            // The first render lays the screen out. The body is 176 by 174 and centred, and the
            // click 10 and 45 pixels into it must be consumed.
            screen.method_25394(new class_332(), 0, 0, 0);
            int bodyX = (screen.field_22789 - 176) / 2, bodyY = (screen.field_22790 - 174) / 2;
            assertTrue(screen.method_25402(bodyX + 10, bodyY + 45, 0));
            class_332 ctx = new class_332();
            screen.method_25394(ctx, 0, 0, 0);

            // No texture may be missing, and the blue mixer's own texture, the player's inventory
            // item and the recipe book texture must all be drawn.
            assertEquals(List.of(), ctx.missingTextures);
            assertTrue(ctx.draws.stream().anyMatch(d -> d.kind().equals("texture")
                    && d.texture().method_12832().equals("textures/gui/mixer_blue.png")));
            assertTrue(ctx.draws.stream().anyMatch(d -> d.kind().equals("item") && d.stack().method_7909() == class_1802.field_8479));
            assertTrue(ctx.draws.stream().anyMatch(d -> d.kind().equals("texture")
                    && d.texture().method_12832().equals("textures/gui/recipe_book.png")));
            // No recipe entry is drawn yet, before anything has been made in the mixer.
            assertTrue(ctx.draws.stream().noneMatch(ClientTest::recipeButton));

            // The player takes a lemon soda made in the mixer; reopened, the panel lists its recipe.
            MixerBlockEntity mixer = (MixerBlockEntity) world.method_8321(pos);
            mixer.method_5447(0, new class_1799(CobblemonItems.ASPEAR_BERRY));
            mixer.method_5447(1, new class_1799(class_1802.field_8479));
            player.field_7512.method_7604(player, MixerMenu.TOGGLE_RUNNING_BUTTON_ID);
            for (int i = 0; i < 100; i++) world.method_18765(() -> true);
            // Takes the finished result out of the menu's result slot, as a player click would.
            player.field_7512.method_7593(MixerMenu.RESULT_SLOT_INDEX, 0, class_1713.field_7790, player);
            world.method_8320(pos).onUse(world, player, new class_3965(pos, class_2350.field_11036));
            class_332 reopened = new class_332();
            client.field_1755.method_25394(reopened, 0, 0, 0);
            List<class_332.Draw> buttons = reopened.draws.stream().filter(ClientTest::recipeButton).toList();
            assertEquals(1, buttons.size());
            // The draw right after the only recipe entry is the item shown on it, and it must be
            // lemon soda.
            assertSame(class_7923.field_41178.method_10223(class_2960.method_60655("cobblecuisine", "lemon_soda")),
                    reopened.draws.get(reopened.draws.indexOf(buttons.getFirst()) + 1).stack().method_7909());
        } finally {
            client.method_1507(null);
            client.field_1724 = null;
            client.field_1687 = null;
            client.field_1761 = null;
        }
    }

    /** A joining player gets the server's tooltip settings; meal and ingredient tooltips use them until disconnect. */
    @Test
    void joiningPlayerReceivesTooltipSettings() {
        Knot.load();
        CobbleCuisineConfigData local = CobbleCuisineConfig.data;
        MinecraftServer server = Loopback.startServer();
        class_1799 meal = catchMeal(2);
        try {
            // The server config is in place only while joining, so the server sends its values.
            // The local config is restored right after.
            CobbleCuisineConfig.data = serverConfig();
            class_3222 joined = new class_3222(new class_3218());
            Loopback connection = Loopback.join(server, joined);
            CobbleCuisineConfig.data = local;
            String lines = tooltip(meal);
            // With the local config back, the meal tooltip still shows the server's base of 3 and
            // a gain of 1, which is two nuggets times 0.5, so the tooltip uses what was received.
            assertTrue(lines.contains("×3"), lines);
            assertTrue(lines.contains("(+×1)"), lines);

            // Bean and shake tooltips show the amounts the server sends.
            TooltipSettings.Snapshot sent = TooltipSettings.current().orElseThrow();
            // Resends the received snapshot with every field unchanged except the per-item
            // amounts, which become 7 for red_bean and 9 for the medium attack shake.
            ServerPlayNetworking.send(joined, new TooltipSettingsPayload(new TooltipSettings.Snapshot(sent.classic(),
                    sent.pokePuffFriendship(), sent.malasadaFriendship(), sent.pokePuffHealing(), sent.malasadaHealing(),
                    sent.strengths(), sent.weights(), sent.scales(), sent.ivMaximum(), sent.ivMaxValue(),
                    Map.of("cobblecuisine:red_bean", 7, "cobblecuisine:attack_shake_medium", 9))));
            // Each item's first tooltip line is its translation key, with the amount sent as its
            // argument.
            assertEquals(class_2561.method_43469("tooltip.cobblecuisine.item.red_bean", 7), firstLine("red_bean"));
            assertEquals(class_2561.method_43469("tooltip.cobblecuisine.item.attack_shake_medium", 9), firstLine("attack_shake_medium"));

            // Registering cheri with the fire_spawn seasoning makes its tooltip mention that
            // seasoning.
            Seasonings.INSTANCE.register(CobblemonItems.CHERI_BERRY,
                    List.of(class_2960.method_60655("cobblecuisine", "fire_spawn")));
            assertTrue(tooltip(new class_1799(CobblemonItems.CHERI_BERRY)).contains("fire_spawn.seasoning"));

            // After disconnecting, the received values are dropped, and the tooltip falls back to
            // the client's own, which give ×1.5.
            connection.disconnect();
            lines = tooltip(meal);
            assertFalse(lines.contains("×3"), lines);
            assertTrue(lines.contains("×1.5"), lines);
        } finally {
            CobbleCuisineConfig.data = local;
            Loopback.stopServer(server);
        }
    }

    /**
     * Eating a catch meal sends the catch boost, and the client's config takes the server's multiplier;
     * a player who rejoins with the meal still active gets it again.
     */
    @Test
    void eatingCatchMealSendsCatchBoost() {
        Knot.load();
        CobbleCuisineConfigData local = CobbleCuisineConfig.data;
        MinecraftServer server = Loopback.startServer();
        class_3222 player = new class_3222(new class_3218());
        try {
            CobbleCuisineConfig.data = serverConfig();
            Loopback connection = Loopback.join(server, player);
            // Joining alone leaves the multiplier at 1. Eating the meal then raises it to 3 plus 2
            // times 0.5, which is 4.
            assertEquals(1.0F, CobbleCuisineConfig.data.catchRateMultiplier);
            class_1799 meal = catchMeal(2);
            meal.method_7909().method_7861(meal, player.method_51469(), player);
            assertEquals(4.0F, CobbleCuisineConfig.data.catchRateMultiplier);

            // A rejoin with the meal still active sends the boost again, now from a base of 2: 2
            // plus 2 times 0.5 gives 3.
            connection.disconnect();
            CobbleCuisineConfig.data.boostSettings.catchBaseMultiplier = 2.0F;
            Loopback.join(server, player);
            assertEquals(3.0F, CobbleCuisineConfig.data.catchRateMultiplier);
        } finally {
            CobbleCuisineConfig.data = local;
            Loopback.stopServer(server);
        }
    }

    private static class_332 render(class_437 screen) {
        // Each render uses a fresh context, so the recorded draws belong to that one frame only.
        class_332 ctx = new class_332();
        screen.method_25394(ctx, 0, 0, 0);
        return ctx;
    }

    private static void click(class_437 screen, String text) {
        // Finds the first text drawn starting with the given text and clicks one pixel inside its
        // origin. On failure, the message lists every drawn text.
        class_332.Draw draw = render(screen).draws.stream()
                .filter(d -> d.kind().equals("text") && d.text().startsWith(text)).findFirst().orElseThrow(() -> new AssertionError(text + render(screen).texts()));
        screen.method_25402(draw.x() + 1, draw.y() + 1, 0);
    }

    private static void retype(class_437 screen, String shown, String text) {
        click(screen, shown);
        // Clicks the field showing the old text and sends key code 259 once per character of that
        // text. It then types the new text and clicks Save & Exit.
        shown.chars().forEach(c -> screen.method_25404(259, 0, 0));
        text.chars().forEach(c -> screen.method_25400((char) c, 0));
        click(screen, "Save & Exit");
    }

    /** The config screen opens from Mod Menu, lists settings by tab, saves a change and refuses a bad entry. */
    @Test
    void configScreenSavesAndRefusesEntries() throws IOException {
        Knot.load();
        class_310 client = class_310.method_1551();
        CobbleCuisineConfigData before = CobbleCuisineConfig.data;
        Path file = FabricLoader.getInstance().getConfigDir().resolve("cobblecuisine.json");
        // The config file's text is saved up front and written back in finally, since saving from
        // the screen rewrites it.
        String savedFile = Files.readString(file);
        // An anonymous parent screen, so the test can check that a good save returns to it.
        class_437 parent = new class_437(class_2561.method_43470("Mods")) { };
        try {
            client.method_1507(Knot.modMenuFactory().create(parent));
            class_437 screen = client.field_1755;
            List<String> texts = render(screen).texts();
            // The screen opens on global settings. Switching to Boost shows the boost fields and
            // hides the global ones.
            assertTrue(texts.contains("Global Settings") && texts.contains("Max Active Meals"), texts.toString());
            click(screen, "Boost");
            texts = render(screen).texts();
            assertTrue(texts.contains("Boost Settings") && texts.contains("Effect Distance Blocks"), texts.toString());
            assertFalse(texts.contains("Max Active Meals"));

            // Changing 80 to 120 and saving returns to the parent, applies 120 to the live config
            // and writes it to the file.
            retype(screen, "80", "120");
            assertSame(parent, client.field_1755);
            assertEquals(120.0, CobbleCuisineConfig.data.boostSettings.effectDistanceBlocks);
            assertTrue(Files.readString(file).contains("\"effectDistanceBlocks\": 120.0"));

            String written = Files.readString(file);
            // An empty entry and a negative one each keep the screen open and show a not applied
            // message. The value stays 120 and the file stays byte for byte as written.
            for (String bad : List.of("", "-5")) {
                client.method_1507(Knot.modMenuFactory().create(parent));
                screen = client.field_1755;
                click(screen, "Boost");
                retype(screen, "120", bad);
                assertSame(screen, client.field_1755);
                assertTrue(render(screen).texts().stream().anyMatch(t -> t.contains("not applied")));
                assertEquals(120.0, CobbleCuisineConfig.data.boostSettings.effectDistanceBlocks);
                assertEquals(written, Files.readString(file));
            }
        } finally {
            Files.writeString(file, savedFile);
            CobbleCuisineConfig.data = before;
            client.method_1507(null);
        }
    }

    /** Saving the config screen while a server runs sends the new tooltip settings to connected clients. */
    @Test
    void savedConfigReachesConnectedClients() throws IOException {
        Knot.load();
        class_310 client = class_310.method_1551();
        CobbleCuisineConfigData before = CobbleCuisineConfig.data;
        Path file = FabricLoader.getInstance().getConfigDir().resolve("cobblecuisine.json");
        String savedFile = Files.readString(file);
        MinecraftServer server = Loopback.startServer();
        try {
            Loopback.join(server, new class_3222(new class_3218()));
            class_1799 meal = catchMeal(2);
            // Before saving, the client's own values give a two-nugget gain of ×0.5.
            assertTrue(tooltip(meal).contains("(+×0.5)"));
            client.method_1507(Knot.modMenuFactory().create(null));
            // Clicking the shown options.off toggle and saving turns classicMealPowers on.
            click(client.field_1755, "options.off");
            click(client.field_1755, "Save & Exit");
            assertTrue(CobbleCuisineConfig.data.globalSettings.classicMealPowers);
            // With classic powers on, the catch meal's tooltip adds no lines at all.
            assertEquals("", tooltip(meal));
        } finally {
            Files.writeString(file, savedFile);
            CobbleCuisineConfig.data = before;
            Loopback.stopServer(server);
            client.method_1507(null);
        }
    }
}
