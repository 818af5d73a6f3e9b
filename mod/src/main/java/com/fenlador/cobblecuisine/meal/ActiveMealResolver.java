package com.fenlador.cobblecuisine.meal;

import com.cobblemon.mod.common.api.spawning.SpawnCause;
import com.cobblemon.mod.common.api.spawning.detail.SpawnAction;
import com.cobblemon.mod.common.api.spawning.position.SpawnablePosition;
import com.fenlador.cobblecuisine.config.CobbleCuisineConfig;

import java.util.Comparator;
import java.util.List;
import java.util.Map;

import net.minecraft.class_2338;
import net.minecraft.class_3222;

/**
 * Per-player resolver for the loadout described by the player's active meals.
 */
public final class ActiveMealResolver {

    /** The player whose active meals are resolved. */
    private final class_3222 player;
    /** The spawn cause for which {@link #resolvedLoadout} was resolved. */
    private SpawnCause resolvedCause;
    /** The summed loadout of every active meal for {@link #resolvedCause}. */
    private MealLoadout resolvedLoadout = MealLoadout.EMPTY;
    /** The active-meal stack in application order—oldest first. */
    private List<MealLoadout> resolvedMeals = List.of();

    /**
     * Binds a resolver to one player.
     *
     * @param player the player whose active meals are resolved
     */
    public ActiveMealResolver(class_3222 player) {
        this.player = player;
    }

    /**
     * Resolves the aggregate loadout represented by the position's spawn cause.
     *
     * @param position the spawnable position
     * @return the spawn-scoped loadout
     */
    public MealLoadout resolve(SpawnablePosition position) {
        refresh(position);
        return resolvedLoadout;
    }

    /**
     * Resolves the aggregate loadout represented by the action's spawn cause.
     *
     * @param action the server-spawn action
     * @return the spawn-scoped loadout
     */
    public MealLoadout resolve(SpawnAction<?> action) {
        return resolve(action.getSpawnablePosition());
    }

    /**
     * Returns the active-meal stack for the position's spawn cause, oldest first.
     *
     * @param position the spawnable position
     * @return the active loadouts in application order
     */
    public List<MealLoadout> meals(SpawnablePosition position) {
        refresh(position);
        return resolvedMeals;
    }

    /**
     * Resolves the newest active loadout carrying a positive effect on the given axis,
     * for a modifier that rolls exclusively against one meal's weights.
     *
     * @param action the server-spawn action
     * @param axis   the effect axis, such as {@code size}
     * @return the newest positive loadout, or {@link MealLoadout#EMPTY}
     */
    public MealLoadout resolveWith(SpawnAction<?> action, String axis) {
        refresh(action.getSpawnablePosition());
        return ActiveMealState.newestWith(resolvedMeals, axis).orElse(MealLoadout.EMPTY);
    }

    /**
     * Refreshes the resolved loadout when the spawn cause changes.
     *
     * @param position the spawnable position
     */
    private void refresh(SpawnablePosition position) {
        SpawnCause cause = position.getCause();
        // The cache is keyed on the identity of the spawn cause, not on equals. Every query for
        // one cause reuses a single snapshot, and a new cause object forces a re-read of the
        // player's state.
        if (cause != this.resolvedCause) {
            this.resolvedCause = cause;
            // The merged loadout and the stack are read together, so resolve and meals stay
            // consistent for the same cause.
            this.resolvedLoadout = current(this.player);
            this.resolvedMeals = ActiveMealState.getActiveMeals(this.player);
        }
    }

    /**
     * Returns whether the given position is within configured influence distance.
     *
     * @param position the block position to check
     * @return {@code true} when its squared distance is within the configured radius
     */
    public boolean isWithinRange(class_2338 position) {
        double range = CobbleCuisineConfig.data.boostSettings.effectDistanceBlocks;
        // Squared distance is compared with the squared radius, so no square root is needed. A
        // radius of 64 allows squared distances up to 4096.
        return this.player.method_24515().method_10262(position) <= (range * range);
    }

