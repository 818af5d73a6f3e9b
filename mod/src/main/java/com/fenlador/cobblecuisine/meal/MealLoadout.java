/*
 * Resolves a meal's primary effect and seasonings into an immutable map of strengths keyed by axis
 * and target, and carries the meal's potency counts. combine first sums ordinary effects with caps
 * and a sign-conflict rule. It then runs a fixed series of add* passes that write extra keys for
 * weighted, chance, size and alpha effects. A StrengthProvider supplies every number;
 * WeightSettings and Scale build those numbers from config and switch to classic settings when
 * classicMealPowers is set. CODEC stores the map as a sorted list with a version, and loading
 * older data yields EMPTY.
 */
package com.fenlador.cobblecuisine.meal;

import com.fenlador.cobblecuisine.component.MealEffectsComponent;
import com.fenlador.cobblecuisine.config.CobbleCuisineConfigData;
import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;

public record MealLoadout(Map<MealLoadout.EffectKey, Float> effects, MealPotency potency) {
    public static final String ALPHA_CHANCE_AXIS = "alpha_chance";
    public static final String ALPHA_SUPPRESS_AXIS = "alpha_suppress";
    /**
     * TINY and GIANT both write to this one axis; the sign of the stored value, taken from the
     * type's direction, tells which size applies.
     */
    public static final String SIZE_AXIS = MealEffectType.GIANT.axis();
    public static final String YIELD_BONUS_AXIS = "yield_bonus";
    private static final String SEASONING_SUFFIX = "_seasoning";
    private static final String CUT_SUFFIX = "_cut";
    /**
     * Every encode writes this number, and decoding discards any payload whose stored version is
     * lower.
     */
    private static final int VERSION = 3;

    public static final MealLoadout EMPTY = new MealLoadout(Map.of(), MealPotency.EMPTY);

    /**
     * Map.copyOf makes the effect map immutable and rejects a null map, null keys or null values.
     */
    public MealLoadout {
        effects = Map.copyOf(effects);
        potency = Objects.requireNonNull(potency, "potency");
    }

    public MealLoadout(Map<EffectKey, Float> effects) {
        this(effects, MealPotency.EMPTY);
    }

    /**
     * Absent keys read as 0, and untargeted effects use "" as the target.
     */
    public float strength(String axis, String target) {
        return effects.getOrDefault(new EffectKey(axis, target), 0.0F);
    }

    public static String seasoningAxis(String axis) {
        return axis + SEASONING_SUFFIX;
    }

    public static String cutAxis(String axis) {
        return axis + CUT_SUFFIX;
    }

    /**
     * Maps a resolved axis back to the effect axis it powers. Cut axes power nothing, yield_bonus
     * maps to the yield axis, and a seasoning axis loses its suffix, so seasoningAxis(a) maps back
     * to a.
     */
    public static Optional<String> powerAxis(String axis) {
        if (axis.endsWith(CUT_SUFFIX)) {
            return Optional.empty();
        }
        if (axis.equals(YIELD_BONUS_AXIS)) {
            return Optional.of(MealEffectType.YIELD.axis());
        }
        if (axis.endsWith(SEASONING_SUFFIX)) {
            return Optional.of(axis.substring(0, axis.length() - SEASONING_SUFFIX.length()));
        }
        return Optional.of(axis);
    }

    /**
     * Types that return true here are skipped by combine's additive pass: weighted types, the
     * listed chance, size, duration and alpha types, and every inactive type.
     */
    public static boolean resolvedSeparately(MealEffectType type) {
        return weighted(type) || switch (type) {
            case TERA, NATURE, HIDDEN_ABILITY, TINY, GIANT, DURATION, ALPHA_FREQUENCY_INCREASE, ALPHA_FREQUENCY_DECREASE -> true;
            default -> !type.active();
        };
    }

    public static boolean weighted(MealEffectType type) {
        return type == MealEffectType.TYPE
            || type == MealEffectType.EGG_GROUP
            || type == MealEffectType.HERD_FREQUENCY_INCREASE
            || type == MealEffectType.HERD_FREQUENCY_DECREASE;
    }

    /**
     * direct feeds the primary entry and seasoning feeds seasonings in the additive pass, and cap
     * bounds their sum. weight and scale feed the later passes, and classic() set to true strips
     * most seasonings first.
     */
    public interface StrengthProvider {
        float direct(MealEffectType type);

        float seasoning(MealEffectType type);

        float cap(MealEffectType type);

