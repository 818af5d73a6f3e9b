// Stand-in for Minecraft's ItemPlacementContext (class_1750): a player placing a block item against a block face.
package net.minecraft;

import org.jetbrains.annotations.Nullable;

public class class_1750 {
    private final class_1937 world;
    @Nullable
    private final class_1657 player;
    private final class_1799 stack;
    private final class_3965 hit;

    public class_1750(class_1937 world, @Nullable class_1657 player, class_1799 stack, class_3965 hit) {
        this.world = world;
        this.player = player;
        this.stack = stack;
        this.hit = hit;
    }

    /** The position the block goes to: next to the clicked block, on the clicked face. */
    public class_2338 getBlockPos() {
        return hit.pos().method_10093(hit.side());
    }

    /** getHorizontalPlayerFacing: where the player looks, north without a player. */
    public class_2350 method_8042() {
        return player == null ? class_2350.field_11043 : class_2350.fromYaw(player.method_36454());
    }

    /** Places the block's placement state in the world and uses one item; false if the position is taken. */
    public boolean place(class_2248 block) {
        class_2338 pos = getBlockPos();
        if (!world.method_8320(pos).method_27852(class_2246.field_10124)) {
            return false;
        }
        class_2680 state = block.method_9605(this);
        if (state == null || !world.method_8652(pos, state, 11)) {
            return false;
        }
        stack.method_7934(1);
        return true;
    }
}
