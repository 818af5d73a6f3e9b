// Stand-in for Minecraft's ParticleTypes (class_2398): the vanilla particles the project shows.
package net.minecraft;

public final class class_2398 {
    /** HEART */
    public static final class_2394 field_11201 = of("heart");
    /** SPLASH */
    public static final class_2394 field_11241 = of("splash");
    /** BUBBLE_POP */
    public static final class_2394 field_11202 = of("bubble_pop");
    /** EFFECT */
    public static final class_2394 field_11204 = of("effect");

    private class_2398() {
    }

    private static class_2394 of(String name) {
        return new class_2394(class_2960.method_60656(name));
    }
}
