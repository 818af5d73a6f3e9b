/*
 * Describes the effects a cooked meal carries: an optional primary effect, seasoning effects, how
 * many of three seasoning slots are occupied, and a potency. Every way of building one, decoding
 * through CODEC included, runs the compact constructor. That constructor first discards entries
 * whose type is inactive and then checks the slot rules.
 */
package com.fenlador.cobblecuisine.component;

import com.fenlador.cobblecuisine.meal.MealEffectEntry;
import com.fenlador.cobblecuisine.meal.MealPotency;
import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.List;
import java.util.Objects;
import java.util.Optional;

import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public record MealEffectsComponent(
        Optional<MealEffectEntry> primary,
        List<MealEffectEntry> seasonings,
        int seasoningSlots,
        MealPotency potency
) {
    public static final MealEffectsComponent EMPTY = new MealEffectsComponent(
            Optional.empty(),
            List.of(),
            0,
            MealPotency.EMPTY
    );

    /**
     * Absent fields decode to defaults: no primary, empty seasonings, zero slots and empty
     * potency. A seasoning_slots value outside 0 to 3 fails decoding.
     */
    public static final Codec<MealEffectsComponent> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            MealEffectEntry.CODEC.optionalFieldOf("primary").forGetter(MealEffectsComponent::primary),
            MealEffectEntry.CODEC.listOf().optionalFieldOf("seasonings", List.of()).forGetter(MealEffectsComponent::seasonings),
            Codec.intRange(0, 3).optionalFieldOf("seasoning_slots", 0).forGetter(MealEffectsComponent::seasoningSlots),
            MealPotency.CODEC.optionalFieldOf("potency", MealPotency.EMPTY).forGetter(MealEffectsComponent::potency)
    ).apply(instance, MealEffectsComponent::new));

    public static final class_9139<class_9129, MealEffectsComponent> PACKET_CODEC =
            class_9135.method_56368(CODEC).method_56430();

    /**
     * Shorthand for meals without a potency, which fall back to MealPotency.EMPTY.
     */
    public MealEffectsComponent(
            Optional<MealEffectEntry> primary,
            List<MealEffectEntry> seasonings,
            int seasoningSlots
    ) {
        this(primary, seasonings, seasoningSlots, MealPotency.EMPTY);
    }

    public MealEffectsComponent {
        primary = Objects.requireNonNull(primary, "primary").filter(entry -> entry.type().active());
        // Filtering happens before the checks, so inactive seasonings never count: zero slots with
        // only inactive seasonings is accepted, because the list is empty by then.
        seasonings = seasonings.stream().filter(entry -> entry.type().active()).toList();
        potency = Objects.requireNonNull(potency, "potency");
        if (seasoningSlots < 0 || seasoningSlots > 3) {
            throw new IllegalArgumentException("A meal can contain at most three seasoning slots");
        }
        if (seasoningSlots == 0 && !seasonings.isEmpty()) {
            throw new IllegalArgumentException("Seasoning effects require at least one occupied slot");
        }
        // Each remaining entry's count is capped by the slots: with two slots, a count of 2 passes
        // and a count of 3 throws.
        if (seasonings.stream().anyMatch(entry -> entry.count() > seasoningSlots)) {
            throw new IllegalArgumentException("An effect count cannot exceed the occupied seasoning slots");
        }
    }
}
