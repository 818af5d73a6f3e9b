// Stand-in for Fabric API's ClientPlayNetworking: receivers of the current connection, by payload id.
package net.fabricmc.fabric.api.client.networking.v1;

import net.fabricmc.fabric.impl.networking.Loopback;
import net.minecraft.class_310;
import net.minecraft.class_8710;

public final class ClientPlayNetworking {
    private ClientPlayNetworking() {
    }

    /** Registers on the current connection; false when id already has a receiver there. */
    public static <T extends class_8710> boolean registerReceiver(class_8710.class_9154<T> id, PlayPayloadHandler<T> handler) {
        Loopback connection = Loopback.current();
        if (connection == null) {
            throw new IllegalStateException("Cannot register receiver while not in game");
        }
        return connection.registerReceiver(id.comp_2242(), handler);
    }

    public interface PlayPayloadHandler<T extends class_8710> {
        void receive(T payload, Context context);
    }

    public interface Context {
        class_310 client();
    }
}
