// Stand-in for Cobblemon's SpawnCause: why a spawn happens, and the entity (if any) it is attributed to.
package com.cobblemon.mod.common.api.spawning

import net.minecraft.class_1297

open class SpawnCause(val entity: class_1297?)
