/*
 * Checks the meal system end to end, on a fresh world and player per test: eat() feeds a dish and
 * ticks until it is used up, strength() reads the active meal's loadout through ActiveMealState,
 * and tick() advances the world so meals expire. Expected strengths follow from the default
 * config. There a type's base is ×10, and a seasoning on the same type multiplies it, ×1.5 at
 * level 1 and ×2 at level 2. withConfig() swaps the static CobbleCuisineConfig.data for an edited
 * copy and restores it afterwards. The file test restores the config file and reloads it in the
 * same way.
 */
package com.fenlador.cobblecuisine.meal;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.cobblemon.mod.common.CobblemonItems;
import com.cobblemon.mod.common.api.cooking.Seasonings;
import com.cobblemon.mod.common.item.crafting.SeasoningProcessor;
import com.fenlador.cobblecuisine.component.CobbleCuisineDataComponents;
import com.fenlador.cobblecuisine.component.MealEffectsComponent;
import com.fenlador.cobblecuisine.config.CobbleCuisineConfig;
import com.fenlador.cobblecuisine.config.CobbleCuisineConfigData;
import com.fenlador.cobblecuisine.config.TooltipSettings;
import com.fenlador.cobblecuisine.effect.CobbleCuisineEffects;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.function.Consumer;

