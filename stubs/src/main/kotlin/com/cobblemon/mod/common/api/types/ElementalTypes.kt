// Stand-in for Cobblemon's ElementalTypes: the eighteen types, looked up by name.
package com.cobblemon.mod.common.api.types

object ElementalTypes {
    private val all = linkedMapOf<String, ElementalType>()

    /**
     * Registers only a name, whereas Cobblemon's types also carry a display name, colour and
     * texture index.
     */
    private fun type(name: String) = ElementalType(name).also { all[name] = it }

    @JvmField val NORMAL = type("normal")
    @JvmField val FIRE = type("fire")
    @JvmField val WATER = type("water")
    @JvmField val GRASS = type("grass")
    @JvmField val ELECTRIC = type("electric")
    @JvmField val ICE = type("ice")
    @JvmField val FIGHTING = type("fighting")
    @JvmField val POISON = type("poison")
    @JvmField val GROUND = type("ground")
    @JvmField val FLYING = type("flying")
    @JvmField val PSYCHIC = type("psychic")
    @JvmField val BUG = type("bug")
    @JvmField val ROCK = type("rock")
    @JvmField val GHOST = type("ghost")
    @JvmField val DRAGON = type("dragon")
    @JvmField val DARK = type("dark")
    @JvmField val STEEL = type("steel")
    @JvmField val FAIRY = type("fairy")

    /** The type of that name (any case), or null. */
    @JvmStatic
    fun get(name: String): ElementalType? = all[name.lowercase()]

    fun all(): Collection<ElementalType> = all.values
}
