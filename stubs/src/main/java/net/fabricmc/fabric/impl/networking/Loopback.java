// Stand-in for Fabric's play connection between a server and its client, in one JVM: a payload sent
// to a player is encoded through its registered packet codec to bytes, decoded again, and handed to
// the receiver the client registered for its id. Tests and the loader start a server, join and
// disconnect players here; each step fires the Fabric events the real connection fires.
package net.fabricmc.fabric.impl.networking;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.networking.v1.PacketSender;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.S2CPlayChannelEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_3244;
import net.minecraft.class_634;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;
import net.minecraft.server.MinecraftServer;

public final class Loopback implements PacketSender {
    private static final Map<class_3222, Loopback> CONNECTIONS = new HashMap<>();
    private static Loopback current;

    private final MinecraftServer server;
    private final class_3244 serverHandler;
    private final class_634 clientHandler = new class_634();
    private final Map<class_2960, ClientPlayNetworking.PlayPayloadHandler<?>> receivers = new LinkedHashMap<>();

    private Loopback(MinecraftServer server, class_3222 player) {
        this.server = server;
        this.serverHandler = new class_3244(player);
    }

    public static MinecraftServer startServer() {
        MinecraftServer server = new MinecraftServer();
        ServerLifecycleEvents.SERVER_STARTED.invoker().onServerStarted(server);
        return server;
    }

    public static void stopServer(MinecraftServer server) {
        for (class_3222 player : List.copyOf(server.method_3760().method_14571())) {
            CONNECTIONS.get(player).disconnect();
        }
        ServerLifecycleEvents.SERVER_STOPPED.invoker().onServerStopped(server);
    }

    /**
     * The client's connection begins (its receivers are registered), the player enters the server's
     * list, the server sees it join, then the client's channels are announced.
     */
    public static Loopback join(MinecraftServer server, class_3222 player) {
        Loopback connection = new Loopback(server, player);
        CONNECTIONS.put(player, connection);
        current = connection;
        ClientPlayConnectionEvents.INIT.invoker().onPlayInit(connection.clientHandler, class_310.method_1551());
        server.method_3760().method_14571().add(player);
        ServerPlayConnectionEvents.JOIN.invoker().onPlayReady(connection.serverHandler, connection, server);
        S2CPlayChannelEvents.REGISTER.invoker().onChannelRegister(connection.serverHandler, connection, server,
                connection.channels());
        return connection;
    }

    public void disconnect() {
        ServerPlayConnectionEvents.DISCONNECT.invoker().onPlayDisconnect(serverHandler, server);
        server.method_3760().method_14571().remove(serverHandler.field_14140);
        ClientPlayConnectionEvents.DISCONNECT.invoker().onPlayDisconnect(clientHandler, class_310.method_1551());
        receivers.clear();
        CONNECTIONS.remove(serverHandler.field_14140);
        if (current == this) {
            current = null;
        }
    }

    /** The connection of a player, or null when it is not connected. */
    public static Loopback of(class_3222 player) {
        return CONNECTIONS.get(player);
    }

    /** The client's newest connection, or null. */
    public static Loopback current() {
        return current;
    }

    /** The payload ids the client can receive on this connection. */
    public List<class_2960> channels() {
        return new ArrayList<>(receivers.keySet());
    }

    public boolean registerReceiver(class_2960 id, ClientPlayNetworking.PlayPayloadHandler<?> handler) {
        return receivers.putIfAbsent(id, handler) == null;
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void sendPacket(class_8710 payload) {
        class_2960 id = payload.method_56479().comp_2242();
        class_9139<class_9129, class_8710> codec = PayloadTypeRegistry.playS2C().codec(id);
        if (codec == null) {
            throw new IllegalArgumentException("Payload type " + id + " is not registered");
        }
        class_9129 out = new class_9129();
        codec.encode(out, payload);
        class_9129 in = new class_9129(out.toByteArray());
        class_8710 received = codec.decode(in);
        if (in.readableBytes() > 0) {
            throw new IllegalStateException("Payload " + id + " left " + in.readableBytes() + " bytes unread");
        }
        ClientPlayNetworking.PlayPayloadHandler handler = receivers.get(id);
        if (handler != null) {
            handler.receive(received, () -> class_310.method_1551());
        }
    }
}
