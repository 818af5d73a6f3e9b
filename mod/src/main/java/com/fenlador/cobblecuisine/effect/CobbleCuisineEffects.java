/*
 * Lists every status effect the mod uses, and each constant holds a registry entry for its effect.
 * Constants backed by ModEffects take that object's existing entry. The rest go through the
 * (String, int) constructor, which builds a plain effect and hands it to the (String, effect)
 * constructor that registers it. Constants are built in declaration order during class
 * initialisation, so registering happens once, on first load. Reading ModEffects.INSTANCE at the
 * first backed constant loads ModEffects as well.
 */
package com.fenlador.cobblecuisine.effect;

import fyre.cobblecuisine.effect.CatchPower;
import fyre.cobblecuisine.effect.ModEffects;

import net.minecraft.class_1291;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_4081;
import net.minecraft.class_6880;
import net.minecraft.class_7923;

/**
 * Every status effect of the mod. The effects ModEffects registers keep its entries, so each id is
 * registered once; the others are registered here under "cobblecuisine:<id>" when this class
 * loads.
 */
public enum CobbleCuisineEffects {
    /**
     * Built through plain, so it carries only its id and colour, with no behaviour of its own.
     */
    SATIATED("satiated", 0xF5DEB3),

    // Markers: they are not shown in item tooltips.
    EGG_BUFF_MARKER("egg_buff_marker", 0xFFFFFF),
    /**
     * The markers share one colour value and differ only by id.
     */
    NATURE_BUFF_MARKER("nature_buff_marker", 0xFFFFFF),
    TYPE_BUFF_MARKER("type_buff_marker", 0xFFFFFF),
    YIELD_BUFF_MARKER("yield_buff_marker", 0xFFFFFF),
    TERA_BUFF_MARKER("tera_buff_marker", 0xFFFFFF),

    /**
     * Nothing is registered here: the constant only keeps the entry ModEffects already holds.
     */
    SHINY_SPAWN(ModEffects.INSTANCE.getSHINY_SPAWN()),
    ATK_YIELD_SPAWN(ModEffects.INSTANCE.getATK_YIELD_SPAWN()),
    DEF_YIELD_SPAWN(ModEffects.INSTANCE.getDEF_YIELD_SPAWN()),
    SPA_YIELD_SPAWN(ModEffects.INSTANCE.getSPA_YIELD_SPAWN()),
    SPD_YIELD_SPAWN(ModEffects.INSTANCE.getSPD_YIELD_SPAWN()),
    SPE_YIELD_SPAWN(ModEffects.INSTANCE.getSPE_YIELD_SPAWN()),
    HP_YIELD_SPAWN(ModEffects.INSTANCE.getHP_YIELD_SPAWN()),
    IV_MODIFY(ModEffects.INSTANCE.getIV_MODIFY()),
    GRASS_SPAWN(ModEffects.INSTANCE.getGRASS_SPAWN()),
    NORMAL_SPAWN(ModEffects.INSTANCE.getNORMAL_SPAWN()),
    FIRE_SPAWN(ModEffects.INSTANCE.getFIRE_SPAWN()),
    WATER_SPAWN(ModEffects.INSTANCE.getWATER_SPAWN()),
    ELECTRIC_SPAWN(ModEffects.INSTANCE.getELECTRIC_SPAWN()),
    ICE_SPAWN(ModEffects.INSTANCE.getICE_SPAWN()),
    FIGHTING_SPAWN(ModEffects.INSTANCE.getFIGHTING_SPAWN()),
    POISON_SPAWN(ModEffects.INSTANCE.getPOISON_SPAWN()),
    GROUND_SPAWN(ModEffects.INSTANCE.getGROUND_SPAWN()),
    FLYING_SPAWN(ModEffects.INSTANCE.getFLYING_SPAWN()),
    PSYCHIC_SPAWN(ModEffects.INSTANCE.getPSYCHIC_SPAWN()),
    BUG_SPAWN(ModEffects.INSTANCE.getBUG_SPAWN()),
    ROCK_SPAWN(ModEffects.INSTANCE.getROCK_SPAWN()),
    GHOST_SPAWN(ModEffects.INSTANCE.getGHOST_SPAWN()),
    DRAGON_SPAWN(ModEffects.INSTANCE.getDRAGON_SPAWN()),
    DARK_SPAWN(ModEffects.INSTANCE.getDARK_SPAWN()),
    STEEL_SPAWN(ModEffects.INSTANCE.getSTEEL_SPAWN()),
    FAIRY_SPAWN(ModEffects.INSTANCE.getFAIRY_SPAWN()),

