/*
 * Carries a TooltipSettings.Snapshot to the client as one payload. encode writes the classic flag,
 * four Feeding triples, count-prefixed strength, weight and scale maps, the IV maximum scale and
 * value, and a count-prefixed item map. decode must read the exact same sequence, so a field added
 * on one side has to be added at the same position on the other. decode throws
 * IllegalArgumentException on negative or non-finite floats, negative integers, unknown effect
 * names and oversized counts.
 */
package com.fenlador.cobblecuisine.network;

import com.fenlador.cobblecuisine.config.TooltipSettings;
import com.fenlador.cobblecuisine.meal.MealEffectType;
import com.fenlador.cobblecuisine.meal.MealLoadout;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public record TooltipSettingsPayload(TooltipSettings.Snapshot snapshot) implements class_8710 {
    public static final class_8710.class_9154<TooltipSettingsPayload> ID =
            new class_8710.class_9154<>(class_2960.method_60655("cobblecuisine", "tooltip_settings_v8"));

    public static final class_9139<class_9129, TooltipSettingsPayload> CODEC =
            new class_9139<>() {
                @Override
                public TooltipSettingsPayload decode(class_9129 buf) {
                    boolean classic = buf.readBoolean();
                    TooltipSettings.Feeding pokePuffFriendship = readFeeding(buf);
                    TooltipSettings.Feeding malasadaFriendship = readFeeding(buf);
                    TooltipSettings.Feeding pokePuffHealing = readFeeding(buf);
                    TooltipSettings.Feeding malasadaHealing = readFeeding(buf);

                    int strengthCount = buf.method_10816();
                    // The bound is the number of MealEffectType constants because the map is keyed
                    // by that enum, so a count of -1, or one above that number, is rejected before
                    // the loop runs.
                    if (strengthCount < 0 || strengthCount > MealEffectType.values().length) {
                        throw new IllegalArgumentException("Invalid tooltip strength count");
                    }
                    Map<MealEffectType, TooltipSettings.Strength> strengths = new EnumMap<>(MealEffectType.class);
                    for (int index = 0; index < strengthCount; index++) {
                        // valueOf throws IllegalArgumentException for a name that is not a
                        // constant, so mismatched effect sets fail here; a repeated name
                        // overwrites the earlier entry.
                        MealEffectType type = MealEffectType.valueOf(buf.method_10800(64));
                        // Java evaluates arguments left to right, so the three floats land in
                        // direct, seasoning and cap in the order encode writes them.
                        strengths.put(type, new TooltipSettings.Strength(readAmount(buf), readAmount(buf), readAmount(buf)));
                    }

                    int weightCount = buf.method_10816();
                    // Weight keys are free strings, so a fixed cap of 256 bounds the loop instead
                    // of the enum size.
                    if (weightCount < 0 || weightCount > 256) {
                        throw new IllegalArgumentException("Invalid tooltip weight count");
                    }
                    Map<String, MealLoadout.WeightSettings> weights = new HashMap<>();
                    for (int index = 0; index < weightCount; index++) {
                        // The key string is read before its three floats because the put arguments
                        // are evaluated in order.
                        weights.put(buf.method_10800(64), new MealLoadout.WeightSettings(
                                readAmount(buf), readAmount(buf), readAmount(buf)));
                    }

                    int scaleCount = buf.method_10816();
                    if (scaleCount < 0 || scaleCount > MealEffectType.values().length) {
                        throw new IllegalArgumentException("Invalid tooltip scale count");
                    }
                    Map<MealEffectType, MealLoadout.Scale> scales = new EnumMap<>(MealEffectType.class);
                    for (int index = 0; index < scaleCount; index++) {
                        scales.put(MealEffectType.valueOf(buf.method_10800(64)),
                                new MealLoadout.Scale(readAmount(buf), readAmount(buf)));
                    }
                    // These two floats and the count after them have no prefix, so they must
                    // follow the last scale entry directly.
                    MealLoadout.Scale ivMaximum = new MealLoadout.Scale(readAmount(buf), readAmount(buf));
                    int ivMaxValue = readCount(buf);

                    int itemCount = buf.method_10816();
                    if (itemCount < 0 || itemCount > 256) {
                        throw new IllegalArgumentException("Invalid tooltip item count");
                    }
                    Map<String, Integer> items = new HashMap<>();
                    for (int index = 0; index < itemCount; index++) {
                        // Item ids use 128 as the string limit, twice the 64 used for effect names
                        // and weight keys, and encode passes the same limits.
                        items.put(buf.method_10800(128), readCount(buf));
                    }

                    return new TooltipSettingsPayload(new TooltipSettings.Snapshot(
                            classic, pokePuffFriendship, malasadaFriendship, pokePuffHealing, malasadaHealing,
                            strengths, weights, scales, ivMaximum, ivMaxValue, items
                    ));
                }

                @Override
                public void encode(class_9129 buf, TooltipSettingsPayload payload) {
                    TooltipSettings.Snapshot values = payload.snapshot();
                    buf.method_52964(values.classic());
                    writeFeeding(buf, values.pokePuffFriendship());
                    writeFeeding(buf, values.malasadaFriendship());
                    writeFeeding(buf, values.pokePuffHealing());
                    writeFeeding(buf, values.malasadaHealing());
                    // Each map goes out as its size followed by exactly that many entries, since
                    // decode relies on the size to know where the next section starts.
                    buf.method_10804(values.strengths().size());
                    values.strengths().forEach((type, strength) -> {
                        buf.method_10788(type.name(), 64);
                        buf.method_52941(strength.direct());
                        buf.method_52941(strength.seasoning());
                        buf.method_52941(strength.cap());
                    });
                    buf.method_10804(values.weights().size());
                    values.weights().forEach((key, weight) -> {
                        buf.method_10788(key, 64);
                        buf.method_52941(weight.spawn());
                        buf.method_52941(weight.seasoning());
                        buf.method_52941(weight.nonWeight());
                    });
                    buf.method_10804(values.scales().size());
                    values.scales().forEach((type, scale) -> {
                        buf.method_10788(type.name(), 64);
                        buf.method_52941(scale.base());
                        buf.method_52941(scale.perSeasoning());
                    });
                    buf.method_52941(values.ivMaximum().base());
                    buf.method_52941(values.ivMaximum().perSeasoning());
                    // readCount reads this value back and rejects a negative one.
                    buf.method_10804(values.ivMaxValue());
                    buf.method_10804(values.itemAmounts().size());
                    values.itemAmounts().forEach((id, amount) -> {
                        buf.method_10788(id, 128);
                        buf.method_10804(amount);
                    });
                }
            };

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }

    /**
     * Reads the three floats in the same order writeFeeding writes amount, baseMultiplier and
     * perSeasoningMultiplier.
     */
    private static TooltipSettings.Feeding readFeeding(class_9129 buf) {
        return new TooltipSettings.Feeding(readAmount(buf), readAmount(buf), readAmount(buf));
    }

    private static void writeFeeding(class_9129 buf, TooltipSettings.Feeding feeding) {
        buf.method_52941(feeding.amount());
        buf.method_52941(feeding.baseMultiplier());
        buf.method_52941(feeding.perSeasoningMultiplier());
    }

    private static float readAmount(class_9129 buf) {
        float amount = buf.readFloat();
        // Zero and positive finite values pass: 1.5 is accepted, while -0.25, NaN and infinity
        // throw; -0.0 also passes because -0.0 < 0 is false.
        if (!Float.isFinite(amount) || amount < 0f) {
            throw new IllegalArgumentException("Invalid tooltip amount");
        }
        return amount;
    }

    private static int readCount(class_9129 buf) {
        int amount = buf.method_10816();
        // Only the sign is checked, so any non-negative value such as 0 or 1000 is accepted for
        // ivMaxValue and item amounts.
        if (amount < 0) {
            throw new IllegalArgumentException("Invalid tooltip amount");
        }
        return amount;
    }
}
