// Stand-in for Minecraft's ItemStack (class_1799): an item, a count and data components (the item's defaults,
// changed per stack). Saved as JSON {"id", "count", "components"} through its codec, sent through its packet codec.
package net.minecraft;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;

/**
 * Holds an item, a count and its own copy of the item's default components, which get, set and
 * remove read and change per stack; copy and split carry them over, and a stack with no item, AIR
 * or a count under one reads as AIR with count 0. The JSON codec, the packet codec and the
 * compound form write only components whose value differs from the item's default. Unlike the
 * game, which records a removed default component as a removal, a removed default is not kept and
 * returns on load. The compound form is one "json" string rather than the game's separate tags.
 */
public final class class_1799 {
    /** EMPTY */
    public static final class_1799 field_8037 = new class_1799((class_1935) null, 0);

    /** CODEC: {"id": "ns:path", "count": n (default 1), "components": {"ns:path": value}}. */
    public static final Codec<class_1799> field_51397 = new Codec<>() {
        @Override
        public DataResult<JsonElement> encode(class_1799 stack) {
            return stack.toJson();
        }

        @Override
        public DataResult<class_1799> decode(JsonElement json) {
            return fromJson(json);
        }
    };

    /** PACKET_CODEC: the count, then (when not empty) the item id and the sent components. */
    public static final class_9139<class_9129, class_1799> field_48349 = new class_9139<>() {
        @Override
        public class_1799 decode(class_9129 buf) {
            int count = buf.method_10816();
            if (count <= 0) return field_8037;
            class_1799 stack = new class_1799(class_7923.field_41178.method_10223(buf.method_10810()), count);
            for (int n = buf.method_10816(); n > 0; n--) {
                class_9331<?> type = class_7923.field_49658.method_10223(buf.method_10810());
                stack.components.put(type, type.method_58912().decode(buf));
            }
            return stack;
        }

        @Override
        public void encode(class_9129 buf, class_1799 stack) {
            buf.method_10804(stack.method_7960() ? 0 : stack.count);
            if (stack.method_7960()) return;
            // Items and component types are sent as identifier strings, unlike the game's numeric
            // registry ids, and no list of removed components follows.
            buf.method_10812(class_7923.field_41178.method_10221(stack.item));
            List<class_9331<?>> sent = stack.changedComponents().stream().filter(t -> t.method_58912() != null).toList();
            buf.method_10804(sent.size());
            for (class_9331<?> type : sent) {
                buf.method_10812(class_7923.field_49658.method_10221(type));
                encodeComponent(buf, type, stack);
            }
        }
    };

    private final class_1792 item;
    private int count;
    private final Map<class_9331<?>, Object> components;

    public class_1799(class_1935 item) {
        this(item, 1);
    }

    public class_1799(class_1935 item, int count) {
        this.item = item == null ? null : item.method_8389();
        this.count = count;
        this.components = this.item == null ? new LinkedHashMap<>() : new LinkedHashMap<>(this.item.components);
    }

    /** getItem: AIR for the empty stack. */
    public class_1792 method_7909() {
        return method_7960() ? class_1802.field_8162 : item;
    }

    /** isEmpty */
    public boolean method_7960() {
        return item == null || item == class_1802.field_8162 || count <= 0;
    }

    /** isOf */
    public boolean method_31574(class_1792 other) {
        return method_7909() == other;
    }

    /** isIn(tag) */
    public boolean method_31573(class_6862<class_1792> tag) {
        return !method_7960() && tag.contains(item);
    }

    /** getCount */
    public int method_7947() {
        return method_7960() ? 0 : count;
    }

    /** getMaxCount */
    public int method_7914() {
        return method_7909().method_7882();
    }

    /** increment */
    public void method_7933(int amount) {
        count += amount;
    }

    /** decrement */
    public void method_7934(int amount) {
        count -= amount;
    }

    /** split: takes up to amount items off into a new stack. */
    public class_1799 method_7971(int amount) {
        int taken = Math.min(amount, method_7947());
        class_1799 split = method_7972();
        split.count = taken;
        count -= taken;
        return split;
    }

    /** copy */
    public class_1799 method_7972() {
        if (method_7960()) return field_8037;
        class_1799 copy = new class_1799(item, count);
        copy.components.clear();
        copy.components.putAll(components);
        return copy;
    }

    /** get(component): null when absent. */
    @SuppressWarnings("unchecked")
    public <T> T method_57824(class_9331<? extends T> type) {
        return (T) components.get(type);
    }

    /** getOrDefault */
    public <T> T method_57825(class_9331<? extends T> type, T fallback) {
        T value = method_57824(type);
        return value != null ? value : fallback;
    }

