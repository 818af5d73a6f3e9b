/*
 * Checks how meals eaten by one player change the spawns around them, through a spawner built for
 * that player. setUp registers three test species once; each has one elemental type, one egg
 * group, an EV-yield map and a common plus a hidden ability. Each test eats through eat, which
 * uses the item and ticks the world until the stack is gone. It then reads either the weight map
 * from weights or the Pokémon built by spawn, comparing NEAR with FAR to show the effect stays
 * local. Tests that raise a boost chance in the shared static config put the old value back in
 * finally.
 */
package com.fenlador.cobblecuisine.influence;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.cobblemon.mod.common.Cobblemon;
import com.cobblemon.mod.common.api.Priority;
import com.cobblemon.mod.common.api.abilities.AbilityPool;
import com.cobblemon.mod.common.api.abilities.AbilityTemplate;
import com.cobblemon.mod.common.api.abilities.PotentialAbility;
import com.cobblemon.mod.common.api.events.CobblemonEvents;
import com.cobblemon.mod.common.api.events.pokeball.PokemonCatchRateEvent;
import com.cobblemon.mod.common.api.pokemon.PokemonProperties;
import com.cobblemon.mod.common.api.pokemon.PokemonSpecies;
import com.cobblemon.mod.common.api.pokemon.egg.EggGroup;
import com.cobblemon.mod.common.api.pokemon.stats.Stat;
import com.cobblemon.mod.common.api.pokemon.stats.Stats;
import com.cobblemon.mod.common.api.spawning.SpawnCause;
import com.cobblemon.mod.common.api.spawning.detail.PokemonHerdSpawnDetail;
import com.cobblemon.mod.common.api.spawning.detail.PokemonSpawnAction;
import com.cobblemon.mod.common.api.spawning.detail.PokemonSpawnDetail;
import com.cobblemon.mod.common.api.spawning.detail.SpawnDetail;
import com.cobblemon.mod.common.api.spawning.position.SpawnablePosition;
import com.cobblemon.mod.common.api.spawning.spawner.PlayerSpawner;
import com.cobblemon.mod.common.api.spawning.spawner.PlayerSpawnerFactory;
import com.cobblemon.mod.common.api.types.ElementalType;
import com.cobblemon.mod.common.api.types.ElementalTypes;
import com.cobblemon.mod.common.entity.pokemon.PokemonEntity;
import com.cobblemon.mod.common.pokemon.FormData;
import com.cobblemon.mod.common.pokemon.Pokemon;
import com.cobblemon.mod.common.pokemon.Species;
import com.cobblemon.mod.common.pokemon.abilities.CommonAbilityType;
import com.cobblemon.mod.common.pokemon.abilities.HiddenAbilityType;
import com.fenlador.cobblecuisine.component.CobbleCuisineDataComponents;
import com.fenlador.cobblecuisine.component.MealEffectsComponent;
import com.fenlador.cobblecuisine.config.CobbleCuisineConfig;
import com.fenlador.cobblecuisine.meal.MealEffectEntry;
import com.fenlador.cobblecuisine.meal.MealEffectType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

import kotlin.random.RandomKt;

import net.fabricmc.loader.impl.Knot;
import net.minecraft.class_1268;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_7923;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Meals eaten by a player act on the spawns near them and on catches, experience and alphas. */
class SpawnTest {
    /**
     * Both positions are passed to spawner.positionAt; the tests expect a meal to act at NEAR and
     * leave FAR unchanged.
     */
    private static final class_2338 NEAR = new class_2338(8, 0, 0);
    private static final class_2338 FAR = new class_2338(200, 0, 0);
    /**
     * Every test species shares this single template as its hidden ability, so the hidden-ability
     * test can compare by identity with assertSame.
     */
    private static final AbilityTemplate HIDDEN = new AbilityTemplate("spawntest_hidden");

