/*
 * Turns a meal's stored effects component into what eating applies and what tooltips show. Both
 * paths first fill in a missing primary effect: resolve uses an inherited entry and capture uses
 * the food's status effects. The component then goes to MealLoadout.combine with a strength
 * provider. Eating uses CONFIG_STRENGTHS, which reads and clamps the live config. Tooltip helpers
 * wrap a TooltipSettings snapshot with strengths() and show no values when no snapshot is current.
 * The value fragments come from combinedValue, baseValue, boosterValue and seasoningValue, and
 * line() assembles them into styled lines.
 */
package com.fenlador.cobblecuisine.meal;

import com.cobblemon.mod.common.api.cooking.Seasonings;
import com.fenlador.cobblecuisine.component.CobbleCuisineDataComponents;
import com.fenlador.cobblecuisine.component.MealEffectsComponent;
import com.fenlador.cobblecuisine.config.CobbleCuisineConfig;
import com.fenlador.cobblecuisine.config.CobbleCuisineConfigData;
import com.fenlador.cobblecuisine.config.TooltipSettings;
import com.fenlador.cobblecuisine.network.CatchBoostSync;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.class_124;
import net.minecraft.class_1293;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_3544;
import net.minecraft.class_4174;

/** Shared effect math used by eating and tooltip formatting. */
public final class MealConsumption {

    /**
     * Static-only holder; nothing creates instances.
     */
    private MealConsumption() {
    }

    /**
     * The crafted primary wins whenever present; otherwise inheritedPrimary is used even if it is
     * itself empty. Seasonings, slot data and potency always come from crafted.
     */
    public static MealLoadout resolve(
            MealEffectsComponent crafted,
            Optional<MealEffectEntry> inheritedPrimary,
            MealLoadout.StrengthProvider config
    ) {
        MealEffectsComponent meal = crafted.primary().isPresent()
                ? crafted
                : new MealEffectsComponent(
                        inheritedPrimary,
                        crafted.seasonings(),
                        crafted.seasoningSlots(),
                        crafted.potency()
                );
        return MealLoadout.combine(meal, config);
    }

    /**
     * Looks up MEAL_EFFECTS on the prepared stack with MealEffectsComponent.EMPTY as the fallback.
     * Only when that has no primary is one derived from the food's effects, and the rest of the
     * component is carried over unchanged.
     */
    public static MealEffectsComponent capture(
            class_1799 prepared,
            class_4174 food
    ) {
        MealEffectsComponent meal = prepared.method_57825(
                CobbleCuisineDataComponents.MEAL_EFFECTS,
                MealEffectsComponent.EMPTY
        );
        if (meal.primary().isPresent()) {
            return meal;
        }
        return new MealEffectsComponent(
                primaryFromFood(food),
                meal.seasonings(),
                meal.seasoningSlots(),
                meal.potency()
        );
    }

    /**
     * A null food yields empty. Otherwise it walks the food's effects in list order, turns each
     * holder's key into its id string, and returns the first one that fromPrimaryStatusEffectId
     * recognizes. Effects without a key or a mapping are skipped, so an unmapped first effect does
     * not block a mapped later one.
     */
    public static Optional<MealEffectEntry> primaryFromFood(
            class_4174 food
    ) {
        if (food == null) {
            return Optional.empty();
        }
        return food.comp_2495().stream()
                .map(class_4174.class_9423::comp_2496)
                .map(class_1293::method_5579)
                .map(holder -> holder.method_40230())
                .flatMap(Optional::stream)
                .map(key -> key.method_29177().toString())
                .map(MealEffectMappings::fromPrimaryStatusEffectId)
                .flatMap(Optional::stream)
                .findFirst();
    }

    /**
     * Uses the longest duration among the food's effects, and falls back to the configured
     * satiated duration when the food has none. Unlike primaryFromFood there is no null check, so
     * food must be non-null.
     */
    public static int duration(class_4174 food) {
        return food.comp_2495().stream()
                .mapToInt(effect -> effect.comp_2496().method_5584())
                .max()
                .orElse(CobbleCuisineConfig.data.effectDuration.satiatedEffectDuration);
    }

