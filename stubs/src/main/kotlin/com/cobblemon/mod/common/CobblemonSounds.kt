// Stand-in for Cobblemon's CobblemonSounds: the sound events the project plays.
package com.cobblemon.mod.common

import net.minecraft.class_2960
import net.minecraft.class_3414

object CobblemonSounds {
    @JvmField val BERRY_EAT: class_3414 = class_3414.method_47908(class_2960.method_60655("cobblemon", "berry.eat"))
    @JvmField val CAMPFIRE_POT_TAKE_ITEM: class_3414 =
        class_3414.method_47908(class_2960.method_60655("cobblemon", "campfire_pot.take_item"))
}
