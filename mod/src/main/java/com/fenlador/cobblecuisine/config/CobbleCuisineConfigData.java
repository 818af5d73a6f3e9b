/*
 * Defines the tree that CobbleCuisineConfig reads and writes with Gson, then checks field by field
 * through reflection. Every non-static, non-transient field must be non-null. Every number must be
 * finite, zero or more, and inside its EditorRange when one is given. One failing field rejects
 * the whole file or save. The mode and editor annotations only steer the screen: ClassicOnly and
 * StandardOnly sections are still validated and written in both modes. The get methods map a
 * MealEffectType, type name, egg group name or stat name to its field.
 */
package com.fenlador.cobblecuisine.config;

import com.fenlador.cobblecuisine.meal.MealEffectType;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.util.ArrayList;
import java.util.List;

/**
 * The config file's contents. Plain public fields, so Gson reads and writes them and the config
 * screen builds its rows from them: each top-level section is a tab, nested objects are
 * sub-sections, numbers and booleans are rows.
 */
public class CobbleCuisineConfigData {

    /**
     * Has no mode annotation, so this section shows in both classic and standard mode.
     */
    public GlobalSettings globalSettings = new GlobalSettings();
    /**
     * Shown only in classic mode, yet it is still written to the file and still range-checked
     * while classic mode is off.
     */
    @ClassicOnly
    public ClassicSettings classicSettings = new ClassicSettings();
    /**
     * Shown in both modes, but every field except effectDistanceBlocks is StandardOnly, so classic
     * mode shows only the distance.
     */
    public BoostSettings boostSettings = new BoostSettings();
    /**
     * Shown only in standard mode. ClassicSettings has its own flat herd frequency, friendship and
     * healing fields.
     */
    @StandardOnly
    public HerdSettings herdSettings = new HerdSettings();
    @StandardOnly
    public ItemSettings itemSettings = new ItemSettings();
    /**
     * Its rows join the globalSettings tab instead of getting a tab of their own.
     */
    @EditorTab("globalSettings")
    public EffectDuration effectDuration = new EffectDuration();
    public MealStrengths mealStrengths = new MealStrengths();
    /**
     * These three sections share one "multipliers" tab.
     */
    @StandardOnly @EditorTab("multipliers")
    public TypeMultipliers typeMultipliers = new TypeMultipliers();
    @StandardOnly @EditorTab("multipliers")
    public EggGroupMultipliers eggGroupMultipliers = new EggGroupMultipliers();
    @StandardOnly @EditorTab("multipliers")
    public YieldMultipliers yieldMultipliers = new YieldMultipliers();

    /**
     * The server's catch multiplier as last synced to this client. Not part of the file.
     */
    @HiddenFromEditor
    public transient float catchRateMultiplier = 1.0F;

    /**
     * Holds the one ClassicToggle field, classicMealPowers, which the editor follows to switch
     * between the mode-specific sections.
     */
    public static class GlobalSettings {
        /** Classic mode: flat values, seasonings only extend nature, hidden ability and duration. */
        @ClassicToggle
        public boolean classicMealPowers = false;
        public boolean allowMultipleActiveMeals = false;
        /**
         * A value outside 1 to 10, such as 0, fails the check: a loaded file falls back to
         * defaults and a save is refused.
         */
        @EditorRange(min = 1, max = 10)
        public int maxActiveMeals = 3;
        public boolean mixerRequiresRedstone = false;
        /** Items (ids, or #tags) that fill a Pokémon when fed. */
        public FullnessItems fullnessItems = new FullnessItems(List.of(
            "cobblecuisine:sweet_pokepuff", "cobblecuisine:mint_pokepuff", "cobblecuisine:citrus_pokepuff",
            "cobblecuisine:mocha_pokepuff", "cobblecuisine:spice_pokepuff",
            "cobblecuisine:sweet_malasada", "cobblecuisine:spicy_malasada", "cobblecuisine:sour_malasada",
            "cobblecuisine:bitter_malasada", "cobblecuisine:dry_malasada"), List.of());
    }