    /**
     * JUnit builds a new test instance per method, so each test gets a fresh world and player;
     * spawner is only assigned in setUp, once the player is in the world.
     */
    private final class_3218 world = new class_3218();
    private final class_3222 player = new class_3222(world);
    private PlayerSpawner spawner;

    @BeforeEach
    void setUp() {
        Knot.load();
        // The yields are chosen for yieldMealFiltersAndBoosts: fire yields only speed, water only
        // HP, grass both HP and attack.
        species("spawntest_fire", ElementalTypes.FIRE, EggGroup.FIELD, Map.of(Stats.SPEED, 1));
        species("spawntest_water", ElementalTypes.WATER, EggGroup.WATER_1, Map.of(Stats.HP, 1));
        species("spawntest_grass", ElementalTypes.GRASS, EggGroup.MONSTER, Map.of(Stats.HP, 1, Stats.ATTACK, 1));
        // The player is added to the world before the spawner is created from it.
        world.method_8649(player);
        spawner = PlayerSpawnerFactory.INSTANCE.create(player);
    }

    /**
     * Builds a single-form species named "cobblemon:<name>" and registers it. The registry
     * outlives each test, so the early return stops repeated setUp calls from registering the same
     * name twice.
     */
    private static void species(String name, ElementalType type, EggGroup group, Map<Stats, Integer> yield) {
        if (PokemonSpecies.INSTANCE.getByIdentifier(class_2960.method_60655("cobblemon", name)) != null) return;
        AbilityPool abilities = new AbilityPool(List.of(
                new PotentialAbility(new AbilityTemplate("spawntest_common"), CommonAbilityType.INSTANCE, Priority.LOWEST),
                new PotentialAbility(HIDDEN, HiddenAbilityType.INSTANCE, Priority.LOW)));
        // Map.copyOf turns the Map<Stats, Integer> argument into the Map<Stat, Integer> the form
        // takes.
        FormData form = new FormData("Normal", type, null, Set.of(group), Map.<Stat, Integer>copyOf(yield), abilities,
                Map.of(), List.of());
        PokemonSpecies.INSTANCE.register(new Species(name, form, List.of()));
    }

    private static PokemonProperties props(String species) {
        // Only the species is set here; tests that need an authored alpha flag, nature, tera type
        // or shininess set it on the returned object.
        return new PokemonProperties(species, Set.of(), null, null, null, null, null, null);
    }

    private static PokemonSpawnDetail detail(String species) {
        // Weight 1 means each value in the weight map is read directly as the meal's multiplier.
        return new PokemonSpawnDetail(props(species), 1F);
    }

    private static class_1799 dish(String name) {
        // Looks the item up by id in the cobblecuisine namespace and wraps it in a new stack.
        return new class_1799(class_7923.field_41178.method_10223(class_2960.method_60655("cobblecuisine", name)));
    }

    private static MealEffectEntry entry(MealEffectType type, String target) {
        // Every entry built by the tests has an amount of 1.
        return new MealEffectEntry(type, target, 1);
    }

    /** A curry as the cooking pot leaves it: the given primary (or the food's) and one slot per seasoning. */
    private static class_1799 cooked(MealEffectEntry primary, MealEffectEntry... seasonings) {
        class_1799 stack = dish("sweet_apple_curry");
        // The slot count passed is seasonings.length, so a curry with no seasonings has zero
        // slots; a null primary becomes Optional.empty.
        stack.method_57379(CobbleCuisineDataComponents.MEAL_EFFECTS,
                new MealEffectsComponent(Optional.ofNullable(primary), List.of(seasonings), seasonings.length));
        return stack;
    }

    /**
     * Eats a whole stack in the main hand; tests that eat twice, as sizeMealsResizeSpawns does,
     * stack the second meal on the first.
     */
    private void eat(class_1799 stack) {
        player.method_6122(class_1268.field_5808, stack);
        stack.method_7909().method_7836(world, player, class_1268.field_5808);
        // Ticks the world up to 200 times, stopping as soon as method_7947 reaches 0. The
        // assertion fails the test if the meal was never finished, so later checks never run
        // without an active meal.
        for (int i = 0; i < 200 && stack.method_7947() > 0; i++) world.method_18765(() -> true);
        assertEquals(0, stack.method_7947());
    }

