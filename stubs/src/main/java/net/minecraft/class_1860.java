// Stand-in for Minecraft's Recipe (class_1860): matches an input, crafts a result, and names its type and serializer.
package net.minecraft;

public interface class_1860<T> {
    /** matches. */
    boolean method_8115(T input, class_1937 world);

    /** craft. */
    class_1799 method_8116(T input, class_7225.class_7874 lookup);

    /** fits: whether a width x height grid can hold the recipe. */
    boolean method_8113(int width, int height);

    /** getResult. */
    class_1799 method_8110(class_7225.class_7874 lookup);

    /** getIngredients. */
    class_2371<class_1856> method_8117();

    /** getGroup. */
    String method_8112();

    /** createIcon. */
    class_1799 method_17447();

    /** getSerializer. */
    class_1865<?> method_8119();

    /** getType. */
    class_3956<?> method_17716();
}