    /**
     * Flat values for classic mode. The × fields carry no EditorRange, so the check only keeps
     * them finite and non-negative, with no upper limit, and a 0 there passes.
     */
    public static class ClassicSettings {
        @EditorPrefix("×")
        public float typeMultiplier = 10.0F;
        @EditorPrefix("×")
        public float typeNonMatchMultiplier = 0.1F;
        @EditorPrefix("×")
        public float eggGroupMultiplier = 10.0F;
        @EditorPrefix("×")
        public float eggGroupNonMatchMultiplier = 0.1F;
        @EditorPrefix("×")
        public float herdFrequencyMultiplier = 2.0F;
        @EditorPrefix("×")
        public float herdFrequencyNonHerdMultiplier = 0.5F;
        /**
         * Chances from 0 to 1; the editor shows them as percent, so 0.25 reads as 25%.
         */
        @EditorRange(min = 0, max = 1)
        public float teraChance = 0.25F;
        @EditorRange(min = 0, max = 1)
        public float natureChancePerMint = 0.25F;
        @EditorRange(min = 0, max = 1)
        public float hiddenAbilityChancePerSauce = 0.1F;
        @EditorRange(min = 0, max = 1)
        public float tinyChance = 0.25F;
        @EditorRange(min = 0, max = 1)
        public float giantChance = 0.25F;
        /**
         * Seconds, with no range: any finite value of zero or more passes.
         */
        public float durationSeasoningSeconds = 30.0F;
        @EditorRange(min = 0, max = 1)
        public float alphaIncreaseChance = 0.1F;
        @EditorRange(min = 0, max = 1)
        public float alphaDecreaseChance = 0.1F;
        /**
         * Unlike BoostSettings, these classic factors have no per-seasoning counterpart:
         * expMultiplier 1.5 and shinyMultiplier 2.0 stand alone.
         */
        @EditorPrefix("×")
        public float expMultiplier = 1.5F;
        @EditorPrefix("×")
        public float catchMultiplier = 1.5F;
        @EditorPrefix("×")
        public float shinyMultiplier = 2.0F;
        /**
         * A float here but an int in ivMaximum; each is checked on its own against 0 to 31.
         */
        @EditorRange(min = 0, max = 31)
        public float ivMinimum = 24.0F;
        @EditorRange(min = 0, max = 31)
        public int ivMaximum = 31;
        /**
         * Friendship and healing amounts have no range; only negatives and nulls are rejected.
         */
        public int pokePuffFriendship = 10;
        public int malasadaFriendship = 10;
        public int pokePuffHealing = 20;
        public int malasadaHealing = 20;
    }

