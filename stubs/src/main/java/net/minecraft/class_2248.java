// Stand-in for Minecraft's Block (class_2248): builds its states from its properties and keeps a default state.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_2248 extends class_4970 implements class_1935 {
    /** Block to item, filled by the block items. */
    static final Map<class_2248, class_1792> ITEMS = new HashMap<>();

    protected final class_2689<class_2248, class_2680> field_10647;
    private class_2680 defaultState;

    public class_2248(class_4970.class_2251 settings) {
        super(settings);
        class_2689.class_2690<class_2248, class_2680> builder = new class_2689.class_2690<>(this);
        method_9515(builder);
        this.field_10647 = builder.build(values -> new class_2680(this, values));
        this.defaultState = field_10647.method_11664();
    }

    /** appendProperties: adds this block's state properties. */
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
    }

    /** setDefaultState. */
    protected final void method_9590(class_2680 state) {
        this.defaultState = state;
    }

    /** getDefaultState. */
    public final class_2680 method_9564() {
        return defaultState;
    }

    /** getPlacementState: the state an item places. */
    public class_2680 method_9605(class_1750 ctx) {
        return method_9564();
    }

    /** createCuboidShape, in sixteenths of a block. */
    public static class_265 method_9541(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
        return new class_265(minX / 16, minY / 16, minZ / 16, maxX / 16, maxY / 16, maxZ / 16);
    }

    /** asItem: the block's item, or the empty stack's item when it has none. */
    @Override
    public class_1792 method_8389() {
        return ITEMS.getOrDefault(this, class_1799.field_8037.method_7909());
    }

    @Override
    public String toString() {
        return "Block{" + class_7923.field_41175.method_10221(this) + "}";
    }
}
