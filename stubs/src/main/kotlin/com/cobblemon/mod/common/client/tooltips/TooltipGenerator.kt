// Stand-in for Cobblemon's TooltipGenerator: adds lines to an item's tooltip.
package com.cobblemon.mod.common.client.tooltips

import net.minecraft.class_1799
import net.minecraft.class_2561

abstract class TooltipGenerator {
    /** Lines to add after [lines], or null for none. */
    open fun generateAdditionalTooltip(stack: class_1799, lines: MutableList<class_2561>): MutableList<class_2561>? = null
}
