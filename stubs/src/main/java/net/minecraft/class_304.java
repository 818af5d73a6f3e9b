// Stand-in for Minecraft's KeyBinding (class_304): a named action bound to one key code.
package net.minecraft;

public class class_304 {
    private final String name;
    private final int keyCode;

    public class_304(String name, int keyCode) {
        this.name = name;
        this.keyCode = keyCode;
    }

    /** matchesKey */
    public boolean method_1417(int keyCode, int scanCode) {
        return keyCode == this.keyCode;
    }

    @Override
    public String toString() {
        return name;
    }
}
