// Stand-in for Cobblemon's AbilityTemplate: a named ability that makes Ability instances.
package com.cobblemon.mod.common.api.abilities

import com.cobblemon.mod.common.api.Priority

class AbilityTemplate(val name: String) {
    fun create(forced: Boolean = false, priority: Priority = Priority.LOWEST) = Ability(this, forced, priority)
}