    /**
     * Resolves with no inherited primary, so a meal without a primary stays without one here. The
     * total is baseDuration plus the DURATION seasoning bonus, floored at 1. For example, base 0
     * and bonus 0 still gives 1, and a negative base larger than the bonus cannot reach zero.
     */
    public static void consume(
            class_3222 player,
            MealEffectsComponent meal,
            int baseDuration
    ) {
        MealLoadout baseLoadout = resolve(
                meal,
                Optional.empty(),
                CONFIG_STRENGTHS
        );
        int potencyDuration = bonusDuration(
                meal,
                CONFIG_STRENGTHS.scale(MealEffectType.DURATION)
        );
        ActiveMealState.add(
                player,
                baseLoadout,
                meal.primary().map(MealEffectEntry::type),
                Math.max(1, baseDuration + potencyDuration)
        );
        // Runs after the add so the lookup sees the state as updated by it. When an active meal
        // carries the CATCH axis, it is sent to the player through CatchBoostSync.
        ActiveMealState.getActiveWith(player, MealEffectType.CATCH.axis())
                .ifPresent(active -> CatchBoostSync.send(player, active));
    }

    /**
     * Tooltip-side duration bonus using the snapshot's DURATION scale; it is 0 whenever no
     * TooltipSettings snapshot is current.
     */
    public static int bonusDuration(class_1799 stack, class_4174 food) {
        MealEffectsComponent meal = capture(stack, food);
        return TooltipSettings.current()
                .map(values -> bonusDuration(
                        meal,
                        values.scale(MealEffectType.DURATION)
                ))
                .orElse(0);
    }

    /**
     * Sums the counts of all DURATION seasonings, multiplies by perSeasoning and rounds to the
     * nearest int. For example, perSeasoning 600 with counts 2 and 1 gives 600 × 3 = 1800.
     * Seasonings of other types add nothing.
     */
    private static int bonusDuration(
            MealEffectsComponent meal,
            MealLoadout.Scale scale
    ) {
        int seasonings = meal.seasonings().stream()
                .filter(entry -> entry.type() == MealEffectType.DURATION)
                .mapToInt(MealEffectEntry::count)
                .sum();
        return Math.round(scale.perSeasoning() * seasonings);
    }

    /** Returns the combined effective value of the primary effect, never a raw base value. */
    public static Optional<class_2561> primaryValue(
            class_1799 stack,
            class_4174 food
    ) {
        MealEffectsComponent meal = capture(stack, food);
        Optional<TooltipSettings.Snapshot> tooltip = TooltipSettings.current();
        // Empty when there is no primary or no current tooltip snapshot.
        if (meal.primary().isEmpty() || tooltip.isEmpty()) {
            return Optional.empty();
        }

        MealEffectEntry primary = meal.primary().get();
        Optional<class_2561> value = combinedValue(meal, primary, tooltip.get());
        // IV text from combinedValue already begins with its plus signs and a space; every other
        // type gets a single leading space here.
        if (primary.type() == MealEffectType.IV) {
            return value;
        }
        return value.map(text -> class_2561.method_43470(" ").method_10852(text));
    }

    /**
     * In non-classic mode the primary may add a base line and a booster line, then each seasoning
     * adds a line unless skipped. With no snapshot, classic counts as false and every value is
     * left off, so names still appear without numbers.
     */
    public static List<class_2561> shiftTooltip(
            class_1799 stack,
            class_4174 food
    ) {
        MealEffectsComponent meal = capture(stack, food);
        Optional<TooltipSettings.Snapshot> tooltip = TooltipSettings.current();
        List<class_2561> lines = new ArrayList<>();
        boolean classic = tooltip.map(TooltipSettings.Snapshot::classic)
                .orElse(false);

        if (!classic) {
            meal.primary().ifPresent(primary -> {
                Optional<class_2561> base = tooltip.flatMap(values ->
                        baseValue(meal, primary, values));
                Optional<class_2561> combined = tooltip.flatMap(values ->
                        combinedValue(meal, primary, values));
                // The base line appears only when its text differs from the combined text. The
                // comparison is by rendered string, so equal numbers are hidden, and a base with
                // no combined value counts as different.
                if (base.isPresent()
                        && !base.map(class_2561::getString).equals(
                                combined.map(class_2561::getString)
                        )) {
                    lines.add(line(
                            MealEffectMappings.baseTranslationKey(primary),
                            0,
                            base
                    ));
                }

                // Only EXP, CATCH, SHINY and IV have boosters. IV is kept out of this line because
                // its combined text already shows them as plus signs.
                int boosters = boosterCount(meal, primary.type());
                if (boosters > 0 && primary.type() != MealEffectType.IV) {
                    lines.add(line(
                            MealEffectMappings.seasoningTranslationKey(primary),
                            boosters,
                            tooltip.flatMap(values -> boosterValue(
                                    primary.type(),
                                    boosters,
                                    values
                            ))
                    ));
                }
            });
        }

        for (MealEffectEntry seasoning : meal.seasonings()) {
            // A YIELD seasoning with the same target as a YIELD primary is skipped. Classic mode
            // also drops seasoning types that MealLoadout does not keep in classic.
            if (matchesPrimaryYield(meal, seasoning)
                    || (classic
                            && !MealLoadout.keptInClassic(seasoning.type()))) {
                continue;
            }
            lines.add(line(
                    MealEffectMappings.seasoningTranslationKey(seasoning),
                    seasoning.count(),
                    tooltip.flatMap(values -> seasoningValue(
                            meal,
                            seasoning,
                            values
                    ))
            ));
        }

        return lines;
    }

