/*
 * Registers the mod's blocks, and an item for each mixer, under the "cobblecuisine" namespace. The
 * static fields do the work as they initialise, top to bottom, when the class first loads. The
 * bean crop goes through register alone. Each mixer colour goes through registerMixer, which
 * builds a fresh MixerBlock, registers it, and then registers a block item under the same id.
 */
package com.fenlador.cobblecuisine.block;

import com.fenlador.cobblecuisine.block.custom.BeanCropBlock;

import net.minecraft.class_1792;
import net.minecraft.class_1798;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_4970;
import net.minecraft.class_7923;

public final class CobbleCuisineBlocks {

    /**
     * The crop has no block item of its own: ModItems.BEAN_SEEDS plants it.
     */
    public static final class_2248 BEAN_CROP_BLOCK = register("bean_crop",
            new BeanCropBlock(class_4970.class_2251.method_9637().method_9634().method_9640().method_9618()));

    public static final class_2248 MIXER_RED = registerMixer("mixer_red");
    public static final class_2248 MIXER_BLUE = registerMixer("mixer_blue");
    public static final class_2248 MIXER_GREEN = registerMixer("mixer_green");
    public static final class_2248 MIXER_YELLOW = registerMixer("mixer_yellow");
    public static final class_2248 MIXER_PINK = registerMixer("mixer_pink");
    public static final class_2248 MIXER_WHITE = registerMixer("mixer_white");
    public static final class_2248 MIXER_BLACK = registerMixer("mixer_black");

    private CobbleCuisineBlocks() {
    }

    private static class_2248 register(String name, class_2248 block) {
        // Returns the block it was given, now registered, so each field holds the very instance
        // the registry holds.
        return class_2378.method_10230(class_7923.field_41175, class_2960.method_60655("cobblecuisine", name), block);
    }

    /**
     * Registers the mixer block and, under the same id, the item that places it.
     */
    private static class_2248 registerMixer(String name) {
        class_2248 block = register(name, new MixerBlock(class_4970.class_2251.method_9637().method_9632(2.0F).method_22488()));
        // The item is built from the block returned above, so the block has to be registered
        // first. Both ids are the colour name, such as "cobblecuisine:mixer_red".
        class_2378.method_10230(class_7923.field_41178, class_2960.method_60655("cobblecuisine", name),
                new class_1798(block, new class_1792.class_1793()));
        return block;
    }

    /**
     * Calling this only loads the class, which runs the registrations above.
     */
    public static void register() {
    }
}
