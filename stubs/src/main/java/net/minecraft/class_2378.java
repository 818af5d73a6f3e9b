// Stand-in for Minecraft's Registry (class_2378): ids mapped to values in registration order; a duplicate id throws.
package net.minecraft;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Stream;

/**
 * Registering stays allowed at any time here, while the game freezes its registries after startup
 * and then throws.
 */
public class class_2378<T> implements Iterable<T> {
    private final class_5321<? extends class_2378<T>> key;
    private final Map<class_2960, class_6880<T>> byId = new LinkedHashMap<>();
    private final Map<T, class_6880<T>> byValue = new LinkedHashMap<>();

    public class_2378(class_5321<? extends class_2378<T>> key) {
        this.key = key;
    }

    /** register(registry, id, entry): returns the entry. */
    public static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T entry) {
        registry.add(id, entry);
        return entry;
    }

    /** registerReference(registry, id, entry): returns the registry entry. */
    public static <T> class_6880<T> method_47985(class_2378<T> registry, class_2960 id, T entry) {
        return registry.add(id, entry);
    }

    private class_6880<T> add(class_2960 id, T value) {
        if (byId.containsKey(id)) {
            throw new IllegalStateException("Duplicate id " + id + " in registry " + key.method_29177());
        }
        if (byValue.containsKey(value)) {
            throw new IllegalStateException("Value already registered in " + key.method_29177() + ": " + value);
        }
        class_6880<T> entry = new class_6880<>(class_5321.method_29179(key, id), value);
        byId.put(id, entry);
        byValue.put(value, entry);
        return entry;
    }

    /** getKey */
    public class_5321<? extends class_2378<T>> method_30517() {
        return key;
    }

    /** getId: null when not registered. */
    public class_2960 method_10221(T value) {
        class_6880<T> entry = byValue.get(value);
        return entry == null ? null : entry.method_40230().orElseThrow().method_29177();
    }

    /** get(id): null when absent. */
    public T method_10223(class_2960 id) {
        // An absent id gives null for every registry here; the game's defaulted registries, such
        // as blocks, give their default entry instead.
        class_6880<T> entry = byId.get(id);
        return entry == null ? null : entry.comp_349();
    }

    /** getEntry(id): empty when absent. */
    public Optional<class_6880<T>> method_55841(class_2960 id) {
        return Optional.ofNullable(byId.get(id));
    }

    /** stream */
    public Stream<T> method_10220() {
        return byValue.keySet().stream();
    }

    @Override
    public Iterator<T> iterator() {
        return byValue.keySet().iterator();
    }
}
