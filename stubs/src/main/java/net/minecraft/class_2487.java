// Stand-in for Minecraft's NbtCompound (class_2487): named NBT values (numbers, strings, lists, compounds).
// A missing or differently typed key reads as 0, false, "" or an empty list, as the game does.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_2487 implements class_2520 {
    private final Map<String, Object> values = new LinkedHashMap<>();

    /** putInt */
    public void method_10569(String key, int value) {
        values.put(key, value);
    }

    /** getInt */
    public int method_10550(String key) {
        return values.get(key) instanceof Number n ? n.intValue() : 0;
    }

    /** putByte */
    public void method_10567(String key, byte value) {
        values.put(key, value);
    }

    /** getByte */
    public byte method_10571(String key) {
        return values.get(key) instanceof Number n ? n.byteValue() : 0;
    }

    /** putBoolean: stored as a byte. */
    public void method_10556(String key, boolean value) {
        values.put(key, (byte) (value ? 1 : 0));
    }

    /** getBoolean */
    public boolean method_10577(String key) {
        return method_10571(key) != 0;
    }

    /** putString */
    public void method_10582(String key, String value) {
        values.put(key, value);
    }

    /** getString */
    public String method_10558(String key) {
        return values.get(key) instanceof String s ? s : "";
    }

    /** put(key, element): returns the previous element. */
    public class_2520 method_10566(String key, class_2520 element) {
        return values.put(key, element) instanceof class_2520 previous ? previous : null;
    }

    /** getList(key, elementType) */
    public class_2499 method_10554(String key, int elementType) {
        return values.get(key) instanceof class_2499 list ? list : new class_2499();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_2487 other && values.equals(other.values);
    }

    @Override
    public int hashCode() {
        return values.hashCode();
    }

    @Override
    public String toString() {
        return values.toString();
    }
}
