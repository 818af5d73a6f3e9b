package com.fenlador.cobblecuisine.meal;

import com.fenlador.cobblecuisine.config.CobbleCuisineConfig;
import com.fenlador.cobblecuisine.effect.CobbleCuisineEffects;
import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.class_1291;
import net.minecraft.class_1293;
import net.minecraft.class_3222;
import net.minecraft.class_6880;

/**
 * Owns the lifetime and equivalent display of all concurrently active meal loadouts.
 */
public final class ActiveMealState {

    /** Groups of meal types that counteract one another. */
    private static final List<Set<MealEffectType>> OPPOSITES = List.of(
        Set.of(MealEffectType.TINY, MealEffectType.GIANT),
        Set.of(MealEffectType.HERD_FREQUENCY_INCREASE, MealEffectType.HERD_FREQUENCY_DECREASE),
        Set.of(MealEffectType.ALPHA_FREQUENCY_INCREASE, MealEffectType.ALPHA_FREQUENCY_DECREASE)
    );

    /**
     * Prevents construction of this utility class.
     */
    private ActiveMealState() {
    }

    /**
     * Refreshes Satiated and the displayed meal effects when a player joins a server.
     */
    public static void register() {
        // On join, status effects are rebuilt from the persisted meal attachments.
        ServerPlayConnectionEvents.JOIN.register((handler, sender, server) -> refreshDisplay(handler.field_14140));
    }

    /**
     * Adds a meal's direct loadout and temporary status representation for the given duration.
     *
     * @param player the eating player
     * @param loadout the instantaneous meal loadout
     * @param primary the primary effect identifying the meal's stackability group
     * @param duration the buff duration in game ticks
     */
    public static void add(class_3222 player, MealLoadout loadout, Optional<MealEffectType> primary, int duration) {
        // Expiry is now plus duration, so a non-positive duration would create a meal that is
        // already expired.
        if (duration <= 0) {
            throw new IllegalArgumentException("duration must be positive");
        }
        long now = now(player);
        List<ActiveMeal> meals = new ArrayList<>();
        if (stacking()) {
            // Each older meal loses the effects the new meal overrides. A meal emptied by this is
            // dropped, but a meal that was already empty is kept.
            for (ActiveMeal active : meals(player)) {
                ActiveMeal reduced = active.without(loadout, primary);
                if (!active.loadout().effects().isEmpty() && reduced.loadout().effects().isEmpty()) {
                    continue;
                }
                meals.add(reduced);
            }
        }
        // The new meal is appended last, which keeps the list oldest first for removeFirst and the
        // newest-wins readers.
        meals.add(new ActiveMeal(loadout, primary, now + duration));
        // The cap is at least 1 even if the config is 0 or negative. Without stacking, only the
        // new meal survives.
        int maximum = stacking() ? Math.max(1, CobbleCuisineConfig.data.globalSettings.maxActiveMeals) : 1;
        while (meals.size() > maximum) {
            meals.removeFirst();
        }
        // Writing the list attachment removes the legacy single-meal attachment, so meals() no
        // longer falls back to it for this player.
        player.setAttached(CobbleCuisineMealAttachments.ACTIVE_MEALS, List.copyOf(meals));
        player.removeAttached(CobbleCuisineMealAttachments.ACTIVE_MEAL);
        show(player, meals, now);
    }

    /**
     * Returns all configured effects currently active on the player.
     *
     * @param player the player to inspect
     * @return each active effect and strength, or {@link Optional#empty()} when none remain
     */
    public static Optional<MealLoadout> getActive(class_3222 player) {
        List<ActiveMeal> meals = meals(player);
        if (meals.isEmpty()) {
            return Optional.empty();
        }
        Map<MealLoadout.EffectKey, Float> effects = new LinkedHashMap<>();
        for (ActiveMeal meal : meals) {
            // Later meals overwrite equal keys, so the newest meal wins any overlap. Potency also
            // comes from the newest meal.
            effects.putAll(meal.loadout().effects());
        }
        return Optional.of(new MealLoadout(effects, meals.getLast().loadout().potency()));
    }

    /**
     * Returns the active meal stack itself, oldest first.
     *
     * @param player the player to inspect
     * @return each active meal in application order
     */
    public static List<MealLoadout> getActiveMeals(class_3222 player) {
        return meals(player).stream().map(ActiveMeal::loadout).toList();
    }

    /**
     * Returns the newest active loadout that has a positive effect on the given axis.
     *
     * @param player the player to inspect
     * @param axis   the effect axis
     * @return the newest positive loadout for that axis, or {@link Optional#empty()}
     */
    public static Optional<MealLoadout> getActiveWith(class_3222 player, String axis) {
        return newestWith(getActiveMeals(player), axis);
    }

