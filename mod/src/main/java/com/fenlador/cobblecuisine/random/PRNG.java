package com.fenlador.cobblecuisine.random;

import java.util.concurrent.ThreadLocalRandom;

/** The random rolls of the spawn influences and events. */
public final class PRNG {
    private PRNG() {}

    /** A float in [0, 1). */
    public static float nextFloat() {
        return ThreadLocalRandom.current().nextFloat();
    }

    /** A double in [0, 1). */
    public static double nextDouble() {
        return ThreadLocalRandom.current().nextDouble();
    }
}