    /**
     * Each mob effect that Seasonings reports for the stack is mapped by its id, and unmapped ones
     * are dropped. Each resulting line has no level and no value.
     */
    public static List<class_2561> ingredientShiftTooltip(class_1799 ingredient) {
        return Seasonings.INSTANCE
                .getMobEffectsFromItemStack(ingredient)
                .stream()
                .map(effect -> MealEffectMappings.fromStatusEffectId(
                        effect.getEffect().toString()
                ))
                .flatMap(Optional::stream)
                .map(entry -> line(
                        MealEffectMappings.seasoningTranslationKey(entry),
                        0,
                        Optional.empty()
                ))
                .toList();
    }

    /**
     * Value after combining the whole meal. Weighted types show the absolute combined strength for
     * the primary's axis and target as a multiplier. Other types use the snapshot's scale, with
     * boosters forced to 0 in classic mode.
     */
    private static Optional<class_2561> combinedValue(
            MealEffectsComponent meal,
            MealEffectEntry primary,
            TooltipSettings.Snapshot values
    ) {
        MealEffectType type = primary.type();
        MealLoadout loadout = MealLoadout.combine(meal, strengths(values));
        if (MealLoadout.weighted(type)) {
            return Optional.of(multiplier(Math.abs(loadout.strength(
                    type.axis(),
                    primary.target()
            ))));
        }

        MealLoadout.Scale scale = values.scale(type);
        int boosters = values.classic() ? 0 : boosterCount(meal, type);
        return switch (type) {
            // TERA uses the primary's own strength on its axis, reduced by realChance when the
            // axis total exceeds 1.
            case TERA -> Optional.of(percent(realChance(
                    loadout,
                    type.axis(),
                    loadout.strength(type.axis(), primary.target())
            )));
            case EXP -> Optional.of(multiplier(
                    ProgressiveMealPotency.expMultiplier(scale, boosters)
            ));
            case CATCH -> Optional.of(multiplier(
                    ProgressiveMealPotency.catchMultiplier(scale, boosters)
            ));
            case SHINY -> Optional.of(multiplier(
                    ProgressiveMealPotency.shinyMultiplier(scale, boosters)
            ));
            // For example, 2 boosters produce "++ " before the translated min–max range, while 0
            // boosters still leave a single leading space.
            case IV -> {
                ProgressiveMealPotency.IntRange range = ProgressiveMealPotency.ivRange(
                        scale,
                        values.ivMaximum(),
                        values.ivMaxValue(),
                        boosters
                );
                yield Optional.of(
                        class_2561.method_43470("+".repeat(boosters) + " ").method_10852(
                                class_2561.method_43469(
                                        "tooltip.cobblecuisine.power.iv_range",
                                        range.min(),
                                        range.max()
                                )
                        )
                );
            }
            // TINY and GIANT share SIZE_AXIS with an empty target, so the absolute value is shown
            // whichever sign the combined strength has.
            case TINY, GIANT -> Optional.of(sizeChance(
                    type,
                    Math.abs(loadout.strength(
                            MealLoadout.SIZE_AXIS,
                            ""
                    ))
            ));
            // Alpha types show the raw combined strength on their axis as a percent, with no cap
            // and no sign handling.
            case ALPHA_FREQUENCY_INCREASE -> Optional.of(percent(
                    loadout.strength(MealLoadout.ALPHA_CHANCE_AXIS, "")
            ));
            case ALPHA_FREQUENCY_DECREASE -> Optional.of(percent(
                    loadout.strength(MealLoadout.ALPHA_SUPPRESS_AXIS, "")
            ));
            // Types that are not weighted and not listed above show no value.
            default -> Optional.empty();
        };
    }