        WeightSettings weight(String axis, String target);

        Scale scale(MealEffectType type);

        default boolean classic() {
            return false;
        }
    }

    public static MealLoadout combine(MealEffectsComponent meal, StrengthProvider strengths) {
        // Filtering happens before every pass, so all later steps see only the seasonings kept in
        // classic mode.
        if (strengths.classic()) {
            meal = classicMeal(meal);
        }

        Map<EffectKey, Accumulator> combined = new LinkedHashMap<>();
        Map<EffectKey, Double> primaryStrengths = new LinkedHashMap<>();
        // The primary's signed strength is recorded separately so that seasonings pushing the
        // opposite way can be detected during resolution.
        meal.primary().filter(entry -> !resolvedSeparately(entry.type())).ifPresent(entry -> {
            double strength = strengths.direct(entry.type()) * entry.type().direction();
            primaryStrengths.put(key(entry), strength);
            add(combined, entry, strength, strengths.cap(entry.type()));
        });

        // Yield seasonings are left to addYieldBonuses. A full strength needs a count of 3; for
        // example, seasoning strength 0.3 with count 2 and direction -1 adds 0.3 * 2/3 * -1 =
        // -0.2.
        for (MealEffectEntry entry : meal.seasonings()) {
            if (entry.type() != MealEffectType.YIELD && !resolvedSeparately(entry.type())) {
                double fraction = entry.count() / 3.0D;
                add(combined, entry, strengths.seasoning(entry.type()) * fraction * entry.type().direction(), strengths.cap(entry.type()));
            }
        }

        Map<EffectKey, Float> resolved = new LinkedHashMap<>();
        // The sum is clamped to [-cap, cap], and a negative cap counts as 0. If the primary and
        // the clamped sum disagree in sign, the effect is zeroed. For example, primary +0.5 plus
        // seasonings -0.8 under cap 1 gives -0.3, which becomes 0.
        combined.forEach((key, value) -> {
            double cap = Math.max(0.0D, value.cap);
            double strength = Math.max(-cap, Math.min(cap, value.strength));
            double primaryStrength = primaryStrengths.getOrDefault(key, 0.0D);
            if (primaryStrength != 0.0D && strength * primaryStrength < 0.0D) {
                strength = 0.0D;
            }
            // Clamping to the float range before the cast keeps a huge double from turning into
            // infinity.
            resolved.put(key, (float) Math.max(-Float.MAX_VALUE, Math.min(Float.MAX_VALUE, strength)));
        });
        // These passes write with put, so each sets its own keys in this order after the additive
        // results.
        addTargetedWeights(meal, strengths, MealEffectType.TYPE.axis(), resolved);
        addTargetedWeights(meal, strengths, MealEffectType.EGG_GROUP.axis(), resolved);
        addHerdFrequency(meal, strengths, resolved);
        addYieldBonuses(meal, strengths, resolved);
        addTera(meal, strengths, resolved);
        addSeasoningChance(meal, strengths, MealEffectType.NATURE, resolved);
        addSeasoningChance(meal, strengths, MealEffectType.HIDDEN_ABILITY, resolved);
        addSize(meal, strengths, resolved);
        addAlpha(meal, strengths, resolved);
        return new MealLoadout(resolved, meal.potency());
    }

    public static boolean keptInClassic(MealEffectType type) {
        return type == MealEffectType.NATURE || type == MealEffectType.HIDDEN_ABILITY || type == MealEffectType.DURATION;
    }

    /**
     * The primary stays, and the slot count drops to 0 when no seasoning survives the filter.
     */
    private static MealEffectsComponent classicMeal(MealEffectsComponent meal) {
        List<MealEffectEntry> seasonings = meal.seasonings().stream().filter(entry -> keptInClassic(entry.type())).toList();
        return new MealEffectsComponent(meal.primary(), seasonings, seasonings.isEmpty() ? 0 : meal.seasoningSlots());
    }

