// Stand-in for Cobblemon's HiddenAbilityType: the kind of a form's hidden ability slot.
package com.cobblemon.mod.common.pokemon.abilities

import com.cobblemon.mod.common.api.abilities.PotentialAbilityType

object HiddenAbilityType : PotentialAbilityType
