// Stand-in for Minecraft's RegistryEntry (class_6880): a registered value together with its key.
package net.minecraft;

import java.util.Optional;

public final class class_6880<T> {
    private final class_5321<T> key;
    private final T value;

    class_6880(class_5321<T> key, T value) {
        this.key = key;
        this.value = value;
    }

    /** value */
    public T comp_349() {
        return value;
    }

    /** getKey */
    public Optional<class_5321<T>> method_40230() {
        return Optional.ofNullable(key);
    }

    @Override
    public String toString() {
        return "Reference{" + (key == null ? "" : key.method_29177()) + "=" + value + "}";
    }
}
