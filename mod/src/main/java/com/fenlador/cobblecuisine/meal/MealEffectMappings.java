/*
 * Converts between status effect ids in the "cobblecuisine:" namespace and MealEffectEntry values
 * built from a type and a target, and derives translation keys from the same path.
 * fromStatusEffectId parses an id by its prefixes and suffixes. effectPath builds the path the
 * other way, and statusEffectId and the translation key methods all rely on it, so any change to
 * how a path is spelled must be made on both sides. The three constant tables supply the target
 * names each targeted kind accepts and that targets() reports.
 */
package com.fenlador.cobblecuisine.meal;

import java.util.Map;
import java.util.Optional;
import java.util.Set;

/**
 * Maps status effect ids to meal effect entries and back.
 */
public final class MealEffectMappings {

    /**
     * Type names accepted as TYPE targets and, with "stellar" added, as TERA targets.
     */
    private static final Set<String> POKEMON_TYPES = Set.of(
        "normal", "fire", "water", "electric", "grass", "ice", "fighting", "poison",
        "ground", "flying", "psychic", "bug", "rock", "ghost", "dragon", "dark", "steel", "fairy"
    );

    /**
     * Egg group names accepted in the "<group>_eg_spawn" form, stored as targets with exactly
     * these spellings.
     */
    private static final Set<String> EGG_GROUPS = Set.of(
        "amorphous", "bug", "dragon", "fairy", "field", "flying", "grass", "humanlike",
        "mineral", "monster", "undiscovered", "water1", "water23", "water3"
    );

    /**
     * Keys are the short stat prefixes found in "<stat>yieldspawn" ids; values are the targets
     * stored in entries, which yieldEffectPath maps back.
     */
    private static final Map<String, String> YIELD_TARGETS = Map.of(
        "hp", "hp",
        "atk", "attack",
        "def", "defence",
        "spa", "special_attack",
        "spd", "special_defence",
        "spe", "speed"
    );

    private MealEffectMappings() {
    }

    /**
     * Returns empty for ids outside the namespace or with no recognised form. The specific prefix
     * and suffix rules are tried before the plain "_spawn" rule and the fixed names.
     */
    public static Optional<MealEffectEntry> fromStatusEffectId(String id) {
        String prefix = "cobblecuisine:";
        if (!id.startsWith(prefix)) {
            return Optional.empty();
        }

        String name = id.substring(prefix.length());
        // Tested before the plain "_spawn" rule so "tera_fire_spawn" becomes TERA fire; an unknown
        // tera type falls through, and no later rule matches it, so the result is empty.
        if (name.startsWith("tera_") && name.endsWith("_spawn")) {
            // 5 and 6 are the lengths of "tera_" and "_spawn", so "tera_water_spawn" gives
            // "water".
            String target = name.substring(5, name.length() - 6);
            if (POKEMON_TYPES.contains(target) || target.equals("stellar")) {
                return entry(MealEffectType.TERA, target);
            }
        }
        if (name.startsWith("nature_") && name.endsWith("_spawn")) {
            String nature = name.substring(7, name.length() - 6);
            // Any text between the prefix and suffix is accepted as a nature; "serious" is stored
            // as "neutral", and effectPath turns it back.
            return entry(MealEffectType.NATURE, nature.equals("serious") ? "neutral" : nature);
        }
        if (name.endsWith("_eg_spawn")) {
            // 9 is the length of "_eg_spawn", so "water1_eg_spawn" gives "water1". This runs
            // before the plain "_spawn" rule, which would see "water1_eg" and reject it.
            String target = name.substring(0, name.length() - 9);
            if (EGG_GROUPS.contains(target)) {
                return entry(MealEffectType.EGG_GROUP, target);
            }
        }
        if (name.endsWith("yieldspawn")) {
            // 10 is the length of "yieldspawn": "atkyieldspawn" gives the key "atk", stored as
            // "attack"; an unknown key yields null and falls through.
            String target = YIELD_TARGETS.get(name.substring(0, name.length() - 10));
            if (target != null) {
                return entry(MealEffectType.YIELD, target);
            }
        }
        if (name.endsWith("_spawn")) {
            String target = name.substring(0, name.length() - 6);
            if (POKEMON_TYPES.contains(target)) {
                return entry(MealEffectType.TYPE, target);
            }
        }

        // Fixed names for effects without a target; "tiny_spawn" and "giant_spawn" reach here
        // because "tiny" and "giant" are not type names.
        return switch (name) {
            case "tiny_spawn" -> entry(MealEffectType.TINY, "");
            case "giant_spawn" -> entry(MealEffectType.GIANT, "");
            case "iv_modify" -> entry(MealEffectType.IV, "");
            case "shinyspawn" -> entry(MealEffectType.SHINY, "");
            case "catch_boost" -> entry(MealEffectType.CATCH, "");
            case "exp_boost" -> entry(MealEffectType.EXP, "");
            case "dubious_spawn" -> entry(MealEffectType.DUBIOUS, "");
            case "hidden_ability" -> entry(MealEffectType.HIDDEN_ABILITY, "");
            case "herd_frequency_increase" -> entry(MealEffectType.HERD_FREQUENCY_INCREASE, "");
            case "herd_frequency_decrease" -> entry(MealEffectType.HERD_FREQUENCY_DECREASE, "");
            case "duration_extend" -> entry(MealEffectType.DURATION, "");
            case "alpha_frequency_increase" -> entry(MealEffectType.ALPHA_FREQUENCY_INCREASE, "");
            case "alpha_frequency_decrease" -> entry(MealEffectType.ALPHA_FREQUENCY_DECREASE, "");
            default -> Optional.empty();
        };
    }