    private Map<SpawnDetail, Float> weights(class_2338 pos, SpawnDetail... details) {
        // Any detail left out of the returned map has been filtered out, as the yield and dubious
        // tests expect.
        return spawner.weights(spawner.positionAt(world, pos), List.of(details));
    }

    /**
     * Makes times spawn attempts at pos and gathers the Pokémon of every entity returned; an
     * attempt can return none, so the list may be shorter than times.
     */
    private List<Pokemon> spawn(class_2338 pos, SpawnDetail detail, int times) {
        List<Pokemon> spawned = new ArrayList<>();
        for (int i = 0; i < times; i++) {
            // Seeding each attempt with its loop index keeps runs repeatable while the attempts
            // still differ.
            for (class_1297 entity : spawner.spawn(world, pos, List.of(detail), RandomKt.Random(i))) {
                spawned.add(((PokemonEntity) entity).getPokemon());
            }
        }
        return spawned;
    }

    /** A type meal raises matching species near the player and lowers the others; far away or without a meal, weights stay. */
    @Test
    void typeMealWeighsNearbySpecies() {
        var fire = detail("spawntest_fire");
        var water = detail("spawntest_water");
        // With no meal eaten, both species keep their weight of 1.
        assertEquals(Map.of(fire, 1F, water, 1F), weights(NEAR, fire, water));

        eat(dish("spicy_five_alarm_sandwich"));
        Map<SpawnDetail, Float> near = weights(NEAR, fire, water);
        // The fire meal multiplies the matching fire species by 10 (1 × 10 = 10) and the water
        // species by 0.1 (1 × 0.1 = 0.1).
        assertEquals(10F, near.get(fire), 1e-4);
        assertEquals(0.1F, near.get(water), 1e-4);
        assertEquals(Map.of(fire, 1F, water, 1F), weights(FAR, fire, water));
    }

    /** An egg-group meal raises the species of that group and lowers the others. */
    @Test
    void eggGroupMealWeighsByGroup() {
        var field = detail("spawntest_fire");
        var water = detail("spawntest_water");
        // Target "field" matches spawntest_fire's EggGroup.FIELD, while spawntest_water is in
        // WATER_1.
        eat(cooked(entry(MealEffectType.EGG_GROUP, "field")));
        Map<SpawnDetail, Float> near = weights(NEAR, field, water);
        assertEquals(10F, near.get(field), 1e-4);
        assertEquals(0.1F, near.get(water), 1e-4);
    }

    /** A herd-frequency meal doubles ordinary herds, halves single spawns and leaves alpha herds alone. */
    @Test
    void herdMealFavoursOrdinaryHerds() {
        var single = detail("spawntest_fire");
        var herd = new PokemonHerdSpawnDetail(List.of(
                new PokemonHerdSpawnDetail.Herdable(props("spawntest_water"), 1F, true),
                new PokemonHerdSpawnDetail.Herdable(props("spawntest_water"), 1F, false)), 1F);
        // The alpha herd holds a single herdable whose properties set alpha; the ordinary herd
        // holds two without it.
        PokemonProperties alphaLeader = props("spawntest_water");
        alphaLeader.setAlpha(true);
        var alphaHerd = new PokemonHerdSpawnDetail(List.of(new PokemonHerdSpawnDetail.Herdable(alphaLeader, 1F, true)), 1F);

        // The herd-frequency entry needs no target, so it is given an empty string.
        eat(cooked(entry(MealEffectType.HERD_FREQUENCY_INCREASE, "")));
        Map<SpawnDetail, Float> near = weights(NEAR, single, herd, alphaHerd);
        // Expected: single 1 × 0.5 = 0.5, ordinary herd 1 × 2 = 2, alpha herd unchanged at 1.
        assertEquals(0.5F, near.get(single), 1e-4);
        assertEquals(2F, near.get(herd), 1e-4);
        assertEquals(1F, near.get(alphaHerd), 1e-4);
    }

