// Stand-in for Cobblemon's PotentialAbilityType: the kind of an ability slot (common or hidden).
package com.cobblemon.mod.common.api.abilities

interface PotentialAbilityType