    /** contains(component) */
    public boolean method_57826(class_9331<?> type) {
        return components.containsKey(type);
    }

    /** set(component, value): returns the previous value; null removes it. */
    @SuppressWarnings("unchecked")
    public <T> T method_57379(class_9331<? super T> type, T value) {
        return (T) (value == null ? components.remove(type) : components.put(type, value));
    }

    /** remove(component): returns the removed value. */
    @SuppressWarnings("unchecked")
    public <T> T method_57381(class_9331<? extends T> type) {
        return (T) components.remove(type);
    }

    /** areItemsAndComponentsEqual */
    public static boolean method_31577(class_1799 a, class_1799 b) {
        return a.method_7909() == b.method_7909() && (a.method_7960() && b.method_7960() || a.components.equals(b.components));
    }

    /** getName */
    public class_2561 method_7964() {
        return method_7909().method_7864(this);
    }

    /** getTooltip: the name, then the item's tooltip lines. */
    public List<class_2561> method_7950(class_1792.class_9635 context, class_1657 player, class_1836 type) {
        List<class_2561> lines = new ArrayList<>();
        lines.add(method_7964());
        method_7909().method_7851(this, context, lines, type);
        return lines;
    }

    /** getTooltipData: no item here has tooltip data. */
    public Optional<class_5632> method_32347() {
        // The game asks the item for its tooltip data; this stub always gives none.
        return Optional.empty();
    }

    /** encode(registries, prefix): writes the stack into the given compound. */
    public class_2520 method_57376(class_7225.class_7874 registries, class_2520 prefix) {
        class_2487 nbt = (class_2487) prefix;
        nbt.method_10582("json", toJson().getOrThrow().toString());
        return nbt;
    }

    /** fromNbt(registries, nbt): empty when the stack cannot be read. */
    public static Optional<class_1799> method_57360(class_7225.class_7874 registries, class_2520 nbt) {
        return fromJson(JsonParser.parseString(((class_2487) nbt).method_10558("json")))
                .resultOrPartial(error -> System.err.println("Tried to load invalid item: " + error));
    }

    private List<class_9331<?>> changedComponents() {
        return components.keySet().stream()
                .filter(t -> !Objects.equals(components.get(t), item.components.get(t))).toList();
    }

    @SuppressWarnings("unchecked")
    private static <T> void encodeComponent(class_9129 buf, class_9331<T> type, class_1799 stack) {
        type.method_58912().encode(buf, (T) stack.components.get(type));
    }

    @SuppressWarnings("unchecked")
    private static <T> DataResult<JsonElement> encodeComponent(class_9331<T> type, Object value) {
        return type.method_57875().encode((T) value);
    }

    private DataResult<JsonElement> toJson() {
        if (method_7960()) return DataResult.error(() -> "Empty stack");
        JsonObject json = new JsonObject();
        json.addProperty("id", class_7923.field_41178.method_10221(item).toString());
        json.addProperty("count", count);
        JsonObject saved = new JsonObject();
        for (class_9331<?> type : changedComponents()) {
            if (type.method_57875() == null) continue;
            DataResult<JsonElement> value = encodeComponent(type, components.get(type));
            if (value.error().isPresent()) return value;
            saved.add(class_7923.field_49658.method_10221(type).toString(), value.getOrThrow());
        }
        if (!saved.isEmpty()) json.add("components", saved);
        return DataResult.success(json);
    }

    private static DataResult<class_1799> fromJson(JsonElement json) {
        if (!(json instanceof JsonObject obj) || !obj.has("id")) return DataResult.error(() -> "Missing item id: " + json);
        class_2960 id = class_2960.method_12829(obj.get("id").getAsString());
        class_1792 item = id == null ? null : class_7923.field_41178.method_10223(id);
        if (item == null) return DataResult.error(() -> "Unknown item: " + obj.get("id"));
        class_1799 stack = new class_1799(item, obj.has("count") ? obj.get("count").getAsInt() : 1);
        if (obj.has("components")) {
            for (Map.Entry<String, JsonElement> e : obj.getAsJsonObject("components").entrySet()) {
                class_9331<?> type = class_7923.field_49658.method_10223(class_2960.method_60654(e.getKey()));
                if (type == null || type.method_57875() == null) return DataResult.error(() -> "Unknown component: " + e.getKey());
                DataResult<?> value = type.method_57875().decode(e.getValue());
                if (value.error().isPresent()) return DataResult.error(() -> "Bad component " + e.getKey() + ": " + value.error().get().message());
                stack.components.put(type, value.getOrThrow());
            }
        }
        return DataResult.success(stack);
    }

    @Override
    public String toString() {
        return method_7947() + " " + method_7909();
    }
}