    /**
     * Returns the newest loadout in an already-read meal stack with a positive effect on an axis.
     *
     * @param meals the active meal stack, oldest first
     * @param axis  the effect axis
     * @return the newest positive loadout for that axis, or {@link Optional#empty()}
     */
    public static Optional<MealLoadout> newestWith(List<MealLoadout> meals, String axis) {
        // The stack is scanned from the end, so the newest match wins. Only a strictly positive
        // strength qualifies.
        for (int index = meals.size() - 1; index >= 0; index--) {
            if (meals.get(index).strength(axis, "") > 0) {
                return Optional.of(meals.get(index));
            }
        }
        return Optional.empty();
    }

    /**
     * Removes all persisted/display effects and runtime attachments.
     *
     * @param player the player to clear
     */
    public static void clear(class_3222 player) {
        removeEffects(player);
        player.removeAttached(CobbleCuisineMealAttachments.ACTIVE_MEALS);
        player.removeAttached(CobbleCuisineMealAttachments.ACTIVE_MEAL);
    }

    /**
     * Returns active non-expired meals, falling back to the legacy single-meal attachment.
     */
    private static List<ActiveMeal> meals(class_3222 player) {
        // Without Satiated the player has no active meals, whatever the attachments hold, so
        // removing Satiated ends them all.
        class_1293 satiated = player.method_6112(CobbleCuisineEffects.SATIATED.entry);
        if (satiated == null) {
            return List.of();
        }
        long now = now(player);
        List<ActiveMeal> stored = player.getAttached(CobbleCuisineMealAttachments.ACTIVE_MEALS);
        if (stored == null) {
            MealLoadout legacy = player.getAttached(CobbleCuisineMealAttachments.ACTIVE_MEAL);
            if (legacy == null) {
                return List.of();
            }
            // A legacy meal has no primary type, and its expiry is derived from the Satiated
            // instance.
            return List.of(new ActiveMeal(legacy, Optional.empty(), now + satiated.method_5584()));
        }
        // A meal whose expiry equals the current time already counts as expired.
        return stored.stream().filter(meal -> meal.expiresAt() > now).toList();
    }

    /**
     * Rebuilds the display after a player joins.
     */
    private static void refreshDisplay(class_3222 player) {
        List<ActiveMeal> meals = meals(player);
        if (!meals.isEmpty()) {
            show(player, meals, now(player));
        }
    }

    /**
     * Applies Satiated and the synchronized representation of all retained meals.
     */
    private static void show(class_3222 player, List<ActiveMeal> meals, long now) {
        // Everything is cleared first, so effects of meals that were dropped or stripped do not
        // linger.
        removeEffects(player);
        // Satiated lasts until the latest expiry. An empty list falls back to now + 1, which gives
        // one tick.
        long longest = meals.stream().mapToLong(ActiveMeal::expiresAt).max().orElse(now + 1) - now;
        player.method_6092(new class_1293(
            CobbleCuisineEffects.SATIATED.entry,
            (int) Math.max(1L, Math.min(Integer.MAX_VALUE, longest)),
            0,
            false,
            false,
            false
        ));
        for (ActiveMeal meal : meals) {
            // The remaining time is clamped to [1, Integer.MAX_VALUE]. A meal that expired 3 ticks
            // ago still gets 1.
            int remaining = (int) Math.max(1L, Math.min(Integer.MAX_VALUE, meal.expiresAt() - now));
            // Level 1 is passed as 0 in the third constructor argument.
            displayedEffects(meal.loadout()).forEach(
                (effect, level) -> player.method_6092(
                    new class_1293(effect, remaining, level - 1, false, true, true)
            ));
        }
    }

    /**
     * Removes every effect instance owned by the mod's meal-effect set.
     */
    private static void removeEffects(class_3222 player) {
        for (CobbleCuisineEffects effect : CobbleCuisineEffects.values()) {
            player.method_6016(effect.entry);
        }
    }

    /** @return whether multiple meals can be retained */
    private static boolean stacking() {
        return CobbleCuisineConfig.data.globalSettings.allowMultipleActiveMeals;
    }

    /** @return the player's current world time */
    private static long now(class_3222 player) {
        return player.method_51469().method_8510();
    }

    /**
     * Translates a loadout into the equivalent displayed Minecraft effects.
     */
    private static Map<class_6880<class_1291>, Integer> displayedEffects(MealLoadout loadout) {
        Map<class_6880<class_1291>, Integer> displayed = new LinkedHashMap<>();
        loadout.effects().forEach((key, strength) -> displayEffect(key, strength)
            .ifPresent(effect -> displayed.merge(effect.entry(), effect.level(), Math::max)));
        return displayed;
    }

