/*
 * Drives the mixer block through the same calls the game makes: placing it from its block item,
 * opening it, filling slots, toggling it to run, and ticking the world. It then checks the result
 * slot, the consumed inputs and the COOKING, POWERED and HAS_RESULT block states. Other tests call
 * ShakeBlendMath, MixerColors, ShakeItem and MixerShapelessRecipe directly, to pin down how
 * berries map to shake tiers, the tint colours, the EV gains and the order-free ingredient
 * matching. Each test first calls Knot.load and builds a fresh world, so no test relies on
 * another's blocks.
 */
package com.fenlador.cobblecuisine.block;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.cobblemon.mod.common.api.abilities.AbilityPool;
import com.cobblemon.mod.common.api.pokemon.stats.Stats;
import com.cobblemon.mod.common.api.types.ElementalTypes;
import com.cobblemon.mod.common.item.crafting.CookingPotBookCategory;
import com.cobblemon.mod.common.pokemon.FormData;
import com.cobblemon.mod.common.pokemon.Pokemon;
import com.cobblemon.mod.common.pokemon.Species;
import com.fenlador.cobblecuisine.block.entity.MixerBlockEntity;
import com.fenlador.cobblecuisine.component.CobbleCuisineDataComponents;
import com.fenlador.cobblecuisine.config.CobbleCuisineConfig;
import com.fenlador.cobblecuisine.crafting.CobbleCuisineRecipeTypes;
import com.fenlador.cobblecuisine.crafting.recipe.MixerShapelessRecipe;
import com.fenlador.cobblecuisine.inventory.MixerMenu;
import com.fenlador.cobblecuisine.item.food.SauceType;
import com.fenlador.cobblecuisine.item.food.ShakeBlendMath;
import com.fenlador.cobblecuisine.item.food.ShakeItem;
import com.fenlador.cobblecuisine.item.food.ShakeType;
import com.fenlador.cobblecuisine.meal.ShakeSeasoningProcessor;
import com.fenlador.cobblecuisine.mixin.VillagerEntityMixin;
import com.fenlador.cobblecuisine.util.MixerColors;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.fabricmc.loader.impl.Knot;
import net.minecraft.class_1269;
import net.minecraft.class_1542;
import net.minecraft.class_1750;
import net.minecraft.class_1792;
import net.minecraft.class_1798;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1856;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2371;
import net.minecraft.class_2561;
import net.minecraft.class_2746;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3965;
import net.minecraft.class_7923;
import net.minecraft.class_9694;

import org.junit.jupiter.api.Test;

class MixerTest {
    /**
     * The block item is used on the top face of FLOOR, so the mixer lands one block higher, at
     * POS; every helper reads the block there.
     */
    private static final class_2338 FLOOR = new class_2338(0, 63, 0);
    private static final class_2338 POS = new class_2338(0, 64, 0);

    private static class_1792 item(String id) {
        // Takes a full id with its namespace, such as cobblemon:leppa_berry, and looks it up in
        // the item registry.
        return class_7923.field_41178.method_10223(class_2960.method_60654(id));
    }

    private static class_1799 stack(String id, int count) {
        return new class_1799(item(id), count);
    }

    /** Places a red mixer with its block item, as a player does, and returns its block entity. */
    private static MixerBlockEntity place(class_3218 world, class_3222 player) {
        // Placement goes through the item's own use method, not a direct block set, so the block
        // item's placing logic is covered.
        class_1799 mixerItem = new class_1799(item("cobblecuisine:mixer_red"));
        ((class_1798) mixerItem.method_7909()).method_7712(
                new class_1750(world, player, mixerItem, new class_3965(FLOOR, class_2350.field_11036)));
        // Fails early if placement put anything but the red mixer at POS, before the block entity
        // is cast.
        assertSame(CobbleCuisineBlocks.MIXER_RED, world.method_8320(POS).method_26204());
        return (MixerBlockEntity) world.method_8321(POS);
    }

