/*
 * Turns the cooking pot's seasoning stacks into a MealEffectsComponent on the result. Status
 * effects carried by each stack become typed effect entries, recognized ingredients become a
 * potency tally, and the number of consumed stacks is stored alongside them. The processor is a
 * singleton that register stores under TYPE in Cobblemon's processor map, and consumesItem decides
 * which stacks count toward the stored total.
 */
package com.fenlador.cobblecuisine.meal;

import com.cobblemon.mod.common.api.cooking.Seasonings;
import com.cobblemon.mod.common.item.crafting.SeasoningProcessor;
import com.fenlador.cobblecuisine.component.CobbleCuisineDataComponents;
import com.fenlador.cobblecuisine.component.MealEffectsComponent;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

import net.minecraft.class_1799;
import net.minecraft.class_4174;
import net.minecraft.class_9334;

/**
 * Converts the cooking pot's Cobblemon seasoning items into meal effect metadata on the result stack, keeping the
 * primary effect already present or derived from the result's food data.
 */
public final class MealSeasoningProcessor implements SeasoningProcessor {
    public static final String TYPE = "cobblecuisine:meal_effects";
    public static final MealSeasoningProcessor INSTANCE = new MealSeasoningProcessor();

    private MealSeasoningProcessor() {}

    public static void register() { SeasoningProcessor.Companion.getProcessors().put(TYPE, INSTANCE); }

    @Override
    public String getType() { return TYPE; }

    @Override
    public void apply(class_1799 result, List<class_1799> seasoning) {
        // Each seasoning stack becomes one slot holding its effect ids as strings, keeping the
        // slot boundaries so fromEffectSlots can count per slot.
        List<List<String>> slots = seasoning.stream()
                .map(stack -> Seasonings.INSTANCE.getMobEffectsFromItemStack(stack).stream()
                        .map(effect -> effect.getEffect().toString()).toList())
                .toList();
        MealEffectsComponent contributed = fromEffectSlots(slots);
        MealPotency potency = MealPotencyIngredients.fromStacks(seasoning);

        // This total counts every stack that consumesItem accepts, including ingredient-only
        // stacks with no mapped effect, so it can exceed the seasoningCount inside contributed.
        int seasonings = (int) seasoning.stream().filter(this::consumesItem).count();
        // The existing component is read before the write below replaces it. Its primary effect
        // wins, and only when it is absent is a primary derived from the result's food component.
        MealEffectsComponent existing = result.method_57825(CobbleCuisineDataComponents.MEAL_EFFECTS, MealEffectsComponent.EMPTY);
        class_4174 food = result.method_57824(class_9334.field_50075);
        result.method_57379(CobbleCuisineDataComponents.MEAL_EFFECTS, new MealEffectsComponent(
                existing.primary().or(() -> MealConsumption.primaryFromFood(food)),
                contributed.seasonings(), seasonings, potency));
    }

    @Override
    public boolean consumesItem(class_1799 seasoning) {
        return MealPotencyIngredients.recognizes(seasoning) || Seasonings.INSTANCE.getMobEffectsFromItemStack(seasoning).stream()
                .map(effect -> effect.getEffect().toString()).anyMatch(effect -> MealEffectMappings.fromStatusEffectId(effect).isPresent());
    }

    /** Aggregates the seasoning slots; the same effect in several slots raises that entry's count once per slot. */
    static MealEffectsComponent fromEffectSlots(List<List<String>> slots) {
        // This enforces the three-slot limit. apply passes the seasoning list straight through, so
        // more than three stacks fails here.
        if (slots.size() > 3) throw new IllegalArgumentException("The Cooking Pot has only three seasoning slots");
        Map<EffectKey, Integer> counts = new LinkedHashMap<>();
        int seasoningCount = 0;
        for (var slot : slots) {
            // The per-slot set counts a key once even when several of a stack's effects map to it.
            // Example: slots [a], [a, b] and [], with a mapping to K1 and b to K2, give K1 2, K2 1
            // and seasoningCount 2.
            Set<EffectKey> slotKeys = new LinkedHashSet<>();
            for (String statusEffect : slot) {
                MealEffectMappings.fromStatusEffectId(statusEffect).map(mapping -> new EffectKey(mapping.type(), mapping.target()))
                        .ifPresent(slotKeys::add);
            }
            // Slots with no mapped effect do not count as seasonings.
            if (slotKeys.isEmpty()) continue;
            ++seasoningCount;
            slotKeys.forEach(key -> counts.merge(key, 1, Integer::sum));
        }
        List<MealEffectEntry> entries = new ArrayList<>();
        counts.forEach((key, count) -> entries.add(new MealEffectEntry(key.type(), key.target(), count)));
        // The primary effect stays empty here; apply fills it from the result stack.
        return new MealEffectsComponent(Optional.empty(), entries, seasoningCount);
    }

    private record EffectKey(MealEffectType type, String target) {}
}
