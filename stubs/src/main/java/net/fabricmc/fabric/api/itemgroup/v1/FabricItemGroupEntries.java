// Stand-in for Fabric API's FabricItemGroupEntries: the entries of one creative tab, handed to the
// modify-entries event; what is added goes into the tab's display stacks.
package net.fabricmc.fabric.api.itemgroup.v1;

import java.util.List;

import net.minecraft.class_1761;
import net.minecraft.class_1799;

public final class FabricItemGroupEntries implements class_1761.class_7704 {
    private final List<class_1799> displayStacks;

    public FabricItemGroupEntries(List<class_1799> displayStacks) {
        this.displayStacks = displayStacks;
    }

    @Override
    public void method_45420(class_1799 stack) {
        displayStacks.add(stack);
    }
}
