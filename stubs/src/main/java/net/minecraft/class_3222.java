// Stand-in for Minecraft's ServerPlayerEntity (class_3222): a player on the server, in a server world; it keeps
// the chat messages it was sent, opens menus and unlocks recipes.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.OptionalInt;

public class class_3222 extends class_1657 {
    private final List<class_2561> messages = new ArrayList<>();
    private int syncId;

    public class_3222(class_3218 world) {
        super(world);
    }

    /** The chat and overlay messages this player was sent, oldest first. */
    public List<class_2561> receivedMessages() {
        return List.copyOf(messages);
    }

    /** getServerWorld */
    public class_3218 method_51469() {
        return (class_3218) method_37908();
    }

    @Override
    public void method_43496(class_2561 message) {
        messages.add(message);
    }

    @Override
    public void method_7353(class_2561 message, boolean overlay) {
        messages.add(message);
    }

    /** unlockRecipes: the client shares this JVM, so the unlock packet becomes a direct add to its player's recipe book. */
    public int method_7254(Collection<class_8786<?>> recipes) {
        class_746 client = class_310.method_1551().field_1724;
        if (client != null) recipes.forEach(client.method_3130()::add);
        return recipes.size();
    }

    /** openHandledScreen: makes the factory's menu for this player and keeps it as the open one. */
    @Override
    public OptionalInt method_17355(class_3908 factory) {
        syncId = syncId % 100 + 1;
        class_1703 handler = factory.createMenu(syncId, method_31548(), this);
        if (handler == null) return OptionalInt.empty();
        field_7512 = handler;
        // The client shares this JVM: the open-screen packet becomes a direct call.
        class_3929.open(handler, class_310.method_1551(), factory.method_5476());
        return OptionalInt.of(syncId);
    }
}
