// Stand-in for Minecraft's BlockRenderView (class_1920), which World is: a block view the renderer reads; with Fabric
// API's getBlockEntityRenderData, the render data of the block entity at a position.
package net.minecraft;

import org.jetbrains.annotations.Nullable;

public interface class_1920 extends class_1922 {
    @Nullable
    default Object getBlockEntityRenderData(class_2338 pos) {
        class_2586 blockEntity = method_8321(pos);
        return blockEntity == null ? null : blockEntity.getRenderData();
    }
}