    private static MixerMenu open(class_3218 world, class_3222 player) {
        // Opening calls onUse on the block state. The menu the player ends up holding must be a
        // MixerMenu, or the assert fails and the test stops there.
        world.method_8320(POS).onUse(world, player, new class_3965(POS, class_2350.field_11036));
        return assertInstanceOf(MixerMenu.class, player.field_7512);
    }

    private static boolean state(class_1937 world, class_2746 property) {
        // Reads one boolean block-state property of the block at POS.
        return world.method_8320(POS).method_11654(property);
    }

    /** A placed mixer opens its menu; a recipe cooks over server ticks once powered, and the block states follow. */
    @Test
    void placedMixerOpensMenuAndCooksWhenPowered() {
        Knot.load();
        class_3218 world = new class_3218();
        class_3222 player = new class_3222(world);
        MixerBlockEntity mixer = place(world, player);
        MixerMenu menu = open(world, player);
        mixer.method_5447(0, stack("cobblemon:aspear_berry", 1));
        mixer.method_5447(1, stack("minecraft:sugar", 2));
        // The preview already shows the recipe's result before anything runs: one aspear berry
        // with two sugar gives lemon soda.
        assertSame(item("cobblecuisine:lemon_soda"), menu.getPreviewItem().method_7909());
        menu.method_7604(player, MixerMenu.TOGGLE_RUNNING_BUTTON_ID);

        // The config is shared static state, so the flag is saved here and restored in finally,
        // keeping the other tests unaffected.
        var settings = CobbleCuisineConfig.data.globalSettings;
        boolean before = settings.mixerRequiresRedstone;
        try {
            settings.mixerRequiresRedstone = true;
            // With the flag on and no redstone power yet, one tick must leave the mixer not
            // cooking.
            world.method_18765(() -> true);
            assertFalse(state(world, MixerBlock.COOKING));
            world.setRedstonePower(POS, 15);
            assertTrue(state(world, MixerBlock.POWERED));
            // Starting at 1 gives 99 powered ticks: cooking has begun but no result is shown yet.
            // The tick after the loop must then produce the result.
            for (int i = 1; i < 100; i++) world.method_18765(() -> true);
            assertTrue(state(world, MixerBlock.COOKING));
            assertFalse(state(world, MixerBlock.HAS_RESULT));
            world.method_18765(() -> true);
        } finally {
            settings.mixerRequiresRedstone = before;
        }
        assertSame(item("cobblecuisine:lemon_soda"), mixer.method_5438(MixerBlockEntity.RESULT_SLOT).method_7909());
        // One aspear and one of the two sugars were used, so a stack is consumed one item per
        // ingredient, not emptied.
        assertTrue(mixer.method_5438(0).method_7960());
        assertEquals(1, mixer.method_5438(1).method_7947());
        // The states checked after one further tick: no longer cooking, and holding a result.
        world.method_18765(() -> true);
        assertFalse(state(world, MixerBlock.COOKING));
        assertTrue(state(world, MixerBlock.HAS_RESULT));
    }

