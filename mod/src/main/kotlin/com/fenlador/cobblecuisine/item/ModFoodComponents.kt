/*
 * Builds a fixed set of class_4174 values as read-only fields of a singleton object. Each field
 * gets its own class_4174.class_4175 builder chain, which sets an int and a float, adds zero, one
 * or two class_1293 entries each paired with a float, applies some of method_19241 and
 * method_19240, and ends with method_19242. No field reads another, so every value depends only on
 * its own chain. Effects come from class_1294 fields or from ModEffects values, and the numbers
 * follow per-family patterns in which related items mostly differ in the effect they carry.
 */
package com.fenlador.cobblecuisine.item

import fyre.cobblecuisine.effect.ModEffects

import net.minecraft.class_1293
import net.minecraft.class_1294
import net.minecraft.class_4174

/**
 * As a Kotlin object, its initializer runs once, on first access to any member, and evaluates
 * every field below in declaration order. ModEffects values are read at that moment and kept in
 * the built results. An exception thrown while building any one field leaves the whole object
 * uninitialized, so later accesses to any member fail as well.
 */
object ModFoodComponents {
    /**
     * Bean template: 3 and 0.25f, a first class_1293 entry of 200 paired with 0.50f, and a
     * field_5915 entry of 100 paired with 0.15f. Each entry is added by its own method_19239 call,
     * so each keeps its own float. The five bean fields repeat this chain and change only the
     * first entry's class_1294 field.
     */
    val RED_BEAN: class_4174 = class_4174.class_4175()
        .method_19238(3)
        .method_19237(0.25f)
        .method_19239(
            class_1293(class_1294.field_5904,200),
            0.50f
        )
        .method_19239(
            class_1293(class_1294.field_5915,100),
            0.15f
        )
        .method_19241()
        .method_19240()
        .method_19242()

    /**
     * Same numbers as RED_BEAN, with field_5923 as the first entry; DRY_MALASADA and
     * ROASTED_ASPEAR_BERRY use the same field.
     */
    val BLUE_BEAN: class_4174 = class_4174.class_4175()
        .method_19238(3)
        .method_19237(0.25f)
        .method_19239(
            class_1293(class_1294.field_5923,200),
            0.50f
        )
        .method_19239(
            class_1293(class_1294.field_5915,100),
            0.15f
        )
        .method_19241()
        .method_19240()
        .method_19242()

    /**
     * First entry is field_5918, shared with SPICY_MALASADA, ROASTED_RAWST_BERRY and SPICE_MIX.
     */
    val ORANGE_BEAN: class_4174 = class_4174.class_4175()
        .method_19238(3)
        .method_19237(0.25f)
        .method_19239(
            class_1293(class_1294.field_5918,200),
            0.50f
        )
        .method_19239(
            class_1293(class_1294.field_5915,100),
            0.15f
        )
        .method_19241()
        .method_19240()
        .method_19242()

    /**
     * First entry is field_5907, shared with SOUR_MALASADA.
     */
    val GREEN_BEAN: class_4174 = class_4174.class_4175()
        .method_19238(3)
        .method_19237(0.25f)
        .method_19239(
            class_1293(class_1294.field_5907,200),
            0.50f
        )
        .method_19239(
            class_1293(class_1294.field_5915,100),
            0.15f
        )
        .method_19241()
        .method_19240()
        .method_19242()

    /**
     * First entry is field_5910, shared with BITTER_MALASADA and ROASTED_LUM_BERRY.
     */
    val YELLOW_BEAN: class_4174 = class_4174.class_4175()
        .method_19238(3)
        .method_19237(0.25f)
        .method_19239(
            class_1293(class_1294.field_5910,200),
            0.50f
        )
        .method_19239(
            class_1293(class_1294.field_5915,100),
            0.15f
        )
        .method_19241()
        .method_19240()
        .method_19242()