    /**
     * Reads the loadout currently associated with the player's active-meal state.
     *
     * @param player the player to inspect
     * @return the active loadout, or {@link MealLoadout#EMPTY}
     */
    public static MealLoadout current(class_3222 player) {
        return ActiveMealState.getActive(player).orElse(MealLoadout.EMPTY);
    }

    /**
     * Reads the newest active loadout carrying a positive effect on the given axis.
     *
     * @param player the player to inspect
     * @param axis   the effect axis, such as {@code size}
     * @return the newest positive loadout, or {@link MealLoadout#EMPTY}
     */
    public static MealLoadout currentWith(class_3222 player, String axis) {
        return ActiveMealState.getActiveWith(player, axis).orElse(MealLoadout.EMPTY);
    }

    /**
     * Multiplies, then rounds to the nearest integer.
     *
     * @param value      the base value
     * @param multiplier the multiplier
     * @return the rounded product
     */
    public static int multiplyAndRound(int value, float multiplier) {
        // Math.round on a float rounds half up and saturates at the int bounds. For example, 5 ×
        // 1.5 = 7.5 gives 8.
        return Math.round(value * multiplier);
    }

    /**
     * @param loadout the loadout
     * @param axis    the effect axis
     * @return the total strength a meal contributes across the given axis
     */
    public static float totalStrength(MealLoadout loadout, String axis) {
        // Magnitudes are summed in double and clamped to Float.MAX_VALUE, so the float cast cannot
        // become infinity. For example, effects 2 and −3 give 5.
        return (float) Math.min(Float.MAX_VALUE, axisEffects(loadout, axis).stream()
            .mapToDouble(entry -> Math.abs(entry.getValue().doubleValue()))
            .sum());
    }

    /**
     * Maps a float in [0, 1) onto one of a loadout's targets, weighed by its strength.
     *
     * @param loadout       the loadout
     * @param axis          the effect axis
     * @param randomFraction a value in {@code [0, 1)}
     * @return the target, or {@code null} when the loadout has no nonzero effect on the axis
     */
    public static String chooseTarget(MealLoadout loadout, String axis, float randomFraction) {
        List<Map.Entry<MealLoadout.EffectKey, Float>> effects = axisEffects(loadout, axis);
        double total = effects.stream()
            .mapToDouble(entry -> Math.abs(entry.getValue().doubleValue()))
            .sum();
        // A total of zero means every effect on the axis was filtered out as zero, so there is
        // nothing to weigh.
        if (total <= 0) {
            return null;
        }
        // The fraction is clamped to [0, largest float below 1], so the cursor stays below the
        // total. With weights 1 and 3 and fraction 0.5, the cursor is 2. Subtracting 1 leaves 1,
        // and subtracting 3 leaves −2, so the second target is chosen.
        double cursor = Math.max(0.0D, Math.min(Math.nextDown(1.0F), randomFraction)) * total;
        for (Map.Entry<MealLoadout.EffectKey, Float> effect : effects) {
            cursor -= Math.abs(effect.getValue().doubleValue());
            if (cursor < 0) {
                return effect.getKey().target();
            }
        }
        // This is reached only if rounding, or a NaN fraction, keeps the cursor non-negative. The
        // list is non-empty here because the total was positive.
        return effects.getLast().getKey().target();
    }

    /**
     * Lists an axis's nonzero effects sorted by target.
     */
    public static List<Map.Entry<MealLoadout.EffectKey, Float>> axisEffects(MealLoadout loadout, String axis) {
        // Sorting by target keeps the order independent of map iteration, so chooseTarget maps a
        // given fraction to the same target every time.
        return loadout.effects().entrySet().stream()
            .filter(entry -> entry.getKey().axis().equals(axis) && entry.getValue() != 0)
            .sorted(Comparator.comparing(entry -> entry.getKey().target()))
            .toList();
    }
}
