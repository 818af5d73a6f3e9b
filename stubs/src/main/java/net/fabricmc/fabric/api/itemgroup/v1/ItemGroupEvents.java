// Stand-in for Fabric API's ItemGroupEvents: per creative tab key, an event that adds entries after the
// tab's own entry collector ran. updateEntries is the stand-in's version of Fabric's hook into
// ItemGroup.updateEntries: tests call it to collect a tab's entries.
package net.fabricmc.fabric.api.itemgroup.v1;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_1761;
import net.minecraft.class_1799;
import net.minecraft.class_5321;
import net.minecraft.class_7923;

public final class ItemGroupEvents {
    private static final Map<class_5321<class_1761>, Event<ModifyEntries>> EVENTS = new HashMap<>();

    private ItemGroupEvents() {
    }

    public static Event<ModifyEntries> modifyEntriesEvent(class_5321<class_1761> key) {
        return EVENTS.computeIfAbsent(key, k -> new Event<>(callbacks -> entries -> {
            for (ModifyEntries callback : callbacks) callback.modifyEntries(entries);
        }));
    }

    /**
     * The tab's entries: its own collector's (when a tab with that id is registered), then what the
     * modify-entries callbacks add.
     */
    public static List<class_1799> updateEntries(class_5321<class_1761> key, class_1761.class_8128 context) {
        class_1761 group = class_7923.field_44687.method_10223(key.method_29177());
        List<class_1799> stacks = new ArrayList<>();
        if (group != null) {
            group.method_47306(context);
            stacks = group.method_47313();
        }
        modifyEntriesEvent(key).invoker().modifyEntries(new FabricItemGroupEntries(stacks));
        return stacks;
    }

    @FunctionalInterface
    public interface ModifyEntries {
        void modifyEntries(FabricItemGroupEntries entries);
    }
}