    /**
     * Malasada template: the bean chain with the int doubled from 3 to 6 and the float raised from
     * 0.25f to 0.90f. Both entry ints are doubled, 200 to 400 and 100 to 200, while the paired
     * floats stay 0.50f and 0.15f. Each malasada matches the bean that has the same first effect,
     * here RED_BEAN through field_5904.
     */
    val SWEET_MALASADA: class_4174 = class_4174.class_4175()
        .method_19238(6)
        .method_19237(0.90f)
        .method_19239(
            class_1293(class_1294.field_5904,400),
            0.50f
        )
        .method_19239(
            class_1293(class_1294.field_5915,200),
            0.15f
        )
        .method_19241()
        .method_19240()
        .method_19242()

    /**
     * Matches ORANGE_BEAN through field_5918, with the doubled numbers.
     */
    val SPICY_MALASADA: class_4174 = class_4174.class_4175()
        .method_19238(6)
        .method_19237(0.90f)
        .method_19239(
            class_1293(class_1294.field_5918,400),
            0.50f
        )
        .method_19239(
            class_1293(class_1294.field_5915,200),
            0.15f
        )
        .method_19241()
        .method_19240()
        .method_19242()

    /**
     * Breaks the doubling pattern: the first entry gets 800, four times GREEN_BEAN's 200, rather
     * than the 400 used by the other malasadas, while the second entry keeps 200.
     */
    val SOUR_MALASADA: class_4174 = class_4174.class_4175()
        .method_19238(6)
        .method_19237(0.90f)
        .method_19239(
            class_1293(class_1294.field_5907,800),
            0.50f
        )
        .method_19239(
            class_1293(class_1294.field_5915,200),
            0.15f
        )
        .method_19241()
        .method_19240()
        .method_19242()

    /**
     * Matches YELLOW_BEAN through field_5910, with the doubled numbers.
     */
    val BITTER_MALASADA: class_4174 = class_4174.class_4175()
        .method_19238(6)
        .method_19237(0.90f)
        .method_19239(
            class_1293(class_1294.field_5910,400),
            0.50f
        )
        .method_19239(
            class_1293(class_1294.field_5915,200),
            0.15f
        )
        .method_19241()
        .method_19240()
        .method_19242()

    /**
     * Matches BLUE_BEAN through field_5923, with the doubled numbers.
     */
    val DRY_MALASADA: class_4174 = class_4174.class_4175()
        .method_19238(6)
        .method_19237(0.90f)
        .method_19239(
            class_1293(class_1294.field_5923,400),
            0.50f
        )
        .method_19239(
            class_1293(class_1294.field_5915,200),
            0.15f
        )
        .method_19241()
        .method_19240()
        .method_19242()

    /**
     * Pokepuff template: 4 and 0.60f, with a single field_5922 entry of only 10 paired with 0.50f,
     * then method_19241 and method_19240. The five pokepuff fields through
     * CITRUS_POKEPUFF_COMPONENT are separate objects built from identical arguments, so only the
     * field an item references tells them apart.
     */
    val SWEET_POKEPUFF_COMPONENT: class_4174 = class_4174.class_4175()
        .method_19238(4)
        .method_19237(0.60f)
        .method_19239(
            class_1293(class_1294.field_5922,10),
            0.50f
        )
        .method_19241()
        .method_19240()
        .method_19242()

    /**
     * Same arguments as SWEET_POKEPUFF_COMPONENT.
     */
    val SPICE_POKEPUFF_COMPONENT: class_4174 = class_4174.class_4175()
        .method_19238(4)
        .method_19237(0.60f)
        .method_19239(
            class_1293(class_1294.field_5922,10),
            0.50f
        )
        .method_19241()
        .method_19240()
        .method_19242()

    /**
     * Same arguments as SWEET_POKEPUFF_COMPONENT.
     */
    val MINT_POKEPUFF_COMPONENT: class_4174 = class_4174.class_4175()
        .method_19238(4)
        .method_19237(0.60f)
        .method_19239(
            class_1293(class_1294.field_5922,10),
            0.50f
        )
        .method_19241()
        .method_19240()
        .method_19242()

