// Stand-in for Cobblemon's AbilityPool: a form's potential abilities grouped by priority.
package com.cobblemon.mod.common.api.abilities

import com.cobblemon.mod.common.api.Priority

class AbilityPool(abilities: List<PotentialAbility> = emptyList()) {
    val mapping: Map<Priority, List<PotentialAbility>> = abilities.groupBy { it.priority }
}
