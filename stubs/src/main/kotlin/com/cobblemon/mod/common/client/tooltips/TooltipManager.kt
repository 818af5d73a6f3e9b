// Stand-in for Cobblemon's TooltipManager: keeps the tooltip generators and adds their lines to item tooltips.
package com.cobblemon.mod.common.client.tooltips

import net.minecraft.class_1799
import net.minecraft.class_2561

object TooltipManager {
    private val generators = mutableListOf<TooltipGenerator>()

    fun registerTooltipGenerator(generator: TooltipGenerator) {
        generators.add(generator)
    }

    /** Appends each generator's additional lines, in registration order, to the stack's tooltip. */
    fun generateTooltip(stack: class_1799, lines: MutableList<class_2561>) {
        for (generator in generators) generator.generateAdditionalTooltip(stack, lines)?.let { lines.addAll(it) }
    }
}
