// Stand-in for Minecraft's BlockState (class_2680): a block with one value for each of its properties.
package net.minecraft;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

public final class class_2680 {
    private final class_2248 block;
    private final Map<class_2769<?>, Comparable<?>> values;

    public class_2680(class_2248 block, Map<class_2769<?>, Comparable<?>> values) {
        this.block = block;
        this.values = Collections.unmodifiableMap(new LinkedHashMap<>(values));
    }

    /** Block. */
    public class_2248 method_26204() {
        return block;
    }

    /** Whether this is a state of the given block. */
    public boolean method_27852(class_2248 other) {
        return block == other;
    }

    /** Value of a property; throws if the block lacks it. */
    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>> T method_11654(class_2769<T> property) {
        Comparable<?> value = values.get(property);
        if (value == null) {
            throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + block);
        }
        return (T) value;
    }

    /** This state with one property changed; throws if the block lacks it or the value is not allowed. */
    public <T extends Comparable<T>, V extends T> class_2680 method_11657(class_2769<T> property, V value) {
        if (!values.containsKey(property)) {
            throw new IllegalArgumentException("Cannot set property " + property + " as it does not exist in " + block);
        }
        if (!property.getValues().contains(value)) {
            throw new IllegalArgumentException("Cannot set property " + property + " to " + value + " on " + block);
        }
        Map<class_2769<?>, Comparable<?>> changed = new LinkedHashMap<>(values);
        changed.put(property, value);
        return new class_2680(block, changed);
    }

    public Map<class_2769<?>, Comparable<?>> getValues() {
        return values;
    }

    // The block's protected hooks, reached through its state as the game does.

    public class_1269 onUse(class_1937 world, class_1657 player, class_3965 hit) {
        return block.method_55766(this, world, hit.pos(), player, hit);
    }

    public void randomTick(class_3218 world, class_2338 pos, class_5819 random) {
        block.method_9588(this, world, pos, random);
    }

    public boolean hasComparatorOutput() {
        return block.method_9498(this);
    }

    public int getComparatorOutput(class_1937 world, class_2338 pos) {
        return block.method_9572(this, world, pos);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_2680 s && s.block == block && s.values.equals(values);
    }

    @Override
    public int hashCode() {
        return Objects.hash(System.identityHashCode(block), values);
    }

    @Override
    public String toString() {
        return block + values.toString();
    }
}
