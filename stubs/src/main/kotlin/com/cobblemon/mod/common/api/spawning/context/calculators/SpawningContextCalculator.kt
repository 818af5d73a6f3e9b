// Stand-in for Cobblemon's older SpawningContextCalculator: named only by the older influence member
// isAllowedPosition; the stand-in spawner does not use it.
package com.cobblemon.mod.common.api.spawning.context.calculators

import com.cobblemon.mod.common.api.spawning.context.SpawningContext

interface SpawningContextCalculator<I, O : SpawningContext>
