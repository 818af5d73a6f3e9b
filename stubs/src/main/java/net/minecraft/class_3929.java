// Stand-in for Minecraft's HandledScreens (class_3929): one screen factory per menu type. When a menu opens on
// the client, open() builds its screen with the registered factory and shows it (MinecraftClient.setScreen).
// Client and server share one JVM, so the screen is built over the menu object that was opened.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_3929 {
    public interface Provider<M extends class_1703, S extends class_437> {
        S create(M handler, class_1661 inventory, class_2561 title);
    }

    private static final Map<class_3917<?>, Provider<?, ?>> PROVIDERS = new HashMap<>();

    /** register(type, provider): a second factory for one type throws */
    public static <M extends class_1703, S extends class_437> void method_17542(class_3917<? extends M> type, Provider<M, S> provider) {
        if (PROVIDERS.putIfAbsent(type, provider) != null) {
            throw new IllegalStateException("Duplicate attempt to register a screen for type " + type);
        }
    }

    /**
     * Opens handler's screen on the client, once a client player has joined; a menu type with no factory is
     * reported and nothing opens.
     */
    @SuppressWarnings("unchecked")
    public static void open(class_1703 handler, class_310 client, class_2561 title) {
        if (client.field_1724 == null) return;
        Provider<class_1703, ?> provider = (Provider<class_1703, ?>) PROVIDERS.get(handler.getType());
        if (provider == null) {
            System.err.println("Failed to create screen for menu type: " + handler.getType());
            return;
        }
        client.method_1507(provider.create(handler, client.field_1724.method_31548(), title));
    }
}