    /**
     * Same arguments as SWEET_POKEPUFF_COMPONENT.
     */
    val MOCHA_POKEPUFF_COMPONENT: class_4174 = class_4174.class_4175()
        .method_19238(4)
        .method_19237(0.60f)
        .method_19239(
            class_1293(class_1294.field_5922,10),
            0.50f
        )
        .method_19241()
        .method_19240()
        .method_19242()

    /**
     * Same arguments as SWEET_POKEPUFF_COMPONENT.
     */
    val CITRUS_POKEPUFF_COMPONENT: class_4174 = class_4174.class_4175()
        .method_19238(4)
        .method_19237(0.60f)
        .method_19239(
            class_1293(class_1294.field_5922,10),
            0.50f
        )
        .method_19241()
        .method_19240()
        .method_19242()

    /**
     * Roasted-berry template: 4 and 0.25f, a primary entry of 410 paired with 0.85f, and a
     * secondary of 210 paired with only 0.05f. Primaries differ per berry, and the secondary
     * field_5903 recurs in the CHESTO, RAWST, ASPEAR and SITRUS chains.
     */
    val ROASTED_CHERI_BERRY: class_4174 = class_4174.class_4175()
        .method_19238(4)
        .method_19237(0.25f)
        .method_19239(
            class_1293(class_1294.field_5904,410),
            0.85f
        )
        .method_19239(
            class_1293(class_1294.field_5909,210),
            0.05f
        )
        .method_19241()
        .method_19240()
        .method_19242()

    /**
     * Departs from the roasted pattern: both entries use 10 instead of 410 and 210. The primary is
     * field_5922, which every pokepuff component also carries with 10.
     */
    val ROASTED_CHESTO_BERRY: class_4174 = class_4174.class_4175()
        .method_19238(4)
        .method_19237(0.25f)
        .method_19239(
            class_1293(class_1294.field_5922,10),
            0.85f
        )
        .method_19239(
            class_1293(class_1294.field_5903,10),
            0.05f
        )
        .method_19241()
        .method_19240()
        .method_19242()

    /**
     * Primary field_5924, which LILLIGANT_FLORAL_TEA and SALAD_MIX also use with smaller ints, 400
     * and 100; the secondary is field_5899.
     */
    val ROASTED_PECHA_BERRY: class_4174 = class_4174.class_4175()
        .method_19238(4)
        .method_19237(0.25f)
        .method_19239(
            class_1293(class_1294.field_5924,410),
            0.85f
        )
        .method_19239(
            class_1293(class_1294.field_5899,210),
            0.05f
        )
        .method_19241()
        .method_19240()
        .method_19242()

    /**
     * Primary field_5918, as in ORANGE_BEAN and SPICY_MALASADA, but with 410 and 0.85f.
     */
    val ROASTED_RAWST_BERRY: class_4174 = class_4174.class_4175()
        .method_19238(4)
        .method_19237(0.25f)
        .method_19239(
            class_1293(class_1294.field_5918,410),
            0.85f
        )
        .method_19239(
            class_1293(class_1294.field_5903,210),
            0.05f
        )
        .method_19241()
        .method_19240()
        .method_19242()

    /**
     * Primary field_5923, as in BLUE_BEAN and DRY_MALASADA.
     */
    val ROASTED_ASPEAR_BERRY: class_4174 = class_4174.class_4175()
        .method_19238(4)
        .method_19237(0.25f)
        .method_19239(
            class_1293(class_1294.field_5923,410),
            0.85f
        )
        .method_19239(
            class_1293(class_1294.field_5903,210),
            0.05f
        )
        .method_19241()
        .method_19240()
        .method_19242()

    /**
     * The only roasted berry without any class_1293 entry, and the one with the lowest int, 2;
     * method_19241 and method_19240 are still applied.
     */
    val ROASTED_ORAN_BERRY: class_4174 = class_4174.class_4175()
        .method_19238(2)
        .method_19237(0.25f)
        .method_19241()
        .method_19240()
        .method_19242()

