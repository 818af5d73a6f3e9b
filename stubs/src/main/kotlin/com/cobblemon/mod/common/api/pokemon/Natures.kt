// Stand-in for Cobblemon's Natures: the twenty-five natures, looked up by name.
package com.cobblemon.mod.common.api.pokemon

import com.cobblemon.mod.common.pokemon.Nature

object Natures {
    private val all = listOf(
        "hardy", "lonely", "brave", "adamant", "naughty", "bold", "docile", "relaxed", "impish", "lax", "timid",
        "hasty", "serious", "jolly", "naive", "modest", "mild", "quiet", "bashful", "rash", "calm", "gentle",
        "sassy", "careful", "quirky"
    ).associateWith { Nature(it) }

    /** The nature of that name (any case, with or without the "cobblemon:" namespace), or null. */
    @JvmStatic
    fun getNature(name: String): Nature? = all[name.lowercase().removePrefix("cobblemon:")]

    fun getRandomNature(): Nature = all.values.random()
}
