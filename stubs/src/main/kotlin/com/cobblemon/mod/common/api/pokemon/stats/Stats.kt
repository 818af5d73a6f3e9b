// Stand-in for Cobblemon's Stats: the six permanent stats.
package com.cobblemon.mod.common.api.pokemon.stats

import net.minecraft.class_2960

enum class Stats : Stat {
    HP, ATTACK, DEFENCE, SPECIAL_ATTACK, SPECIAL_DEFENCE, SPEED;

    override val identifier: class_2960 = class_2960.method_60655("cobblemon", name.lowercase())
}
