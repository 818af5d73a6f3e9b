// Stand-in for Minecraft's MutableText (class_5250): literal or translatable content, formatting and appended siblings.
package net.minecraft;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

public class class_5250 implements class_2561 {
    private final String literal;
    private final String key;
    private final String fallback;
    private final Object[] args;
    private final Set<class_124> formatting = EnumSet.noneOf(class_124.class);
    private final List<class_2561> siblings = new ArrayList<>();

    class_5250(String literal, String key, String fallback, Object[] args) {
        this.literal = literal;
        this.key = key;
        this.fallback = fallback;
        this.args = args;
    }

    @Override
    public String getString() {
        StringBuilder sb = new StringBuilder();
        if (literal != null) {
            sb.append(literal);
        } else {
            // Neither translates the key nor fills the args into it, unlike Minecraft, whose
            // translatable text is looked up in the current language and formats its args into the
            // result.
            sb.append(fallback != null ? fallback : key);
        }
        siblings.forEach(s -> sb.append(s.getString()));
        return sb.toString();
    }

    @Override
    public class_5250 method_27661() {
        class_5250 copy = new class_5250(literal, key, fallback, args);
        copy.formatting.addAll(formatting);
        copy.siblings.addAll(siblings);
        return copy;
    }

    /** append(text) */
    public class_5250 method_10852(class_2561 text) {
        siblings.add(text);
        return this;
    }

    /** append(string) */
    public class_5250 method_27693(String text) {
        return method_10852(class_2561.method_43470(text));
    }

    /** formatted(formatting): a colour replaces the previous colour; RESET clears. */
    public class_5250 method_27692(class_124 format) {
        if (format == class_124.field_1070) {
            formatting.clear();
        } else {
            if (format.method_543()) formatting.removeIf(class_124::method_543);
            formatting.add(format);
        }
        return this;
    }

    /** formatted(formattings...) */
    public class_5250 method_27695(class_124... formats) {
        for (class_124 f : formats) method_27692(f);
        return this;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_5250 t && Objects.equals(literal, t.literal) && Objects.equals(key, t.key)
                && Objects.equals(fallback, t.fallback) && Arrays.equals(args, t.args)
                && formatting.equals(t.formatting) && siblings.equals(t.siblings);
    }

    @Override
    public int hashCode() {
        return Objects.hash(literal, key, fallback, Arrays.hashCode(args), formatting, siblings);
    }

    @Override
    public String toString() {
        // Returns the plain string, unlike Minecraft's MutableText, whose toString describes
        // content, style and siblings.
        return getString();
    }
}