    /**
     * The primary's target gets spawn times the seasoning factor for matching seasonings. For
     * example, spawn 2, seasoning 0.5 and 2 matches gives 2 * (1 + 0.5*2) = 4, and the cut key
     * gets nonWeight. Every other seasoned target gets only its seasoning factor under the
     * seasoning axis.
     */
    private static void addTargetedWeights(MealEffectsComponent meal, StrengthProvider strengths, String axis, Map<EffectKey, Float> resolved) {
        Optional<MealEffectEntry> main = meal.primary().filter(entry -> entry.type().axis().equals(axis));
        Map<String, Integer> counts = seasoningCounts(meal, axis);
        main.ifPresent(entry -> {
            WeightSettings settings = strengths.weight(axis, entry.target());
            int matching = counts.getOrDefault(entry.target(), 0);
            resolved.put(new EffectKey(axis, entry.target()), settings.spawn() * seasoningFactor(settings, matching));
            resolved.put(new EffectKey(cutAxis(axis), ""), settings.nonWeight());
        });
        counts.forEach((target, count) -> {
            if (main.isPresent() && main.get().target().equals(target)) {
                return;
            }
            resolved.put(new EffectKey(seasoningAxis(axis), target), seasoningFactor(strengths.weight(axis, target), count));
        });
    }

    /**
     * Increase and decrease seasonings are counted by type, but the result is stored under the
     * increase axis with a sign. Without a primary, direction follows up > down. For example, up
     * 2, down 1 and seasoning 0.5 give herds = 1 * 2 / 1.5 ≈ 1.33. Equal counts with no primary
     * write nothing.
     */
    private static void addHerdFrequency(MealEffectsComponent meal, StrengthProvider strengths, Map<EffectKey, Float> resolved) {
        String axis = MealEffectType.HERD_FREQUENCY_INCREASE.axis();
        Optional<MealEffectEntry> main = meal.primary().filter(entry -> entry.type().axis().equals(axis));
        int up = typeCount(meal, MealEffectType.HERD_FREQUENCY_INCREASE);
        int down = typeCount(meal, MealEffectType.HERD_FREQUENCY_DECREASE);
        if (main.isEmpty() && up == down) {
            return;
        }
        WeightSettings settings = strengths.weight(axis, "");
        int direction = main.map(entry -> entry.type().direction()).orElse(up > down ? 1 : -1);
        float base = main.isEmpty() ? 1.0F : direction > 0 ? settings.spawn() : 1.0F / settings.spawn();
        float herds = base * seasoningFactor(settings, up) / seasoningFactor(settings, down);
        resolved.put(new EffectKey(axis, ""), direction * herds);
        if (main.isPresent()) {
            resolved.put(new EffectKey(cutAxis(axis), ""), direction > 0 ? settings.nonWeight() : 1.0F / settings.nonWeight());
        }
    }

    /**
     * Yield seasonings whose stat differs from the primary's stat each store their seasoning
     * factor under yield_bonus. Seasonings matching the primary's stat add nothing here.
     */
    private static void addYieldBonuses(MealEffectsComponent meal, StrengthProvider strengths, Map<EffectKey, Float> resolved) {
        Optional<String> primaryStat = meal.primary().filter(entry -> entry.type() == MealEffectType.YIELD).map(MealEffectEntry::target);
        seasoningCounts(meal, MealEffectType.YIELD.axis()).forEach((target, count) -> {
            if (primaryStat.isPresent() && primaryStat.get().equals(target)) {
                return;
            }
            resolved.put(new EffectKey(YIELD_BONUS_AXIS, target), seasoningFactor(strengths.weight(MealEffectType.YIELD.axis(), target), count));
        });
    }

    /**
     * For example, base 0.1, perSeasoning 0.05 and 2 matching seasonings give the primary target
     * 0.1 + 0.05*2 = 0.2. Other targets get perSeasoning * count, and none of these values is
     * clamped.
     */
    private static void addTera(MealEffectsComponent meal, StrengthProvider strengths, Map<EffectKey, Float> resolved) {
        String axis = MealEffectType.TERA.axis();
        Scale scale = strengths.scale(MealEffectType.TERA);
        Optional<MealEffectEntry> main = meal.primary().filter(entry -> entry.type() == MealEffectType.TERA);
        Map<String, Integer> counts = seasoningCounts(meal, axis);
        main.ifPresent(entry -> resolved.put(new EffectKey(axis, entry.target()), scale.base() + scale.perSeasoning() * counts.getOrDefault(entry.target(), 0)));
        counts.forEach((target, count) -> {
            if (main.isPresent() && main.get().target().equals(target)) {
                return;
            }
            resolved.put(new EffectKey(axis, target), scale.perSeasoning() * count);
        });
    }

    /**
     * Only seasonings contribute here: each target stores perSeasoning * count, with no base and
     * no clamp.
     */
    private static void addSeasoningChance(MealEffectsComponent meal, StrengthProvider strengths, MealEffectType type, Map<EffectKey, Float> resolved) {
        float perSeasoning = strengths.scale(type).perSeasoning();
        seasoningCounts(meal, type.axis()).forEach((target, count) -> resolved.put(new EffectKey(type.axis(), target), perSeasoning * count));
    }

