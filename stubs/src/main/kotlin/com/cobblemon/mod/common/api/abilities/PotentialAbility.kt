// Stand-in for Cobblemon's PotentialAbility: one ability a form may have, its slot kind and priority.
package com.cobblemon.mod.common.api.abilities

import com.cobblemon.mod.common.api.Priority

class PotentialAbility(val template: AbilityTemplate, val type: PotentialAbilityType, val priority: Priority)
