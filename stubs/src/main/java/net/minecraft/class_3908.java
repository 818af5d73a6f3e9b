// Stand-in for Minecraft's NamedScreenHandlerFactory (class_3908): makes a screen handler for a player, with a title.
package net.minecraft;

import org.jetbrains.annotations.Nullable;

public interface class_3908 {
    /** getDisplayName. */
    class_2561 method_5476();

    @Nullable
    class_1703 createMenu(int syncId, class_1661 playerInventory, class_1657 player);
}
