package com.fenlador.cobblecuisine.util

import com.fenlador.cobblecuisine.item.ModItems

import net.fabricmc.fabric.api.loot.v3.LootTableEvents
import net.minecraft.class_219
import net.minecraft.class_2960
import net.minecraft.class_55
import net.minecraft.class_77

/**
 * Adds bean seeds to what short grass drops.
 */
object ModLootTableModifiers {
    private val SHORT_GRASS = class_2960.method_60655("minecraft", "blocks/short_grass")

    /**
     * The seeds get a pool of their own, so the grass keeps its usual drops; they drop a quarter
     * of the time.
     */
    fun modifyLootTables() {
        LootTableEvents.MODIFY.register { key, tableBuilder, _, _ ->
            if (key.method_29177() == SHORT_GRASS) {
                tableBuilder.method_336(class_55.method_347()
                    .method_356(class_219.method_932(0.25f))
                    .method_351(class_77.method_411(ModItems.BEAN_SEEDS)))
            }
        }
    }
}