    public static class BoostSettings {
        /** How far from the player a meal reaches spawns, in blocks. */
        public double effectDistanceBlocks = 80.0D;
        /**
         * Each boost comes as a base value plus a per-seasoning value. The chance fields are held
         * to 0 to 1, while the multiplier pairs have no upper bound.
         */
        @StandardOnly @EditorRange(min = 0, max = 1)
        public float teraBaseChance = 0.25F;
        @StandardOnly @EditorRange(min = 0, max = 1)
        public float teraSeasoningChance = 0.1F;
        @StandardOnly @EditorRange(min = 0, max = 1)
        public float natureSeasoningChance = 0.25F;
        @StandardOnly @EditorRange(min = 0, max = 1)
        public float hiddenAbilitySeasoningChance = 0.1F;
        @StandardOnly @EditorRange(min = 0, max = 1)
        public float tinyBaseChance = 0.25F;
        @StandardOnly @EditorRange(min = 0, max = 1)
        public float tinySeasoningChance = 0.1F;
        @StandardOnly @EditorRange(min = 0, max = 1)
        public float giantBaseChance = 0.25F;
        @StandardOnly @EditorRange(min = 0, max = 1)
        public float giantSeasoningChance = 0.1F;
        @StandardOnly @EditorPrefix("×")
        public float expBaseMultiplier = 1.5F;
        @StandardOnly @EditorPrefix("+×")
        public float expSeasoningMultiplier = 0.25F;
        @StandardOnly @EditorPrefix("×")
        public float catchBaseMultiplier = 1.5F;
        @StandardOnly @EditorPrefix("+×")
        public float catchSeasoningMultiplier = 0.25F;
        @StandardOnly @EditorPrefix("×")
        public float shinyBaseMultiplier = 2.0F;
        @StandardOnly @EditorPrefix("+×")
        public float shinySeasoningMultiplier = 1.0F;
        /**
         * The two IV bases are held to 0 to 31, but ivSeasoningMinimum and ivSeasoningMaximum have
         * no range.
         */
        @StandardOnly @EditorRange(min = 0, max = 31)
        public float ivBaseMinimum = 24.0F;
        @StandardOnly
        public float ivSeasoningMinimum = 1.0F;
        @StandardOnly @EditorRange(min = 0, max = 31)
        public float ivBaseMaximum = 28.0F;
        @StandardOnly
        public float ivSeasoningMaximum = 1.0F;
        /**
         * An int cap from 0 to 31, while the minimum and maximum above are floats.
         */
        @StandardOnly @EditorRange(min = 0, max = 31)
        public int ivMaxValue = 31;
    }

    public static class HerdSettings {
        /**
         * Under WeightPair's rule, a matching spawn with two matching seasonings gets 2 + 2 × 0.25
         * = 2.5, and the rest get ×0.5.
         */
        public WeightPair herdFrequency = new WeightPair(2.0F, 0.25F, 0.5F);
        @EditorRange(min = 0, max = 1)
        public float alphaIncreaseBaseChance = 0.1F;
        @EditorRange(min = 0, max = 1)
        public float alphaIncreaseSeasoningChance = 0.05F;
        @EditorRange(min = 0, max = 1)
        public float alphaDecreaseBaseChance = 0.1F;
        @EditorRange(min = 0, max = 1)
        public float alphaDecreaseSeasoningChance = 0.05F;
    }

    /**
     * Each FeedingAmount here sets only amount; baseMultiplier 1 and perSeasoningMultiplier 0.5
     * come from that class's defaults.
     */
    public static class ItemSettings {
        public FeedingAmount pokePuffFriendship = new FeedingAmount(10.0F);
        public FeedingAmount malasadaFriendship = new FeedingAmount(10.0F);
        public FeedingAmount pokePuffHealing = new FeedingAmount(20.0F);
        public FeedingAmount malasadaHealing = new FeedingAmount(20.0F);
    }

    /**
     * satiatedEffectDuration is stored in ticks: 6000 ticks show as 300 seconds at Minecraft's 20
     * ticks per second.
     */
    public static class EffectDuration {
        /** Satiated's length for a food without effects, in ticks. */
        @EditorTicksAsSeconds
        public int satiatedEffectDuration = 6000;
        /**
         * ClassicSettings holds a separate durationSeasoningSeconds with the same default of 30.
         */
        @StandardOnly
        public float durationSeasoningSeconds = 30.0F;
    }

    /** A meal effect type's strength knobs, one per type. */
    public static class MealStrengths {
        /**
         * Every Strength starts at direct 1, seasoning 1, cap 1. None has an EditorRange, so only
         * finite, non-negative values are enforced.
         */
        public Strength type = new Strength();
        public Strength eggGroup = new Strength();
        public Strength tera = new Strength();
        public Strength nature = new Strength();
        public Strength tiny = new Strength();
        public Strength giant = new Strength();
        public Strength evYield = new Strength();
        public Strength iv = new Strength();
        public Strength shiny = new Strength();
        public Strength catchRate = new Strength();
        public Strength exp = new Strength();
        public Strength dubious = new Strength();
        public Strength hiddenAbility = new Strength();
        public Strength herdFrequencyIncrease = new Strength();
        public Strength herdFrequencyDecrease = new Strength();
        public Strength herdLevelIncrease = new Strength();
        public Strength herdLevelDecrease = new Strength();
        public Strength herdVariationIncrease = new Strength();
        public Strength herdVariationDecrease = new Strength();
        public Strength alphaFrequencyIncrease = new Strength();
        public Strength alphaFrequencyDecrease = new Strength();
        public Strength duration = new Strength();

