package com.fenlador.cobblecuisine.item

import fyre.cobblecuisine.effect.ModEffects

import net.minecraft.class_1293
import net.minecraft.class_1294
import net.minecraft.class_4174

/**
 * Each val is built once, when the object is first accessed, and every item that uses one shares
 * that same instance. Reading ModEffects fields below makes that object initialize first.
 */
object ModFoodComponents {
    /**
     * The five beans differ only in the class_1294 effect of the first method_19239 call. Each has
     * a 0.5f roll for a 200 effect and a 0.15f roll for a shared field_5915 effect at 100.
     */
    val RED_BEAN: class_4174 = class_4174.class_4175().method_19238(3).method_19237(0.25f)
        .method_19239(class_1293(class_1294.field_5904, 200), 0.5f)
        .method_19239(class_1293(class_1294.field_5915, 100), 0.15f).method_19242()
    val BLUE_BEAN: class_4174 = class_4174.class_4175().method_19238(3).method_19237(0.25f)
        .method_19239(class_1293(class_1294.field_5923, 200), 0.5f)
        .method_19239(class_1293(class_1294.field_5915, 100), 0.15f).method_19242()
    val ORANGE_BEAN: class_4174 = class_4174.class_4175().method_19238(3).method_19237(0.25f)
        .method_19239(class_1293(class_1294.field_5918, 200), 0.5f)
        .method_19239(class_1293(class_1294.field_5915, 100), 0.15f).method_19242()
    val GREEN_BEAN: class_4174 = class_4174.class_4175().method_19238(3).method_19237(0.25f)
        .method_19239(class_1293(class_1294.field_5907, 200), 0.5f)
        .method_19239(class_1293(class_1294.field_5915, 100), 0.15f).method_19242()
    val YELLOW_BEAN: class_4174 = class_4174.class_4175().method_19238(3).method_19237(0.25f)
        .method_19239(class_1293(class_1294.field_5910, 200), 0.5f)
        .method_19239(class_1293(class_1294.field_5915, 100), 0.15f).method_19242()
    /**
     * Malasadas double the bean numbers: 6 instead of 3, and 400/200 instead of 200/100. The
     * chance values stay at 0.5f and 0.15f.
     */
    val SWEET_MALASADA: class_4174 = class_4174.class_4175().method_19238(6).method_19237(0.9f)
        .method_19239(class_1293(class_1294.field_5904, 400), 0.5f)
        .method_19239(class_1293(class_1294.field_5915, 200), 0.15f).method_19242()
    val SPICY_MALASADA: class_4174 = class_4174.class_4175().method_19238(6).method_19237(0.9f)
        .method_19239(class_1293(class_1294.field_5918, 400), 0.5f)
        .method_19239(class_1293(class_1294.field_5915, 200), 0.15f).method_19242()
    /**
     * The only malasada whose first effect uses 800 rather than 400.
     */
    val SOUR_MALASADA: class_4174 = class_4174.class_4175().method_19238(6).method_19237(0.9f)
        .method_19239(class_1293(class_1294.field_5907, 800), 0.5f)
        .method_19239(class_1293(class_1294.field_5915, 200), 0.15f).method_19242()
    val BITTER_MALASADA: class_4174 = class_4174.class_4175().method_19238(6).method_19237(0.9f)
        .method_19239(class_1293(class_1294.field_5910, 400), 0.5f)
        .method_19239(class_1293(class_1294.field_5915, 200), 0.15f).method_19242()
    val DRY_MALASADA: class_4174 = class_4174.class_4175().method_19238(6).method_19237(0.9f)
        .method_19239(class_1293(class_1294.field_5923, 400), 0.5f)
        .method_19239(class_1293(class_1294.field_5915, 200), 0.15f).method_19242()
    /**
     * The five pokepuff components are identical in every value. Changing one does not change the
     * others, because each builds its own instance.
     */
    val SWEET_POKEPUFF_COMPONENT: class_4174 = class_4174.class_4175().method_19238(4).method_19237(0.6f)
        .method_19239(class_1293(class_1294.field_5922, 10), 0.5f).method_19242()
    val SPICE_POKEPUFF_COMPONENT: class_4174 = class_4174.class_4175().method_19238(4).method_19237(0.6f)
        .method_19239(class_1293(class_1294.field_5922, 10), 0.5f).method_19242()
    val MINT_POKEPUFF_COMPONENT: class_4174 = class_4174.class_4175().method_19238(4).method_19237(0.6f)
        .method_19239(class_1293(class_1294.field_5922, 10), 0.5f).method_19242()
    val MOCHA_POKEPUFF_COMPONENT: class_4174 = class_4174.class_4175().method_19238(4).method_19237(0.6f)
        .method_19239(class_1293(class_1294.field_5922, 10), 0.5f).method_19242()
    val CITRUS_POKEPUFF_COMPONENT: class_4174 = class_4174.class_4175().method_19238(4).method_19237(0.6f)
        .method_19239(class_1293(class_1294.field_5922, 10), 0.5f).method_19242()
    /**
     * Only the roasted berries call method_19241, and they call it just before method_19242. Each
     * has a 0.85f primary roll at 410 and a 0.05f secondary roll at 210.
     */
    val ROASTED_CHERI_BERRY: class_4174 = class_4174.class_4175().method_19238(4).method_19237(0.25f)
        .method_19239(class_1293(class_1294.field_5904, 410), 0.85f)
        .method_19239(class_1293(class_1294.field_5909, 210), 0.05f).method_19241().method_19242()
    /**
     * The exception among the berries: both effects here use 10 instead of 410 and 210.
     */
    val ROASTED_CHESTO_BERRY: class_4174 = class_4174.class_4175().method_19238(4).method_19237(0.25f)
        .method_19239(class_1293(class_1294.field_5922, 10), 0.85f)
        .method_19239(class_1293(class_1294.field_5903, 10), 0.05f).method_19241().method_19242()
    val ROASTED_PECHA_BERRY: class_4174 = class_4174.class_4175().method_19238(4).method_19237(0.25f)
        .method_19239(class_1293(class_1294.field_5924, 410), 0.85f)
        .method_19239(class_1293(class_1294.field_5899, 210), 0.05f).method_19241().method_19242()
    val ROASTED_RAWST_BERRY: class_4174 = class_4174.class_4175().method_19238(4).method_19237(0.25f)
        .method_19239(class_1293(class_1294.field_5918, 410), 0.85f)
        .method_19239(class_1293(class_1294.field_5903, 210), 0.05f).method_19241().method_19242()
    val ROASTED_ASPEAR_BERRY: class_4174 = class_4174.class_4175().method_19238(4).method_19237(0.25f)
        .method_19239(class_1293(class_1294.field_5923, 410), 0.85f)
        .method_19239(class_1293(class_1294.field_5903, 210), 0.05f).method_19241().method_19242()
    /**
     * No method_19239 calls, so this berry carries no effect rolls. Its first value, 2, is the
     * lowest in the object.
     */
    val ROASTED_ORAN_BERRY: class_4174 =
        class_4174.class_4175().method_19238(2).method_19237(0.25f).method_19241().method_19242()
    val ROASTED_PERSIM_BERRY: class_4174 = class_4174.class_4175().method_19238(4).method_19237(0.25f)
        .method_19239(class_1293(class_1294.field_5913, 410), 0.85f)
        .method_19239(class_1293(class_1294.field_5916, 210), 0.05f).method_19241().method_19242()
    val ROASTED_LEPPA_BERRY: class_4174 = class_4174.class_4175().method_19238(4).method_19237(0.25f)
        .method_19239(class_1293(class_1294.field_5917, 410), 0.85f)
        .method_19239(class_1293(class_1294.field_5901, 210), 0.05f).method_19241().method_19242()
    /**
     * Differs from the other berries in two places: 6 instead of 4, and a 0.75f primary chance
     * instead of 0.85f.
     */
    val ROASTED_SITRUS_BERRY: class_4174 = class_4174.class_4175().method_19238(6).method_19237(0.25f)
        .method_19239(class_1293(class_1294.field_5898, 410), 0.75f)
        .method_19239(class_1293(class_1294.field_5903, 210), 0.05f).method_19241().method_19242()
    val ROASTED_LUM_BERRY: class_4174 = class_4174.class_4175().method_19238(4).method_19237(0.25f)
        .method_19239(class_1293(class_1294.field_5910, 410), 0.85f)
        .method_19239(class_1293(class_1294.field_5911, 210), 0.05f).method_19241().method_19242()
    /**
     * Curries and sandwiches each pair one ModEffects effect at 1800 with a 0.99f chance, so the
     * effect applies on almost every use. Curries use 8/0.8f and sandwiches use 6/0.4f.
     */
    val SWEET_APPLE_CURRY: class_4174 = class_4174.class_4175().method_19238(8).method_19237(0.8f)
        .method_19239(class_1293(ModEffects.DRAGON_SPAWN, 1800), 0.99f).method_19242()
    val DRY_BONE_CURRY: class_4174 = class_4174.class_4175().method_19238(8).method_19237(0.8f)
        .method_19239(class_1293(ModEffects.GROUND_SPAWN, 1800), 0.99f).method_19242()
    val SWEET_WHIPPED_CREAM_CURRY: class_4174 = class_4174.class_4175().method_19238(8).method_19237(0.8f)
        .method_19239(class_1293(ModEffects.FAIRY_SPAWN, 1800), 0.99f).method_19242()
    val BITTER_HERB_MEDLEY_CURRY: class_4174 = class_4174.class_4175().method_19238(8).method_19237(0.8f)
        .method_19239(class_1293(ModEffects.POISON_SPAWN, 1800), 0.99f).method_19242()
    val BITTER_LEEK_CURRY: class_4174 = class_4174.class_4175().method_19238(8).method_19237(0.8f)
        .method_19239(class_1293(ModEffects.WATER_SPAWN, 1800), 0.99f).method_19242()
    val SALTY_BOILED_EGG_CURRY: class_4174 = class_4174.class_4175().method_19238(8).method_19237(0.8f)
        .method_19239(class_1293(ModEffects.FIGHTING_SPAWN, 1800), 0.99f).method_19242()
    val DRY_FROZEN_CURRY: class_4174 = class_4174.class_4175().method_19238(8).method_19237(0.8f)
        .method_19239(class_1293(ModEffects.ICE_SPAWN, 1800), 0.99f).method_19242()
    val SPICY_MUSHROOM_MEDLEY_CURRY: class_4174 = class_4174.class_4175().method_19238(8).method_19237(0.8f)
        .method_19239(class_1293(ModEffects.PSYCHIC_SPAWN, 1800), 0.99f).method_19242()
    val SPICY_POTATO_CURRY: class_4174 = class_4174.class_4175().method_19238(8).method_19237(0.8f)
        .method_19239(class_1293(ModEffects.STEEL_SPAWN, 1800), 0.99f).method_19242()
    /**
     * Has no effect call. It makes up for that with 12, the highest first value, tied with
     * BITTER_VARIETY_SANDWICH.
     */
    val DRY_CURRY: class_4174 = class_4174.class_4175().method_19238(12).method_19237(0.8f).method_19242()
    val SOUR_PICKLE_SANDWICH: class_4174 = class_4174.class_4175().method_19238(6).method_19237(0.4f)
        .method_19239(class_1293(ModEffects.NORMAL_SPAWN, 1800), 0.99f).method_19242()
    val SALTY_VEGETABLE_SANDWICH: class_4174 = class_4174.class_4175().method_19238(6).method_19237(0.4f)
        .method_19239(class_1293(ModEffects.GRASS_SPAWN, 1800), 0.99f).method_19242()
    val SOUR_ZESTY_SANDWICH: class_4174 = class_4174.class_4175().method_19238(6).method_19237(0.4f)
        .method_19239(class_1293(ModEffects.ELECTRIC_SPAWN, 1800), 0.99f).method_19242()
    val SWEET_JAM_SANDWICH: class_4174 = class_4174.class_4175().method_19238(6).method_19237(0.4f)
        .method_19239(class_1293(ModEffects.BUG_SPAWN, 1800), 0.99f).method_19242()
    val SWEET_POTATO_SALAD_SANDWICH: class_4174 = class_4174.class_4175().method_19238(6).method_19237(0.4f)
        .method_19239(class_1293(ModEffects.FLYING_SPAWN, 1800), 0.99f).method_19242()
    val SALTY_EGG_SANDWICH: class_4174 = class_4174.class_4175().method_19238(6).method_19237(0.4f)
        .method_19239(class_1293(ModEffects.DARK_SPAWN, 1800), 0.99f).method_19242()
    val BITTER_JAMBON_BEURRE: class_4174 = class_4174.class_4175().method_19238(6).method_19237(0.4f)
        .method_19239(class_1293(ModEffects.GHOST_SPAWN, 1800), 0.99f).method_19242()
    val SPICY_FIVE_ALARM_SANDWICH: class_4174 = class_4174.class_4175().method_19238(6).method_19237(0.4f)
        .method_19239(class_1293(ModEffects.FIRE_SPAWN, 1800), 0.99f).method_19242()
    val SPICY_CLAW_SANDWICH: class_4174 = class_4174.class_4175().method_19238(6).method_19237(0.4f)
        .method_19239(class_1293(ModEffects.ROCK_SPAWN, 1800), 0.99f).method_19242()
    /**
     * Has no effect call, like DRY_CURRY. It uses the curry-level 0.8f rather than the sandwich
     * 0.4f.
     */
    val BITTER_VARIETY_SANDWICH: class_4174 = class_4174.class_4175().method_19238(12).method_19237(0.8f).method_19242()
    /**
     * The drinks roll a vanilla effect at 400 with a low chance of 0.15f to 0.2f. They have no
     * ModEffects entry.
     */
    val COFFEE: class_4174 = class_4174.class_4175().method_19238(6).method_19237(0.4f)
        .method_19239(class_1293(class_1294.field_5917, 400), 0.2f).method_19242()
    val LEMON_SODA: class_4174 = class_4174.class_4175().method_19238(5).method_19237(0.3f)
        .method_19239(class_1293(class_1294.field_5904, 400), 0.15f).method_19242()
    val FRUIT_PUNCH: class_4174 = class_4174.class_4175().method_19238(6).method_19237(0.4f)
        .method_19239(class_1293(class_1294.field_5914, 400), 0.15f).method_19242()
    val LILLIGANT_FLORAL_TEA: class_4174 = class_4174.class_4175().method_19238(5).method_19237(0.5f)
        .method_19239(class_1293(class_1294.field_5924, 400), 0.2f).method_19242()
    val MILTANK_MIX_AU_LAIT: class_4174 = class_4174.class_4175().method_19238(7).method_19237(0.5f)
        .method_19239(class_1293(class_1294.field_5898, 400), 0.15f).method_19242()
    /**
     * The six yield dishes share 6/0.6f and a 0.99f roll at 600, which is a third of the 1800 used
     * by curries and sandwiches.
     */
    val PEPPER_STEAK: class_4174 = class_4174.class_4175().method_19238(6).method_19237(0.6f)
        .method_19239(class_1293(ModEffects.HP_YIELD_SPAWN, 600), 0.99f).method_19242()
    val CEVICHE: class_4174 = class_4174.class_4175().method_19238(6).method_19237(0.6f)
        .method_19239(class_1293(ModEffects.ATK_YIELD_SPAWN, 600), 0.99f).method_19242()
    val KANTONIAN_CREPE: class_4174 = class_4174.class_4175().method_19238(6).method_19237(0.6f)
        .method_19239(class_1293(ModEffects.DEF_YIELD_SPAWN, 600), 0.99f).method_19242()
    val ALOLAN_BLUE_SHAVED_ICE: class_4174 = class_4174.class_4175().method_19238(6).method_19237(0.6f)
        .method_19239(class_1293(ModEffects.SPA_YIELD_SPAWN, 600), 0.99f).method_19242()
    val PICKLED_TOEDSCOOL_AND_CUCUMBER: class_4174 = class_4174.class_4175().method_19238(6).method_19237(0.6f)
        .method_19239(class_1293(ModEffects.SPD_YIELD_SPAWN, 600), 0.99f).method_19242()
    val HOENNIAN_MELON_STIR_FRY: class_4174 = class_4174.class_4175().method_19238(6).method_19237(0.6f)
        .method_19239(class_1293(ModEffects.SPE_YIELD_SPAWN, 600), 0.99f).method_19242()
    /**
     * Sits between the curries and the yield dishes: 10/0.8f, with 600 for the effect.
     */
    val DRY_SMOKED_TAIL_CURRY: class_4174 = class_4174.class_4175().method_19238(10).method_19237(0.8f)
        .method_19239(class_1293(ModEffects.IV_MODIFY, 600), 0.99f).method_19242()
    /**
     * Same 10/0.8f, but with the shortest ModEffects value in the object, 400.
     */
    val BEAN_MEDLEY_CURRY: class_4174 = class_4174.class_4175().method_19238(10).method_19237(0.8f)
        .method_19239(class_1293(ModEffects.SHINY_SPAWN, 400), 0.99f).method_19242()
    /**
     * The two mixes have the lowest chance in the object, 0.1f, with a 100 effect.
     */
    val SPICE_MIX: class_4174 = class_4174.class_4175().method_19238(4).method_19237(0.2f)
        .method_19239(class_1293(class_1294.field_5918, 100), 0.1f).method_19242()
    val SALAD_MIX: class_4174 = class_4174.class_4175().method_19238(5).method_19237(0.3f)
        .method_19239(class_1293(class_1294.field_5924, 100), 0.1f).method_19242()
}
