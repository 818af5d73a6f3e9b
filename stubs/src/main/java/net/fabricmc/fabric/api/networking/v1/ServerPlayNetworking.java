// Stand-in for Fabric API's ServerPlayNetworking: sends a payload to a player's client, here over the
// in-process loopback connection.
package net.fabricmc.fabric.api.networking.v1;

import net.fabricmc.fabric.impl.networking.Loopback;
import net.minecraft.class_3222;
import net.minecraft.class_8710;

public final class ServerPlayNetworking {
    private ServerPlayNetworking() {
    }

    /** True when the player is connected and its client registered a receiver for id. */
    public static boolean canSend(class_3222 player, class_8710.class_9154<?> id) {
        Loopback connection = Loopback.of(player);
        return connection != null && connection.channels().contains(id.comp_2242());
    }

    public static void send(class_3222 player, class_8710 payload) {
        Loopback connection = Loopback.of(player);
        if (connection == null) {
            throw new IllegalStateException("Player " + player + " is not connected");
        }
        connection.sendPacket(payload);
    }
}
