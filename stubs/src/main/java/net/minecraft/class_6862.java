// Stand-in for Minecraft's TagKey (class_6862): a named tag of a registry. Item tags are read from
// data/<namespace>/tags/item/<path>.json on the classpath: "values" lists item ids, "#tag" references
// and {"id", "required"} objects; "replace": true drops what earlier files of the same name listed.
package net.minecraft;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public record class_6862<T>(class_5321<? extends class_2378<T>> comp_326, class_2960 comp_327) {
    private static final Map<class_2960, Set<class_2960>> ITEM_TAGS = new ConcurrentHashMap<>();

    /** of(registryKey, id) */
    public static <T> class_6862<T> method_40092(class_5321<? extends class_2378<T>> registry, class_2960 id) {
        // Makes a new key on every call, unlike Minecraft, which interns tag keys.
        return new class_6862<>(registry, id);
    }

    /** codec(registryKey): the tag as its "namespace:path" string. */
    public static <T> Codec<class_6862<T>> method_40090(class_5321<? extends class_2378<T>> registry) {
        return Codec.STRING.flatXmap(
                s -> {
                    class_2960 id = class_2960.method_12829(s);
                    return id == null ? DataResult.error(() -> "Not a valid tag id: " + s) : DataResult.success(method_40092(registry, id));
                },
                tag -> DataResult.success(tag.comp_327().toString()));
    }

    /** Whether an item is in this item tag. */
    boolean contains(class_1792 item) {
        class_2960 itemId = class_7923.field_41178.method_10221(item);
        return itemId != null && ITEM_TAGS.computeIfAbsent(comp_327, id -> load(id, new HashSet<>())).contains(itemId);
    }

    private static Set<class_2960> load(class_2960 tag, Set<class_2960> visiting) {
        if (!visiting.add(tag)) throw new IllegalStateException("Tag cycle through #" + tag);
        Set<class_2960> ids = new LinkedHashSet<>();
        String path = "data/" + tag.method_12836() + "/tags/item/" + tag.method_12832() + ".json";
        try {
            for (URL url : Collections.list(class_6862.class.getClassLoader().getResources(path))) {
                try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                    JsonObject json = JsonParser.parseReader(reader).getAsJsonObject();
                    if (json.has("replace") && json.get("replace").getAsBoolean()) ids.clear();
                    for (JsonElement value : json.getAsJsonArray("values")) {
                        // The "required" flag is never read and ids are not checked against the
                        // item registry; a referenced tag with no file just adds nothing, unlike
                        // Minecraft, which skips a missing optional entry but does not build a tag
                        // whose required entry is missing.
                        String entry = value.isJsonObject() ? value.getAsJsonObject().get("id").getAsString() : value.getAsString();
                        if (entry.startsWith("#")) {
                            ids.addAll(load(class_2960.method_60654(entry.substring(1)), visiting));
                        } else {
                            ids.add(class_2960.method_60654(entry));
                        }
                    }
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        visiting.remove(tag);
        return ids;
    }
}