    /**
     * Value before seasonings and boosters. For weighted types it is the configured spawn weight,
     * inverted when the direction is not positive. For example, weight 4 shows ×4 for a positive
     * direction and ×0.25 otherwise.
     */
    private static Optional<class_2561> baseValue(
            MealEffectsComponent meal,
            MealEffectEntry primary,
            TooltipSettings.Snapshot values
    ) {
        MealEffectType type = primary.type();
        if (MealLoadout.weighted(type)) {
            float weight = values.weight(type.axis(), primary.target())
                    .spawn();
            return Optional.of(multiplier(
                    type.direction() > 0 ? weight : 1f / weight
            ));
        }

        MealLoadout.Scale scale = values.scale(type);
        return switch (type) {
            // TERA's base chance is still divided by the full meal's axis total, so it drops when
            // that total exceeds 1.
            case TERA -> Optional.of(percent(realChance(
                    MealLoadout.combine(meal, strengths(values)),
                    type.axis(),
                    scale.base()
            )));
            case EXP, CATCH, SHINY -> Optional.of(multiplier(scale.base()));
            // The size chance is taken with 0 boosters, and the alpha types cap their base at
            // 100%.
            case TINY, GIANT -> Optional.of(sizeChance(
                    type,
                    ProgressiveMealPotency.extremeSizeChance(scale, 0)
            ));
            case ALPHA_FREQUENCY_INCREASE,
                    ALPHA_FREQUENCY_DECREASE -> Optional.of(
                            percent(Math.min(1f, scale.base()))
                    );
            default -> Optional.empty();
        };
    }

    /**
     * Extra multiplier from boosters, computed as perSeasoning times booster count. For example,
     * 0.25 × 2 shows "(+×0.5)". Only EXP, CATCH and SHINY produce text.
     */
    private static Optional<class_2561> boosterValue(
            MealEffectType type,
            int boosters,
            TooltipSettings.Snapshot values
    ) {
        float bonus = values.scale(type).perSeasoning() * boosters;
        return switch (type) {
            case EXP, CATCH, SHINY -> Optional.of(class_2561.method_43470(
                    "(+×" + number(bonus, 2) + ")"
            ));
            default -> Optional.empty();
        };
    }

    /**
     * Value of one seasoning on its own. YIELD and weighted types show a multiplier; the other
     * types scale perSeasoning by the seasoning's count.
     */
    private static Optional<class_2561> seasoningValue(
            MealEffectsComponent meal,
            MealEffectEntry seasoning,
            TooltipSettings.Snapshot values
    ) {
        MealEffectType type = seasoning.type();
        if (type == MealEffectType.YIELD || MealLoadout.weighted(type)) {
            return Optional.of(multiplier(
                    weightedSeasoningValue(meal, seasoning, values)
            ));
        }

        float bonus = values.scale(type).perSeasoning() * seasoning.count();
        return switch (type) {
            // TERA and NATURE chances are divided by the whole meal's axis total when that total
            // exceeds 1.
            case TERA, NATURE -> Optional.of(percent(realChance(
                    MealLoadout.combine(meal, strengths(values)),
                    type.axis(),
                    bonus
            )));
            // The chance is capped at 100%.
            case TINY, GIANT -> Optional.of(sizeChance(
                    type,
                    Math.min(1f, bonus)
            ));
            case ALPHA_FREQUENCY_INCREASE,
                    ALPHA_FREQUENCY_DECREASE,
                    HIDDEN_ABILITY -> Optional.of(
                            percent(Math.min(1f, bonus))
                    );
            // The rounded bonus is passed with 20f to class_3544.method_15439 and wrapped as
            // "(+…)".
            case DURATION -> Optional.of(class_2561.method_43470(
                    "(+" + class_3544.method_15439(
                            Math.round(bonus),
                            20f
                    ) + ")"
            ));
            default -> Optional.empty();
        };
    }

