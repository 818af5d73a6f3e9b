// Stand-in for Minecraft's World (class_1937): whether it is the client's (field_9236), its game time and the
// entities spawned into it. The block side (block states, block entities, redstone, recipes) is added beside.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class class_1937 implements class_1920 {
    /** isClient */
    public final boolean field_9236;
    long time;
    final List<class_1297> entities = new ArrayList<>();
    private final class_7225.class_7874 registries = new class_7225.class_7874() {
    };

    public class_1937(boolean isClient) {
        this.field_9236 = isClient;
    }

    /** getTime: the game time in ticks. */
    public long method_8510() {
        return time;
    }

    /** spawnEntity: adds the entity to this world. */
    public boolean method_8649(class_1297 entity) {
        entities.add(entity);
        return true;
    }

    /** getRegistryManager */
    public class_7225.class_7874 method_30349() {
        return registries;
    }

    /** playSound: a headless world has nobody to hear it. */
    public void method_8396(class_1657 except, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch) {
    }

    /** addParticle: a headless world draws nothing. */
    public void method_8406(class_2394 particle, double x, double y, double z, double vx, double vy, double vz) {
    }

    // ---- Block side: block states, block entities, redstone power, block-entity ticks, recipes.

    private final Map<class_2338, class_2680> blockStates = new HashMap<>();
    private final Map<class_2338, class_2586> blockEntities = new LinkedHashMap<>();
    private final Map<class_2338, Integer> redstonePower = new HashMap<>();
    private class_1863 recipeManager;

    /** getBlockState: air where nothing was set. */
    @Override
    public class_2680 method_8320(class_2338 pos) {
        return blockStates.getOrDefault(pos, class_2246.field_10124.method_9564());
    }

    /** getBlockEntity */
    @Override
    public class_2586 method_8321(class_2338 pos) {
        return blockEntities.get(pos);
    }

    /**
     * setBlockState: on the server the old block's onStateReplaced runs, a block entity is made for a new block
     * that has one, then the new block's onBlockAdded; flag 1 also updates the six neighbours. False if unchanged.
     */
    public boolean method_8652(class_2338 pos, class_2680 state, int flags) {
        class_2680 old = method_8320(pos);
        if (old.equals(state)) return false;
        if (state.method_27852(class_2246.field_10124)) blockStates.remove(pos);
        else blockStates.put(pos, state);
        if (!field_9236) old.method_26204().method_9536(old, this, pos, state, false);
        else if (!state.method_27852(old.method_26204())) blockEntities.remove(pos);
        class_2586 blockEntity = blockEntities.get(pos);
        if (blockEntity != null) {
            blockEntity.setCachedState(state);
        } else if (state.method_26204() instanceof class_2237 provider && (blockEntity = provider.method_10123(pos, state)) != null) {
            blockEntity.setWorld(this);
            blockEntities.put(pos, blockEntity);
        }
        if (!field_9236) state.method_26204().method_9615(state, this, pos, old, false);
        if ((flags & 1) != 0) {
            for (class_2350 direction : class_2350.values()) updateNeighbor(pos.method_10093(direction), state.method_26204(), pos);
        }
        return true;
    }

    /** Breaks the block at pos: it becomes air, its block drops what it holds. */
    public boolean breakBlock(class_2338 pos) {
        return method_8652(pos, class_2246.field_10124.method_9564(), 3);
    }

    public void removeBlockEntity(class_2338 pos) {
        blockEntities.remove(pos);
    }

    /** updateComparators: the four horizontal neighbours get a neighbour update from pos. */
    public void method_8455(class_2338 pos, class_2248 block) {
        for (class_2350 direction : List.of(class_2350.field_11043, class_2350.field_11035, class_2350.field_11039, class_2350.field_11034)) {
            updateNeighbor(pos.method_10093(direction), block, pos);
        }
    }

    private void updateNeighbor(class_2338 pos, class_2248 sourceBlock, class_2338 sourcePos) {
        class_2680 state = method_8320(pos);
        state.method_26204().method_9612(state, this, pos, sourceBlock, sourcePos, false);
    }

    /** updateListeners: tells renderers and clients of a block change; a headless world has none. */
    public void method_8413(class_2338 pos, class_2680 oldState, class_2680 newState, int flags) {
    }

    /** isReceivingRedstonePower */
    public boolean method_49803(class_2338 pos) {
        return redstonePower.getOrDefault(pos, 0) > 0;
    }

    /** Sets the redstone power (0-15) that pos receives, as a lever beside it would, and updates the block there. */
    public void setRedstonePower(class_2338 pos, int power) {
        redstonePower.put(pos, power);
        updateNeighbor(pos, class_2246.field_10124, pos);
    }

    /** Runs one server tick of every block entity whose block gives a ticker. */
    public void tickBlockEntities() {
        for (class_2586 blockEntity : List.copyOf(blockEntities.values())) {
            class_2680 state = method_8320(blockEntity.getPos());
            if (state.method_26204() instanceof class_2237 block) tick(block, state, blockEntity);
        }
    }

    @SuppressWarnings("unchecked")
    private <T extends class_2586> void tick(class_2237 block, class_2680 state, class_2586 blockEntity) {
        class_5558<T> ticker = block.method_31645(this, state, (class_2591<T>) blockEntity.getType());
        if (ticker != null) ticker.tick(this, blockEntity.getPos(), state, (T) blockEntity);
    }

    /** getRecipeManager: the recipes on the class path, read on first use. */
    public class_1863 method_8433() {
        if (recipeManager == null) recipeManager = class_1863.load();
        return recipeManager;
    }
}