        /**
         * A switch expression over the enum with no default, so adding a MealEffectType constant
         * without a case here stops the build.
         */
        public Strength get(MealEffectType effect) {
            return switch (effect) {
                case TYPE -> type;
                case EGG_GROUP -> eggGroup;
                case TERA -> tera;
                case NATURE -> nature;
                case TINY -> tiny;
                case GIANT -> giant;
                // Two field names differ from their constants, YIELD to evYield and CATCH to
                // catchRate, and the JSON keys follow the field names.
                case YIELD -> evYield;
                case IV -> iv;
                case SHINY -> shiny;
                case CATCH -> catchRate;
                case EXP -> exp;
                case DUBIOUS -> dubious;
                case HIDDEN_ABILITY -> hiddenAbility;
                case HERD_FREQUENCY_INCREASE -> herdFrequencyIncrease;
                case HERD_FREQUENCY_DECREASE -> herdFrequencyDecrease;
                case HERD_LEVEL_INCREASE -> herdLevelIncrease;
                case HERD_LEVEL_DECREASE -> herdLevelDecrease;
                case HERD_VARIATION_INCREASE -> herdVariationIncrease;
                case HERD_VARIATION_DECREASE -> herdVariationDecrease;
                case ALPHA_FREQUENCY_INCREASE -> alphaFrequencyIncrease;
                case ALPHA_FREQUENCY_DECREASE -> alphaFrequencyDecrease;
                // Each case returns the stored object itself, so edits made through the result
                // change this config.
                case DURATION -> duration;
            };
        }
    }

    /** Weights per Pokémon type, keyed by the type's name. */
    public static class TypeMultipliers {
        public WeightPair normal = typeWeight();
        public WeightPair fire = typeWeight();
        public WeightPair water = typeWeight();
        public WeightPair electric = typeWeight();
        public WeightPair grass = typeWeight();
        public WeightPair ice = typeWeight();
        public WeightPair fighting = typeWeight();
        public WeightPair poison = typeWeight();
        public WeightPair ground = typeWeight();
        public WeightPair flying = typeWeight();
        public WeightPair psychic = typeWeight();
        public WeightPair bug = typeWeight();
        public WeightPair rock = typeWeight();
        public WeightPair ghost = typeWeight();
        public WeightPair dragon = typeWeight();
        public WeightPair dark = typeWeight();
        public WeightPair steel = typeWeight();
        public WeightPair fairy = typeWeight();

        /**
         * Keys are the exact lowercase type names; any other string, such as "Fire" or "stellar",
         * gets a new neutral WeightPair.
         */
        public WeightPair get(String target) {
            return switch (target) {
                case "normal" -> normal;
                case "fire" -> fire;
                case "water" -> water;
                case "electric" -> electric;
                case "grass" -> grass;
                case "ice" -> ice;
                case "fighting" -> fighting;
                case "poison" -> poison;
                case "ground" -> ground;
                case "flying" -> flying;
                case "psychic" -> psychic;
                case "bug" -> bug;
                case "rock" -> rock;
                case "ghost" -> ghost;
                case "dragon" -> dragon;
                case "dark" -> dark;
                case "steel" -> steel;
                case "fairy" -> fairy;
                // The fallback (×1, +0, ×1) is not stored in any field, so changes made to it are
                // lost.
                default -> new WeightPair();
            };
        }
    }

