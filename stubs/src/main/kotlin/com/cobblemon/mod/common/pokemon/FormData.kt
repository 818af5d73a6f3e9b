// Stand-in for Cobblemon's FormData: one form of a species with its types, egg groups, EV yield, abilities,
// base stats and the aspects that select it.
package com.cobblemon.mod.common.pokemon

import com.cobblemon.mod.common.api.abilities.AbilityPool
import com.cobblemon.mod.common.api.pokemon.egg.EggGroup
import com.cobblemon.mod.common.api.pokemon.stats.Stat
import com.cobblemon.mod.common.api.types.ElementalType

class FormData(
    val name: String = "Normal",
    val primaryType: ElementalType,
    val secondaryType: ElementalType? = null,
    val eggGroups: Set<EggGroup> = emptySet(),
    val evYield: Map<Stat, Int> = emptyMap(),
    val abilities: AbilityPool = AbilityPool(),
    val baseStats: Map<Stat, Int> = emptyMap(),
    val aspects: List<String> = emptyList()
)
