package com.fenlador.cobblecuisine.config;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_6862;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

/**
 * The registered items, for the config screen's fullness lists: search suggestions, whether an
 * entry (an item id or a #tag) is known, and the icons it stands for.
 */
public final class ItemCatalog {

    public record Candidate(String value, String name, List<class_1799> icons, boolean tag) {}

    private final List<Candidate> items;

    private ItemCatalog(List<Candidate> items) {
        this.items = items;
    }

    public static ItemCatalog build() {
        List<Candidate> items = new ArrayList<>();
        for (class_1792 item : class_7923.field_41178) {
            class_1799 stack = new class_1799(item);
            if (stack.method_7960()) continue;
            items.add(new Candidate(class_7923.field_41178.method_10221(item).toString(), stack.method_7964().getString(), List.of(stack), false));
        }
        return new ItemCatalog(items);
    }

    /**
     * Items whose id or name contains the query, ignoring case, at most max of them.
     */
    public List<Candidate> search(String query, int max) {
        String needle = query.trim().toLowerCase(Locale.ROOT);
        return items.stream()
                .filter(c -> c.value().contains(needle) || c.name().toLowerCase(Locale.ROOT).contains(needle))
                .limit(max)
                .toList();
    }

    public boolean known(String value) {
        return !icons(value).isEmpty();
    }

    /**
     * The item an id names, or every item a #tag holds; nothing for an unknown entry.
     */
    public List<class_1799> icons(String value) {
        String entry = value.trim();
        boolean tag = entry.startsWith("#");
        class_2960 id = class_2960.method_12829(tag ? entry.substring(1) : entry);
        if (id == null) return List.of();
        if (!tag) {
            return items.stream().filter(c -> c.value().equals(id.toString())).flatMap(c -> c.icons().stream()).toList();
        }
        class_6862<class_1792> key = class_6862.method_40092(class_7924.field_41197, id);
        return items.stream().flatMap(c -> c.icons().stream()).filter(stack -> stack.method_31573(key)).toList();
    }

    /**
     * The first icon, or an empty stack when there is none.
     */
    public static class_1799 icon(List<class_1799> icons) {
        return icons.isEmpty() ? class_1799.field_8037 : icons.getFirst();
    }

    /**
     * Trimmed, non-blank and without repeats, in their order.
     */
    public static List<String> clean(List<String> values) {
        Set<String> cleaned = new LinkedHashSet<>();
        if (values != null) for (String value : values) if (value != null && !value.isBlank()) cleaned.add(value.trim());
        return List.copyOf(cleaned);
    }
}