    /** An EV-yield dish lets only species of its stat spawn; a yield seasoning raises those that also yield its stat. */
    @Test
    void yieldMealFiltersAndBoosts() {
        var hp = detail("spawntest_water");
        var hpAttack = detail("spawntest_grass");
        var speed = detail("spawntest_fire");
        class_1799 steak = dish("pepper_steak");
        steak.method_57379(CobbleCuisineDataComponents.MEAL_EFFECTS, new MealEffectsComponent(
                Optional.empty(), List.of(entry(MealEffectType.YIELD, "attack")), 1));
        eat(steak);

        Map<SpawnDetail, Float> near = weights(NEAR, hp, hpAttack, speed);
        // spawntest_fire yields only speed, so it is dropped; both HP yielders stay.
        assertEquals(Set.of(hp, hpAttack), near.keySet());
        assertEquals(1F, near.get(hp), 1e-4);
        // Grass also yields attack, so the seasoning lifts it from 1 to 1.5, while water stays at
        // 1.
        assertEquals(1.5F, near.get(hpAttack), 1e-4);
        // At FAR no filter applies and all three details keep a weight.
        assertEquals(3, weights(FAR, hp, hpAttack, speed).size());
    }

    /** A tera meal gives wild spawns its tera type; a tera type the spawn sets is kept. */
    @Test
    void teraMealSetsTeraType() {
        var boosts = CobbleCuisineConfig.data.boostSettings;
        float before = boosts.teraBaseChance;
        // A chance of 1 makes all five spawns expected to take the fire tera type.
        boosts.teraBaseChance = 1F;
        try {
            eat(cooked(entry(MealEffectType.TERA, "fire")));
            spawn(NEAR, detail("spawntest_water"), 5).forEach(p -> assertEquals("fire", p.getTeraType().getName()));
            PokemonProperties authored = props("spawntest_water");
            authored.setTeraType("grass");
            // A tera type set on the spawn's properties ("grass") wins over the meal's "fire".
            assertEquals("grass", spawn(NEAR, new PokemonSpawnDetail(authored, 1F), 1).getFirst().getTeraType().getName());
        } finally {
            boosts.teraBaseChance = before;
        }
    }

    /** A nature seasoning gives wild spawns that nature; a nature the spawn sets is kept. */
    @Test
    void natureSeasoningSetsNature() {
        var boosts = CobbleCuisineConfig.data.boostSettings;
        float before = boosts.natureSeasoningChance;
        boosts.natureSeasoningChance = 1F;
        try {
            // A null primary leaves the curry without a primary entry, so only the nature
            // seasoning is added.
            eat(cooked(null, entry(MealEffectType.NATURE, "adamant")));
            spawn(NEAR, detail("spawntest_water"), 5).forEach(p -> assertEquals("adamant", p.getNature().getName()));
            PokemonProperties authored = props("spawntest_water");
            authored.setNature("timid");
            // The authored "timid" nature is expected to survive the "adamant" seasoning.
            assertEquals("timid", spawn(NEAR, new PokemonSpawnDetail(authored, 1F), 1).getFirst().getNature().getName());
        } finally {
            boosts.natureSeasoningChance = before;
        }
    }

