// Stand-in for Fabric API's S2CPlayChannelEvents: the client announced the channels it can receive.
package net.fabricmc.fabric.api.networking.v1;

import java.util.List;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_2960;
import net.minecraft.class_3244;
import net.minecraft.server.MinecraftServer;

/**
 * Only REGISTER exists here; Fabric's class also has UNREGISTER, fired when the client drops
 * channels.
 */
public final class S2CPlayChannelEvents {
    public static final Event<Register> REGISTER = new Event<>(callbacks -> (handler, sender, server, channels) -> {
        for (Register callback : callbacks) callback.onChannelRegister(handler, sender, server, channels);
    });

    private S2CPlayChannelEvents() {
    }

    public interface Register {
        void onChannelRegister(class_3244 handler, PacketSender sender, MinecraftServer server, List<class_2960> channels);
    }
}
