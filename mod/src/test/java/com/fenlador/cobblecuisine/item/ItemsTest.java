/*
 * Uses the mod's registered items in play and checks their effects. player builds a player in a
 * world of its own holding a stack, with switches for a random source whose method_43057 always
 * returns 0F and for creative mode. pokemon adds a level 50 party Pokémon with a set health, and
 * use applies the main-hand item. The tests then assert friendship, health, stack counts, status
 * effects, crop ages, creative tab entries and loot pools. Knot.load runs once before all tests,
 * and the treat test swaps the static config and restores it in finally.
 */
package com.fenlador.cobblecuisine.item;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.cobblemon.mod.common.api.abilities.AbilityPool;
import com.cobblemon.mod.common.api.pokemon.stats.Stats;
import com.cobblemon.mod.common.api.types.ElementalTypes;
import com.cobblemon.mod.common.pokemon.FormData;
import com.cobblemon.mod.common.pokemon.Pokemon;
import com.cobblemon.mod.common.pokemon.Species;
import com.cobblemon.mod.common.util.PlayerExtensionsKt;
import com.fenlador.cobblecuisine.block.CobbleCuisineBlocks;
import com.fenlador.cobblecuisine.block.custom.BeanCropBlock;
import com.fenlador.cobblecuisine.config.CobbleCuisineConfig;
import com.fenlador.cobblecuisine.config.CobbleCuisineConfigData;
import com.fenlador.cobblecuisine.item.food.BeanItem;

import java.util.List;
import java.util.Map;
import java.util.Set;

import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.fabric.api.loot.v3.LootTableEvents;
import net.fabricmc.fabric.api.loot.v3.LootTableSource;
import net.fabricmc.loader.impl.Knot;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1750;
import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_1798;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1839;
import net.minecraft.class_219;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_52;
import net.minecraft.class_5321;
import net.minecraft.class_5819;
import net.minecraft.class_77;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3965;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_7924;
import net.minecraft.class_9334;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The items, food and status effects of the Kotlin sources, through the registered items. */
class ItemsTest {

    @BeforeAll
    static void load() {
        Knot.load();
    }

    private static class_1792 item(String name) {
        return class_7923.field_41178.method_10223(class_2960.method_60655("cobblecuisine", name));
    }

    /** A player holding the stack, in a world of its own; a lucky one always wins a food effect's chance. */
    private static class_3222 player(class_1799 held, boolean lucky, boolean creative) {
        class_3218 world = new class_3218();
        // Seeded with 0, but method_43057 is overridden to return 0F on every call.
        class_5819 random = new class_5819(0) {
            @Override
            public float method_43057() {
                return 0F;
            }
        };
        // method_59922 gives the fixed random only when lucky; otherwise the player keeps its own.
        class_3222 player = new class_3222(world) {
            @Override
            public class_5819 method_59922() {
                return lucky ? random : super.method_59922();
            }

            @Override
            public boolean method_7337() {
                // The creative flag is what lets beanRules check that a creative player keeps all
                // three beans.
                return creative;
            }
        };
        world.method_8649(player);
        // The stack goes in the main hand, which is the hand use reads from.
        player.method_6122(class_1268.field_5808, held);
        return player;
    }

    /** A level 50 Pokémon in the player's party, with the given health. */
    private static Pokemon pokemon(class_3222 player, int health) {
        // The form is built directly and never registered; HP 100 is the only stat map entry
        // given.
        FormData form = new FormData("Normal", ElementalTypes.NORMAL, null, Set.of(), Map.of(), new AbilityPool(),
                Map.of(Stats.HP, 100), List.of());
        Pokemon pokemon = new Pokemon(new Species("itemstest", form, List.of()), form);
        pokemon.setLevel(50);
        pokemon.setCurrentHealth(health);
        // Each call adds another Pokémon to the same party, as paneerHealsAndGivesBowl does with
        // two.
        PlayerExtensionsKt.party(player).add(pokemon);
        return pokemon;
    }

    private static class_1269 use(class_3222 player) {
        class_1799 stack = player.method_5998(class_1268.field_5808);
        // Calls method_7836 with the main hand and returns the result's method_5466.
        return stack.method_7909().method_7836(player.method_37908(), player, class_1268.field_5808).method_5466();
    }

    /** Feeding a bean to a Pokémon raises its friendship by the bean's amount and uses the bean. */
    @Test
    void beanRaisesFriendship() {
        BeanItem bean = (BeanItem) item("red_bean");
        class_3222 player = player(new class_1799(bean, 3), false, false);
        Pokemon pokemon = pokemon(player, 100);

        // One use raises friendship from 0 to bean.friendshipAmount() = 5 and takes the stack from
        // 3 to 2.
        assertEquals(class_1269.field_5812, use(player));
        assertEquals(5, bean.friendshipAmount());
        assertEquals(5, pokemon.getFriendship());
        assertEquals(2, player.method_5998(class_1268.field_5808).method_7947());
    }

