// Stand-in for Minecraft's BlockColorProvider (class_322): the tint of a block's texture layer.
package net.minecraft;

import org.jetbrains.annotations.Nullable;

@FunctionalInterface
public interface class_322 {
    /** getColor(state, world, pos, tintIndex): an ARGB colour. */
    int method_1693(class_2680 state, @Nullable class_1920 world, @Nullable class_2338 pos, int tintIndex);
}
