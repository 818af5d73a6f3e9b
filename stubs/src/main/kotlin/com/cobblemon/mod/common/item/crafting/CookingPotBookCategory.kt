// Stand-in for Cobblemon's CookingPotBookCategory: the recipe book tabs of the cooking pot, written by
// lowercase name.
package com.cobblemon.mod.common.item.crafting

import com.mojang.serialization.Codec
import com.mojang.serialization.DataResult

enum class CookingPotBookCategory {
    FOODS, MEDICINES, COMPLEX_DISHES, MISC;

    companion object {
        val CODEC: Codec<CookingPotBookCategory> = Codec.STRING.comapFlatMap(
            { name ->
                val category = entries.firstOrNull { it.name.lowercase() == name }
                if (category != null) DataResult.success(category) else DataResult.error { "Unknown category: $name" }
            },
            { it.name.lowercase() }
        )
    }
}