    /** A bean is not used on a fainted Pokémon, nor used up on one at full friendship; a creative player keeps it. */
    @Test
    void beanRules() {
        class_3222 fainted = player(new class_1799(item("red_bean"), 3), false, false);
        Pokemon down = pokemon(fainted, 0);
        // On a fainted Pokémon use returns field_5811 and friendship stays 0.
        assertEquals(class_1269.field_5811, use(fainted));
        assertEquals(0, down.getFriendship());

        class_3222 befriended = player(new class_1799(item("red_bean"), 3), false, false);
        pokemon(befriended, 100).setFriendship(255);
        // At friendship 255 use also returns field_5811, and all three beans remain.
        assertEquals(class_1269.field_5811, use(befriended));
        assertEquals(3, befriended.method_5998(class_1268.field_5808).method_7947());

        class_3222 creative = player(new class_1799(item("red_bean"), 3), false, true);
        Pokemon pokemon = pokemon(creative, 100);
        assertEquals(class_1269.field_5812, use(creative));
        assertEquals(5, pokemon.getFriendship());
        // A creative player still raises friendship to 5, but the stack stays at 3.
        assertEquals(3, creative.method_5998(class_1268.field_5808).method_7947());
    }

    /** Paneer heals a hurt Pokémon by 20 and gives back a bowl; it is refused on a fainted or full one. */
    @Test
    void paneerHealsAndGivesBowl() {
        class_3222 player = player(new class_1799(item("paneer"), 2), false, false);
        Pokemon pokemon = pokemon(player, 50);
        assertEquals(class_1269.field_5812, use(player));
        // Health goes from 50 to 70, the stack from 2 to 1, and slot 1 of the inventory holds
        // field_8428.
        assertEquals(70, pokemon.getCurrentHealth());
        assertEquals(1, player.method_5998(class_1268.field_5808).method_7947());
        assertTrue(player.method_31548().method_5438(1).method_31574(class_1802.field_8428));

        class_3222 other = player(new class_1799(item("paneer"), 2), false, false);
        Pokemon fainted = pokemon(other, 0);
        // With one Pokémon fainted and one given 1000 health, still at its maximum afterwards, use
        // returns field_5811 and neither Pokémon nor the stack changes.
        Pokemon full = pokemon(other, 1000);
        assertEquals(class_1269.field_5811, use(other));
        assertEquals(0, fainted.getCurrentHealth());
        assertEquals(full.getMaxHealth(), full.getCurrentHealth());
        assertEquals(2, other.method_5998(class_1268.field_5808).method_7947());
    }

    /** A malasada and a poké puff feed (friendship and healing) by the amounts the config sets. */
    @Test
    void treatsFeedByConfiguredAmounts() {
        CobbleCuisineConfigData saved = CobbleCuisineConfig.data;
        try {
            // copyData gives a separate config to edit, so the saved object is untouched and can
            // be put back in finally.
            CobbleCuisineConfigData config = CobbleCuisineConfig.copyData();
            // The test sets classicMealPowers false alongside the amounts.
            config.globalSettings.classicMealPowers = false;
            config.itemSettings.malasadaFriendship = new CobbleCuisineConfigData.FeedingAmount(7F);
            config.itemSettings.malasadaHealing = new CobbleCuisineConfigData.FeedingAmount(9F);
            config.itemSettings.pokePuffFriendship = new CobbleCuisineConfigData.FeedingAmount(13F);
            config.itemSettings.pokePuffHealing = new CobbleCuisineConfigData.FeedingAmount(4F);
            CobbleCuisineConfig.data = config;

            class_3222 player = player(new class_1799(item("sweet_malasada"), 2), false, false);
            Pokemon pokemon = pokemon(player, 50);
            assertEquals(class_1269.field_5812, use(player));
            assertEquals(7, pokemon.getFriendship());
            // The malasada gives friendship 0 + 7 = 7 and health 50 + 9 = 59.
            assertEquals(59, pokemon.getCurrentHealth());
            assertEquals(1, player.method_5998(class_1268.field_5808).method_7947());

            // Swaps the held stack for a poké puff; the same player and Pokémon carry on.
            player.method_6122(class_1268.field_5808, new class_1799(item("mint_pokepuff")));
            assertEquals(class_1269.field_5812, use(player));
            // The puff adds 13 friendship (7 + 13 = 20) and 4 health (59 + 4 = 63).
            assertEquals(20, pokemon.getFriendship());
            assertEquals(63, pokemon.getCurrentHealth());
        } finally {
            CobbleCuisineConfig.data = saved;
        }
    }

    /** A drink is drunk (its use action) over its use time and applies its food's effect. */
    @Test
    void drinkIsDrunkAndApplies() {
        class_1792 coffee = item("coffee");
        class_3222 player = player(new class_1799(coffee, 2), true, false);
        // The coffee's use action must be field_8946.
        assertEquals(class_1839.field_8946, coffee.method_7853(player.method_5998(class_1268.field_5808)));

        use(player);
        // Use only starts the drink; the world is ticked 32 times before the effect and the stack
        // count are checked.
        for (int tick = 0; tick < 32; tick++) {
            player.method_51469().method_18765(() -> true);
        }
        assertTrue(player.method_6059(class_1294.field_5917));
        // One of the two coffees is used up.
        assertEquals(1, player.method_5998(class_1268.field_5808).method_7947());
    }