    /**
     * Starts from MealLoadout.seasoningFactor for the seasoning's weight settings and count.
     * HERD_FREQUENCY_DECREASE shows the reciprocal. TYPE and EGG_GROUP seasonings are reduced only
     * when the primary has the same type but a different target.
     */
    private static float weightedSeasoningValue(
            MealEffectsComponent meal,
            MealEffectEntry seasoning,
            TooltipSettings.Snapshot values
    ) {
        MealEffectType type = seasoning.type();
        float factor = MealLoadout.seasoningFactor(
                values.weight(type.axis(), seasoning.target()),
                seasoning.count()
        );
        if (type == MealEffectType.HERD_FREQUENCY_DECREASE) {
            return 1f / factor;
        }
        if (type != MealEffectType.TYPE && type != MealEffectType.EGG_GROUP) {
            return factor;
        }

        Optional<MealEffectEntry> sameTypePrimary = meal.primary()
                .filter(primary -> primary.type() == type);
        if (sameTypePrimary.isEmpty()
                || sameTypePrimary.get().target().equals(seasoning.target())) {
            return factor;
        }
        // The factor is scaled by twice the primary target's nonWeight, capped at 1. For example,
        // nonWeight 0.3 gives 0.6 × factor, and any nonWeight of 0.5 or more leaves the factor
        // unchanged.
        float primaryNonWeight = values.weight(type.axis(), sameTypePrimary.get().target())
                .nonWeight();
        return Math.min(1f, 2f * primaryNonWeight) * factor;
    }

    /**
     * A total above 1 divides the chance, so chance 0.5 with total 2 gives 0.25; totals of 1 or
     * less leave it unchanged.
     */
    private static float realChance(
            MealLoadout loadout,
            String axis,
            float chance
    ) {
        float total = ActiveMealResolver.totalStrength(loadout, axis);
        return total > 1f ? chance / total : chance;
    }

    /**
     * Gold nugget count from the meal's potency for EXP, CATCH, SHINY and IV, and 0 for every
     * other type.
     */
    private static int boosterCount(
            MealEffectsComponent meal,
            MealEffectType type
    ) {
        return switch (type) {
            case EXP, CATCH, SHINY, IV -> meal.potency().count(
                    MealPotency.GOLD_NUGGETS
            );
            default -> 0;
        };
    }

    private static boolean matchesPrimaryYield(
            MealEffectsComponent meal,
            MealEffectEntry seasoning
    ) {
        return seasoning.type() == MealEffectType.YIELD
                && meal.primary()
                        .filter(primary -> primary.type() == MealEffectType.YIELD
                                && primary.target().equals(seasoning.target()))
                        .isPresent();
    }

    /**
     * Builds one line from a translated name, an optional level and an optional value. The
     * formatting codes at the start of the translated name become the line's styles, each passed
     * through otherShade.
     */
    private static class_2561 line(
            String translationKey,
            int boosters,
            Optional<class_2561> value
    ) {
        String name = class_2561.method_43471(translationKey).getString();
        Matcher codes = LEADING_FORMAT.matcher(name);
        List<class_124> formats = new ArrayList<>();
        // The pattern matches whole two-character § pairs from the start, so the odd indexes 1, 3,
        // 5… hold the code characters. Unknown codes and field_1070 are dropped.
        if (codes.lookingAt()) {
            for (int index = 1; index < codes.end(); index += 2) {
                class_124 format = class_124.method_544(
                        codes.group().charAt(index)
                );
                if (format != null && format != class_124.field_1070) {
                    formats.add(format);
                }
            }
        }
        // If no gathered format passes method_543, field_1078 is put first. The shade swap below
        // then turns it into field_1058.
        if (formats.stream().noneMatch(class_124::method_543)) {
            formats.add(0, class_124.field_1078);
        }
        formats.replaceAll(MealConsumption::otherShade);

        // The text starts from class_124.method_539 of the name. The level comes from the
        // "enchantment.level." translation and is omitted when boosters is 0.
        StringBuilder text = new StringBuilder(class_124.method_539(name));
        if (boosters > 0) {
            text.append(' ')
                    .append(class_2561.method_43471(
                            "enchantment.level." + boosters
                    ).getString());
        }
        value.ifPresent(amount -> text.append(' ').append(amount.getString()));
        return class_2561.method_43470(text.toString()).method_27695(
                formats.toArray(class_124[]::new)
        );
    }

    /**
     * Swaps each listed class_124 constant with its partner in both directions. The exception is
     * field_1063, which maps to field_1080 with no way back. Anything else is returned as is.
     */
    private static class_124 otherShade(class_124 format) {
        return switch (format) {
            case field_1058 -> class_124.field_1078;
            case field_1078 -> class_124.field_1058;
            case field_1077 -> class_124.field_1060;
            case field_1060 -> class_124.field_1077;
            case field_1062 -> class_124.field_1075;
            case field_1075 -> class_124.field_1062;
            case field_1079 -> class_124.field_1061;
            case field_1061 -> class_124.field_1079;
            case field_1064 -> class_124.field_1076;
            case field_1076 -> class_124.field_1064;
            case field_1065 -> class_124.field_1054;
            case field_1054 -> class_124.field_1065;
            case field_1080 -> class_124.field_1068;
            case field_1068 -> class_124.field_1080;
            case field_1063 -> class_124.field_1080;
            default -> format;
        };
    }