    /** Three berries of one colour blend into the shake their rank sum gives; mixed colours give the recipe's result. */
    @Test
    void berriesBlendIntoShakeOfTheirTier() {
        Knot.load();
        class_3218 world = new class_3218();
        class_3222 player = new class_3222(world);
        MixerBlockEntity mixer = place(world, player);
        MixerMenu menu = open(world, player);
        // Three leppa berries of one colour give the medium attack shake.
        for (int slot = 0; slot < 3; slot++) mixer.method_5447(slot, stack("cobblemon:leppa_berry", 1));
        assertSame(ShakeType.ATTACK_MEDIUM.item, menu.getPreviewItem().method_7909());

        // Slot 0 keeps leppa while slots 1 and 2 get oran and lum. The colours now differ, so the
        // preview falls to a recipe's result, the low HP shake.
        mixer.method_5447(1, stack("cobblemon:oran_berry", 1));
        mixer.method_5447(2, stack("cobblemon:lum_berry", 1));
        assertSame(item("cobblecuisine:hp_shake_low"), menu.getPreviewItem().method_7909());

        for (int slot = 0; slot < 3; slot++) mixer.method_5447(slot, stack("cobblemon:wiki_berry", 1));
        assertSame(ShakeType.DEFENCE_MEDIUM.item, menu.getPreviewItem().method_7909());
        // Ganlon berries give the high tier where wiki berries give the medium one, so the berry's
        // rank, not only its colour, sets the tier.
        for (int slot = 0; slot < 3; slot++) mixer.method_5447(slot, stack("cobblemon:ganlon_berry", 1));
        assertSame(ShakeType.DEFENCE_HIGH.item, menu.getPreviewItem().method_7909());

        // A berry in a seasoning slot adds its rank's EVs to its colour's stat.
        class_1799 liechi = stack("cobblemon:liechi_berry", 1);
        // Checks that the menu's first seasoning slot accepts the berry before it is put into the
        // block entity directly.
        assertTrue(menu.field_7761.get(MixerMenu.SEASONING_SLOTS_START).method_7680(liechi));
        mixer.method_5447(MixerBlockEntity.SEASONING_START, liechi);
        menu.method_7604(player, MixerMenu.TOGGLE_RUNNING_BUTTON_ID);
        // 100 ticks, the same count that finished the powered lemon soda above.
        for (int i = 0; i < 100; i++) world.method_18765(() -> true);
        class_1799 shake = mixer.method_5438(MixerBlockEntity.RESULT_SLOT);
        assertSame(ShakeType.DEFENCE_HIGH.item, shake.method_7909());
        assertEquals(3, shake.method_57824(CobbleCuisineDataComponents.SHAKE_EV).extra(Stats.ATTACK));
        assertTrue(mixer.method_5438(MixerBlockEntity.SEASONING_START).method_7960());
    }

    /** Breaking a mixer drops its contents; the comparator reads its fill. */
    @Test
    void brokenMixerDropsContentsAndComparatorReadsFill() {
        Knot.load();
        class_3218 world = new class_3218();
        MixerBlockEntity mixer = place(world, new class_3222(world));
        // An empty mixer reports comparator output but reads 0.
        assertTrue(world.method_8320(POS).hasComparatorOutput());
        assertEquals(0, world.method_8320(POS).getComparatorOutput(world, POS));
        // Slots 0 to 4 each get a full stack of 64 sugar, and the reading must then be 8.
        for (int slot = 0; slot < 5; slot++) mixer.method_5447(slot, stack("minecraft:sugar", 64));
        assertEquals(8, world.method_8320(POS).getComparatorOutput(world, POS));

        world.breakBlock(POS);
        // Breaking removes the block entity. Its contents must show up as item entities in the
        // world.
        assertNull(world.method_8321(POS));
        List<class_1799> drops = new ArrayList<>();
        world.method_27909().forEach(entity -> {
            if (entity instanceof class_1542 drop) drops.add(drop.method_6983());
        });
        // Exactly five drops, each still 64 sugar: every slot drops as its own whole stack, with
        // no merging or splitting.
        assertEquals(5, drops.size());
        assertTrue(drops.stream().allMatch(drop -> drop.method_7909() == item("minecraft:sugar") && drop.method_7947() == 64));
    }

