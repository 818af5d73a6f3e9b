// Stand-in for Minecraft's PropertyDelegate (class_3913): numbered int properties a screen handler shows.
package net.minecraft;

public interface class_3913 {
    /** get. */
    int method_17390(int index);

    /** set. */
    void method_17391(int index, int value);

    /** size. */
    int method_17389();
}
