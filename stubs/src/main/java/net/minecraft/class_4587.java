// Stand-in for Minecraft's MatrixStack (class_4587): a stack of 2D translations and scales (depth is not kept)
// that the draw context applies to what it records.
package net.minecraft;

import java.util.ArrayDeque;
import java.util.Deque;

public class class_4587 {
    // Each entry is {translateX, translateY, scaleX, scaleY}: a point p is drawn at translate + scale * p.
    private final Deque<float[]> stack = new ArrayDeque<>();

    public class_4587() {
        stack.push(new float[] {0f, 0f, 1f, 1f});
    }

    /** push */
    public void method_22903() {
        stack.push(stack.peek().clone());
    }

    /** pop: throws when there is nothing pushed to pop. */
    public void method_22909() {
        if (stack.size() == 1) throw new IllegalStateException("Matrix stack underflow");
        stack.pop();
    }

    /** translate(x, y, z) */
    public void method_46416(float x, float y, float z) {
        float[] top = stack.peek();
        top[0] += top[2] * x;
        top[1] += top[3] * y;
    }

    /** scale(x, y, z) */
    public void method_22905(float x, float y, float z) {
        float[] top = stack.peek();
        top[2] *= x;
        top[3] *= y;
    }

    int x(int x) {
        float[] top = stack.peek();
        return Math.round(top[0] + top[2] * x);
    }

    int y(int y) {
        float[] top = stack.peek();
        return Math.round(top[1] + top[3] * y);
    }
}
