// Stand-in for Cobblemon's main object: holds the loaded config, and registers Cobblemon's items and item
// components when Cobblemon initializes (before the mods that depend on it).
package com.cobblemon.mod.common

import com.cobblemon.mod.common.config.CobblemonConfig

object Cobblemon {
    val config = CobblemonConfig()

    /** Registers the items and item components; later calls do nothing. */
    fun initialize() {
        CobblemonItems.CHERI_BERRY
        CobblemonItemComponents.FLAVOUR
    }
}
