// Stand-in for Cobblemon's SeasoningProcessor: turns the seasonings of a cooking recipe into data on its result;
// processors are registered by type name.
package com.cobblemon.mod.common.item.crafting

import net.minecraft.class_1799

interface SeasoningProcessor {
    val type: String

    fun apply(result: class_1799, seasoning: List<class_1799>)

    fun consumesItem(seasoning: class_1799): Boolean

    companion object {
        val processors = mutableMapOf<String, SeasoningProcessor>()
    }
}