    /**
     * Uses the same parse but discards NATURE and HIDDEN_ABILITY results, so those ids come back
     * empty.
     */
    public static Optional<MealEffectEntry> fromPrimaryStatusEffectId(String id) {
        return fromStatusEffectId(id).filter(entry ->
            entry.type() != MealEffectType.NATURE && entry.type() != MealEffectType.HIDDEN_ABILITY
        );
    }

    /**
     * A TYPE entry with target "fire" gives "effect.cobblecuisine.fire_spawn".
     */
    public static String translationKey(MealEffectEntry entry) {
        return "effect.cobblecuisine." + effectPath(entry);
    }

    public static String seasoningTranslationKey(MealEffectEntry entry) {
        return translationKey(entry) + ".seasoning";
    }

    public static String baseTranslationKey(MealEffectEntry entry) {
        return translationKey(entry) + ".base";
    }

    /**
     * Kinds without their own case, TERA and NATURE among them, get a set holding only the empty
     * string, which is the target the parser gives untargeted effects.
     */
    public static Set<String> targets(MealEffectType type) {
        return switch (type) {
            case TYPE -> POKEMON_TYPES;
            case EGG_GROUP -> EGG_GROUPS;
            case YIELD -> Set.copyOf(YIELD_TARGETS.values());
            default -> Set.of("");
        };
    }

    public static String statusEffectId(MealEffectEntry entry) {
        return "cobblecuisine:" + effectPath(entry);
    }

    /**
     * Kinds with no case here fall back to id(), so HERD_FREQUENCY_INCREASE becomes
     * "herd_frequency_increase", the same literal the parser matches.
     */
    private static String effectPath(MealEffectEntry entry) {
        return switch (entry.type()) {
            case TYPE -> entry.target() + "_spawn";
            case EGG_GROUP -> entry.target() + "_eg_spawn";
            case YIELD -> yieldEffectPath(entry.target());
            case TERA -> "tera_" + entry.target() + "_spawn";
            case NATURE -> "nature_" + (entry.target().equals("neutral") ? "serious" : entry.target()) + "_spawn";
            case TINY -> "tiny_spawn";
            case GIANT -> "giant_spawn";
            case IV -> "iv_modify";
            case SHINY -> "shinyspawn";
            case CATCH -> "catch_boost";
            case EXP -> "exp_boost";
            case DUBIOUS -> "dubious_spawn";
            case HIDDEN_ABILITY -> "hidden_ability";
            case DURATION -> "duration_extend";
            default -> entry.type().id();
        };
    }

    /**
     * Maps stored yield targets back to their short-prefix paths; an unknown target is returned
     * unchanged, without the "yieldspawn" suffix.
     */
    private static String yieldEffectPath(String target) {
        return switch (target) {
            case "hp" -> "hpyieldspawn";
            case "attack" -> "atkyieldspawn";
            case "defence" -> "defyieldspawn";
            case "special_attack" -> "spayieldspawn";
            case "special_defence" -> "spdyieldspawn";
            case "speed" -> "speyieldspawn";
            default -> target;
        };
    }

    /**
     * Every parsed result is wrapped with 1 as the entry's third component.
     */
    private static Optional<MealEffectEntry> entry(MealEffectType type, String target) {
        return Optional.of(new MealEffectEntry(type, target, 1));
    }
}
