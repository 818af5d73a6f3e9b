package com.fenlador.cobblecuisine.config;

import com.fenlador.cobblecuisine.item.food.BeanItem;
import com.fenlador.cobblecuisine.item.food.ShakeItem;
import com.fenlador.cobblecuisine.meal.MealEffectMappings;
import com.fenlador.cobblecuisine.meal.MealEffectType;
import com.fenlador.cobblecuisine.meal.MealLoadout;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import net.minecraft.class_7923;

/**
 * The client's picture of the server-authoritative knobs behind item tooltips:
 * the multiplier stages of {@link MealLoadout}'s strength formula plus the
 * friendship and healing amounts.
 */
public final class TooltipSettings {

	private TooltipSettings() {}

	/**
	 * A server connection in progress. A snapshot is bound to the connection it
	 * was received on and dropped with it, so a new session can't surface a
	 * previous server's numbers before it has synced.
	 */
	private record Connection(Object identity, Snapshot snapshot) {
	}

	/**
	 * Each method below reads this once into a local, so the null check and the later use see the
	 * same connection.
	 */
	private static volatile Connection connection;

	/**
	 * Note a fresh connection. identity is any per-session object; until the
	 * first snapshot for it arrives, no snapshot is shown.
	 */
	public static void beginConnection(Object identity) {
		// Replaces any earlier connection outright. A snapshot from a previous session is dropped
		// here even if endConnection never ran for it.
		connection = new Connection(identity, null);
	}

	/**
	 * Snapshots for any other identity are ignored. Identities are compared by reference, so a
	 * late snapshot from an old session can't overwrite the new one.
	 */
	public static void receive(Object identity, Snapshot snapshot) {
		Connection current = connection;
		if (current != null && current.identity() == identity) {
			connection = new Connection(identity, snapshot);
		}
	}

	/**
	 * Clears only when the ending identity is still the current one, so a stale end can't cut off
	 * a newer session.
	 */
	public static void endConnection(Object identity) {
		Connection current = connection;
		if (current != null && current.identity() == identity) {
			connection = null;
		}
	}

	/**
	 * The snapshot received for the current connection, empty until one
	 * arrives. Without a connection the local config is the authority; its
	 * snapshot is rebuilt whenever the config instance changes.
	 */
	public static Optional<Snapshot> current() {
		Connection active = connection;
		// While connected, this stays empty until the server's snapshot arrives. The local config
		// is never used as a fallback here.
		if (active != null) {
			return Optional.ofNullable(active.snapshot());
		}
		CobbleCuisineConfigData local = CobbleCuisineConfig.data;
		LocalSnapshot cached = localSnapshot;
		// The cache is keyed by instance identity. Replacing CobbleCuisineConfig.data triggers a
		// rebuild, but edits made in place on the same instance do not.
		if (cached == null || cached.config() != local) {
			cached = new LocalSnapshot(local, capture(local));
			localSnapshot = cached;
		}
		return Optional.of(cached.snapshot());
	}

	private record LocalSnapshot(CobbleCuisineConfigData config, Snapshot snapshot) {
	}

	private static volatile LocalSnapshot localSnapshot;

	/**
	 * A stage's numbers: the direct strength, the seasoning strength (never
	 * above direct) and the cap (never below direct).
	 */
	public record Strength(float direct, float seasoning, float cap) {
	}

	/**
	 * One friendship/healing item's amounts. amount is the flat amount;
	 * baseMultiplier scales it and perSeasoningMultiplier applies per
	 * seasoning. Classic collapses it all to the flat amount.
	 */
	public record Feeding(float amount, float baseMultiplier, float perSeasoningMultiplier) {

		public static Feeding pokePuffFriendship(CobbleCuisineConfigData config) {
			return of(config, config.itemSettings.pokePuffFriendship, config.classicSettings.pokePuffFriendship);
		}

		public static Feeding malasadaFriendship(CobbleCuisineConfigData config) {
			return of(config, config.itemSettings.malasadaFriendship, config.classicSettings.malasadaFriendship);
		}

		public static Feeding pokePuffHealing(CobbleCuisineConfigData config) {
			return of(config, config.itemSettings.pokePuffHealing, config.classicSettings.pokePuffHealing);
		}

		public static Feeding malasadaHealing(CobbleCuisineConfigData config) {
			return of(config, config.itemSettings.malasadaHealing, config.classicSettings.malasadaHealing);
		}

		/**
		 * classic is an int widened to float. With a base multiplier of 1 and no per-seasoning
		 * term, the result is the flat classic amount.
		 */
		private static Feeding of(CobbleCuisineConfigData config, CobbleCuisineConfigData.FeedingAmount item, int classic) {
			if (config.globalSettings.classicMealPowers) {
				return new Feeding(classic, 1F, 0F);
			}
			return new Feeding(item.amount, item.baseMultiplier, item.perSeasoningMultiplier);
		}
	}

