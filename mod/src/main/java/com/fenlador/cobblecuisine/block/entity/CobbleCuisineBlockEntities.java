/*
 * Registers one block entity type under the id cobblecuisine:mixer, shared by all seven coloured
 * mixer blocks, with MixerBlockEntity's (pos, state) constructor building each instance.
 */
package com.fenlador.cobblecuisine.block.entity;

import com.fenlador.cobblecuisine.block.CobbleCuisineBlocks;

import net.minecraft.class_2378;
import net.minecraft.class_2591;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public class CobbleCuisineBlockEntities {

    /**
     * Registration runs during static initialisation, so it happens when this class is first
     * loaded.
     */
    public static final class_2591<MixerBlockEntity> MIXER_ENTITY_TYPE =
            class_2378.method_10230(
                    class_7923.field_41181,
                    class_2960.method_60655("cobblecuisine", "mixer"),
                    class_2591.class_2592.method_20528(MixerBlockEntity::new,
                            CobbleCuisineBlocks.MIXER_RED,
                            CobbleCuisineBlocks.MIXER_BLUE,
                            CobbleCuisineBlocks.MIXER_GREEN,
                            CobbleCuisineBlocks.MIXER_YELLOW,
                            CobbleCuisineBlocks.MIXER_PINK,
                            CobbleCuisineBlocks.MIXER_WHITE,
                            CobbleCuisineBlocks.MIXER_BLACK
                    ).method_11034(null)
            );

    /**
     * The body is empty; calling it loads the class, which runs the initialiser above.
     */
    public static void register() {
    }
}