    /** Weights per egg group, keyed by the group's name. */
    public static class EggGroupMultipliers {
        public WeightPair amorphous = typeWeight();
        public WeightPair bug = typeWeight();
        public WeightPair dragon = typeWeight();
        public WeightPair fairy = typeWeight();
        public WeightPair field = typeWeight();
        public WeightPair flying = typeWeight();
        public WeightPair grass = typeWeight();
        public WeightPair humanlike = typeWeight();
        public WeightPair mineral = typeWeight();
        public WeightPair monster = typeWeight();
        public WeightPair undiscovered = typeWeight();
        public WeightPair water1 = typeWeight();
        public WeightPair water23 = typeWeight();
        public WeightPair water3 = typeWeight();

        /**
         * Follows the same pattern as TypeMultipliers.get: an unknown group name yields a fresh
         * WeightPair that no field holds.
         */
        public WeightPair get(String target) {
            return switch (target) {
                case "amorphous" -> amorphous;
                case "bug" -> bug;
                case "dragon" -> dragon;
                case "fairy" -> fairy;
                case "field" -> field;
                case "flying" -> flying;
                case "grass" -> grass;
                case "humanlike" -> humanlike;
                case "mineral" -> mineral;
                case "monster" -> monster;
                case "undiscovered" -> undiscovered;
                case "water1" -> water1;
                case "water23" -> water23;
                case "water3" -> water3;
                default -> new WeightPair();
            };
        }
    }

    /** Seasoning weights per EV yield stat, keyed by the stat's full name. */
    public static class YieldMultipliers {
        /**
         * Field names are camelCase and get takes snake_case, so the file key specialAttack is
         * looked up as "special_attack".
         */
        public YieldWeight hp = new YieldWeight();
        public YieldWeight attack = new YieldWeight();
        public YieldWeight defence = new YieldWeight();
        public YieldWeight specialAttack = new YieldWeight();
        public YieldWeight specialDefence = new YieldWeight();
        public YieldWeight speed = new YieldWeight();

        public YieldWeight get(String target) {
            return switch (target) {
                case "hp" -> hp;
                case "attack" -> attack;
                case "defence" -> defence;
                case "special_attack" -> specialAttack;
                case "special_defence" -> specialDefence;
                case "speed" -> speed;
                // An unknown stat gets a fresh YieldWeight holding the default 0.5, not any edited
                // value.
                default -> new YieldWeight();
            };
        }
    }

    /** The older per-type influences: ×10 for a match, ×0.1 for the rest. */
    private static WeightPair typeWeight() {
        // Returns a new object on each call, so no two fields share one WeightPair, and editing
        // one type leaves the others as they are.
        return new WeightPair(10.0F, 0.5F, 0.1F);
    }

    /**
     * A weighted effect's multipliers: matching spawns get spawnWeightMultiplier, each matching
     * seasoning adds seasoningWeightMultiplier to the factor, the rest get nonWeightMultiplier.
     */
    public static class WeightPair {
        /**
         * There is no EditorRange on these, so the check only keeps each one finite and
         * non-negative.
         */
        @EditorPrefix("×")
        public float spawnWeightMultiplier = 1.0F;
        /**
         * With typeWeight's values and two matching seasonings, the factor under the rule above
         * comes to 10 + 2 × 0.5 = 11.
         */
        @EditorPrefix("+×")
        public float seasoningWeightMultiplier = 0.0F;
        @EditorPrefix("×")
        public float nonWeightMultiplier = 1.0F;

        /**
         * Gson builds objects through a no-argument constructor when one exists, so a key missing
         * from the file keeps its default here. An explicit null still fails the check.
         */
        public WeightPair() {
        }

        /**
         * Used for typed defaults such as typeWeight and herdFrequency; the values are stored as
         * given.
         */
        public WeightPair(float spawnWeightMultiplier, float seasoningWeightMultiplier, float nonWeightMultiplier) {
            this.spawnWeightMultiplier = spawnWeightMultiplier;
            this.seasoningWeightMultiplier = seasoningWeightMultiplier;
            this.nonWeightMultiplier = nonWeightMultiplier;
        }
    }

