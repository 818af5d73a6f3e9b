// Stand-in for Cobblemon's EVs: a Pokémon's effort values, at most 252 per stat and 510 in all.
package com.cobblemon.mod.common.pokemon

import com.cobblemon.mod.common.api.pokemon.stats.Stat

class EVs {
    private val values = mutableMapOf<Stat, Int>()

    operator fun get(stat: Stat): Int = values[stat] ?: 0

    /** Sets the stat's EVs, held to the per-stat cap and to what the total cap leaves. */
    operator fun set(stat: Stat, value: Int) {
        val room = MAX_TOTAL_VALUE - (values.values.sum() - get(stat))
        values[stat] = value.coerceIn(0, minOf(MAX_STAT_VALUE, room))
    }

    /** Adds (or with a negative value removes) EVs within the caps; returns the change actually made. */
    fun add(stat: Stat, value: Int): Int {
        val before = get(stat)
        set(stat, before + value)
        return get(stat) - before
    }

    companion object {
        const val MAX_STAT_VALUE = 252
        const val MAX_TOTAL_VALUE = 510
    }
}