    /** A shake used on a Pokémon raises its stat's EVs by its amount, plus the EVs its seasonings left. */
    @Test
    void shakeRaisesPokemonEvs() {
        Knot.load();
        class_3222 player = new class_3222(new class_3218());
        // A minimal NORMAL form with empty maps and pools is enough for a Pokemon to hold EVs.
        FormData form = new FormData("Normal", ElementalTypes.NORMAL, null, Set.of(), Map.of(), new AbilityPool(), Map.of(), List.of());
        Pokemon pokemon = new Pokemon(new Species("eevee", form, List.of()), form);
        ShakeItem shake = (ShakeItem) ShakeType.ATTACK_MEDIUM.item;
        // A stack of two, so one use can be seen to consume one item.
        class_1799 stack = new class_1799(shake, 2);
        // Carbos as a seasoning must later add ShakeBlendMath.VITAMIN_EV to speed, alongside the
        // shake's own stat.
        ShakeSeasoningProcessor.INSTANCE.apply(stack, List.of(stack("cobblemon:carbos", 1)));

        // A successful use returns field_5812, raises attack by evIncreaseAmount and speed by
        // VITAMIN_EV, and takes one shake from the stack.
        assertEquals(class_1269.field_5812, shake.applyToPokemon(player, stack, pokemon).method_5466());
        assertEquals(shake.evIncreaseAmount(), pokemon.getEvs().get(Stats.ATTACK));
        assertEquals(ShakeBlendMath.VITAMIN_EV, pokemon.getEvs().get(Stats.SPEED));
        assertEquals(1, stack.method_7947());

        // With attack and speed both at 252, the use returns field_5811 and the stack stays at 1,
        // so a use that raises nothing consumes nothing.
        pokemon.getEvs().set(Stats.ATTACK, 252);
        pokemon.getEvs().set(Stats.SPEED, 252);
        assertEquals(class_1269.field_5811, shake.applyToPokemon(player, stack, pokemon).method_5466());
        assertEquals(1, stack.method_7947());
    }

    /** Each sauce is registered and shows its tooltip. */
    @Test
    void saucesAreRegisteredWithTooltips() {
        Knot.load();
        for (SauceType sauce : SauceType.values()) {
            // Each sauce's item must be the one registered under cobblecuisine plus its id.
            assertSame(sauce.item, item("cobblecuisine:" + sauce.id));
            List<class_2561> tooltip = new ArrayList<>();
            sauce.item.method_7851(new class_1799(sauce.item), class_1792.class_9635.method_59528(new class_3218()), tooltip, class_1836.field_41070);
            // The first tooltip line's text must equal its translation key, built from the sauce
            // id.
            assertEquals("tooltip.cobblecuisine.item." + sauce.id, tooltip.getFirst().getString());
        }
    }

    /** VillagerEntityMixin compiles against the stand-in and is listed in the mixins file. */
    @Test
    void villagerMixinIsListed() throws Exception {
        // Reads the mixins file from the classpath. Its package field must be the mixin's package,
        // and its mixins array must list the mixin's simple name.
        try (var in = new InputStreamReader(getClass().getClassLoader().getResourceAsStream("cobblecuisine.mixins.json"))) {
            var json = JsonParser.parseReader(in).getAsJsonObject();
            assertEquals(VillagerEntityMixin.class.getPackageName(), json.get("package").getAsString());
            assertTrue(json.getAsJsonArray("mixins").asList().stream()
                    .anyMatch(name -> name.getAsString().equals(VillagerEntityMixin.class.getSimpleName())));
        }
    }