    /**
     * Primary field_5913 and secondary field_5916, neither of which appears elsewhere here.
     */
    val ROASTED_PERSIM_BERRY: class_4174 = class_4174.class_4175()
        .method_19238(4)
        .method_19237(0.25f)
        .method_19239(
            class_1293(class_1294.field_5913,410),
            0.85f
        )
        .method_19239(
            class_1293(class_1294.field_5916,210),
            0.05f
        )
        .method_19241()
        .method_19240()
        .method_19242()

    /**
     * Primary field_5917, which COFFEE also uses with 400; the secondary is field_5901.
     */
    val ROASTED_LEPPA_BERRY: class_4174 = class_4174.class_4175()
        .method_19238(4)
        .method_19237(0.25f)
        .method_19239(
            class_1293(class_1294.field_5917,410),
            0.85f
        )
        .method_19239(
            class_1293(class_1294.field_5901,210),
            0.05f
        )
        .method_19241()
        .method_19240()
        .method_19242()

    /**
     * Heavier than the other roasted berries: int 6 instead of 4, and primary float 0.75f instead
     * of 0.85f. Its primary, field_5898, is shared with MILTANK_MIX_AU_LAIT.
     */
    val ROASTED_SITRUS_BERRY: class_4174 = class_4174.class_4175()
        .method_19238(6)
        .method_19237(0.25f)
        .method_19239(
            class_1293(class_1294.field_5898,410),
            0.75f
        )
        .method_19239(
            class_1293(class_1294.field_5903,210),
            0.05f
        )
        .method_19241()
        .method_19240()
        .method_19242()

    /**
     * Primary field_5910, as in YELLOW_BEAN, with secondary field_5911.
     */
    val ROASTED_LUM_BERRY: class_4174 = class_4174.class_4175()
        .method_19238(4)
        .method_19237(0.25f)
        .method_19239(
            class_1293(class_1294.field_5910,410),
            0.85f
        )
        .method_19239(
            class_1293(class_1294.field_5911,210),
            0.05f
        )
        .method_19241()
        .method_19240()
        .method_19242()

    /**
     * Curry template: 8 and 0.80f, with one ModEffects entry of 6000 paired with 0.99f. That int
     * is thirty times a bean's 200. Curries and sandwiches skip method_19241 and call only
     * method_19240 before method_19242.
     */
    val SWEET_APPLE_CURRY: class_4174 = class_4174.class_4175()
        .method_19238(8)
        .method_19237(0.80f)
        .method_19239(
            class_1293(ModEffects.DRAGON_SPAWN,6000),
            0.99f
        )
        .method_19240()
        .method_19242()

    /**
     * Same curry chain; only the ModEffects value changes, here GROUND_SPAWN.
     */
    val DRY_BONE_CURRY: class_4174 = class_4174.class_4175()
        .method_19238(8)
        .method_19237(0.80f)
        .method_19239(
            class_1293(ModEffects.GROUND_SPAWN,6000),
            0.99f
        )
        .method_19240()
        .method_19242()

    /**
     * Same curry chain with FAIRY_SPAWN.
     */
    val SWEET_WHIPPED_CREAM_CURRY: class_4174 = class_4174.class_4175()
        .method_19238(8)
        .method_19237(0.80f)
        .method_19239(
            class_1293(ModEffects.FAIRY_SPAWN,6000),
            0.99f
        )
        .method_19240()
        .method_19242()

    /**
     * Same curry chain with POISON_SPAWN.
     */
    val BITTER_HERB_MEDLEY_CURRY: class_4174 = class_4174.class_4175()
        .method_19238(8)
        .method_19237(0.80f)
        .method_19239(
            class_1293(ModEffects.POISON_SPAWN,6000),
            0.99f
        )
        .method_19240()
        .method_19242()

    /**
     * Same curry chain with WATER_SPAWN.
     */
    val BITTER_LEEK_CURRY: class_4174 = class_4174.class_4175()
        .method_19238(8)
        .method_19237(0.80f)
        .method_19239(
            class_1293(ModEffects.WATER_SPAWN,6000),
            0.99f
        )
        .method_19240()
        .method_19242()

