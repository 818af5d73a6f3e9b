// Stand-in for Minecraft's Items (class_1802): the vanilla items the project names, registered as minecraft:<name>.
package net.minecraft;

public final class class_1802 {
    /** AIR: the item of an empty stack. */
    public static final class_1792 field_8162 = register("air");
    /** BOWL */
    public static final class_1792 field_8428 = register("bowl");
    /** SUGAR */
    public static final class_1792 field_8479 = register("sugar");
    /** COMPASS */
    public static final class_1792 field_8251 = register("compass");
    /** GOLD_NUGGET */
    public static final class_1792 field_8397 = register("gold_nugget");

    private class_1802() {
    }

    private static class_1792 register(String name) {
        return class_2378.method_10230(class_7923.field_41178, class_2960.method_60656(name), new class_1792(new class_1792.class_1793()));
    }
}
