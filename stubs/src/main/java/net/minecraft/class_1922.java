// Stand-in for Minecraft's BlockView (class_1922): read access to block states and block entities by position.
package net.minecraft;

import org.jetbrains.annotations.Nullable;

public interface class_1922 {
    /** Block state at pos (air where nothing is set). */
    class_2680 method_8320(class_2338 pos);

    /** Block entity at pos, or null. */
    @Nullable
    class_2586 method_8321(class_2338 pos);
}