    /**
     * Same curry chain with FIGHTING_SPAWN.
     */
    val SALTY_BOILED_EGG_CURRY: class_4174 = class_4174.class_4175()
        .method_19238(8)
        .method_19237(0.80f)
        .method_19239(
            class_1293(ModEffects.FIGHTING_SPAWN,6000),
            0.99f
        )
        .method_19240()
        .method_19242()

    /**
     * Same curry chain with ICE_SPAWN.
     */
    val DRY_FROZEN_CURRY: class_4174 = class_4174.class_4175()
        .method_19238(8)
        .method_19237(0.80f)
        .method_19239(
            class_1293(ModEffects.ICE_SPAWN,6000),
            0.99f
        )
        .method_19240()
        .method_19242()

    /**
     * Same curry chain with PSYCHIC_SPAWN.
     */
    val SPICY_MUSHROOM_MEDLEY_CURRY: class_4174 = class_4174.class_4175()
        .method_19238(8)
        .method_19237(0.80f)
        .method_19239(
            class_1293(ModEffects.PSYCHIC_SPAWN,6000),
            0.99f
        )
        .method_19240()
        .method_19242()

    /**
     * Same curry chain with STEEL_SPAWN.
     */
    val SPICY_POTATO_CURRY: class_4174 = class_4174.class_4175()
        .method_19238(8)
        .method_19237(0.80f)
        .method_19239(
            class_1293(ModEffects.STEEL_SPAWN,6000),
            0.99f
        )
        .method_19240()
        .method_19242()

    /**
     * Plain variant: 12, the largest int used here, with 0.80f, no class_1293 entry and neither
     * method_19241 nor method_19240, going straight to method_19242.
     */
    val DRY_CURRY: class_4174 = class_4174.class_4175()
        .method_19238(12)
        .method_19237(0.80f)
        .method_19242()

    /**
     * Sandwich template: the curry chain with lower numbers, 6 and 0.40f, keeping the 6000 entry
     * at 0.99f and method_19240 without method_19241. The sandwiches that follow differ only in
     * their ModEffects value.
     */
    val SOUR_PICKLE_SANDWICH: class_4174 = class_4174.class_4175()
        .method_19238(6)
        .method_19237(0.40f)
        .method_19239(
            class_1293(ModEffects.NORMAL_SPAWN,6000),
            0.99f
        )
        .method_19240()
        .method_19242()

    /**
     * Same sandwich chain with GRASS_SPAWN.
     */
    val SALTY_VEGETABLE_SANDWICH: class_4174 = class_4174.class_4175()
        .method_19238(6)
        .method_19237(0.40f)
        .method_19239(
            class_1293(ModEffects.GRASS_SPAWN,6000),
            0.99f
        )
        .method_19240()
        .method_19242()

    /**
     * Same sandwich chain with ELECTRIC_SPAWN.
     */
    val SOUR_ZESTY_SANDWICH: class_4174 = class_4174.class_4175()
        .method_19238(6)
        .method_19237(0.40f)
        .method_19239(
            class_1293(ModEffects.ELECTRIC_SPAWN,6000),
            0.99f
        )
        .method_19240()
        .method_19242()

    /**
     * Same sandwich chain with BUG_SPAWN.
     */
    val SWEET_JAM_SANDWICH: class_4174 = class_4174.class_4175()
        .method_19238(6)
        .method_19237(0.40f)
        .method_19239(
            class_1293(ModEffects.BUG_SPAWN,6000),
            0.99f
        )
        .method_19240()
        .method_19242()

    /**
     * Same sandwich chain with FLYING_SPAWN.
     */
    val SWEET_POTATO_SALAD_SANDWICH: class_4174 = class_4174.class_4175()
        .method_19238(6)
        .method_19237(0.40f)
        .method_19239(
            class_1293(ModEffects.FLYING_SPAWN,6000),
            0.99f
        )
        .method_19240()
        .method_19242()

