// Stand-in for Cobblemon's TeraTypes: one tera type per elemental type, and stellar.
package com.cobblemon.mod.common.api.types.tera

import com.cobblemon.mod.common.api.types.ElementalType
import com.cobblemon.mod.common.api.types.ElementalTypes

object TeraTypes {
    private val all = linkedMapOf<String, TeraType>()

    init {
        (ElementalTypes.all().map { it.name } + "stellar").forEach { all[it] = TeraType(it) }
    }

    /** The tera type of that name (any case), or null. */
    @JvmStatic
    fun get(name: String): TeraType? = all[name.lowercase()]

    /** The tera type matching an elemental type, as a Pokémon has by default. */
    fun forElementalType(type: ElementalType): TeraType = all.getValue(type.name)
}