    /**
     * Each size is handled independently. If it is the primary, its own seasoning count goes into
     * extremeSizeChance on the shared axis. Otherwise, seasonings alone give min(1, perSeasoning *
     * count) under the seasoning axis, keyed by type id. A TINY primary seasoned with GIANT writes
     * both keys.
     */
    private static void addSize(MealEffectsComponent meal, StrengthProvider strengths, Map<EffectKey, Float> resolved) {
        Optional<MealEffectType> main = meal.primary().map(MealEffectEntry::type).filter(type -> type == MealEffectType.TINY || type == MealEffectType.GIANT);
        for (MealEffectType type : List.of(MealEffectType.TINY, MealEffectType.GIANT)) {
            Scale scale = strengths.scale(type);
            int count = typeCount(meal, type);
            if (main.isPresent() && main.get() == type) {
                resolved.put(new EffectKey(SIZE_AXIS, ""), type.direction() * ProgressiveMealPotency.extremeSizeChance(scale, count));
            } else if (count > 0) {
                resolved.put(new EffectKey(seasoningAxis(SIZE_AXIS), type.id()), type.direction() * Math.min(1.0F, scale.perSeasoning() * count));
            }
        }
    }

    public static float seasoningSizeChance(MealLoadout loadout, MealEffectType type) {
        // abs drops the direction sign that addSize applied.
        return Math.abs(loadout.strength(seasoningAxis(SIZE_AXIS), type.id()));
    }

    /**
     * The chance and suppression keys can both be written. The increase axis also gets a marker: 1
     * with target "" for chance and -1 with target alpha_suppress for suppression. Nothing is
     * written for a value of 0.
     */
    private static void addAlpha(MealEffectsComponent meal, StrengthProvider strengths, Map<EffectKey, Float> resolved) {
        Optional<MealEffectType> main = meal.primary().map(MealEffectEntry::type);
        float chance = alphaChance(meal, strengths, MealEffectType.ALPHA_FREQUENCY_INCREASE, main);
        float suppress = alphaChance(meal, strengths, MealEffectType.ALPHA_FREQUENCY_DECREASE, main);
        String axis = MealEffectType.ALPHA_FREQUENCY_INCREASE.axis();
        if (chance > 0.0F) {
            resolved.put(new EffectKey(ALPHA_CHANCE_AXIS, ""), chance);
            resolved.put(new EffectKey(axis, ""), 1.0F);
        }
        if (suppress > 0.0F) {
            resolved.put(new EffectKey(ALPHA_SUPPRESS_AXIS, ""), suppress);
            resolved.put(new EffectKey(axis, ALPHA_SUPPRESS_AXIS), -1.0F);
        }
    }

    private static float alphaChance(MealEffectsComponent meal, StrengthProvider strengths, MealEffectType type, Optional<MealEffectType> main) {
        Scale scale = strengths.scale(type);
        // Base counts only when the primary is this exact type, and the sum is clamped to [0, 1].
        float chance = (main.isPresent() && main.get() == type ? scale.base() : 0.0F) + scale.perSeasoning() * typeCount(meal, type);
        return Math.max(0.0F, Math.min(1.0F, chance));
    }

    /**
     * The factor is linear and equals 1 when count is 0; a negative seasoning weight can push it
     * to 0 or below.
     */
    public static float seasoningFactor(WeightSettings settings, int count) {
        return 1.0F + settings.seasoning() * count;
    }

    /**
     * Counts are summed per target in seasoning order and filtered by axis, so different types
     * that share an axis merge.
     */
    private static Map<String, Integer> seasoningCounts(MealEffectsComponent meal, String axis) {
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (MealEffectEntry entry : meal.seasonings()) {
            if (entry.type().axis().equals(axis)) {
                counts.merge(entry.target(), entry.count(), Integer::sum);
            }
        }
        return counts;
    }

    private static int typeCount(MealEffectsComponent meal, MealEffectType type) {
        return meal.seasonings().stream().filter(entry -> entry.type() == type).mapToInt(MealEffectEntry::count).sum();
    }

