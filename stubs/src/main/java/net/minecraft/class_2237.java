// Stand-in for Minecraft's BlockWithEntity (class_2237): a block that makes a block entity and may tick it.
package net.minecraft;

import com.mojang.serialization.MapCodec;

import org.jetbrains.annotations.Nullable;

public abstract class class_2237 extends class_2248 {
    protected class_2237(class_4970.class_2251 settings) {
        super(settings);
    }

    /** getCodec. */
    protected abstract MapCodec<? extends class_2237> method_53969();

    /** createBlockEntity for a newly placed state. */
    @Nullable
    public abstract class_2586 method_10123(class_2338 pos, class_2680 state);

    /** getTicker: what the world runs each server tick for this block's entity, or null. */
    @Nullable
    public <T extends class_2586> class_5558<T> method_31645(class_1937 world, class_2680 state, class_2591<T> type) {
        return null;
    }
}
