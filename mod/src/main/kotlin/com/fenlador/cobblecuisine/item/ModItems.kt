/*
 * Creates and registers every cobblecuisine item as a val in the companion object of ModItems,
 * then places them into two creative item groups. Each val is built by a constructor (plain
 * class_1792, FoodItem, SandwichItem, DrinkItem, BeanItem and others) and passed to one of three
 * private helpers. All three helpers call class_2378.method_10230 with class_7923.field_41178 and
 * an identifier in the "cobblecuisine" namespace. Companion vals initialise together, top to
 * bottom, so the first access to any companion member, including registerModItems, runs every
 * registration. registerModItems then attaches two ItemGroupEvents listeners whose lambdas read
 * the already-built vals whenever those groups are filled.
 */
package com.fenlador.cobblecuisine.item

import com.cobblemon.mod.common.api.berry.Flavor
import com.fenlador.cobblecuisine.block.CobbleCuisineBlocks
import com.fenlador.cobblecuisine.item.food.BeanItem
import com.fenlador.cobblecuisine.item.food.DrinkItem
import com.fenlador.cobblecuisine.item.food.FoodItem
import com.fenlador.cobblecuisine.item.food.MalasadaItem
import com.fenlador.cobblecuisine.item.food.PokePuffItem
import com.fenlador.cobblecuisine.item.food.SandwichItem
import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroupEntries
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents
import net.minecraft.class_1792
import net.minecraft.class_1798
import net.minecraft.class_2378
import net.minecraft.class_2960
import net.minecraft.class_4174
import net.minecraft.class_7706
import net.minecraft.class_7923

/**
 * All state and behaviour sit in the companion object, so an instance of ModItems carries nothing
 * and members are reached as ModItems.NAME.
 */