    /** Eating a dish gives its food component's status effect. */
    @Test
    void dishGivesItsStatusEffect() {
        class_1792 sandwich = item("spicy_five_alarm_sandwich");
        class_3222 player = player(new class_1799(sandwich), true, false);
        // Takes the first status effect in the sandwich's field_50075 component and checks it is
        // cobblecuisine:fire_spawn.
        class_1293 effect = new class_1799(sandwich).method_57824(class_9334.field_50075).comp_2495().getFirst().comp_2496();
        assertSame(class_7923.field_41174.method_10223(class_2960.method_60655("cobblecuisine", "fire_spawn")),
                effect.method_5579().comp_349());

        use(player);
        for (int tick = 0; tick < 32; tick++) {
            player.method_51469().method_18765(() -> true);
        }
        assertTrue(player.method_6059(effect.method_5579()));
    }

    /** Bean seeds plant the bean crop, which grows through ages 0 to 4 on random ticks and stops there. */
    @Test
    void beanCropGrows() {
        class_3222 player = player(new class_1799(item("bean_seeds"), 2), false, false);
        class_3218 world = player.method_51469();
        class_2338 ground = new class_2338(0, 64, 0);
        class_2338 pos = ground.method_10093(class_2350.field_11036);
        class_1798 seeds = (class_1798) item("bean_seeds");
        // Places the seeds against the top face of ground, so the crop goes in the block above, at
        // pos.
        seeds.method_7712(new class_1750(world, player, player.method_5998(class_1268.field_5808), new class_3965(ground, class_2350.field_11036)));

        assertSame(CobbleCuisineBlocks.BEAN_CROP_BLOCK, world.method_8320(pos).method_26204());
        assertEquals(1, player.method_5998(class_1268.field_5808).method_7947());
        // Before each of five random ticks the age must equal the loop count, 0 to 4; the extra
        // tick at age 4 must leave it there.
        for (int age = 0; age <= 4; age++) {
            assertEquals(age, world.method_8320(pos).method_11654(BeanCropBlock.Companion.getAGE()));
            // Each tick uses a new class_5819 seeded with the current age.
            world.randomTick(pos, new class_5819(age));
        }
        assertEquals(4, world.method_8320(pos).method_11654(BeanCropBlock.Companion.getAGE()));
    }

    /** The mod's creative tab lists its items; the ingredients tab gets them too. */
    @Test
    void creativeTabListsItems() {
        // The same context, built with null and false arguments, serves both tab queries.
        class_1761.class_8128 context = new class_1761.class_8128(null, false, null);
        class_5321<class_1761> tab = class_5321.method_29179(class_7923.field_44687.method_30517(),
                class_2960.method_60655("cobblecuisine", "cobblecuisine"));
        List<class_1792> listed = ItemGroupEvents.updateEntries(tab, context).stream().map(class_1799::method_7909).toList();
        assertTrue(listed.containsAll(List.of(item("bean_seeds"), item("red_bean"), item("sweet_malasada"),
                item("mint_pokepuff"), item("coffee"), item("spicy_five_alarm_sandwich"), item("bean_medley_curry"))));
        // A set of the same size as the list means no item is listed twice.
        assertEquals(Set.copyOf(listed).size(), listed.size());

        // field_41062 is the tab the test calls the ingredients tab; it must include red_bean,
        // coffee and dry_curry.
        List<class_1792> ingredients = ItemGroupEvents.updateEntries(class_7706.field_41062, context).stream()
                .map(class_1799::method_7909).toList();
        assertTrue(ingredients.containsAll(List.of(item("red_bean"), item("coffee"), item("dry_curry"))));
    }

    /** The loot change adds a pool of bean seeds, by chance, to short grass, and to no other table. */
    @Test
    void grassDropsBeanSeeds() {
        class_52 grass = modified("blocks/short_grass");
        // Short grass gains one pool, whose first entry is a class_77 for bean_seeds and whose
        // first condition is a class_219.
        assertEquals(1, grass.field_943.size());
        assertSame(item("bean_seeds"), ((class_77) grass.field_943.getFirst().field_953.getFirst()).field_987);
        assertTrue(grass.field_943.getFirst().field_954.getFirst() instanceof class_219);

        // Dirt's table must get no pool at all.
        assertTrue(modified("blocks/dirt").field_943.isEmpty());
    }

    private static class_52 modified(String table) {
        // Starts from an empty builder, fires the MODIFY event for the minecraft table key with
        // source VANILLA and a null last argument, and builds the result, so any pool present was
        // added by the mod's listener.
        class_52.class_53 builder = class_52.method_324();
        LootTableEvents.MODIFY.invoker().modifyLootTable(
                class_5321.method_29179(class_7924.field_50079, class_2960.method_60655("minecraft", table)),
                builder, LootTableSource.VANILLA, null);
        return builder.method_338();
    }
}