    /**
     * Same sandwich chain with DARK_SPAWN.
     */
    val SALTY_EGG_SANDWICH: class_4174 = class_4174.class_4175()
        .method_19238(6)
        .method_19237(0.40f)
        .method_19239(
            class_1293(ModEffects.DARK_SPAWN,6000),
            0.99f
        )
        .method_19240()
        .method_19242()

    /**
     * Same sandwich chain with GHOST_SPAWN, despite not having SANDWICH in its name.
     */
    val BITTER_JAMBON_BEURRE: class_4174 = class_4174.class_4175()
        .method_19238(6)
        .method_19237(0.40f)
        .method_19239(
            class_1293(ModEffects.GHOST_SPAWN,6000),
            0.99f
        )
        .method_19240()
        .method_19242()

    /**
     * Same sandwich chain with FIRE_SPAWN.
     */
    val SPICY_FIVE_ALARM_SANDWICH: class_4174 = class_4174.class_4175()
        .method_19238(6)
        .method_19237(0.40f)
        .method_19239(
            class_1293(ModEffects.FIRE_SPAWN,6000),
            0.99f
        )
        .method_19240()
        .method_19242()

    /**
     * Same sandwich chain with ROCK_SPAWN.
     */
    val SPICY_CLAW_SANDWICH: class_4174 = class_4174.class_4175()
        .method_19238(6)
        .method_19237(0.40f)
        .method_19239(
            class_1293(ModEffects.ROCK_SPAWN,6000),
            0.99f
        )
        .method_19240()
        .method_19242()

    /**
     * Same arguments as DRY_CURRY: 12 and 0.80f, no entry and no method_19240, unlike the other
     * sandwiches with their 6 and 0.40f.
     */
    val BITTER_VARIETY_SANDWICH: class_4174 = class_4174.class_4175()
        .method_19238(12)
        .method_19237(0.80f)
        .method_19242()

    /**
     * Drink template: int 6 (8 for MILTANK_MIX_AU_LAIT) and a float from 0.3f to 0.5f. Each drink
     * has one class_1294 entry of 400 paired with a low 0.15f or 0.2f, and uses method_19240 only.
     */
    val COFFEE: class_4174 = class_4174.class_4175()
        .method_19238(6)
        .method_19237(0.4f)
        .method_19239(
            class_1293(class_1294.field_5917, 400),
            0.2f
        )
        .method_19240()
        .method_19242()

    /**
     * Reuses field_5904 from RED_BEAN, with 400 and 0.15f.
     */
    val LEMON_SODA: class_4174 = class_4174.class_4175()
        .method_19238(6)
        .method_19237(0.3f)
        .method_19239(
            class_1293(class_1294.field_5904, 400),
            0.15f
        )
        .method_19240()
        .method_19242()

    /**
     * Uses field_5914, which appears nowhere else here.
     */
    val FRUIT_PUNCH: class_4174 = class_4174.class_4175()
        .method_19238(6)
        .method_19237(0.4f)
        .method_19239(
            class_1293(class_1294.field_5914, 400),
            0.15f
        )
        .method_19240()
        .method_19242()

    /**
     * Reuses field_5924 from ROASTED_PECHA_BERRY, at 400 and 0.2f.
     */
    val LILLIGANT_FLORAL_TEA: class_4174 = class_4174.class_4175()
        .method_19238(6)
        .method_19237(0.5f)
        .method_19239(
            class_1293(class_1294.field_5924, 400),
            0.2f
        )
        .method_19240()
        .method_19242()

    /**
     * The only drink with int 8; it reuses field_5898 from ROASTED_SITRUS_BERRY.
     */
    val MILTANK_MIX_AU_LAIT: class_4174 = class_4174.class_4175()
        .method_19238(8)
        .method_19237(0.5f)
        .method_19239(
            class_1293(class_1294.field_5898, 400),
            0.15f
        )
        .method_19240()
        .method_19242()

