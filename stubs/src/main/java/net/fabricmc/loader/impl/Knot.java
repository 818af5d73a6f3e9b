// Stand-in for Fabric Loader's launcher (Knot): reads fabric.mod.json from the class path, calls the
// mod's entrypoints in the loader's order ("main", "client", then JEI's "jei_mod_plugin" and Mod Menu's
// "modmenu"), and main() then prints what the mod registered. Mixins are not applied.
package net.fabricmc.loader.impl;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import com.cobblemon.mod.common.api.spawning.spawner.PlayerSpawnerFactory;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;
import mezz.jei.api.IModPlugin;
import mezz.jei.library.load.PluginLoader;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

/**
 * Unlike Fabric Loader, only one mod is loaded: the first fabric.mod.json on the class path.
 * Cobblemon is initialized by a direct call rather than through its own entrypoints.
 */
public final class Knot {
    private static JsonObject metadata;
    private static ConfigScreenFactory<?> modMenuFactory;

    private Knot() {
    }

    public static void main(String[] args) {
        load();
        print();
    }

    /** Loads the mod once; later calls do nothing. */
    public static synchronized void load() {
        if (metadata != null) {
            return;
        }
        try (InputStream in = Knot.class.getClassLoader().getResourceAsStream("fabric.mod.json")) {
            if (in == null) {
                throw new IllegalStateException("fabric.mod.json is not on the class path");
            }
            metadata = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        // Cobblemon, which the mod depends on, initializes first (its items and item components).
        com.cobblemon.mod.common.Cobblemon.INSTANCE.initialize();
        for (ModInitializer entrypoint : entrypoints("main", ModInitializer.class)) {
            entrypoint.onInitialize();
        }
        for (ClientModInitializer entrypoint : entrypoints("client", ClientModInitializer.class)) {
            entrypoint.onInitializeClient();
        }
        for (IModPlugin plugin : entrypoints("jei_mod_plugin", IModPlugin.class)) {
            PluginLoader.add(plugin);
        }
        PluginLoader.load();
        for (ModMenuApi api : entrypoints("modmenu", ModMenuApi.class)) {
            modMenuFactory = api.getModConfigScreenFactory();
        }
    }

    /** The config screen factory the "modmenu" entrypoint gave, or null. */
    public static ConfigScreenFactory<?> modMenuFactory() {
        return modMenuFactory;
    }

    public static String modId() {
        return metadata.get("id").getAsString();
    }

    /** Each entry is a class name, or an object whose "value" is one; a Kotlin object is its INSTANCE. */
    private static <T> List<T> entrypoints(String key, Class<T> type) {
        List<T> found = new ArrayList<>();
        JsonObject all = metadata.getAsJsonObject("entrypoints");
        if (all == null || !all.has(key)) {
            return found;
        }
        for (JsonElement entry : all.getAsJsonArray(key)) {
            // An object entry's "adapter" key is ignored, and the value is always taken as a class
            // name; Fabric Loader picks the language adapter from that key and also accepts
            // "Class::member" values.
            String name = entry.isJsonObject() ? entry.getAsJsonObject().get("value").getAsString() : entry.getAsString();
            try {
                Class<?> cls = Class.forName(name);
                Object instance;
                try {
                    // INSTANCE is looked up for every entrypoint, whereas Fabric's default Java
                    // adapter only calls the no-argument constructor and leaves Kotlin objects to
                    // the Kotlin adapter.
                    Field field = cls.getField("INSTANCE");
                    instance = Modifier.isStatic(field.getModifiers()) ? field.get(null) : null;
                } catch (NoSuchFieldException e) {
                    instance = null;
                }
                found.add(type.cast(instance != null ? instance : cls.getDeclaredConstructor().newInstance()));
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot create entrypoint " + key + " " + name, e);
            }
        }
        return found;
    }

    private static void print() {
        String id = modId();
        System.out.println("Loaded mod " + id + " " + metadata.get("version").getAsString());
        for (Field field : class_7923.class.getFields()) {
            if (Modifier.isStatic(field.getModifiers()) && field.getType() == class_2378.class) {
                try {
                    printRegistry((class_2378<?>) field.get(null), id);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        System.out.println("Cobblemon spawn influence builders: "
                + PlayerSpawnerFactory.INSTANCE.getInfluenceBuilders().size());
        PluginLoader.Registered jei = PluginLoader.registered();
        System.out.println("JEI categories: " + jei.categories().size() + ", catalysts: "
                + jei.catalysts().values().stream().mapToInt(List::size).sum());
        System.out.println("Mod Menu config screen: " + (modMenuFactory != null ? "yes" : "no"));
    }

    private static <T> void printRegistry(class_2378<T> registry, String namespace) {
        class_2960 name = registry.method_30517().method_29177();
        List<String> ids = new ArrayList<>();
        for (T value : registry) {
            class_2960 valueId = registry.method_10221(value);
            if (valueId.method_12836().equals(namespace)) {
                ids.add(valueId.toString());
            }
        }
        if (ids.isEmpty()) {
            return;
        }
        System.out.println(name + " (" + ids.size() + ")");
        for (String valueId : ids) {
            System.out.println("  " + valueId);
        }
    }
}
