// Stand-in for Minecraft's MinecraftServer: its player list, and execute, which runs a task on the
// server thread (the stand-in has one thread, so it runs the task at once).
package net.minecraft.server;

import net.minecraft.class_3324;

public class MinecraftServer {
    private final class_3324 playerManager = new class_3324();

    /** getPlayerManager */
    public class_3324 method_3760() {
        return playerManager;
    }

    public void execute(Runnable task) {
        task.run();
    }
}
