/*
 * Wraps a single float catch multiplier as a network payload under the cobblecuisine
 * catch_boost_v1 id.
 */
package com.fenlador.cobblecuisine.network;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public record CatchBoostPayload(float multiplier) implements class_8710 {

    public static final class_8710.class_9154<CatchBoostPayload> ID =
            new class_8710.class_9154<>(class_2960.method_60655("cobblecuisine", "catch_boost_v1"));

    /**
     * The codec reads and writes only the multiplier field and rebuilds the record through its
     * canonical constructor.
     */
    public static final class_9139<class_9129, CatchBoostPayload> CODEC =
            class_9139.method_56434(class_9135.field_48552, CatchBoostPayload::multiplier, CatchBoostPayload::new);

    @Override public class_8710.class_9154<? extends class_8710> method_56479() { return ID; }
}