    /**
     * Has only a seasoning term, with no spawn or non-match multiplier.
     */
    public static class YieldWeight {
        @EditorPrefix("+×")
        public float seasoningWeightMultiplier = 0.5F;
    }

    /**
     * Direct is a dish's own strength, seasoning a full set of three seasonings' strength (kept at
     * or below direct), cap the most the sum may reach (kept at or above direct).
     */
    public static class Strength {
        /**
         * All three default to 1.0 and are checked only as finite, non-negative numbers.
         */
        public float direct = 1.0F;
        public float seasoning = 1.0F;
        public float cap = 1.0F;
    }

    /** A feeding item's flat amount, its multiplier and the multiplier each seasoning adds. */
    public static class FeedingAmount {
        /**
         * Has no initialiser, so the no-argument constructor leaves amount at 0.
         */
        public float amount;
        @EditorPrefix("×")
        public float baseMultiplier = 1.0F;
        @EditorPrefix("+×")
        public float perSeasoningMultiplier = 0.5F;

        public FeedingAmount() {
        }

        /**
         * Sets only amount; the two multipliers keep their field defaults.
         */
        public FeedingAmount(float amount) {
            this.amount = amount;
        }
    }

    /** Item ids or #tags; an excluded entry wins over an included one. */
    public static class FullnessItems {
        /**
         * A null entry in either list fails the check; an empty list passes.
         */
        public List<String> included = new ArrayList<>();
        public List<String> excluded = new ArrayList<>();

        public FullnessItems() {
        }

        public FullnessItems(List<String> included, List<String> excluded) {
            // Copies into ArrayList, so the List.of defaults, which can't be modified, become
            // lists that can.
            this.included = new ArrayList<>(included);
            this.excluded = new ArrayList<>(excluded);
        }
    }

    /** Puts a top-level section on the tab with this id, shared with other sections. */
    @Retention(RetentionPolicy.RUNTIME) @Target(ElementType.FIELD)
    public @interface EditorTab { String value(); }

    /** Shows a number as a slider between min and max; 0 to 1 shows as percent. */
    @Retention(RetentionPolicy.RUNTIME) @Target(ElementType.FIELD)
    public @interface EditorRange { double min(); double max(); }

    /** Text drawn before the control, such as "×". */
    @Retention(RetentionPolicy.RUNTIME) @Target(ElementType.FIELD)
    public @interface EditorPrefix { String value(); }

    /** Shows an int as a choice between these names, storing the index. */
    @Retention(RetentionPolicy.RUNTIME) @Target(ElementType.FIELD)
    public @interface EditorOptions { String[] value(); }

    /** A nested section shown without its own header. */
    @Retention(RetentionPolicy.RUNTIME) @Target(ElementType.FIELD)
    public @interface EditorInline { }

    /** An int of ticks, edited as seconds. */
    @Retention(RetentionPolicy.RUNTIME) @Target(ElementType.FIELD)
    public @interface EditorTicksAsSeconds { }

    /** Shown only while classic mode is off. */
    @Retention(RetentionPolicy.RUNTIME) @Target(ElementType.FIELD)
    public @interface StandardOnly { }

    /** Shown only while classic mode is on. */
    @Retention(RetentionPolicy.RUNTIME) @Target(ElementType.FIELD)
    public @interface ClassicOnly { }

    /** The boolean that switches classic mode; the editor follows it live. */
    @Retention(RetentionPolicy.RUNTIME) @Target(ElementType.FIELD)
    public @interface ClassicToggle { }

    /** Not shown in the editor. */
    @Retention(RetentionPolicy.RUNTIME) @Target(ElementType.FIELD)
    public @interface HiddenFromEditor { }
}