    // The fixed ids of MealEffectMappings.
    CATCH_BOOST("catch_boost", new CatchPower(class_4081.field_18271, 0xE3350D)),
    /**
     * Unlike CATCH_BOOST, which passes a CatchPower, these build a plain effect from their colour.
     */
    EXP_BOOST("exp_boost", 0x7FFF00),
    TINY_SPAWN("tiny_spawn", 0xADD8E6),
    GIANT_SPAWN("giant_spawn", 0x8B4513),
    DUBIOUS_SPAWN("dubious_spawn", 0x9370DB),
    HIDDEN_ABILITY("hidden_ability", 0x00CED1),
    HERD_FREQUENCY_INCREASE("herd_frequency_increase", 0x6B8E23),
    HERD_FREQUENCY_DECREASE("herd_frequency_decrease", 0x556B2F),
    DURATION_EXTEND("duration_extend", 0xDAA520),
    ALPHA_FREQUENCY_INCREASE("alpha_frequency_increase", 0xDC143C),
    ALPHA_FREQUENCY_DECREASE("alpha_frequency_decrease", 0x800000),

    // Egg groups: "<group>_eg_spawn".
    AMORPHOUS_EG_SPAWN("amorphous_eg_spawn", 0x98D982),
    /**
     * The fourteen egg-group ids match the fields of CobbleCuisineConfigData.EggGroupMultipliers
     * with "_eg_spawn" appended, and all share one colour value.
     */
    BUG_EG_SPAWN("bug_eg_spawn", 0x98D982),
    DRAGON_EG_SPAWN("dragon_eg_spawn", 0x98D982),
    FAIRY_EG_SPAWN("fairy_eg_spawn", 0x98D982),
    FIELD_EG_SPAWN("field_eg_spawn", 0x98D982),
    FLYING_EG_SPAWN("flying_eg_spawn", 0x98D982),
    GRASS_EG_SPAWN("grass_eg_spawn", 0x98D982),
    HUMANLIKE_EG_SPAWN("humanlike_eg_spawn", 0x98D982),
    MINERAL_EG_SPAWN("mineral_eg_spawn", 0x98D982),
    MONSTER_EG_SPAWN("monster_eg_spawn", 0x98D982),
    UNDISCOVERED_EG_SPAWN("undiscovered_eg_spawn", 0x98D982),
    WATER1_EG_SPAWN("water1_eg_spawn", 0x98D982),
    WATER23_EG_SPAWN("water23_eg_spawn", 0x98D982),
    WATER3_EG_SPAWN("water3_eg_spawn", 0x98D982),

    // Tera types: "tera_<type>_spawn".
    TERA_NORMAL_SPAWN("tera_normal_spawn", 0xFFD700),
    /**
     * Eighteen tera ids follow the same types as TypeMultipliers, plus a stellar one that has no
     * TypeMultipliers field.
     */
    TERA_FIRE_SPAWN("tera_fire_spawn", 0xFFD700),
    TERA_WATER_SPAWN("tera_water_spawn", 0xFFD700),
    TERA_ELECTRIC_SPAWN("tera_electric_spawn", 0xFFD700),
    TERA_GRASS_SPAWN("tera_grass_spawn", 0xFFD700),
    TERA_ICE_SPAWN("tera_ice_spawn", 0xFFD700),
    TERA_FIGHTING_SPAWN("tera_fighting_spawn", 0xFFD700),
    TERA_POISON_SPAWN("tera_poison_spawn", 0xFFD700),
    TERA_GROUND_SPAWN("tera_ground_spawn", 0xFFD700),
    TERA_FLYING_SPAWN("tera_flying_spawn", 0xFFD700),
    TERA_PSYCHIC_SPAWN("tera_psychic_spawn", 0xFFD700),
    TERA_BUG_SPAWN("tera_bug_spawn", 0xFFD700),
    TERA_ROCK_SPAWN("tera_rock_spawn", 0xFFD700),
    TERA_GHOST_SPAWN("tera_ghost_spawn", 0xFFD700),
    TERA_DRAGON_SPAWN("tera_dragon_spawn", 0xFFD700),
    TERA_DARK_SPAWN("tera_dark_spawn", 0xFFD700),
    TERA_STEEL_SPAWN("tera_steel_spawn", 0xFFD700),
    TERA_FAIRY_SPAWN("tera_fairy_spawn", 0xFFD700),
    TERA_STELLAR_SPAWN("tera_stellar_spawn", 0xFFD700);

    /**
     * Holds either the entry from ModEffects or the one returned by registering here, and is set
     * once per constant.
     */
    public final class_6880<class_1291> entry;

    CobbleCuisineEffects(class_6880<class_1291> entry) {
        this.entry = entry;
    }

    /**
     * Delegates to the (String, effect) constructor, so a coloured constant is registered the same
     * way as CATCH_BOOST, only with a plain effect.
     */
    CobbleCuisineEffects(String id, int color) {
        this(id, plain(color));
    }

    /**
     * Registers the effect under "cobblecuisine:<id>" and keeps the entry that the register call
     * returns.
     */
    CobbleCuisineEffects(String id, class_1291 effect) {
        this(class_2378.method_47985(class_7923.field_41174, class_2960.method_60655("cobblecuisine", id), effect));
    }

    /**
     * A beneficial effect with no behaviour of its own.
     */
    private static class_1291 plain(int color) {
        // The empty body makes an anonymous subclass, so each call returns a new effect object in
        // the beneficial category.
        return new class_1291(class_4081.field_18271, color) {};
    }

    /**
     * Calling this only loads the class, which registers every effect above once.
     */
    public static void register() {
    }
}
