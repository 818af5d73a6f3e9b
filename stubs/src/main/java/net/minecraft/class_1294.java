// Stand-in for Minecraft's StatusEffects (class_1294): the vanilla effects the project uses, registered as minecraft:<name>.
package net.minecraft;

public final class class_1294 {
    /** SPEED */ public static final class_6880<class_1291> field_5904 = register("speed", class_4081.field_18271, 0x33EBFF);
    /** SLOWNESS */ public static final class_6880<class_1291> field_5909 = register("slowness", class_4081.field_18272, 0x8BAFE0);
    /** HASTE */ public static final class_6880<class_1291> field_5917 = register("haste", class_4081.field_18271, 0xD9C043);
    /** MINING_FATIGUE */ public static final class_6880<class_1291> field_5901 = register("mining_fatigue", class_4081.field_18272, 0x4A4217);
    /** STRENGTH */ public static final class_6880<class_1291> field_5910 = register("strength", class_4081.field_18271, 0xFFC700);
    /** INSTANT_HEALTH */ public static final class_6880<class_1291> field_5915 = register("instant_health", class_4081.field_18271, 0xF82423);
    /** JUMP_BOOST */ public static final class_6880<class_1291> field_5913 = register("jump_boost", class_4081.field_18271, 0xFDFF84);
    /** NAUSEA */ public static final class_6880<class_1291> field_5916 = register("nausea", class_4081.field_18272, 0x551D4A);
    /** REGENERATION */ public static final class_6880<class_1291> field_5924 = register("regeneration", class_4081.field_18271, 0xCD5CAB);
    /** RESISTANCE */ public static final class_6880<class_1291> field_5907 = register("resistance", class_4081.field_18271, 0x9146F0);
    /** FIRE_RESISTANCE */ public static final class_6880<class_1291> field_5918 = register("fire_resistance", class_4081.field_18271, 0xFF9900);
    /** WATER_BREATHING */ public static final class_6880<class_1291> field_5923 = register("water_breathing", class_4081.field_18271, 0x98DAC0);
    /** HUNGER */ public static final class_6880<class_1291> field_5903 = register("hunger", class_4081.field_18272, 0x587653);
    /** WEAKNESS */ public static final class_6880<class_1291> field_5911 = register("weakness", class_4081.field_18272, 0x484D48);
    /** POISON */ public static final class_6880<class_1291> field_5899 = register("poison", class_4081.field_18272, 0x87A363);
    /** HEALTH_BOOST */ public static final class_6880<class_1291> field_5914 = register("health_boost", class_4081.field_18271, 0xF87D23);
    /** ABSORPTION */ public static final class_6880<class_1291> field_5898 = register("absorption", class_4081.field_18271, 0x2552A5);
    /** SATURATION */ public static final class_6880<class_1291> field_5922 = register("saturation", class_4081.field_18271, 0xF82423);

    private class_1294() {
    }

    private static class_6880<class_1291> register(String name, class_4081 category, int color) {
        // Each effect here is a plain class_1291 holding only its category and colour. Minecraft's
        // StatusEffects also attaches attribute modifiers (for speed, slowness, strength and
        // others) and uses effect subclasses for ones such as instant health, poison, regeneration
        // and saturation, and this register sets up none of that.
        return class_2378.method_47985(class_7923.field_41174, class_2960.method_60656(name), new class_1291(category, color));
    }
}
