// Stand-in for Cobblemon's IVs: a Pokémon's individual values, 0 to 31 per stat.
package com.cobblemon.mod.common.pokemon

import com.cobblemon.mod.common.api.pokemon.stats.Stat

class IVs {
    private val values = mutableMapOf<Stat, Int>()

    operator fun get(stat: Stat): Int = values[stat] ?: 0

    operator fun set(stat: Stat, value: Int) {
        values[stat] = value.coerceIn(0, MAX_VALUE)
    }

    companion object {
        const val MAX_VALUE = 31
    }
}
