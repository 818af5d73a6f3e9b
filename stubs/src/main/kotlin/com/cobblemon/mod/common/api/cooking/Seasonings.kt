// Stand-in for Cobblemon's Seasonings: which items are cooking-pot seasonings and the status effects each adds.
package com.cobblemon.mod.common.api.cooking

import net.minecraft.class_1792
import net.minecraft.class_1799
import net.minecraft.class_2960

object Seasonings {
    private val seasonings = mutableMapOf<class_1792, List<MobEffectSeasoning>>()

    /** Makes the item a seasoning that adds the given status effects (by id). */
    fun register(item: class_1792, mobEffects: List<class_2960>) {
        seasonings[item] = mobEffects.map { MobEffectSeasoning(it) }
    }

    fun isSeasoning(stack: class_1799) = stack.method_7909() in seasonings

    fun getMobEffectsFromItemStack(stack: class_1799): List<MobEffectSeasoning> =
        seasonings[stack.method_7909()] ?: emptyList()
}

/** A status effect a seasoning adds, by id. */
class MobEffectSeasoning(val effect: class_2960)
