// Stand-in for Minecraft's BlockEntity (class_2586): data kept at one block position, saved to and loaded from NBT.
package net.minecraft;

import org.jetbrains.annotations.Nullable;

public abstract class class_2586 {
    private final class_2591<?> type;
    @Nullable
    protected class_1937 field_11863;
    protected final class_2338 field_11867;
    private class_2680 cachedState;

    protected class_2586(class_2591<?> type, class_2338 pos, class_2680 state) {
        this.type = type;
        this.field_11867 = pos;
        this.cachedState = state;
    }

    public class_2591<?> getType() {
        return type;
    }

    /** getWorld. */
    @Nullable
    public class_1937 method_10997() {
        return field_11863;
    }

    public void setWorld(class_1937 world) {
        this.field_11863 = world;
    }

    public class_2338 getPos() {
        return field_11867;
    }

    /** getCachedState: the block state at the entity's position, kept up to date by the world. */
    public class_2680 method_11010() {
        return cachedState;
    }

    void setCachedState(class_2680 state) {
        this.cachedState = state;
    }

    /** markDirty: the contents changed, so comparators next to the block are updated. */
    public void method_5431() {
        if (field_11863 != null) {
            field_11863.method_8455(field_11867, cachedState.method_26204());
        }
    }

    /** Fabric API's getRenderData: data for the block's renderer; none unless a block entity gives some. */
    @Nullable
    public Object getRenderData() {
        return null;
    }

    /** writeNbt. */
    protected void method_11007(class_2487 nbt, class_7225.class_7874 registries) {
    }

    /** readNbt. */
    protected void method_11014(class_2487 nbt, class_7225.class_7874 registries) {
    }

    /** createNbt: everything writeNbt saves. */
    public final class_2487 method_38244(class_7225.class_7874 registries) {
        class_2487 nbt = new class_2487();
        method_11007(nbt, registries);
        return nbt;
    }

    /** Loads what createNbt saved. */
    public final void read(class_2487 nbt, class_7225.class_7874 registries) {
        method_11014(nbt, registries);
    }

    /** toUpdatePacket: what is sent to clients on a block update, or null for nothing. */
    @Nullable
    public class_2596<class_2602> method_38235() {
        return null;
    }

    /** toInitialChunkDataNbt: what a client receives with the chunk. */
    public class_2487 method_16887(class_7225.class_7874 registries) {
        return new class_2487();
    }
}
