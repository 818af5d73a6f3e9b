// Stand-in for Minecraft's DefaultedList (class_2371): a fixed-size list whose slots start at a default value.
package net.minecraft;

import java.util.AbstractList;
import java.util.Arrays;
import java.util.Objects;

/**
 * clear() throws here, unlike the game's list, which resets every slot to its default value.
 */
public class class_2371<E> extends AbstractList<E> {
    private final Object[] elements;

    private class_2371(int size, E defaultValue) {
        this.elements = new Object[size];
        Arrays.fill(elements, Objects.requireNonNull(defaultValue));
    }

    /** ofSize(size, defaultValue) */
    public static <E> class_2371<E> method_10213(int size, E defaultValue) {
        return new class_2371<>(size, defaultValue);
    }

    @SuppressWarnings("unchecked")
    @Override
    public E get(int index) {
        return (E) elements[index];
    }

    @SuppressWarnings("unchecked")
    @Override
    public E set(int index, E element) {
        E previous = (E) elements[index];
        elements[index] = Objects.requireNonNull(element);
        return previous;
    }

    @Override
    public int size() {
        return elements.length;
    }
}