class ModItems {
    companion object {

        /**
         * All five malasadas pass friendshipAmount 10 and heals false and differ only in their
         * Flavor and the matching ModFoodComponents entry, so a new flavour needs both a Flavor
         * value and a food component.
         */
        val SWEET_MALASADA = malasadaItem("sweet_malasada", 10, false, Flavor.SWEET, ModFoodComponents.SWEET_MALASADA)
        val SPICY_MALASADA = malasadaItem("spicy_malasada", 10, false, Flavor.SPICY, ModFoodComponents.SPICY_MALASADA)
        val SOUR_MALASADA = malasadaItem("sour_malasada", 10, false, Flavor.SOUR, ModFoodComponents.SOUR_MALASADA)
        val BITTER_MALASADA = malasadaItem("bitter_malasada", 10, false, Flavor.BITTER, ModFoodComponents.BITTER_MALASADA)
        val DRY_MALASADA = malasadaItem("dry_malasada", 10, false, Flavor.DRY, ModFoodComponents.DRY_MALASADA)

        /**
         * Pokepuffs take no Flavor, so each variant is carried only by its registry name and its
         * food component; passing false for heals repeats the helper's default.
         */
        val SWEET_POKEPUFF = pokepuffItem("sweet_pokepuff", 10, false, ModFoodComponents.SWEET_POKEPUFF_COMPONENT)
        val MINT_POKEPUFF = pokepuffItem("mint_pokepuff", 10, false, ModFoodComponents.MINT_POKEPUFF_COMPONENT)
        val CITRUS_POKEPUFF = pokepuffItem("citrus_pokepuff", 10, false, ModFoodComponents.CITRUS_POKEPUFF_COMPONENT)
        val MOCHA_POKEPUFF = pokepuffItem("mocha_pokepuff", 10, false, ModFoodComponents.MOCHA_POKEPUFF_COMPONENT)
        val SPICE_POKEPUFF = pokepuffItem("spice_pokepuff", 10, false, ModFoodComponents.SPICE_POKEPUFF_COMPONENT)

        /**
         * Roasted berries are plain class_1792 instances with no subclass; all their behaviour
         * comes from the food component handed to method_19265 on a fresh class_1793.
         */
        val ROASTED_ORAN_BERRY = registerItem("roasted_oran_berry", class_1792(class_1792.class_1793().method_19265(ModFoodComponents.ROASTED_ORAN_BERRY)))
        val ROASTED_RAWST_BERRY = registerItem("roasted_rawst_berry", class_1792(class_1792.class_1793().method_19265(ModFoodComponents.ROASTED_RAWST_BERRY)))
        val ROASTED_CHERI_BERRY = registerItem("roasted_cheri_berry", class_1792(class_1792.class_1793().method_19265(ModFoodComponents.ROASTED_CHERI_BERRY)))
        val ROASTED_CHESTO_BERRY = registerItem("roasted_chesto_berry", class_1792(class_1792.class_1793().method_19265(ModFoodComponents.ROASTED_CHESTO_BERRY)))
        val ROASTED_PECHA_BERRY = registerItem("roasted_pecha_berry", class_1792(class_1792.class_1793().method_19265(ModFoodComponents.ROASTED_PECHA_BERRY)))
        val ROASTED_ASPEAR_BERRY = registerItem("roasted_aspear_berry", class_1792(class_1792.class_1793().method_19265(ModFoodComponents.ROASTED_ASPEAR_BERRY)))
        val ROASTED_PERSIM_BERRY = registerItem("roasted_persim_berry", class_1792(class_1792.class_1793().method_19265(ModFoodComponents.ROASTED_PERSIM_BERRY)))
        val ROASTED_LEPPA_BERRY = registerItem("roasted_leppa_berry", class_1792(class_1792.class_1793().method_19265(ModFoodComponents.ROASTED_LEPPA_BERRY)))
        val ROASTED_SITRUS_BERRY = registerItem("roasted_sitrus_berry", class_1792(class_1792.class_1793().method_19265(ModFoodComponents.ROASTED_SITRUS_BERRY)))
        val ROASTED_LUM_BERRY = registerItem("roasted_lum_berry", class_1792(class_1792.class_1793().method_19265(ModFoodComponents.ROASTED_LUM_BERRY)))

        /**
         * For FoodItem the same string is given both as the registry path and as the constructor
         * argument, and nothing here ties the two together, so renaming an item means editing both
         * strings.
         */
        val SWEET_APPLE_CURRY = registerItem("sweet_apple_curry", FoodItem("sweet_apple_curry", ModFoodComponents.SWEET_APPLE_CURRY))
        val SWEET_WHIPPED_CREAM_CURRY = registerItem("sweet_whipped_cream_curry", FoodItem("sweet_whipped_cream_curry", ModFoodComponents.SWEET_WHIPPED_CREAM_CURRY))
        val BITTER_HERB_MEDLEY_CURRY = registerItem("bitter_herb_medley_curry", FoodItem("bitter_herb_medley_curry", ModFoodComponents.BITTER_HERB_MEDLEY_CURRY))
        val BITTER_LEEK_CURRY = registerItem("bitter_leek_curry", FoodItem("bitter_leek_curry", ModFoodComponents.BITTER_LEEK_CURRY))
        val SALTY_BOILED_EGG_CURRY = registerItem("salty_boiled_egg_curry", FoodItem("salty_boiled_egg_curry", ModFoodComponents.SALTY_BOILED_EGG_CURRY))
        val DRY_FROZEN_CURRY = registerItem("dry_frozen_curry", FoodItem("dry_frozen_curry", ModFoodComponents.DRY_FROZEN_CURRY))
        val SPICY_MUSHROOM_MEDLEY_CURRY = registerItem("spicy_mushroom_medley_curry", FoodItem("spicy_mushroom_medley_curry", ModFoodComponents.SPICY_MUSHROOM_MEDLEY_CURRY))
        val SPICY_POTATO_CURRY = registerItem("spicy_potato_curry", FoodItem("spicy_potato_curry", ModFoodComponents.SPICY_POTATO_CURRY))
        val DRY_CURRY = registerItem("dry_curry", FoodItem("dry_curry", ModFoodComponents.DRY_CURRY))
        val DRY_BONE_CURRY = registerItem("dry_bone_curry", FoodItem("dry_bone_curry", ModFoodComponents.DRY_BONE_CURRY))

        /**
         * Sandwiches follow the same two-string pattern with SandwichItem; the blank lines that
         * group them by flavour have no effect at runtime.
         */
        val SOUR_PICKLE_SANDWICH = registerItem("sour_pickle_sandwich", SandwichItem("sour_pickle_sandwich", ModFoodComponents.SOUR_PICKLE_SANDWICH))
        val SOUR_ZESTY_SANDWICH = registerItem("sour_zesty_sandwich", SandwichItem("sour_zesty_sandwich", ModFoodComponents.SOUR_ZESTY_SANDWICH))
        val SWEET_JAM_SANDWICH = registerItem("sweet_jam_sandwich", SandwichItem("sweet_jam_sandwich", ModFoodComponents.SWEET_JAM_SANDWICH))
        val SWEET_POTATO_SALAD_SANDWICH = registerItem("sweet_potato_salad_sandwich", SandwichItem("sweet_potato_salad_sandwich", ModFoodComponents.SWEET_POTATO_SALAD_SANDWICH))
        val SALTY_VEGETABLE_SANDWICH = registerItem("salty_vegetable_sandwich", SandwichItem("salty_vegetable_sandwich", ModFoodComponents.SALTY_VEGETABLE_SANDWICH))
        val SALTY_EGG_SANDWICH = registerItem("salty_egg_sandwich", SandwichItem("salty_egg_sandwich", ModFoodComponents.SALTY_EGG_SANDWICH))

        val BITTER_VARIETY_SANDWICH = registerItem("bitter_variety_sandwich", SandwichItem("bitter_variety_sandwich", ModFoodComponents.BITTER_VARIETY_SANDWICH))
        val BITTER_JAMBON_BEURRE = registerItem("bitter_jambon_beurre", SandwichItem("bitter_jambon_beurre", ModFoodComponents.BITTER_JAMBON_BEURRE))

        val SPICY_FIVE_ALARM_SANDWICH = registerItem("spicy_five_alarm_sandwich", SandwichItem("spicy_five_alarm_sandwich", ModFoodComponents.SPICY_FIVE_ALARM_SANDWICH))
        val SPICY_CLAW_SANDWICH = registerItem("spicy_claw_sandwich", SandwichItem("spicy_claw_sandwich", ModFoodComponents.SPICY_CLAW_SANDWICH))

        /**
         * Reading CobbleCuisineBlocks.BEAN_CROP_BLOCK here forces CobbleCuisineBlocks to initialise,
         * if it has not already, before this val is registered.
         */
        val BEAN_SEEDS = registerItem("bean_seeds", class_1798(CobbleCuisineBlocks.BEAN_CROP_BLOCK, class_1792.class_1793()))

        /**
         * BeanItem takes no name, so only the registry path identifies each bean; all five pass 5
         * and false and differ only in their food component.
         */
        val RED_BEAN = registerItem("red_bean", BeanItem(5, false, ModFoodComponents.RED_BEAN))
        val BLUE_BEAN = registerItem("blue_bean", BeanItem(5, false, ModFoodComponents.BLUE_BEAN))
        val GREEN_BEAN = registerItem("green_bean", BeanItem(5, false, ModFoodComponents.GREEN_BEAN))
        val YELLOW_BEAN = registerItem("yellow_bean", BeanItem(5, false, ModFoodComponents.YELLOW_BEAN))
        val ORANGE_BEAN = registerItem("orange_bean", BeanItem(5, false, ModFoodComponents.ORANGE_BEAN))

        /**
         * Paneer receives no settings or food component from this file, so anything it configures
         * happens inside its own constructor.
         */
        val PANEER = registerItem("paneer", Paneer())

        /**
         * SPICE_MIX and SALAD_MIX use an unmodified class_1793 with no food component attached,
         * unlike the roasted berries.
         */
        val SPICE_MIX = registerItem("spice_mix", class_1792(class_1792.class_1793()))

        val SALAD_MIX = registerItem("salad_mix", class_1792(class_1792.class_1793()))

        /**
         * DrinkItem takes the settings object directly, so the food component is set on class_1793
         * here rather than passed as a separate argument as it is for FoodItem.
         */
        val COFFEE = registerItem("coffee", DrinkItem(class_1792.class_1793().method_19265(ModFoodComponents.COFFEE)))

        val LEMON_SODA = registerItem("lemon_soda", DrinkItem(class_1792.class_1793().method_19265(ModFoodComponents.LEMON_SODA)))

        val FRUIT_PUNCH = registerItem("fruit_punch", DrinkItem(class_1792.class_1793().method_19265(ModFoodComponents.FRUIT_PUNCH)))

        val LILLIGANT_FLORAL_TEA = registerItem("lilligant_floral_tea", DrinkItem(class_1792.class_1793().method_19265(ModFoodComponents.LILLIGANT_FLORAL_TEA)))

        val MILTANK_MIX_AU_LAIT = registerItem("miltank_mix_au_lait", DrinkItem(class_1792.class_1793().method_19265(ModFoodComponents.MILTANK_MIX_AU_LAIT)))

        val KANTONIAN_CREPE = registerItem("kantonian_crepe", FoodItem("kantonian_crepe", ModFoodComponents.KANTONIAN_CREPE))
        val ALOLAN_BLUE_SHAVED_ICE = registerItem("alolan_blue_shaved_ice", FoodItem("alolan_blue_shaved_ice", ModFoodComponents.ALOLAN_BLUE_SHAVED_ICE))
        val PEPPER_STEAK = registerItem("pepper_steak", FoodItem("pepper_steak", ModFoodComponents.PEPPER_STEAK))
        val CEVICHE = registerItem("ceviche", FoodItem("ceviche", ModFoodComponents.CEVICHE))
        val PICKLED_TOEDSCOOL_AND_CUCUMBER = registerItem("pickled_toedscool_and_cucumber", FoodItem("pickled_toedscool_and_cucumber", ModFoodComponents.PICKLED_TOEDSCOOL_AND_CUCUMBER))
        val HOENNIAN_MELON_STIR_FRY = registerItem("hoennian_melon_stir_fry", FoodItem("hoennian_melon_stir_fry", ModFoodComponents.HOENNIAN_MELON_STIR_FRY))

        /**
         * These two curries are declared after the other dishes, so they are registered last;
         * their place in the creative group is set separately in customIngredients, where they
         * also come last.
         */
        val DRY_SMOKED_TAIL_CURRY = registerItem("dry_smoked_tail_curry", FoodItem("dry_smoked_tail_curry", ModFoodComponents.DRY_SMOKED_TAIL_CURRY))
        val BEAN_MEDLEY_CURRY = registerItem("bean_medley_curry", FoodItem("bean_medley_curry", ModFoodComponents.BEAN_MEDLEY_CURRY))


        /**
         * Registers item under an identifier built from the namespace "cobblecuisine" and name,
         * and returns it typed as class_1792, so vals created through this helper lose their
         * subclass type and need a cast to reach, say, FoodItem members. Each name in this file is
         * used exactly once.
         */
        private fun registerItem(name: String, item: class_1792): class_1792 {
            return class_2378.method_10230(class_7923.field_41178, class_2960.method_60655("cobblecuisine", name), item)
        }

        /**
         * Unlike registerItem, this returns PokePuffItem: method_10230 hands back its argument's
         * type, so SWEET_POKEPUFF and the other pokepuffs keep their subclass type. heals defaults
         * to false, but every caller passes it anyway.
         */
        private fun pokepuffItem(name: String, friendshipAmount: Int, heals: Boolean = false, foodComponent: class_4174): PokePuffItem {
            val item = PokePuffItem(friendshipAmount, heals, foodComponent)
            return class_2378.method_10230(class_7923.field_41178, class_2960.method_60655("cobblecuisine", name), item)
        }

        /**
         * Works like pokepuffItem with a Flavor added before the food component; because heals has
         * a default yet is followed by required parameters, a caller can only leave it out by
         * using named arguments.
         */
        private fun malasadaItem(name: String, friendshipAmount: Int, heals: Boolean = false, flavor: Flavor, foodComponent: class_4174): MalasadaItem {
            val item = MalasadaItem(friendshipAmount, heals, flavor, foodComponent)
            return class_2378.method_10230(class_7923.field_41178, class_2960.method_60655("cobblecuisine", name), item)
        }

        /**
         * Runs inside the listener each time that group's entries are built and adds 60 items one
         * call at a time. The order differs from declaration order: roasted berries start with
         * Cheri, and beans go Red, Blue, Orange, Green, Yellow. Reordering these lines therefore
         * reorders the group, and an item declared above but not listed here does not appear in
         * this group.
         */
        private fun customIngredients(entries: FabricItemGroupEntries) {
            entries.method_45421(ROASTED_CHERI_BERRY)
            entries.method_45421(ROASTED_CHESTO_BERRY)
            entries.method_45421(ROASTED_PECHA_BERRY)
            entries.method_45421(ROASTED_RAWST_BERRY)
            entries.method_45421(ROASTED_ASPEAR_BERRY)
            entries.method_45421(ROASTED_ORAN_BERRY)
            entries.method_45421(ROASTED_PERSIM_BERRY)
            entries.method_45421(ROASTED_LEPPA_BERRY)
            entries.method_45421(ROASTED_SITRUS_BERRY)
            entries.method_45421(ROASTED_LUM_BERRY)
            entries.method_45421(SWEET_APPLE_CURRY)
            entries.method_45421(SWEET_WHIPPED_CREAM_CURRY)
            entries.method_45421(BITTER_HERB_MEDLEY_CURRY)
            entries.method_45421(BITTER_LEEK_CURRY)
            entries.method_45421(SALTY_BOILED_EGG_CURRY)
            entries.method_45421(DRY_FROZEN_CURRY)
            entries.method_45421(SPICY_MUSHROOM_MEDLEY_CURRY)
            entries.method_45421(SPICY_POTATO_CURRY)
            entries.method_45421(DRY_CURRY)
            entries.method_45421(DRY_BONE_CURRY)
            entries.method_45421(SOUR_PICKLE_SANDWICH)
            entries.method_45421(SOUR_ZESTY_SANDWICH)
            entries.method_45421(SWEET_JAM_SANDWICH)
            entries.method_45421(SWEET_POTATO_SALAD_SANDWICH)
            entries.method_45421(SALTY_VEGETABLE_SANDWICH)
            entries.method_45421(SALTY_EGG_SANDWICH)
            entries.method_45421(BITTER_VARIETY_SANDWICH)
            entries.method_45421(BITTER_JAMBON_BEURRE)
            entries.method_45421(SPICY_FIVE_ALARM_SANDWICH)
            entries.method_45421(SPICY_CLAW_SANDWICH)
            entries.method_45421(SWEET_POKEPUFF)
            entries.method_45421(MINT_POKEPUFF)
            entries.method_45421(CITRUS_POKEPUFF)
            entries.method_45421(MOCHA_POKEPUFF)
            entries.method_45421(SPICE_POKEPUFF)
            entries.method_45421(SWEET_MALASADA)
            entries.method_45421(SPICY_MALASADA)
            entries.method_45421(SOUR_MALASADA)
            entries.method_45421(BITTER_MALASADA)
            entries.method_45421(DRY_MALASADA)
            // The bean colours are listed here in a different order from their declarations, so
            // this order alone decides how they appear in the group.
            entries.method_45421(RED_BEAN)
            entries.method_45421(BLUE_BEAN)
            entries.method_45421(ORANGE_BEAN)
            entries.method_45421(GREEN_BEAN)
            entries.method_45421(YELLOW_BEAN)
            entries.method_45421(SPICE_MIX)
            entries.method_45421(SALAD_MIX)
            // Drinks and the remaining dishes follow the two mixes and come last, in the same
            // order as their declarations.
            entries.method_45421(COFFEE)
            entries.method_45421(LEMON_SODA)
            entries.method_45421(FRUIT_PUNCH)
            entries.method_45421(LILLIGANT_FLORAL_TEA)
            entries.method_45421(MILTANK_MIX_AU_LAIT)
            entries.method_45421(KANTONIAN_CREPE)
            entries.method_45421(ALOLAN_BLUE_SHAVED_ICE)
            entries.method_45421(PEPPER_STEAK)
            entries.method_45421(CEVICHE)
            entries.method_45421(PICKLED_TOEDSCOOL_AND_CUCUMBER)
            entries.method_45421(HOENNIAN_MELON_STIR_FRY)
            entries.method_45421(DRY_SMOKED_TAIL_CURRY)
            entries.method_45421(BEAN_MEDLEY_CURRY)
        }

        /**
         * Touching the companion to run this method first executes every val initialiser above, so
         * all items are registered before any listener exists. Each call attaches two more
         * listeners, so a second call would attach a second copy of each one.
         */
        fun registerModItems() {
            // class_7706.field_41062 receives every item that customIngredients adds; the lambda
            // reads the vals only when the event fires, after all the initialisers above have
            // finished.
            ItemGroupEvents.modifyEntriesEvent(class_7706.field_41062).register { entries: FabricItemGroupEntries ->
                customIngredients(entries)
            }
            // BEAN_SEEDS is shown with the other seeds in the natural blocks group.
            // The parameter is nullable here, and on null the safe call skips adding it instead of
            // throwing.
            ItemGroupEvents.modifyEntriesEvent(class_7706.field_40743).register { entries: FabricItemGroupEntries? ->
                entries?.method_45421(BEAN_SEEDS)
            }
        }
    }
}
