// Stand-in for Cobblemon's CobblemonItemComponents: the item data a cooked result carries (its flavours, and
// whether a player crafted it). Neither is saved to JSON here.
package com.cobblemon.mod.common

import com.cobblemon.mod.common.api.berry.Flavor
import net.minecraft.class_2378
import net.minecraft.class_2960
import net.minecraft.class_7923
import net.minecraft.class_9331

object CobblemonItemComponents {
    private fun <T> component(name: String): class_9331<T> = class_2378.method_10230(
        class_7923.field_49658, class_2960.method_60655("cobblemon", name), class_9331.method_57873<T>().method_57880()
    )

    @JvmField val FLAVOUR: class_9331<Map<Flavor, Int>> = component("flavour")
    @JvmField val CRAFTED: class_9331<Boolean> = component("crafted")
}
