/*
 * Builds and registers the mod's one item group, which lists its food and ingredient items.
 * Registration runs inside the initializer of the cobblecuisine property, so it happens the first
 * time the ModItemGroups object is touched. registerItemGroups only prints a line, but calling it
 * from mod setup is what triggers that initializer. The two lambdas given to the builder are
 * stored and run later, when the group's icon or contents are needed, not at registration time.
 */
package com.fenlador.cobblecuisine.item

import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroup
import net.minecraft.class_1761
import net.minecraft.class_1799
import net.minecraft.class_2378
import net.minecraft.class_2561
import net.minecraft.class_2960
import net.minecraft.class_7923

/**
 * As a Kotlin object, its properties are set up once, when any member is first accessed, so the
 * registry call below runs only once however often the object is used.
 */
internal object ModItemGroups {


    /**
     * Has no effect beyond the console line. It exists so that setup code touches the object and
     * the registration in cobblecuisine runs; calling it again only logs again.
     */
    fun registerItemGroups() {
        println("Registering CobbleCuisine item groups")
    }


    /**
     * Registered under the id cobblecuisine:cobblecuisine. The visible title comes from the
     * translation key itemgroup.cobblecuisine, so a language entry with that key supplies the
     * text. The icon lambda builds a fresh stack of BITTER_VARIETY_SANDWICH each time it is
     * called.
     */
    val cobblecuisine: class_1761? = class_2378.method_10230(
        class_7923.field_44687,
        class_2960.method_60655("cobblecuisine", "cobblecuisine"),
        FabricItemGroup.builder()
            .method_47321(class_2561.method_43471("itemgroup.cobblecuisine"))
            .method_47320 { class_1799(ModItems.BITTER_VARIETY_SANDWICH) }
            .method_47317 { _, entries ->
                entries.method_45421(ModItems.ROASTED_CHERI_BERRY)
                entries.method_45421(ModItems.ROASTED_CHESTO_BERRY)
                entries.method_45421(ModItems.ROASTED_PECHA_BERRY)
                entries.method_45421(ModItems.ROASTED_RAWST_BERRY)
                entries.method_45421(ModItems.ROASTED_ASPEAR_BERRY)
                entries.method_45421(ModItems.ROASTED_ORAN_BERRY)
                entries.method_45421(ModItems.ROASTED_PERSIM_BERRY)
                entries.method_45421(ModItems.ROASTED_LEPPA_BERRY)
                entries.method_45421(ModItems.ROASTED_SITRUS_BERRY)
                entries.method_45421(ModItems.ROASTED_LUM_BERRY)

                // Items appear in the order of these calls, so this block follows the ten roasted
                // berries. The blank lines only group the source and make no gap in the group.
                entries.method_45421(ModItems.BEAN_SEEDS)
                entries.method_45421(ModItems.RED_BEAN)
                entries.method_45421(ModItems.BLUE_BEAN)
                entries.method_45421(ModItems.ORANGE_BEAN)
                entries.method_45421(ModItems.GREEN_BEAN)
                entries.method_45421(ModItems.YELLOW_BEAN)
                entries.method_45421(ModItems.SPICE_MIX)
                entries.method_45421(ModItems.SALAD_MIX)

                entries.method_45421(ModItems.SWEET_POKEPUFF)
                entries.method_45421(ModItems.MOCHA_POKEPUFF)
                entries.method_45421(ModItems.CITRUS_POKEPUFF)
                entries.method_45421(ModItems.MINT_POKEPUFF)
                entries.method_45421(ModItems.SPICE_POKEPUFF)

                // Drinks and malasadas form one run with no break, so FRUIT_PUNCH comes right
                // after BITTER_MALASADA.
                entries.method_45421(ModItems.COFFEE)
                entries.method_45421(ModItems.LEMON_SODA)
                entries.method_45421(ModItems.LILLIGANT_FLORAL_TEA)
                entries.method_45421(ModItems.MILTANK_MIX_AU_LAIT)
                entries.method_45421(ModItems.SWEET_MALASADA)
                entries.method_45421(ModItems.SOUR_MALASADA)
                entries.method_45421(ModItems.SPICY_MALASADA)
                entries.method_45421(ModItems.DRY_MALASADA)
                entries.method_45421(ModItems.BITTER_MALASADA)
                entries.method_45421(ModItems.FRUIT_PUNCH)

                entries.method_45421(ModItems.KANTONIAN_CREPE)
                entries.method_45421(ModItems.HOENNIAN_MELON_STIR_FRY)
                entries.method_45421(ModItems.ALOLAN_BLUE_SHAVED_ICE)

                entries.method_45421(ModItems.SOUR_PICKLE_SANDWICH)
                entries.method_45421(ModItems.SOUR_ZESTY_SANDWICH)
                entries.method_45421(ModItems.SWEET_JAM_SANDWICH)
                entries.method_45421(ModItems.SWEET_POTATO_SALAD_SANDWICH)
                entries.method_45421(ModItems.SALTY_VEGETABLE_SANDWICH)
                entries.method_45421(ModItems.PEPPER_STEAK)
                entries.method_45421(ModItems.CEVICHE)
                entries.method_45421(ModItems.PICKLED_TOEDSCOOL_AND_CUCUMBER)
                entries.method_45421(ModItems.DRY_SMOKED_TAIL_CURRY)

                // BITTER_VARIETY_SANDWICH is also the icon, but the icon does not add it to the
                // contents; only this call lists it.
                entries.method_45421(ModItems.BITTER_VARIETY_SANDWICH)
                entries.method_45421(ModItems.BITTER_JAMBON_BEURRE)
                entries.method_45421(ModItems.SPICY_FIVE_ALARM_SANDWICH)
                entries.method_45421(ModItems.SPICY_CLAW_SANDWICH)
                entries.method_45421(ModItems.SALTY_EGG_SANDWICH)

                entries.method_45421(ModItems.SWEET_APPLE_CURRY)
                entries.method_45421(ModItems.SWEET_WHIPPED_CREAM_CURRY)
                entries.method_45421(ModItems.BITTER_HERB_MEDLEY_CURRY)
                entries.method_45421(ModItems.BITTER_LEEK_CURRY)
                entries.method_45421(ModItems.SALTY_BOILED_EGG_CURRY)
                entries.method_45421(ModItems.SPICY_MUSHROOM_MEDLEY_CURRY)
                entries.method_45421(ModItems.SPICY_POTATO_CURRY)
                entries.method_45421(ModItems.DRY_CURRY)
                entries.method_45421(ModItems.DRY_BONE_CURRY)
                entries.method_45421(ModItems.DRY_FROZEN_CURRY)
                // Last entry. Any item added to ModItems but left out of this lambda does not
                // appear in this group.
                entries.method_45421(ModItems.BEAN_MEDLEY_CURRY)
            }
            .method_47324()
    )

}
