// Stand-in for Minecraft's AliasedBlockItem (class_1798): an item that places a block (seeds place their crop).
package net.minecraft;

public class class_1798 extends class_1792 {
    private final class_2248 block;

    public class_1798(class_2248 block, class_1792.class_1793 settings) {
        super(settings);
        this.block = block;
        class_2248.ITEMS.put(block, this);
    }

    /** place: puts the block where the context points and uses one item. */
    public class_1269 method_7712(class_1750 context) {
        return context.place(block) ? class_1269.field_5812 : class_1269.field_5814;
    }
}
