/*
 * Holds one effect as a type, a target and a count, with a codec for serialization; the codec and
 * the constructor enforce the same count range.
 */
package com.fenlador.cobblecuisine.meal;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.Objects;

/** Single primary effect or seasoning contribution inside a meal's effects component. */
public record MealEffectEntry(
        MealEffectType type,
        String target,
        int count
) {

    /**
     * When target is missing it decodes as an empty string, and any count outside 1 to 3 fails
     * decoding.
     */
    public static final Codec<MealEffectEntry> CODEC = RecordCodecBuilder.create(
            instance -> instance.group(
                    MealEffectType.CODEC.fieldOf("type")
                            .forGetter(MealEffectEntry::type),
                    Codec.STRING.optionalFieldOf("target", "")
                            .forGetter(MealEffectEntry::target),
                    Codec.intRange(1, 3)
                            .fieldOf("count")
                            .forGetter(MealEffectEntry::count)
            ).apply(instance, MealEffectEntry::new)
    );

    /**
     * A null type or target throws NullPointerException, and a count outside 1 to 3 throws
     * IllegalArgumentException.
     */
    public MealEffectEntry {
        type = Objects.requireNonNull(type, "type");
        target = Objects.requireNonNull(target, "target");
        if (count < 1 || count > 3) {
            throw new IllegalArgumentException("count must be between 1 and 3");
        }
    }
}
