// Stand-in for Minecraft's Ingredient (class_1856): accepts a stack by its item (one of a list) or by an item tag.
package net.minecraft;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.Nullable;

/**
 * Matches a stack against a fixed list of items or against one item tag, and lists one stack per
 * such item for display and the network. Unlike the game, a JSON array may hold only item entries,
 * not tag entries. The network form carries just item ids, not the game's full stacks, so a sent
 * tag ingredient arrives as a plain list of the items registered in that tag.
 */
public final class class_1856 {
    private final List<class_1792> items;
    @Nullable
    private final class_6862<class_1792> tag;

    private class_1856(List<class_1792> items, @Nullable class_6862<class_1792> tag) {
        this.items = items;
        this.tag = tag;
    }

    /** JSON: {"item": id}, {"tag": id}, or an array of such objects (items only). */
    public static final Codec<class_1856> field_46096 = new Codec<>() {
        public DataResult<JsonElement> encode(class_1856 ingredient) {
            if (ingredient.tag != null) {
                JsonObject json = new JsonObject();
                json.addProperty("tag", ingredient.tag.comp_327().toString());
                return DataResult.success(json);
            }
            JsonArray array = new JsonArray();
            for (class_1792 item : ingredient.items) {
                JsonObject json = new JsonObject();
                json.addProperty("item", class_7923.field_41178.method_10221(item).toString());
                array.add(json);
            }
            return DataResult.success(array.size() == 1 ? array.get(0) : array);
        }

        public DataResult<class_1856> decode(JsonElement json) {
            if (json instanceof JsonObject object && object.has("tag")) {
                class_2960 id = class_2960.method_12829(object.get("tag").getAsString());
                return id == null ? DataResult.error(() -> "Bad tag id: " + object.get("tag"))
                        : DataResult.success(new class_1856(List.of(), class_6862.method_40092(class_7923.field_41178.method_30517(), id)));
            }
            List<class_1792> items = new ArrayList<>();
            for (JsonElement entry : json instanceof JsonArray array ? array : List.of(json)) {
                if (!(entry instanceof JsonObject object) || !object.has("item")) {
                    return DataResult.error(() -> "Expected an item or a tag: " + entry);
                }
                class_2960 id = class_2960.method_12829(object.get("item").getAsString());
                class_1792 item = id == null ? null : class_7923.field_41178.method_10223(id);
                if (item == null) {
                    return DataResult.error(() -> "Unknown item: " + object.get("item"));
                }
                items.add(item);
            }
            return DataResult.success(new class_1856(List.copyOf(items), null));
        }
    };

    /** Network form: the matching items, as a count and their ids. */
    public static final class_9139<class_9129, class_1856> field_48355 = new class_9139<>() {
        public class_1856 decode(class_9129 buf) {
            int count = buf.method_10816();
            List<class_1792> items = new ArrayList<>();
            for (int i = 0; i < count; i++) {
                items.add(class_7923.field_41178.method_10223(buf.method_10810()));
            }
            return new class_1856(List.copyOf(items), null);
        }

        public void encode(class_9129 buf, class_1856 ingredient) {
            class_1799[] stacks = ingredient.method_8105();
            buf.method_10804(stacks.length);
            for (class_1799 stack : stacks) {
                buf.method_10812(class_7923.field_41178.method_10221(stack.method_7909()));
            }
        }
    };

    /** empty. */
    public static class_1856 method_35226() {
        return new class_1856(List.of(), null);
    }

    /** ofStacks: accepts the items of these stacks. */
    public static class_1856 method_8101(class_1799... stacks) {
        List<class_1792> items = new ArrayList<>();
        for (class_1799 stack : stacks) {
            if (!stack.method_7960()) items.add(stack.method_7909());
        }
        return new class_1856(List.copyOf(items), null);
    }

    /** test: the empty ingredient accepts only the empty stack. */
    public boolean method_8093(@Nullable class_1799 stack) {
        if (stack == null) return false;
        if (method_8103()) return stack.method_7960();
        return tag != null ? stack.method_31573(tag) : items.contains(stack.method_7909());
    }

    /** isEmpty. */
    public boolean method_8103() {
        return tag == null && items.isEmpty();
    }

    /** getMatchingStacks: one stack per listed item, or per registered item in the tag. */
    public class_1799[] method_8105() {
        List<class_1799> stacks = new ArrayList<>();
        if (tag != null) {
            for (class_1792 item : class_7923.field_41178) {
                class_1799 stack = new class_1799(item);
                if (stack.method_31573(tag)) stacks.add(stack);
            }
        } else {
            for (class_1792 item : items) stacks.add(new class_1799(item));
        }
        return stacks.toArray(class_1799[]::new);
    }
}