import net.fabricmc.loader.api.FabricLoader;
import net.fabricmc.loader.impl.Knot;
import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_7923;
import net.minecraft.class_9334;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class MealTest {
    /**
     * Item paths in the cobblecuisine namespace. The tests rely on FIRE giving the fire type
     * effect, ROCK the rock one and GRASS the grass one, each at base strength 10 under the
     * default config.
     */
    private static final String FIRE = "spicy_five_alarm_sandwich";
    private static final String ROCK = "spicy_claw_sandwich";
    private static final String GRASS = "salty_vegetable_sandwich";

    @BeforeAll
    static void load() {
        // Runs once, before the first test in the class and so ahead of any registry lookup or
        // world that the helpers make.
        Knot.load();
    }

    private static class_1799 stack(String name) {
        // Looks the item up as cobblecuisine:name through field_41178 and wraps it in a new stack,
        // so each call gives a stack that no other test has touched.
        return new class_1799(class_7923.field_41178.method_10223(class_2960.method_60655("cobblecuisine", name)));
    }

    private static class_3222 player() {
        // Makes a fresh world per call holding only this player, so meals from one test cannot
        // carry over to another; tick() advances this world.
        class_3218 world = new class_3218();
        class_3222 player = new class_3222(world);
        world.method_8649(player);
        return player;
    }

    private static void tick(class_3222 player, int ticks) {
        // Each step calls method_18765 on the player's world with a supplier that always answers
        // true; a count of 0 or less does nothing.
        for (int i = 0; i < ticks; i++) player.method_51469().method_18765(() -> true);
    }

    private static void eat(class_3222 player, class_1799 stack) {
        // method_6122 receives the stack with field_5808 before method_7836 is called with that
        // same field_5808. The loop then allows up to 200 single ticks for the count to reach 0,
        // so a dish that takes longer fails the assertion.
        player.method_6122(class_1268.field_5808, stack);
        stack.method_7909().method_7836(player.method_51469(), player, class_1268.field_5808);
        for (int i = 0; i < 200 && stack.method_7947() > 0; i++) tick(player, 1);
        assertEquals(0, stack.method_7947());
    }

    private static float strength(class_3222 player, String axis, String target) {
        // Gives 0f when the player has no active meal, so a result of 0 does not tell an absent
        // meal apart from a meal without that axis and target.
        return ActiveMealState.getActive(player).map(loadout -> loadout.strength(axis, target)).orElse(0f);
    }

    private static class_1799 seasoned(String name, MealEffectEntry... seasonings) {
        // The component has no primary entry, the given entries as seasonings and 3 as its third
        // argument. The dish's own effect still applies when eaten, as the fire strength of 15 (10
        // × 1.5) in secondMealStacksOrReplaces shows.
        class_1799 stack = stack(name);
        stack.method_57379(CobbleCuisineDataComponents.MEAL_EFFECTS,
                new MealEffectsComponent(Optional.empty(), List.of(seasonings), 3));
        return stack;
    }

    private static void withConfig(Consumer<CobbleCuisineConfigData> edit, Runnable body) {
        // The original object is kept and put back in finally, even when body throws on a failed
        // assertion, so later tests see the unedited config; edits reach only the copy.
        CobbleCuisineConfigData original = CobbleCuisineConfig.data;
        CobbleCuisineConfigData copy = CobbleCuisineConfig.copyData();
        edit.accept(copy);
        CobbleCuisineConfig.data = copy;
        try {
            body.run();
        } finally {
            CobbleCuisineConfig.data = original;
        }
    }

    /** Eating a prepared dish starts a meal with its type effect, shows Satiated and the effect, and ends with its duration. */
    @Test
    void eatingADishStartsAMealThatEnds() {
        class_3222 player = player();
        eat(player, stack(FIRE));

        // Under the default config this multiplier is 10, the value that the later tests assert
        // directly.
        assertEquals(CobbleCuisineConfig.data.typeMultipliers.fire.spawnWeightMultiplier, strength(player, "type", "fire"));
        assertTrue(player.method_6059(CobbleCuisineEffects.SATIATED.entry));
        assertTrue(player.method_6059(CobbleCuisineEffects.FIRE_SPAWN.entry));

        // The default meal lasts 6000 ticks, the 5:00 that the tooltip test shows at 20 ticks a
        // second. After 5999 ticks the meal is still active, and the 6000th tick ends it and
        // removes both effects.
        tick(player, 5999);
        assertTrue(ActiveMealState.getActive(player).isPresent());
        tick(player, 1);
        assertTrue(ActiveMealState.getActive(player).isEmpty());
        assertFalse(player.method_6059(CobbleCuisineEffects.SATIATED.entry));
        assertFalse(player.method_6059(CobbleCuisineEffects.FIRE_SPAWN.entry));

        // A dish whose food has no effect lasts the configured satiated duration and carries its seasonings.
        withConfig(config -> config.effectDuration.satiatedEffectDuration = 100, () -> {
            eat(player, seasoned("dry_curry", new MealEffectEntry(MealEffectType.TYPE, "rock", 1)));
            // A level 1 seasoning on its own gives strength 1.5 on the type_seasoning axis, the
            // same factor that lifts a matching base of 10 to 15.
            assertEquals(1.5f, strength(player, "type_seasoning", "rock"));
            assertTrue(player.method_6059(CobbleCuisineEffects.SATIATED.entry));
            // With the duration set to 100, 99 ticks leave the meal active and the 100th ends it.
            tick(player, 99);
            assertTrue(ActiveMealState.getActive(player).isPresent());
            tick(player, 1);
            assertTrue(ActiveMealState.getActive(player).isEmpty());
        });
    }

    /** A second meal: with stacking on, meals are kept up to maxActiveMeals and the newer wins; with it off, only the newer stays. */
    @Test
    void secondMealStacksOrReplaces() {
        withConfig(config -> {
            config.globalSettings.allowMultipleActiveMeals = true;
            config.globalSettings.maxActiveMeals = 2;
        }, () -> {
            class_3222 player = player();
            // Fire base 10 times the level 1 fire seasoning's 1.5 gives the 15 asserted below; the
            // rock meal is added alongside it without changing fire.
            eat(player, seasoned(FIRE, new MealEffectEntry(MealEffectType.TYPE, "fire", 1)));
            eat(player, stack(ROCK));
            assertEquals(15f, strength(player, "type", "fire"));
            assertEquals(10f, strength(player, "type", "rock"));

            // Eating a plain fire meal at the cap keeps two meals, and fire drops from 15 to 10:
            // the newer, unseasoned meal decides fire's strength.
            eat(player, stack(FIRE));
            assertEquals(2, ActiveMealState.getActiveMeals(player).size());
            assertEquals(10f, strength(player, "type", "fire"));
            assertEquals(10f, strength(player, "type", "rock"));

            // A third distinct meal at the cap of 2 pushes rock out: its strength reads 0 and its
            // effect is removed, while fire and grass both stay.
            eat(player, stack(GRASS));
            assertEquals(2, ActiveMealState.getActiveMeals(player).size());
            assertEquals(0f, strength(player, "type", "rock"));
            assertTrue(player.method_6059(CobbleCuisineEffects.FIRE_SPAWN.entry));
            assertTrue(player.method_6059(CobbleCuisineEffects.GRASS_SPAWN.entry));
            assertFalse(player.method_6059(CobbleCuisineEffects.ROCK_SPAWN.entry));
        });

        class_3222 player = player();
        // Under the unedited config the second meal replaces the first, so fire's strength and
        // effect are gone.
        eat(player, stack(FIRE));
        eat(player, stack(ROCK));
        assertEquals(1, ActiveMealState.getActiveMeals(player).size());
        assertEquals(0f, strength(player, "type", "fire"));
        assertFalse(player.method_6059(CobbleCuisineEffects.FIRE_SPAWN.entry));
    }

    /** The cooking pot's seasoning processor puts a MealEffectsComponent on its result; eating it combines primary and seasonings. */
    @Test
    void seasonedMealCombinesPrimaryAndSeasonings() {
        SeasoningProcessor processor = SeasoningProcessor.Companion.getProcessors().get(MealSeasoningProcessor.TYPE);
        class_1792 sweet = CobblemonItems.STRAWBERRY_SWEET;
        // Registering the sweet with cobblecuisine:rock_spawn makes it a rock seasoning. The gold
        // nugget adds no seasoning entry and shows up only as a potency count under gold_nuggets.
        Seasonings.INSTANCE.register(sweet, List.of(class_2960.method_60655("cobblecuisine", "rock_spawn")));
        class_1799 nugget = new class_1799(class_7923.field_41178.method_10223(class_2960.method_60656("gold_nugget")));
        List<class_1799> seasonings = List.of(new class_1799(sweet), nugget);
        assertTrue(seasonings.stream().allMatch(processor::consumesItem));

        class_1799 result = stack(FIRE);
        // apply writes the component onto result with the dish's own fire as primary and the sweet
        // as one level 1 rock seasoning. It also records 2 as the third argument and a potency of
        // one sweet and one nugget.
        processor.apply(result, seasonings);
        MealEffectsComponent meal = result.method_57824(CobbleCuisineDataComponents.MEAL_EFFECTS);
        assertEquals(new MealEffectsComponent(Optional.of(new MealEffectEntry(MealEffectType.TYPE, "fire", 1)),
                List.of(new MealEffectEntry(MealEffectType.TYPE, "rock", 1)), 2,
                new MealPotency(Map.of("iv_sweets", 1, "gold_nuggets", 1))), meal);

        class_3222 player = player();
        eat(player, result);
        // The rock seasoning targets another type, so fire keeps its base 10 and rock gets the
        // standalone 1.5 on type_seasoning.
        assertEquals(10f, strength(player, "type", "fire"));
        assertEquals(1.5f, strength(player, "type_seasoning", "rock"));
        assertEquals(1, ActiveMealState.getActive(player).orElseThrow().potency().count("gold_nuggets"));
    }

    /** Active meals survive a save and load of the player. */
    @Test
    void activeMealsSurviveSaveAndLoad() {
        class_3222 player = player();
        eat(player, seasoned(FIRE, new MealEffectEntry(MealEffectType.TYPE, "fire", 2)));
        // method_5647 writes the player into a new tag; a second player on the same world then
        // reads it back with method_5651.
        class_2487 saved = player.method_5647(new class_2487());

        class_3222 loaded = new class_3222(player.method_51469());
        loaded.method_5651(saved);
        assertEquals(ActiveMealState.getActive(player), ActiveMealState.getActive(loaded));
        // 20 is base 10 times the level 2 seasoning's ×2, so the seasoning level is restored as
        // well as the meal.
        assertEquals(20f, strength(loaded, "type", "fire"));
    }

    /** A meal's tooltip lines show the values of the current config. */
    @Test
    void tooltipShowsCurrentConfig() {
        Object noServer = new Object();
        // This begin/end pair with a bare object runs before any tooltip is built. The expected
        // lines below then follow CobbleCuisineConfig.data, as the run with the edited config
        // shows.
        TooltipSettings.beginConnection(noServer);
        TooltipSettings.endConnection(noServer);
        class_1799 meal = seasoned(FIRE, new MealEffectEntry(MealEffectType.TYPE, "fire", 2));
        List<String> lines = MealConsumption.shiftTooltip(meal, meal.method_57824(class_9334.field_50075))
                .stream().map(class_2561::getString).toList();
        // Default values: the base is ×10 and a level 2 seasoning ×2.
        assertEquals(List.of("effect.cobblecuisine.fire_spawn.base (×10)",
                "effect.cobblecuisine.fire_spawn.seasoning enchantment.level.2 (×2)"), lines);

        // With this WeightPair the base becomes ×4 and the level 2 seasoning ×1.5. The combined
        // line on the item's tooltip therefore reads ×6 (4 × 1.5), with a duration of 5:00.
        withConfig(config -> config.typeMultipliers.fire = new CobbleCuisineConfigData.WeightPair(4f, 0.25f, 0.1f), () -> {
            List<String> edited = MealConsumption.shiftTooltip(meal, meal.method_57824(class_9334.field_50075))
                    .stream().map(class_2561::getString).toList();
            assertEquals(List.of("effect.cobblecuisine.fire_spawn.base (×4)",
                    "effect.cobblecuisine.fire_spawn.seasoning enchantment.level.2 (×1.5)"), edited);

            List<class_2561> tooltip = new ArrayList<>();
            meal.method_7909().method_7851(meal, class_1792.class_9635.method_59528(null), tooltip, class_1836.field_41070);
            class_2561 effectLine = class_2561.method_43469("potion.withDuration",
                    class_2561.method_43473().method_10852(class_2561.method_43471("effect.cobblecuisine.fire_spawn"))
                            .method_10852(class_2561.method_43470(" ").method_10852(class_2561.method_43470("(×6)"))),
                    "5:00").method_27692(class_124.field_1078);
            assertTrue(tooltip.contains(effectLine), tooltip::toString);
        });
    }

    /** The config file is written on the first start, read back on the next with its edits, and a bad file falls back to the defaults. */
    @Test
    void configFileIsWrittenReadAndChecked() throws IOException {
        Path file = FabricLoader.getInstance().getConfigDir().resolve("cobblecuisine.json");
        // The file must already exist here, since its bytes are read for restoring. finally writes
        // them back and reloads, so other tests keep the config they started with.
        byte[] original = Files.readAllBytes(file);
        try {
            Files.delete(file);
            CobbleCuisineConfig.load();
            // load() writes out a missing file.
            assertTrue(Files.exists(file));

            JsonObject json = JsonParser.parseString(Files.readString(file)).getAsJsonObject();
            json.getAsJsonObject("globalSettings").addProperty("maxActiveMeals", 5);
            Files.writeString(file, json.toString());
            CobbleCuisineConfig.load();
            assertEquals(5, CobbleCuisineConfig.data.globalSettings.maxActiveMeals);

            json.getAsJsonObject("globalSettings").addProperty("maxActiveMeals", 50);
            Files.writeString(file, json.toString());
            CobbleCuisineConfig.load();
            // 50 is not kept: the value falls back to 3 rather than to the 5 read before, and a
            // truncated file below also gives 3.
            assertEquals(3, CobbleCuisineConfig.data.globalSettings.maxActiveMeals);

            Files.writeString(file, "{\"globalSettings\": ");
            CobbleCuisineConfig.load();
            assertEquals(3, CobbleCuisineConfig.data.globalSettings.maxActiveMeals);
        } finally {
            Files.write(file, original);
            CobbleCuisineConfig.load();
        }
    }

    /** Meal rules: duration must be positive, the meal cap is at least 1, components and codecs reject bad data. */
    @Test
    void mealRulesRejectBadValues() {
        class_3222 player = player();
        // A duration of 0 is rejected before any meal is added.
        assertThrows(IllegalArgumentException.class,
                () -> ActiveMealState.add(player, MealLoadout.EMPTY, Optional.empty(), 0));

        withConfig(config -> {
            config.globalSettings.allowMultipleActiveMeals = true;
            config.globalSettings.maxActiveMeals = 0;
        }, () -> {
            // Two meals eaten under a cap of 0 leave exactly one active rather than none.
            eat(player, stack(FIRE));
            eat(player, stack(ROCK));
            assertEquals(1, ActiveMealState.getActiveMeals(player).size());
        });

        Optional<MealEffectEntry> none = Optional.empty();
        MealEffectEntry fire = new MealEffectEntry(MealEffectType.TYPE, "fire", 2);
        // An empty seasoning list with 4, and a level 2 fire entry with 0 or 1 as the last
        // argument, all throw. A HERD_LEVEL_INCREASE entry with 1 is accepted but drops out of
        // seasonings().
        assertThrows(IllegalArgumentException.class, () -> new MealEffectsComponent(none, List.of(), 4));
        assertThrows(IllegalArgumentException.class, () -> new MealEffectsComponent(none, List.of(fire), 0));
        assertThrows(IllegalArgumentException.class, () -> new MealEffectsComponent(none, List.of(fire), 1));
        assertEquals(List.of(), new MealEffectsComponent(none,
                List.of(new MealEffectEntry(MealEffectType.HERD_LEVEL_INCREASE, "", 1)), 1).seasonings());

        // Decoding fails for JSON that has only seasoning_slots, and for a primary whose type is
        // spicy. A loadout with version 2 decodes to EMPTY instead of failing, even though it
        // lists an effect.
        assertTrue(MealEffectsComponent.CODEC.decode(JsonParser.parseString("{\"seasoning_slots\":4}")).error().isPresent());
        assertTrue(MealEffectsComponent.CODEC.decode(JsonParser.parseString(
                "{\"primary\":{\"type\":\"spicy\",\"count\":1}}")).error().isPresent());
        assertEquals(MealLoadout.EMPTY, MealLoadout.CODEC.decode(JsonParser.parseString(
                "{\"effects\":[{\"effect\":{\"axis\":\"type\",\"target\":\"fire\"},\"strength\":10}],\"version\":2}")).getOrThrow());
    }
}
