package com.fenlador.cobblecuisine.util;

import com.fenlador.cobblecuisine.item.food.ShakeBlendMath;
import com.fenlador.cobblecuisine.item.food.ShakeItem;

import net.minecraft.class_1799;
import net.minecraft.class_4174;
import net.minecraft.class_9334;

/** Colours of the mixer's liquid, as ARGB ints. */
public final class MixerColors {
    private static final int WHITE = 0xFFFFFFFF;

    private MixerColors() {}

    /**
     * Brightens a colour until its strongest channel is full, keeping its hue, and makes it opaque.
     * For example, 0x402010 becomes 0xFFFF7F3F. Black stays black.
     */
    public static int boost(int argb) {
        int red = (argb >> 16) & 0xFF, green = (argb >> 8) & 0xFF, blue = argb & 0xFF;
        int max = Math.max(red, Math.max(green, blue));
        if (max == 0) return 0xFF000000;
        return 0xFF000000 | (red * 255 / max) << 16 | (green * 255 / max) << 8 | blue * 255 / max;
    }

    /** The berry colour of a shake's stat, or null for anything that is not a shake. */
    public static Integer shakeTint(class_1799 stack) {
        if (!(stack.method_7909() instanceof ShakeItem shake)) return null;
        ShakeBlendMath.Colour colour = ShakeBlendMath.colourFor(shake.stat());
        return colour == null ? null : colour.tint;
    }

    /**
     * The colour of the first status effect the item's food gives, as a potion shows it; white
     * when it has none.
     */
    public static int resultColour(class_1799 stack) {
        class_4174 food = stack.method_57824(class_9334.field_50075);
        if (food == null || food.comp_2495().isEmpty()) return WHITE;
        return 0xFF000000 | food.comp_2495().getFirst().comp_2496().method_5579().comp_349().method_5556();
    }
}
