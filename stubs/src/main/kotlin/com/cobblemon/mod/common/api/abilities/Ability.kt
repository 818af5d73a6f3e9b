// Stand-in for Cobblemon's Ability: a Pokémon's ability, made from its template.
package com.cobblemon.mod.common.api.abilities

import com.cobblemon.mod.common.api.Priority

class Ability(val template: AbilityTemplate, val forced: Boolean, val priority: Priority)
