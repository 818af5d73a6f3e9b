// Stand-in for Minecraft's RecipeManager (class_1863): the recipes read from data/<ns>/recipe/*.json on the classpath,
// each decoded through the codec of the serializer its "type" names; found by type and by matching an input.
package net.minecraft;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.mojang.serialization.DataResult;

import java.io.IOException;
import java.io.Reader;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.FileSystemNotFoundException;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Stream;

/**
 * Collects recipes by id from every data/<namespace>/recipe folder on the class path, jars
 * included, decoding each file with the serializer its "type" names; a file that fails is logged
 * and skipped. Unlike the game, which reads recipes from data packs through its resource manager
 * on each reload, this reads them in one call to load, with no pack order. A later root with an id
 * already read replaces that recipe.
 */
public class class_1863 {
    private final Map<class_2960, class_8786<?>> recipes = new LinkedHashMap<>();

    /** Reads every recipe file on the class path; a file that does not decode is reported and skipped. */
    public static class_1863 load() {
        class_1863 manager = new class_1863();
        try {
            Enumeration<URL> roots = class_1863.class.getClassLoader().getResources("data");
            while (roots.hasMoreElements()) {
                Path data = toPath(roots.nextElement().toURI());
                try (Stream<Path> namespaces = Files.list(data)) {
                    for (Path namespace : namespaces.toList()) {
                        Path dir = namespace.resolve("recipe");
                        if (!Files.isDirectory(dir)) continue;
                        try (Stream<Path> files = Files.walk(dir)) {
                            for (Path file : files.filter(f -> f.toString().endsWith(".json")).sorted().toList()) {
                                String path = dir.relativize(file).toString().replace('\\', '/');
                                class_2960 id = class_2960.method_60655(namespace.getFileName().toString().replace("/", ""),
                                        path.substring(0, path.length() - ".json".length()));
                                try (Reader reader = Files.newBufferedReader(file)) {
                                    manager.read(id, JsonParser.parseReader(reader));
                                } catch (JsonParseException e) {
                                    System.err.println("Parsing error loading recipe " + id + ": " + e.getMessage());
                                }
                            }
                        }
                    }
                }
            }
        } catch (IOException | URISyntaxException e) {
            throw new IllegalStateException("Cannot read recipes", e);
        }
        return manager;
    }

    private static Path toPath(URI uri) throws IOException {
        try {
            return Path.of(uri);
        } catch (FileSystemNotFoundException e) {
            return FileSystems.newFileSystem(uri, Map.of()).provider().getPath(uri);
        }
    }

    private void read(class_2960 id, JsonElement json) {
        DataResult<? extends class_1860<?>> result = decode(json);
        result.resultOrPartial(error -> System.err.println("Parsing error loading recipe " + id + ": " + error))
                .ifPresent(recipe -> recipes.put(id, new class_8786<>(id, recipe)));
    }

    private static DataResult<? extends class_1860<?>> decode(JsonElement json) {
        if (!(json instanceof JsonObject object) || !object.has("type")) {
            return DataResult.error(() -> "Missing type");
        }
        class_2960 type = class_2960.method_12829(object.get("type").getAsString());
        class_1865<?> serializer = type == null ? null : class_7923.field_41189.method_10223(type);
        if (serializer == null) {
            return DataResult.error(() -> "Unknown recipe serializer " + object.get("type"));
        }
        return serializer.method_53736().decode(object);
    }

    /** getFirstMatch: the first recipe of the type, in load order, that matches the input. */
    public <I, T extends class_1860<I>> Optional<class_8786<T>> method_8132(class_3956<T> type, I input, class_1937 world) {
        return method_30027(type).stream().filter(entry -> entry.comp_1933().method_8115(input, world)).findFirst();
    }

    /** get: the recipe with this id. */
    public Optional<class_8786<?>> method_8130(class_2960 id) {
        return Optional.ofNullable(recipes.get(id));
    }

    /** listAllOfType. */
    @SuppressWarnings("unchecked")
    public <T extends class_1860<?>> List<class_8786<T>> method_30027(class_3956<T> type) {
        List<class_8786<T>> list = new ArrayList<>();
        for (class_8786<?> entry : recipes.values()) {
            if (entry.comp_1933().method_17716() == type) list.add((class_8786<T>) entry);
        }
        return list;
    }
}
