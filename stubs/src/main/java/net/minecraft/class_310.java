// Stand-in for Minecraft's MinecraftClient (class_310): the one client, with the open screen, the player, the
// world, the interaction manager, the options and the text renderer. The player, world and interaction manager
// are set when the client joins a world (they are null before). The window's GUI size and the keys held down
// are plain fields a test can set.
package net.minecraft;

import java.util.HashSet;
import java.util.Set;

public class class_310 {
    private static class_310 instance;

    /** currentScreen */
    public class_437 field_1755;
    /** player */
    public class_746 field_1724;
    /** world */
    public class_1937 field_1687;
    /** interactionManager */
    public class_636 field_1761;
    /** options */
    public final class_315 field_1690 = new class_315();
    /** textRenderer */
    public final class_327 field_1772 = new class_327();
    /** The scaled window size that screens are laid out in. */
    public int guiWidth = 427;
    public int guiHeight = 240;
    /** Key codes held down (340/344 shift, 341/345 control). */
    public final Set<Integer> heldKeys = new HashSet<>();

    /** getInstance */
    public static class_310 method_1551() {
        if (instance == null) instance = new class_310();
        return instance;
    }

    /** setScreen: the new screen is laid out at the window's GUI size; null closes the open one. */
    public void method_1507(class_437 screen) {
        field_1755 = screen;
        if (screen != null) screen.method_25423(this, guiWidth, guiHeight);
    }

    /** One client tick: the open screen ticks. */
    public void tick() {
        if (field_1755 != null) field_1755.tick();
    }
}