    /**
     * For example, 1.5 renders as "(×1.5)".
     */
    private static class_2561 multiplier(float amount) {
        return class_2561.method_43470("(×" + number(amount, 2) + ")");
    }

    /**
     * The chance is a fraction; for example, 0.125 renders as "(12.5%)".
     */
    private static class_2561 percent(float chance) {
        return class_2561.method_43470("(" + number(chance * 100f, 1) + "%)");
    }

    /**
     * The fraction becomes a one-decimal percent, passed as the argument of the XS or XL
     * translation key.
     */
    private static class_2561 sizeChance(
            MealEffectType type,
            float chance
    ) {
        String key = type == MealEffectType.TINY
                ? "tooltip.cobblecuisine.power.xs_chance"
                : "tooltip.cobblecuisine.power.xl_chance";
        return class_2561.method_43469(
                key,
                number(chance * 100f, 1)
        );
    }

    /**
     * Rounds half-up to the given number of decimals, then drops trailing zeros. For example, 2.0
     * with 2 decimals gives "2", and toPlainString keeps 100 as "100" rather than exponent form.
     * The float is widened first, so 1.255f gives "1.25" because its exact value lies just below
     * 1.255.
     */
    private static String number(float value, int decimals) {
        return BigDecimal.valueOf(value).setScale(
                decimals,
                RoundingMode.HALF_UP
        ).stripTrailingZeros().toPlainString();
    }

    /**
     * Forwards every call to the tooltip snapshot unchanged and applies none of the clamping that
     * CONFIG_STRENGTHS does.
     */
    private static MealLoadout.StrengthProvider strengths(
            TooltipSettings.Snapshot values
    ) {
        return new MealLoadout.StrengthProvider() {
            @Override
            public float direct(MealEffectType type) {
                return values.direct(type);
            }

            @Override
            public float seasoning(MealEffectType type) {
                return values.seasoning(type);
            }

            @Override
            public float cap(MealEffectType type) {
                return values.cap(type);
            }

            @Override
            public MealLoadout.WeightSettings weight(
                    String axis,
                    String target
            ) {
                return values.weight(axis, target);
            }

            @Override
            public MealLoadout.Scale scale(MealEffectType type) {
                return values.scale(type);
            }

            @Override
            public boolean classic() {
                return values.classic();
            }
        };
    }

    /**
     * Strength provider for eating that reads CobbleCuisineConfig.data on every call. It clamps
     * direct to at least 0, seasoning to between 0 and direct, and cap to at least direct. For
     * example, direct 0.5, seasoning 0.8 and cap 0.3 become 0.5, 0.5 and 0.5.
     */
    private static final MealLoadout.StrengthProvider CONFIG_STRENGTHS =
            new MealLoadout.StrengthProvider() {
                @Override
                public float direct(MealEffectType type) {
                    return Math.max(0f, settings(type).direct);
                }

                @Override
                public float seasoning(MealEffectType type) {
                    return Math.min(
                            direct(type),
                            Math.max(0f, settings(type).seasoning)
                    );
                }

                @Override
                public float cap(MealEffectType type) {
                    return Math.max(
                            direct(type),
                            Math.max(0f, settings(type).cap)
                    );
                }

                @Override
                public MealLoadout.WeightSettings weight(
                        String axis,
                        String target
                ) {
                    return MealLoadout.WeightSettings.of(
                            CobbleCuisineConfig.data,
                            axis,
                            target
                    );
                }

                @Override
                public MealLoadout.Scale scale(MealEffectType type) {
                    return MealLoadout.Scale.of(
                            CobbleCuisineConfig.data,
                            type
                    );
                }

                @Override
                public boolean classic() {
                    return CobbleCuisineConfig.data.globalSettings
                            .classicMealPowers;
                }

                // Every type queried needs an entry in mealStrengths, because the callers above
                // dereference the result directly.
                private CobbleCuisineConfigData.Strength settings(
                        MealEffectType type
                ) {
                    return CobbleCuisineConfig.data.mealStrengths.get(type);
                }
            };

    /**
     * One or more § codes in a row; line() anchors the match with lookingAt, so only a prefix
     * counts.
     */
    private static final Pattern LEADING_FORMAT = Pattern.compile(
            "(?:§[0-9a-fk-or])+",
            Pattern.CASE_INSENSITIVE
    );
}
