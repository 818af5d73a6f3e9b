// Stand-in for Minecraft's CropBlock (class_2302): a plant whose age grows by one on each random tick up to its maximum.
package net.minecraft;

public abstract class class_2302 extends class_2248 {
    protected class_2302(class_4970.class_2251 settings) {
        super(settings);
        method_9590(method_9564().method_11657(method_9824(), 0));
    }

    /** getSeedsItem. */
    protected abstract class_1935 method_9832();

    /** getAgeProperty. */
    public abstract class_2758 method_9824();

    /** getMaxAge. */
    public abstract int method_9827();

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(method_9824());
    }

    /** getAge. */
    public int method_9829(class_2680 state) {
        return state.method_11654(method_9824());
    }

    /** withAge. */
    public class_2680 method_9828(int age) {
        return method_9564().method_11657(method_9824(), age);
    }

    /** isMature. */
    public boolean method_9825(class_2680 state) {
        return method_9829(state) >= method_9827();
    }

    @Override
    protected void method_9588(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
        if (!method_9825(state)) {
            world.method_8652(pos, method_9828(method_9829(state) + 1), 2);
        }
    }
}