    /**
     * Dish template: 6 and 0.6f, with one ModEffects entry of 6000 at 0.99f. Its float falls
     * between the sandwiches' 0.40f and the curries' 0.80f. The six dishes through
     * HOENNIAN_MELON_STIR_FRY differ only in their YIELD_SPAWN value.
     */
    val PEPPER_STEAK: class_4174 = class_4174.class_4175()
        .method_19238(6)
        .method_19237(0.6f)
        .method_19239(
            class_1293(ModEffects.HP_YIELD_SPAWN,6000),
            0.99f
        )
        .method_19240()
        .method_19242()

    /**
     * Same dish chain with ATK_YIELD_SPAWN.
     */
    val CEVICHE: class_4174 = class_4174.class_4175()
        .method_19238(6)
        .method_19237(0.6f)
        .method_19239(
            class_1293(ModEffects.ATK_YIELD_SPAWN,6000),
            0.99f
        )
        .method_19240()
        .method_19242()

    /**
     * Same dish chain with DEF_YIELD_SPAWN.
     */
    val KANTONIAN_CREPE: class_4174 = class_4174.class_4175()
        .method_19238(6)
        .method_19237(0.6f)
        .method_19239(
            class_1293(ModEffects.DEF_YIELD_SPAWN,6000),
            0.99f
        )
        .method_19240()
        .method_19242()

    /**
     * Same dish chain with SPA_YIELD_SPAWN.
     */
    val ALOLAN_BLUE_SHAVED_ICE: class_4174 = class_4174.class_4175()
        .method_19238(6)
        .method_19237(0.6f)
        .method_19239(
            class_1293(ModEffects.SPA_YIELD_SPAWN,6000),
            0.99f
        )
        .method_19240()
        .method_19242()

    /**
     * Same dish chain with SPD_YIELD_SPAWN.
     */
    val PICKLED_TOEDSCOOL_AND_CUCUMBER: class_4174 = class_4174.class_4175()
        .method_19238(6)
        .method_19237(0.6f)
        .method_19239(
            class_1293(ModEffects.SPD_YIELD_SPAWN,6000),
            0.99f
        )
        .method_19240()
        .method_19242()

    /**
     * Same dish chain with SPE_YIELD_SPAWN.
     */
    val HOENNIAN_MELON_STIR_FRY: class_4174 = class_4174.class_4175()
        .method_19238(6)
        .method_19237(0.6f)
        .method_19239(
            class_1293(ModEffects.SPE_YIELD_SPAWN,6000),
            0.99f
        )
        .method_19240()
        .method_19242()

    /**
     * Higher int, 10, and a shorter entry of 1800, under a third of the 6000 used by the other
     * ModEffects-based fields; BEAN_MEDLEY_CURRY uses the same numbers.
     */
    val DRY_SMOKED_TAIL_CURRY: class_4174 = class_4174.class_4175()
        .method_19238(10)
        .method_19237(0.8f)
        .method_19239(
            class_1293(ModEffects.IV_MODIFY,1800),
            0.99f
        )
        .method_19240()
        .method_19242()

    /**
     * Same numbers as DRY_SMOKED_TAIL_CURRY, carrying SHINY_SPAWN instead of IV_MODIFY.
     */
    val BEAN_MEDLEY_CURRY: class_4174 = class_4174.class_4175()
        .method_19238(10)
        .method_19237(0.8f)
        .method_19239(
            class_1293(ModEffects.SHINY_SPAWN,1800),
            0.99f
        )
        .method_19240()
        .method_19242()

    /**
     * Ingredient chain: 4 and 0.2f, one field_5918 entry of 100 paired with 0.1f, and neither
     * method_19241 nor method_19240 before method_19242.
     */
    val SPICE_MIX: class_4174 = class_4174.class_4175()
        .method_19238(4)
        .method_19237(0.2f)
        .method_19239(
            class_1293(class_1294.field_5918, 100),
            0.1f
        )
        .method_19242()

    /**
     * Same shape as SPICE_MIX with slightly higher numbers, 5 and 0.3f, and field_5924 at 100.
     */
    val SALAD_MIX: class_4174 = class_4174.class_4175()
        .method_19238(5)
        .method_19237(0.3f)
        .method_19239(
            class_1293(class_1294.field_5924, 100),
            0.1f
        )
        .method_19242()

}