    /**
     * Chooses the status effect that represents one meal component.
     */
    private static Optional<DisplayedEffect> displayEffect(MealLoadout.EffectKey key, float strength) {
        // NaN, infinite and zero strengths produce no displayed effect.
        if (!Float.isFinite(strength) || strength == 0) {
            return Optional.empty();
        }
        // The first active type on the axis whose direction has the strength's sign is chosen. The
        // displayed level is always 1.
        return MealLoadout.powerAxis(key.axis())
            .flatMap(axis -> Arrays.stream(MealEffectType.values())
                .filter(MealEffectType::active)
                .filter(type -> type.axis().equals(axis) && strength * type.direction() > 0)
                .findFirst())
            .flatMap(type -> registeredEffect(new MealEffectEntry(type, key.target(), 1)))
            .map(effect -> new DisplayedEffect(effect, 1));
    }

    /**
     * Finds a registered CobbleCuisine effect matching a loadout entry's status identifier.
     */
    private static Optional<class_6880<class_1291>> registeredEffect(MealEffectEntry entry) {
        String id = MealEffectMappings.statusEffectId(entry);
        return Arrays.stream(CobbleCuisineEffects.values())
            .map(effect -> effect.entry)
            .filter(effect -> effect.method_40230().map(key -> key.method_29177().toString().equals(id)).orElse(false))
            .findFirst();
    }

    /**
     * Returns the axes (including cuts) whose effects a newer meal invalidates.
     */
    private static Set<String> oppositeAxes(MealEffectType type) {
        return switch (type) {
            case TINY, GIANT -> Set.of(MealLoadout.SIZE_AXIS);
            case HERD_FREQUENCY_INCREASE, HERD_FREQUENCY_DECREASE ->
                Set.of(type.axis(), MealLoadout.cutAxis(type.axis()));
            case ALPHA_FREQUENCY_INCREASE, ALPHA_FREQUENCY_DECREASE ->
                Set.of(type.axis(), MealLoadout.ALPHA_CHANCE_AXIS, MealLoadout.ALPHA_SUPPRESS_AXIS);
            default -> Set.of();
        };
    }

    /** One configured status-effect representation. */
    private record DisplayedEffect(class_6880<class_1291> entry, int level) {
    }

    /**
     * One meal currently retained by the player.
     *
     * @param loadout the meal's mechanical loadout
     * @param primary the mutually exclusive group used for repeated-type stacking
     * @param expiresAt the world game time when its representation expires
     */
    public record ActiveMeal(MealLoadout loadout, Optional<MealEffectType> primary, long expiresAt) {

        /**
         * These field names are the persisted format, so renaming one breaks stored player data.
         */
        public static final Codec<ActiveMeal> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            MealLoadout.CODEC.fieldOf("loadout").forGetter(ActiveMeal::loadout),
            MealEffectType.CODEC.optionalFieldOf("primary").forGetter(ActiveMeal::primary),
            Codec.LONG.fieldOf("expires_at").forGetter(ActiveMeal::expiresAt)
        ).apply(instance, ActiveMeal::new));

        /**
         * Returns this meal after a newer meal cancels conflicting direct effects.
         */
        ActiveMeal without(MealLoadout newer, Optional<MealEffectType> newerPrimary) {
            Map<MealLoadout.EffectKey, Float> effects = new LinkedHashMap<>(loadout.effects());
            // Any key the newer meal sets replaces this meal's copy. Cut entries are exempt here
            // and are pruned below only when their base axis disappears.
            newer.effects().keySet().stream()
                .filter(key -> !key.axis().endsWith("_cut"))
                .forEach(effects::remove);
            // Opposed primaries, such as TINY against GIANT, wipe the older meal's whole axis
            // group, not just matching keys.
            boolean opposed = newerPrimary.isPresent() && primary.isPresent() && OPPOSITES.stream()
                .anyMatch(group -> group.contains(newerPrimary.get()) && group.contains(primary.get()));
            if (opposed) {
                Set<String> axes = oppositeAxes(primary.get());
                effects.keySet().removeIf(key -> axes.contains(key.axis()));
            }
            // The keys are copied so entries can be removed during the loop. An x_cut entry
            // survives only while some x entry remains.
            for (MealLoadout.EffectKey key : List.copyOf(effects.keySet())) {
                if (!key.axis().endsWith("_cut")) {
                    continue;
                }
                String axis = key.axis().substring(0, key.axis().length() - "_cut".length());
                if (effects.keySet().stream().noneMatch(other -> other.axis().equals(axis))) {
                    effects.remove(key);
                }
            }
            // The primary type and original expiry are kept, so stripping never extends or
            // shortens the meal.
            return new ActiveMeal(new MealLoadout(effects, loadout.potency()), primary, expiresAt);
        }
    }
}