    /**
     * Strengths add, and the smallest absolute cap across contributions wins. For example, a
     * primary with cap 1.0 and a seasoning with cap 0.5 leave 0.5.
     */
    private static void add(Map<EffectKey, Accumulator> combined, MealEffectEntry entry, double strength, double cap) {
        EffectKey key = key(entry);
        combined.compute(key, (ignored, current) -> current == null
            ? new Accumulator(strength, Math.abs(cap))
            : new Accumulator(current.strength + strength, Math.min(current.cap, Math.abs(cap))));
    }

    public record WeightSettings(float spawn, float seasoning, float nonWeight) {
        /**
         * In classic mode the seasoning weight is always 0, so seasoningFactor is 1. Outside
         * classic mode, any axis other than yield, type and egg group falls through to the herd
         * frequency pair.
         */
        public static WeightSettings of(CobbleCuisineConfigData config, String axis, String target) {
            if (config.globalSettings.classicMealPowers) {
                CobbleCuisineConfigData.ClassicSettings classic = config.classicSettings;
                if (axis.equals(MealEffectType.TYPE.axis())) {
                    return new WeightSettings(classic.typeMultiplier, 0.0F, classic.typeNonMatchMultiplier);
                }
                if (axis.equals(MealEffectType.EGG_GROUP.axis())) {
                    return new WeightSettings(classic.eggGroupMultiplier, 0.0F, classic.eggGroupNonMatchMultiplier);
                }
                if (axis.equals(MealEffectType.HERD_FREQUENCY_INCREASE.axis())) {
                    return new WeightSettings(classic.herdFrequencyMultiplier, 0.0F, classic.herdFrequencyNonHerdMultiplier);
                }
                return new WeightSettings(1.0F, 0.0F, 1.0F);
            }
            if (axis.equals(MealEffectType.YIELD.axis())) {
                return new WeightSettings(1.0F, config.yieldMultipliers.get(target).seasoningWeightMultiplier, 1.0F);
            }
            CobbleCuisineConfigData.WeightPair pair = axis.equals(MealEffectType.TYPE.axis())
                ? config.typeMultipliers.get(target)
                : axis.equals(MealEffectType.EGG_GROUP.axis())
                    ? config.eggGroupMultipliers.get(target)
                    : config.herdSettings.herdFrequency;
            return new WeightSettings(pair.spawnWeightMultiplier, pair.seasoningWeightMultiplier, pair.nonWeightMultiplier);
        }
    }

    /**
     * base applies to a matching primary and perSeasoning to each seasoning. In classic mode
     * perSeasoning is 0 except for nature, hidden ability and duration.
     */
    public record Scale(float base, float perSeasoning) {
        public static Scale of(CobbleCuisineConfigData config, MealEffectType type) {
            if (config.globalSettings.classicMealPowers) {
                return classic(config.classicSettings, type);
            }
            CobbleCuisineConfigData.BoostSettings boosts = config.boostSettings;
            CobbleCuisineConfigData.HerdSettings herds = config.herdSettings;
            return switch (type) {
                case TERA -> new Scale(boosts.teraBaseChance, boosts.teraSeasoningChance);
                case NATURE -> new Scale(0.0F, boosts.natureSeasoningChance);
                case HIDDEN_ABILITY -> new Scale(0.0F, boosts.hiddenAbilitySeasoningChance);
                case TINY -> new Scale(boosts.tinyBaseChance, boosts.tinySeasoningChance);
                case GIANT -> new Scale(boosts.giantBaseChance, boosts.giantSeasoningChance);
                // Duration seconds are multiplied by 20 to give game ticks.
                case DURATION -> new Scale(0.0F, config.effectDuration.durationSeasoningSeconds * 20.0F);
                case ALPHA_FREQUENCY_INCREASE -> new Scale(herds.alphaIncreaseBaseChance, herds.alphaIncreaseSeasoningChance);
                case ALPHA_FREQUENCY_DECREASE -> new Scale(herds.alphaDecreaseBaseChance, herds.alphaDecreaseSeasoningChance);
                case EXP -> new Scale(boosts.expBaseMultiplier, boosts.expSeasoningMultiplier);
                case CATCH -> new Scale(boosts.catchBaseMultiplier, boosts.catchSeasoningMultiplier);
                case SHINY -> new Scale(boosts.shinyBaseMultiplier, boosts.shinySeasoningMultiplier);
                case IV -> new Scale(boosts.ivBaseMinimum, boosts.ivSeasoningMinimum);
                default -> new Scale(0.0F, 0.0F);
            };
        }

