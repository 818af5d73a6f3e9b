// Stand-in for Minecraft's UseAction (class_1839): how an item is used while held down.
package net.minecraft;

public enum class_1839 {
    /** NONE */ field_8952,
    /** EAT */ field_8950,
    /** DRINK */ field_8946
}
