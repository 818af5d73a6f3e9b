// Stand-in for Cobblemon's CobblemonItems: the Cobblemon items the project's recipes and tags name (berries,
// vitamins and sweets), registered under the cobblemon namespace.
package com.cobblemon.mod.common

import com.cobblemon.mod.common.item.CobblemonItem
import net.minecraft.class_1792
import net.minecraft.class_2378
import net.minecraft.class_2960
import net.minecraft.class_7923

object CobblemonItems {
    /**
     * Each item here is a plain CobblemonItem with default settings, unlike Cobblemon, where
     * berries are BerryItems tied to their berry blocks and vitamins are VitaminItems used on a
     * Pokémon.
     */
    private fun item(name: String): class_1792 = class_2378.method_10230(
        class_7923.field_41178, class_2960.method_60655("cobblemon", name), CobblemonItem(class_1792.class_1793())
    )

    @JvmField val CHERI_BERRY = item("cheri_berry")
    @JvmField val CHESTO_BERRY = item("chesto_berry")
    @JvmField val PECHA_BERRY = item("pecha_berry")
    @JvmField val RAWST_BERRY = item("rawst_berry")
    @JvmField val ASPEAR_BERRY = item("aspear_berry")
    @JvmField val ORAN_BERRY = item("oran_berry")
    @JvmField val PERSIM_BERRY = item("persim_berry")
    @JvmField val LEPPA_BERRY = item("leppa_berry")
    @JvmField val SITRUS_BERRY = item("sitrus_berry")
    @JvmField val LUM_BERRY = item("lum_berry")
    @JvmField val WIKI_BERRY = item("wiki_berry")
    @JvmField val AGUAV_BERRY = item("aguav_berry")
    @JvmField val KELPSY_BERRY = item("kelpsy_berry")
    @JvmField val LIECHI_BERRY = item("liechi_berry")
    @JvmField val GANLON_BERRY = item("ganlon_berry")
    @JvmField val PETAYA_BERRY = item("petaya_berry")
    @JvmField val APICOT_BERRY = item("apicot_berry")
    @JvmField val JABOCA_BERRY = item("jaboca_berry")

    @JvmField val HP_UP = item("hp_up")
    @JvmField val PROTEIN = item("protein")
    @JvmField val IRON = item("iron")
    @JvmField val CALCIUM = item("calcium")
    @JvmField val ZINC = item("zinc")
    @JvmField val CARBOS = item("carbos")

    @JvmField val STRAWBERRY_SWEET = item("strawberry_sweet")
    @JvmField val LOVE_SWEET = item("love_sweet")
    @JvmField val BERRY_SWEET = item("berry_sweet")
    @JvmField val CLOVER_SWEET = item("clover_sweet")
    @JvmField val FLOWER_SWEET = item("flower_sweet")
    @JvmField val STAR_SWEET = item("star_sweet")
    @JvmField val RIBBON_SWEET = item("ribbon_sweet")
}