        public static Scale ivMaximum(CobbleCuisineConfigData config) {
            if (config.globalSettings.classicMealPowers) {
                return new Scale(config.classicSettings.ivMaximum, 0.0F);
            }
            return new Scale(config.boostSettings.ivBaseMaximum, config.boostSettings.ivSeasoningMaximum);
        }

        /**
         * This is the absolute IV ceiling, separate from the Scale that ivMaximum returns.
         */
        public static int ivCap(CobbleCuisineConfigData config) {
            return config.globalSettings.classicMealPowers ? config.classicSettings.ivMaximum : config.boostSettings.ivMaxValue;
        }

        private static Scale classic(CobbleCuisineConfigData.ClassicSettings classic, MealEffectType type) {
            return switch (type) {
                case TERA -> new Scale(classic.teraChance, 0.0F);
                case NATURE -> new Scale(0.0F, classic.natureChancePerMint);
                case HIDDEN_ABILITY -> new Scale(0.0F, classic.hiddenAbilityChancePerSauce);
                case TINY -> new Scale(classic.tinyChance, 0.0F);
                case GIANT -> new Scale(classic.giantChance, 0.0F);
                case DURATION -> new Scale(0.0F, classic.durationSeasoningSeconds * 20.0F);
                case ALPHA_FREQUENCY_INCREASE -> new Scale(classic.alphaIncreaseChance, 0.0F);
                case ALPHA_FREQUENCY_DECREASE -> new Scale(classic.alphaDecreaseChance, 0.0F);
                case EXP -> new Scale(classic.expMultiplier, 0.0F);
                case CATCH -> new Scale(classic.catchMultiplier, 0.0F);
                case SHINY -> new Scale(classic.shinyMultiplier, 0.0F);
                case IV -> new Scale(classic.ivMinimum, 0.0F);
                default -> new Scale(0.0F, 0.0F);
            };
        }
    }

    public record EffectKey(String axis, String target) {
        /**
         * target is optional and defaults to "", so untargeted keys encode without that field.
         */
        private static final Codec<EffectKey> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            Codec.STRING.fieldOf("axis").forGetter(EffectKey::axis),
            Codec.STRING.optionalFieldOf("target", "").forGetter(EffectKey::target)
        ).apply(instance, EffectKey::new));
    }

    private record Accumulator(double strength, double cap) {
    }

    private static EffectKey key(MealEffectEntry entry) {
        return new EffectKey(entry.type().axis(), entry.target());
    }

    /**
     * A missing version decodes as 0, so unversioned data also becomes EMPTY. Duplicate keys in
     * the list keep the later strength.
     */
    private static MealLoadout fromResolvedEffects(List<ResolvedEffect> effects, MealPotency potency, int version) {
        if (version < VERSION) {
            return EMPTY;
        }

        Map<EffectKey, Float> values = new LinkedHashMap<>();
        effects.forEach(effect -> values.put(effect.key(), effect.strength()));
        return new MealLoadout(values, potency);
    }

    private List<ResolvedEffect> toResolvedEffects() {
        List<ResolvedEffect> resolved = new ArrayList<>();
        effects.forEach((key, strength) -> resolved.add(new ResolvedEffect(key, strength)));
        // Sorting by axis and then target makes the encoded list independent of the map's
        // iteration order.
        resolved.sort(Comparator.comparing((ResolvedEffect effect) -> effect.key().axis()).thenComparing(effect -> effect.key().target()));
        return resolved;
    }

    private record ResolvedEffect(EffectKey key, float strength) {
    }

    private static final Codec<ResolvedEffect> RESOLVED_EFFECT_CODEC = RecordCodecBuilder.create(instance -> instance.group(
        EffectKey.CODEC.fieldOf("effect").forGetter(ResolvedEffect::key),
        Codec.FLOAT.fieldOf("strength").forGetter(ResolvedEffect::strength)
    ).apply(instance, ResolvedEffect::new));

    /**
     * The version getter always returns the current VERSION, because the decoded version is never
     * stored in the record.
     */
    public static final Codec<MealLoadout> CODEC = RecordCodecBuilder.create(instance -> instance.group(
        RESOLVED_EFFECT_CODEC.listOf().fieldOf("effects").forGetter(MealLoadout::toResolvedEffects),
        MealPotency.CODEC.optionalFieldOf("potency", MealPotency.EMPTY).forGetter(MealLoadout::potency),
        Codec.INT.optionalFieldOf("version", 0).forGetter(loadout -> VERSION)
    ).apply(instance, MealLoadout::fromResolvedEffects));
}
