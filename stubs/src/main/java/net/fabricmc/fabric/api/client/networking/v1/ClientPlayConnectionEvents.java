// Stand-in for Fabric API's ClientPlayConnectionEvents: the client's connection begins (INIT) or ends (DISCONNECT).
package net.fabricmc.fabric.api.client.networking.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_310;
import net.minecraft.class_634;

/**
 * Lacks Fabric's JOIN event, which fires after INIT once play can begin.
 */
public final class ClientPlayConnectionEvents {
    public static final Event<Init> INIT = new Event<>(callbacks -> (handler, client) -> {
        for (Init callback : callbacks) callback.onPlayInit(handler, client);
    });
    public static final Event<Disconnect> DISCONNECT = new Event<>(callbacks -> (handler, client) -> {
        for (Disconnect callback : callbacks) callback.onPlayDisconnect(handler, client);
    });

    private ClientPlayConnectionEvents() {
    }

    public interface Init {
        void onPlayInit(class_634 handler, class_310 client);
    }

    public interface Disconnect {
        void onPlayDisconnect(class_634 handler, class_310 client);
    }
}