	/**
	 * A frozen view of every tooltip-relevant knob.
	 */
	public record Snapshot(
			boolean classic,
			Feeding pokePuffFriendship,
			Feeding malasadaFriendship,
			Feeding pokePuffHealing,
			Feeding malasadaHealing,
			Map<MealEffectType, Strength> strengths,
			/**
			 * Keyed by {@link TooltipSettings#weightKey} for the weighted effects.
			 */
			Map<String, MealLoadout.WeightSettings> weights,
			Map<MealEffectType, MealLoadout.Scale> scales,
			MealLoadout.Scale ivMaximum,
			int ivMaxValue,
			/**
			 * Item id to its amount: a bean's friendship amount or a shake's EV
			 * increase amount.
			 */
			Map<String, Integer> itemAmounts) {
		/**
		 * Copies into immutable maps, so later changes to the caller's maps don't reach the
		 * snapshot. Null keys or values throw here.
		 */
		public Snapshot {
			strengths = Map.copyOf(strengths);
			weights = Map.copyOf(weights);
			scales = Map.copyOf(scales);
			itemAmounts = Map.copyOf(itemAmounts);
		}

		/**
		 * Types with no entry, such as those skipped in capture, read as 0 here and in seasoning
		 * and cap.
		 */
		public float direct(MealEffectType type) {
			return strengths.getOrDefault(type, ZERO).direct();
		}

		public float seasoning(MealEffectType type) {
			return strengths.getOrDefault(type, ZERO).seasoning();
		}

		public float cap(MealEffectType type) {
			return strengths.getOrDefault(type, ZERO).cap();
		}

		public MealLoadout.WeightSettings weight(String axis, String target) {
			return weights.getOrDefault(weightKey(axis, target), NEUTRAL_WEIGHT);
		}

		public MealLoadout.Scale scale(MealEffectType type) {
			return scales.getOrDefault(type, ZERO_SCALE);
		}

		public Optional<Integer> itemAmount(String id) {
			return Optional.ofNullable(itemAmounts.get(id));
		}
	}

	/**
	 * Example: axis "a" and target "b" give "a/b". capture and Snapshot.weight must build keys the
	 * same way.
	 */
	public static String weightKey(String axis, String target) {
		return axis + "/" + target;
	}

	private static final Strength ZERO = new Strength(0F, 0F, 0F);

	private static final MealLoadout.WeightSettings NEUTRAL_WEIGHT = new MealLoadout.WeightSettings(1F, 0F, 1F);

	private static final MealLoadout.Scale ZERO_SCALE = new MealLoadout.Scale(0F, 0F);

	/**
	 * The effects whose per-target weights are captured.
	 */
	private static final List<MealEffectType> WEIGHTED = List.of(MealEffectType.TYPE, MealEffectType.EGG_GROUP,
			MealEffectType.HERD_FREQUENCY_INCREASE, MealEffectType.YIELD);

	/** Every tooltip-relevant knob, frozen from the current config. */
	public static Snapshot capture() {
		return capture(CobbleCuisineConfig.data);
	}

	/** A snapshot of the given config. */
	private static Snapshot capture(CobbleCuisineConfigData config) {
		Map<MealEffectType, Strength> strengths = new EnumMap<>(MealEffectType.class);
		for (MealEffectType type : MealEffectType.values()) {
			switch (type) {
				// These types get no strength entry.
				case IV, TINY, GIANT, SHINY, CATCH, EXP, DUBIOUS, YIELD -> { }
				// Clamps the knobs so the Strength rules hold: negatives become 0, seasoning is
				// lowered to direct, and cap is raised to it. Example: direct 2, seasoning 3, cap
				// 1.5 gives (2, 2, 2).
				default -> {
					CobbleCuisineConfigData.Strength knobs = config.mealStrengths.get(type);
					float direct = Math.max(0F, knobs.direct);
					strengths.put(type, new Strength(direct,
							Math.min(direct, Math.max(0F, knobs.seasoning)),
							Math.max(direct, Math.max(0F, knobs.cap))));
				}
			}
		}
		Map<String, MealLoadout.WeightSettings> weights = new HashMap<>();
		for (MealEffectType type : WEIGHTED) {
			for (String target : MealEffectMappings.targets(type)) {
				weights.put(weightKey(type.axis(), target), MealLoadout.WeightSettings.of(config, type.axis(), target));
			}
		}
		Map<MealEffectType, MealLoadout.Scale> scales = new EnumMap<>(MealEffectType.class);
		for (MealEffectType type : MealEffectType.values()) {
			MealLoadout.Scale scale = MealLoadout.Scale.of(config, type);
			// All-zero scales are left out. Snapshot.scale returns ZERO_SCALE for them, so lookups
			// give the same result and the map stays smaller.
			if (scale.base() != 0F || scale.perSeasoning() != 0F) {
				scales.put(type, scale);
			}
		}
		Map<String, Integer> amounts = new HashMap<>();
		// Only bean and shake items get an entry. An item that is both ends up with its shake
		// amount, because that is written last.
		class_7923.field_41178.forEach(item -> {
			if (item instanceof BeanItem bean) {
				amounts.put(class_7923.field_41178.method_10221(item).toString(), bean.friendshipAmount());
			}
			if (item instanceof ShakeItem shake) {
				amounts.put(class_7923.field_41178.method_10221(item).toString(), shake.evIncreaseAmount());
			}
		});
		// ivMaxValue is filled from ivCap.
		return new Snapshot(config.globalSettings.classicMealPowers,
				Feeding.pokePuffFriendship(config), Feeding.malasadaFriendship(config),
				Feeding.pokePuffHealing(config), Feeding.malasadaHealing(config),
				strengths, weights, scales, MealLoadout.Scale.ivMaximum(config), MealLoadout.Scale.ivCap(config), amounts);
	}
}
