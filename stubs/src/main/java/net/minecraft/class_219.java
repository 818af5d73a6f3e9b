// Stand-in for Minecraft's RandomChanceLootCondition (class_219): passes with a fixed chance.
package net.minecraft;

public final class class_219 implements class_5341 {
    private final float chance;

    private class_219(float chance) {
        this.chance = chance;
    }

    /** builder(chance) */
    public static class_5341.class_210 method_932(float chance) {
        return () -> new class_219(chance);
    }
}
