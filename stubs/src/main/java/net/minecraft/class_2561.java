// Stand-in for Minecraft's Text (class_2561): chat text built from literal strings and translation keys.
// There is no language file, so a translatable text shows its key (or its fallback), as the game does.
package net.minecraft;

public interface class_2561 {
    /** The plain string of this text and its siblings. */
    String getString();

    /** copy */
    class_5250 method_27661();

    /** literal */
    static class_5250 method_43470(String text) {
        return new class_5250(text, null, null, new Object[0]);
    }

    /** translatable */
    static class_5250 method_43471(String key) {
        return new class_5250(null, key, null, new Object[0]);
    }

    /** translatable(key, args) */
    static class_5250 method_43469(String key, Object... args) {
        return new class_5250(null, key, null, args);
    }

    /** translatableWithFallback */
    static class_5250 method_48321(String key, String fallback) {
        return new class_5250(null, key, fallback, new Object[0]);
    }

    /** empty */
    static class_5250 method_43473() {
        return new class_5250("", null, null, new Object[0]);
    }
}