    /** Tier bounds of the rank sum, colour checks of a blend, and the liquid colours the mixer shows. */
    @Test
    void blendRulesAndColours() {
        Knot.load();
        // Rank sums map to tiers: 3 and 4 give tier 1, 5 and 7 give tier 2, and 8 and 9 give tier
        // 3.
        assertEquals(List.of(1, 1, 2, 2, 3, 3), Arrays.stream(new int[]{3, 4, 5, 7, 8, 9}).map(ShakeBlendMath::tier).boxed().toList());
        class_1799 cheri = stack("cobblemon:cheri_berry", 1), lum = stack("cobblemon:lum_berry", 1), rawst = stack("cobblemon:rawst_berry", 1);
        assertSame(ShakeType.ATTACK_LOW, ShakeBlendMath.resolve(cheri, cheri, cheri));
        // Rawst with two lum still resolves to a shake, one tier below three lum, so the berries
        // need not be identical.
        assertSame(ShakeType.HP_MEDIUM, ShakeBlendMath.resolve(rawst, lum, lum));
        assertSame(ShakeType.HP_HIGH, ShakeBlendMath.resolve(lum, lum, lum));
        // A single non-berry among the three makes the blend resolve to null.
        assertNull(ShakeBlendMath.resolve(stack("minecraft:sugar", 1), cheri, cheri));

        // 0x402010 becomes 0xFFFF7F3F. The alpha byte is set to FF, and the channels 0x40, 0x20
        // and 0x10 become 0xFF, 0x7F and 0x3F, keeping roughly their 4:2:1 ratio. Black only gains
        // the alpha byte.
        assertEquals(0xFFFF7F3F, MixerColors.boost(0x402010));
        assertEquals(0xFF000000, MixerColors.boost(0));
        // A shake's tint is its colour's tint and a non-shake has none, while resultColour falls
        // back to opaque white for a plain item.
        assertEquals(ShakeBlendMath.Colour.RED.tint, MixerColors.shakeTint(new class_1799(ShakeType.ATTACK_HIGH.item)));
        assertNull(MixerColors.shakeTint(stack("minecraft:sugar", 1)));
        assertEquals(0xFFFFFFFF, MixerColors.resultColour(stack("minecraft:sugar", 1)));
    }

    /** A recipe matches its ingredients in any order, even where a broad one also takes a narrow one's stack, and refuses extra or missing ones. */
    @Test
    void recipeMatchingRefusesExtraAndMissingIngredients() {
        Knot.load();
        class_3218 world = new class_3218();
        // Finds the lemon_soda recipe by its id among the recipe manager's mixer recipes.
        MixerShapelessRecipe soda = world.method_8433().method_30027(CobbleCuisineRecipeTypes.MIXER_SHAPELESS_RECIPE).stream()
                .filter(entry -> entry.comp_1932().equals(class_2960.method_60655("cobblecuisine", "lemon_soda")))
                .findFirst().orElseThrow().comp_1933();
        class_1799 empty = class_1799.field_8037;
        // Sugar and aspear in scattered cells, with blanks between, still match: position does not
        // matter.
        assertTrue(soda.method_8115(grid(empty, stack("minecraft:sugar", 1), empty, empty, stack("cobblemon:aspear_berry", 1), empty), world));
        // A grid missing the aspear fails, and so does one with a second sugar added.
        assertFalse(soda.method_8115(grid(stack("minecraft:sugar", 1), empty, empty, empty, empty, empty), world));
        assertFalse(soda.method_8115(grid(stack("minecraft:sugar", 1), stack("cobblemon:aspear_berry", 1),
                stack("minecraft:sugar", 1), empty, empty, empty), world));

        // The first ingredient takes aspear or sugar, while the second takes only aspear. A greedy
        // matcher would give the aspear in the grid to the first ingredient and then find only
        // sugar for the second. The match must still succeed, so the pairing has to be reassigned.
        class_2371<class_1856> overlapping = class_2371.method_10213(2, class_1856.method_35226());
        overlapping.set(0, class_1856.method_8101(stack("cobblemon:aspear_berry", 1), stack("minecraft:sugar", 1)));
        overlapping.set(1, class_1856.method_8101(stack("cobblemon:aspear_berry", 1)));
        MixerShapelessRecipe broadFirst = new MixerShapelessRecipe("", CookingPotBookCategory.FOODS,
                stack("cobblecuisine:lemon_soda", 1), overlapping, null, List.of());
        assertTrue(broadFirst.method_8115(grid(stack("cobblemon:aspear_berry", 1), stack("minecraft:sugar", 1), empty, empty, empty, empty), world));
    }

    private static class_9694 grid(class_1799... stacks) {
        // Wraps six stacks in a 2 by 3 recipe input, filled in the order given.
        return class_9694.method_59986(2, 3, List.of(stacks));
    }
}
