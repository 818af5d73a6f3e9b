// Stand-in for Cobblemon's older SpawningContext (now SpawnablePosition): named only by the older influence
// members that the per-type influences override; the stand-in spawner does not use it.
package com.cobblemon.mod.common.api.spawning.context

import net.minecraft.class_2338

interface SpawningContext {
    val position: class_2338
}
