// Stand-in for Minecraft's BlockEntityUpdateS2CPacket (class_2622): a block entity's position and client data.
package net.minecraft;

public record class_2622(class_2338 pos, class_2591<?> blockEntityType, class_2487 nbt) implements class_2596<class_2602> {
    /** create: the packet for a block entity in a world, with its initial chunk data. */
    public static class_2622 method_38585(class_2586 blockEntity) {
        return new class_2622(blockEntity.getPos(), blockEntity.getType(),
                blockEntity.method_16887(blockEntity.method_10997().method_30349()));
    }
}
