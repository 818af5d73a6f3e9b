// Stand-in for Fabric API's ServerPlayConnectionEvents: a player's connection is ready (JOIN) or ended (DISCONNECT).
package net.fabricmc.fabric.api.networking.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_3244;
import net.minecraft.server.MinecraftServer;

/**
 * Only JOIN and DISCONNECT exist here; Fabric's class also has INIT, fired before a connection's
 * play phase begins.
 */
public final class ServerPlayConnectionEvents {
    public static final Event<Join> JOIN = new Event<>(callbacks -> (handler, sender, server) -> {
        for (Join callback : callbacks) callback.onPlayReady(handler, sender, server);
    });
    public static final Event<Disconnect> DISCONNECT = new Event<>(callbacks -> (handler, server) -> {
        for (Disconnect callback : callbacks) callback.onPlayDisconnect(handler, server);
    });

    private ServerPlayConnectionEvents() {
    }

    public interface Join {
        void onPlayReady(class_3244 handler, PacketSender sender, MinecraftServer server);
    }

    public interface Disconnect {
        void onPlayDisconnect(class_3244 handler, MinecraftServer server);
    }
}
