/*
 * Works out which shake three berry stacks make and how many EVs a seasoning stack gives. A
 * berry's colour comes from its cobblecuisine colour tag, and its rank (1 to 3) from that colour's
 * group tags. resolve needs all three stacks to share one colour, sums their ranks, maps the sum
 * to a tier and finds the ShakeType with that stat and tier. Seasoning values come from a berry's
 * rank or, when the stack has no berry tag, from a Cobblemon vitamin recognised by tag and
 * registry id.
 */
package com.fenlador.cobblecuisine.item.food;

import com.cobblemon.mod.common.api.pokemon.stats.Stat;
import com.cobblemon.mod.common.api.pokemon.stats.Stats;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_6862;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

public final class ShakeBlendMath {

    /**
     * Three ranks of 1 to 3 sum to 3 through 9, so a stack with rank 0 can pull the sum below this
     * range.
     */
    public static final int MIN_RANK_SUM = 3;
    public static final int MAX_RANK_SUM = 9;
    /**
     * Upper bounds for tiers 1 and 2 in tier(); any sum above MEDIUM_MAX is tier 3.
     */
    public static final int LOW_MAX = 4;
    public static final int MEDIUM_MAX = 7;

    public static final int VITAMIN_EV = 2;

    private ShakeBlendMath() {
    }

    /**
     * Each colour links a berry tag name to one stat and a tint; colourFor and shakeFor match on
     * the stat reference.
     */
    public enum Colour {

        GREEN("green", Stats.HP, 0xFF4CAF50),
        RED("red", Stats.ATTACK, 0xFFE53935),
        PURPLE("purple", Stats.DEFENCE, 0xFF9C27B0),
        YELLOW("yellow", Stats.SPECIAL_ATTACK, 0xFFFDD835),
        BLUE("blue", Stats.SPECIAL_DEFENCE, 0xFF1E88E5),
        PINK("pink", Stats.SPEED, 0xFFEC407A);

        public final String key;
        public final Stat stat;
        public final int tint;

        Colour(String key, Stat stat, int tint) {
            this.key = key;
            this.stat = stat;
            this.tint = tint;
        }

        public class_6862<class_1792> berryTag() {
            return class_6862.method_40092(class_7924.field_41197, class_2960.method_60655("cobblecuisine", this.key + "_berry"));
        }

        public class_6862<class_1792> rankTag(int rank) {
            return class_6862.method_40092(class_7924.field_41197, class_2960.method_60655("cobblecuisine", this.key + "_group" + rank));
        }

    }

    public static Colour colourFor(Stat stat) {
        if (stat == null) return null;

        for (Colour colour : Colour.values()) {
            if (colour.stat == stat) return colour;
        }

        return null;
    }

    /**
     * Checks colours in declaration order, so a stack in several berry tags takes the earliest;
     * returns null if it has none.
     */
    public static Colour colourOf(class_1799 stack) {
        for (Colour colour : Colour.values()) {
            if (stack.method_31573(colour.berryTag())) return colour;
        }

        return null;
    }

    public static int rankOf(class_1799 stack, Colour colour) {
        if (colour == null) return 0;

        // Checks group tags from rank 1 upward, and the first match wins.
        for (int rank = 1; rank <= 3; rank++) {
            if (stack.method_31573(colour.rankTag(rank))) return rank;
        }

        return 0;
    }

    /**
     * Example: a sum of 6 is above LOW_MAX 4 but not above MEDIUM_MAX 7, so it is tier 2.
     */
    public static int tier(int rankSum) {
        if (rankSum <= LOW_MAX) return 1;
        if (rankSum <= MEDIUM_MAX) return 2;
        return 3;
    }

    public static int berrySeasoningEv(int rank) {
        // Clamps the rank to 0 through 3, so rank 2 gives 2 and a missing rank gives 0.
        return Math.max(0, Math.min(3, rank));
    }

    // Rows are indexed by power, columns by tier.
    private static final int[][] BASE_EV_BY_POWER = {
            {4, 6, 8},
            {6, 8, 10},
            {8, 10, 12}
    };

    /**
     * Power and tier are clamped to the table's edges. For example, tier 2 with power 5 reads row
     * 2, column 1, which is 10.
     */
    public static int baseEv(int tier, int power) {
        int row = Math.max(0, Math.min(BASE_EV_BY_POWER.length - 1, power));
        int index = Math.max(0, Math.min(2, tier - 1));
        return BASE_EV_BY_POWER[row][index];
    }

    public enum Vitamin {

        HP_UP("hp_up", Stats.HP),
        PROTEIN("protein", Stats.ATTACK),
        IRON("iron", Stats.DEFENCE),
        CALCIUM("calcium", Stats.SPECIAL_ATTACK),
        ZINC("zinc", Stats.SPECIAL_DEFENCE),
        CARBOS("carbos", Stats.SPEED);

        public final String key;
        public final Stat stat;

        Vitamin(String key, Stat stat) {
            this.key = key;
            this.stat = stat;
        }

    }

    private static final class_6862<class_1792> VITAMINS = class_6862.method_40092(class_7924.field_41197, class_2960.method_60655("cobblemon", "vitamins"));

    public static Stat vitaminStat(class_1799 stack) {
        // The stack must carry the cobblemon:vitamins tag and also be registered under the
        // cobblemon namespace. Its id path must then equal a Vitamin key.
        if (stack.method_7960() || !stack.method_31573(VITAMINS)) return null;
        if (!class_7923.field_41178.method_10221(stack.method_7909()).method_12836().equals("cobblemon")) return null;

        String path = class_7923.field_41178.method_10221(stack.method_7909()).method_12832();

        for (Vitamin vitamin : Vitamin.values()) {
            if (vitamin.key.equals(path)) return vitamin.stat;
        }

        return null;
    }

    public static Stat seasoningStat(class_1799 stack) {
        Colour colour = colourOf(stack);
        if (colour != null) return colour.stat;

        return vitaminStat(stack);
    }

    public static int seasoningEv(class_1799 stack) {
        Colour colour = colourOf(stack);
        if (colour != null) return berrySeasoningEv(rankOf(stack, colour));

        // Reached only when the stack has no berry tag; a recognised vitamin gives VITAMIN_EV,
        // anything else 0.
        return vitaminStat(stack) == null ? 0 : VITAMIN_EV;
    }

    public static ShakeType shakeFor(Colour colour, int tier) {
        if (colour == null) return null;

        for (ShakeType type : ShakeType.values()) {
            if (type.tier == tier && type.stat == colour.stat) return type;
        }

        return null;
    }

    /**
     * Returns null on any of these: no colour on the first stack, a different colour on another
     * stack, a rank sum out of range, or no ShakeType for that stat and tier.
     */
    public static ShakeType resolve(class_1799 first, class_1799 second, class_1799 third) {
        Colour colour = colourOf(first);
        if (colour == null || colourOf(second) != colour || colourOf(third) != colour) return null;

        // Example: ranks 1, 2 and 2 sum to 5, which is tier 2.
        int sum = rankOf(first, colour) + rankOf(second, colour) + rankOf(third, colour);
        if (sum < MIN_RANK_SUM || sum > MAX_RANK_SUM) return null;

        return shakeFor(colour, tier(sum));
    }

}