    /** A hidden-ability seasoning gives wild spawns their form's hidden ability. */
    @Test
    void hiddenAbilitySeasoningSetsHiddenAbility() {
        var boosts = CobbleCuisineConfig.data.boostSettings;
        float before = boosts.hiddenAbilitySeasoningChance;
        boosts.hiddenAbilitySeasoningChance = 1F;
        try {
            eat(cooked(null, entry(MealEffectType.HIDDEN_ABILITY, "")));
            // Each of five spawns must hold the exact HIDDEN template from its form's ability
            // pool.
            spawn(NEAR, detail("spawntest_water"), 5).forEach(p -> assertSame(HIDDEN, p.getAbility().getTemplate()));
        } finally {
            boosts.hiddenAbilitySeasoningChance = before;
        }
    }

    /** A tiny meal shrinks wild spawns within the size bounds, a giant meal grows them; alphas keep their size. */
    @Test
    void sizeMealsResizeSpawns() {
        var water = detail("spawntest_water");
        eat(cooked(entry(MealEffectType.TINY, "")));
        // The tiny meal is expected to put every scale in [0.5, 1).
        spawn(NEAR, water, 10).forEach(p -> assertTrue(p.getScaleModifier() >= 0.5F && p.getScaleModifier() < 1F));

        // Eaten on top of the tiny meal; the next checks expect every scale in (1, 1.5].
        eat(cooked(entry(MealEffectType.GIANT, "")));
        spawn(NEAR, water, 10).forEach(p -> assertTrue(p.getScaleModifier() > 1F && p.getScaleModifier() <= 1.5F));
        PokemonProperties alpha = props("spawntest_water");
        alpha.setAlpha(true);
        // An alpha spawn keeps a scale of exactly 1 even with the giant meal active.
        assertEquals(1F, spawn(NEAR, new PokemonSpawnDetail(alpha, 1F), 1).getFirst().getScaleModifier());
    }

    /** A dubious meal stops Pokémon spawning near the player, not far away. */
    @Test
    void dubiousMealSuppressesNearbySpawns() {
        var water = detail("spawntest_water");
        eat(cooked(entry(MealEffectType.DUBIOUS, "")));
        // Near the player the weight map is empty and three spawn attempts yield nothing; a single
        // FAR attempt still spawns one.
        assertTrue(weights(NEAR, water).isEmpty());
        assertTrue(spawn(NEAR, water, 3).isEmpty());
        assertEquals(1, spawn(FAR, water, 1).size());
    }

    /** A shiny dish adds a shiny roll to wild spawns; a spawn that sets shininess keeps it. */
    @Test
    void shinyMealMakesSpawnsShiny() {
        var boosts = CobbleCuisineConfig.data.boostSettings;
        float before = boosts.shinyBaseMultiplier;
        // The multiplier is set equal to Cobblemon's own configured shiny rate; with that value
        // every one of ten spawns is expected to be shiny.
        boosts.shinyBaseMultiplier = Cobblemon.INSTANCE.getConfig().getShinyRate();
        try {
            eat(dish("bean_medley_curry"));
            spawn(NEAR, detail("spawntest_water"), 10).forEach(p -> assertTrue(p.getShiny()));
            PokemonProperties authored = props("spawntest_water");
            authored.setShiny(false);
            // Properties that set shiny to false keep the spawn non-shiny despite the meal.
            assertFalse(spawn(NEAR, new PokemonSpawnDetail(authored, 1F), 1).getFirst().getShiny());
        } finally {
            boosts.shinyBaseMultiplier = before;
        }
    }

    /** An IV dish sets every IV of a wild spawn to at least 24. */
    @Test
    void ivMealRaisesIvs() {
        eat(dish("dry_smoked_tail_curry"));
        for (Pokemon pokemon : spawn(NEAR, detail("spawntest_water"), 10)) {
            // Every value of Stats is checked, and the stat's name is the failure message.
            Arrays.stream(Stats.values()).forEach(stat -> assertTrue(pokemon.getIvs().get(stat) >= 24, stat.name()));
        }
    }

