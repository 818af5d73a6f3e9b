// Stand-in for Cobblemon's CommonAbilityType: the kind of a form's ordinary ability slots.
package com.cobblemon.mod.common.pokemon.abilities

import com.cobblemon.mod.common.api.abilities.PotentialAbilityType

object CommonAbilityType : PotentialAbilityType
