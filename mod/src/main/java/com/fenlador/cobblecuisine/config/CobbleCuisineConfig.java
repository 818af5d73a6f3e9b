package com.fenlador.cobblecuisine.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Objects;

import net.fabricmc.loader.api.FabricLoader;

/**
 * Holds the current config and keeps it in cobblecuisine.json in the loader's config directory.
 */
public final class CobbleCuisineConfig {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static final System.Logger LOGGER = System.getLogger("cobblecuisine");

    /**
     * Replaced as a whole on load and save, never edited in place, so readers that cache by
     * instance see the change.
     */
    public static volatile CobbleCuisineConfigData data = new CobbleCuisineConfigData();

    private CobbleCuisineConfig() {}

    private static Path file() {
        return FabricLoader.getInstance().getConfigDir().resolve("cobblecuisine.json");
    }

    /**
     * Reads the file. A missing file is written with the defaults; an unreadable, broken or
     * out-of-range one leaves the defaults in use and the file as it is.
     */
    public static void load() {
        Path file = file();
        if (Files.notExists(file)) {
            data = new CobbleCuisineConfigData();
            write(data);
            return;
        }
        try (Reader reader = Files.newBufferedReader(file)) {
            CobbleCuisineConfigData loaded = GSON.fromJson(reader, CobbleCuisineConfigData.class);
            String problem = loaded == null ? "empty file" : problem(loaded, "");
            if (problem == null) {
                data = loaded;
                return;
            }
            LOGGER.log(System.Logger.Level.WARNING, "CobbleCuisine >> Invalid config " + file + " (" + problem + "), using defaults");
        } catch (IOException | JsonParseException | IllegalAccessException exception) {
            LOGGER.log(System.Logger.Level.WARNING, "CobbleCuisine >> Could not read config " + file + ", using defaults", exception);
        }
        data = new CobbleCuisineConfigData();
    }

    /** A deep copy of the current config, to edit without touching it. */
    public static CobbleCuisineConfigData copyData() {
        CobbleCuisineConfigData copy = GSON.fromJson(GSON.toJson(data), CobbleCuisineConfigData.class);
        copy.catchRateMultiplier = data.catchRateMultiplier;
        return copy;
    }

    /**
     * Writes the given config and makes it current. Nothing changes when it is out of range or the
     * file can't be written.
     */
    public static boolean save(CobbleCuisineConfigData candidate) {
        try {
            String problem = problem(candidate, "");
            if (problem != null) {
                LOGGER.log(System.Logger.Level.WARNING, "CobbleCuisine >> Config not saved: " + problem);
                return false;
            }
        } catch (IllegalAccessException exception) {
            LOGGER.log(System.Logger.Level.WARNING, "CobbleCuisine >> Config not saved", exception);
            return false;
        }
        if (!write(candidate)) return false;
        candidate.catchRateMultiplier = data.catchRateMultiplier;
        data = candidate;
        return true;
    }

    /** The client's copy takes the catch multiplier the server sent. */
    public static void setCatchRateMultiplier(float multiplier) {
        data.catchRateMultiplier = multiplier;
    }

    private static boolean write(CobbleCuisineConfigData config) {
        Path file = file();
        try {
            Files.createDirectories(file.getParent());
            try (Writer writer = Files.newBufferedWriter(file)) {
                GSON.toJson(config, writer);
            }
            return true;
        } catch (IOException exception) {
            LOGGER.log(System.Logger.Level.WARNING, "CobbleCuisine >> Could not write config " + file, exception);
            return false;
        }
    }

    /**
     * The first thing wrong with a section, or null: a missing value, a negative or non-finite
     * number, a number outside its EditorRange, or a null list entry.
     */
    private static String problem(Object section, String path) throws IllegalAccessException {
        for (Field field : section.getClass().getDeclaredFields()) {
            int modifiers = field.getModifiers();
            if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers)) continue;
            String key = path + field.getName();
            Object value = field.get(section);
            if (value == null) return key + " is missing";
            if (value instanceof Number number) {
                double amount = number.doubleValue();
                CobbleCuisineConfigData.EditorRange range = field.getAnnotation(CobbleCuisineConfigData.EditorRange.class);
                if (!Double.isFinite(amount) || amount < 0
                    || range != null && (amount < range.min() || amount > range.max())) return key + " is out of range: " + value;
            } else if (value instanceof List<?> list) {
                if (list.stream().anyMatch(Objects::isNull)) return key + " has an empty entry";
            } else if (!(value instanceof Boolean)) {
                String inner = problem(value, key + ".");
                if (inner != null) return inner;
            }
        }
        return null;
    }
}