    /** A catch meal multiplies the catch rate of a server player's throw, not another thrower's. */
    @Test
    void catchMealMultipliesCatchRate() {
        // The catch target comes straight from the test properties; it is not spawned through the
        // spawner.
        PokemonEntity target = new PokemonEntity(world, props("spawntest_water").create());
        eat(cooked(entry(MealEffectType.CATCH, "")));
        var throwByPlayer = new PokemonCatchRateEvent(player, target, 45F);
        CobblemonEvents.POKEMON_CATCH_RATE.post(throwByPlayer);
        // The catch meal multiplies the event's rate: 45 × 1.5 = 67.5.
        assertEquals(67.5F, throwByPlayer.getCatchRate(), 1e-4);

        // A thrower built as class_1309 rather than the meal-eating player leaves the rate at 45.
        var throwByOther = new PokemonCatchRateEvent(new class_1309(world), target, 45F);
        CobblemonEvents.POKEMON_CATCH_RATE.post(throwByOther);
        assertEquals(45F, throwByOther.getCatchRate());
    }

    /** An EXP meal raises the experience the player's Pokémon gains and tells the player the bonus. */
    @Test
    void expMealRaisesExperienceAndTellsOwner() {
        eat(cooked(entry(MealEffectType.EXP, "")));
        Pokemon owned = props("spawntest_water").create();
        owned.setOwnerPlayer(player);
        // With the meal, 40 experience becomes 60, and the player gets one message holding the
        // Pokémon's display name and the bonus of 20.
        assertEquals(60, owned.addExperience(40));
        assertEquals(List.of(class_2561.method_43469("message.cobblecuisine.expboost", owned.getDisplayName(true), 20)),
                player.receivedMessages());
        // A Pokémon with no owner gains exactly the 40 it is given.
        assertEquals(40, props("spawntest_water").create().addExperience(40));
    }

    /** An alpha-decrease meal cancels alpha spawns caused by the player in range; others spawn. */
    @Test
    void alphaDecreaseMealCancelsAlphaSpawns() {
        var herds = CobbleCuisineConfig.data.herdSettings;
        float before = herds.alphaDecreaseBaseChance;
        // Chance 1 makes every alpha spawn in range expected to be cancelled once the meal is
        // active.
        herds.alphaDecreaseBaseChance = 1F;
        try {
            PokemonProperties alphaProps = props("spawntest_water");
            alphaProps.setAlpha(true);
            var alpha = new PokemonSpawnDetail(alphaProps, 1F);
            // Before any meal, the alpha detail spawns normally.
            assertEquals(1, spawn(NEAR, alpha, 1).size());

            eat(cooked(entry(MealEffectType.ALPHA_FREQUENCY_DECREASE, "")));
            // After the meal, three alpha attempts near the player yield nothing; a non-alpha
            // detail near and an alpha at FAR each still spawn one.
            assertTrue(spawn(NEAR, alpha, 3).isEmpty());
            assertEquals(1, spawn(NEAR, detail("spawntest_water"), 1).size());
            assertEquals(1, spawn(FAR, alpha, 1).size());
        } finally {
            herds.alphaDecreaseBaseChance = before;
        }
    }

    /** StatInfluence.isMealSpawn: true for a spawn caused by a player with an active meal, false otherwise. */
    @Test
    void mealSpawnNeedsPlayerWithActiveMeal() {
        // The action is caused through the player's spawner at NEAR, so it only counts as a meal
        // spawn once the player has eaten.
        var action = new PokemonSpawnAction(spawner.positionAt(world, NEAR), detail("spawntest_water"), props("spawntest_water"));
        assertFalse(StatInfluence.isMealSpawn(action));
        eat(dish("spicy_five_alarm_sandwich"));
        assertTrue(StatInfluence.isMealSpawn(action));
        // SpawnCause(null) carries no player, so even with the meal active it is not a meal spawn.
        var uncaused = new PokemonSpawnAction(new SpawnablePosition(new SpawnCause(null), world, NEAR),
                detail("spawntest_water"), props("spawntest_water"));
        assertFalse(StatInfluence.isMealSpawn(uncaused));
    }
}
