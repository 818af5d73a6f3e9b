// Stand-in for Cobblemon's SpawnablePosition: where a spawn attempt happens, in which world, and its cause.
package com.cobblemon.mod.common.api.spawning.position

import com.cobblemon.mod.common.api.spawning.SpawnCause
import net.minecraft.class_2338
import net.minecraft.class_3218

open class SpawnablePosition(val cause: SpawnCause, val world: class_3218, val position: class_2338)
