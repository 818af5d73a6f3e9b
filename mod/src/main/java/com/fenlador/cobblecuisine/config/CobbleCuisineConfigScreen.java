/*
 * Builds a settings editor by walking a copy of the config data with reflection. Each number or
 * boolean field becomes a value row, each FullnessItems field becomes an item-list row, and each
 * nested object becomes a tab, a header or an inline group. Rows live in one flat list tagged with
 * a tab index and a mode, and refreshVisibility filters that list by the current tab and by
 * whether classic mode is shown, inserting a search row and entry rows under the one expanded item
 * list. Edits stay inside the widgets until save, which calls apply on every value row to write
 * into the copy and, only if all succeed, passes the copy to CobbleCuisineConfig.save and notifies
 * TooltipSettingsSync. The tab bar is rebuilt lazily whenever the visible set of tabs changes, and
 * a suggestion dropdown from ItemCatalog is drawn over the list for the search row's text.
 */
package com.fenlador.cobblecuisine.config;

import com.fenlador.cobblecuisine.network.TooltipSettingsSync;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Consumer;

import net.minecraft.class_1074;
import net.minecraft.class_124;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_339;
import net.minecraft.class_342;
import net.minecraft.class_357;
import net.minecraft.class_364;
import net.minecraft.class_4185;
import net.minecraft.class_4265;
import net.minecraft.class_437;
import net.minecraft.class_5244;
import net.minecraft.class_5676;
import net.minecraft.class_6379;
import net.minecraft.class_7919;

import org.jetbrains.annotations.Nullable;

/** Builds the editor from the config data's fields and annotations. */
public class CobbleCuisineConfigScreen extends class_437 {
    /**
     * Width shared by every row's control, so toggles, sliders, text fields and the item-list
     * button pair line up in one column; ItemListRow splits it as 74, a 2-pixel gap, and 74.
     */
    private static final int CONTROL_WIDTH = 150;
    private static final int RESET_WIDTH = 40;
    private static final int HELP_WIDTH = 14;
    /**
     * Slider step for fractional fields whose range is exactly 0 to 1; these display as percent,
     * so one step reads as 0.25%.
     */
    private static final double PERCENT_STEP = 0.0025;
    private static final int ROW_HEIGHT = 24;
    /**
     * Converts between stored ticks and the seconds TextRow displays for EditorTicksAsSeconds
     * ints: 100 ticks show as 5, and typing 2.5 stores 50.
     */
    private static final int TICKS_PER_SECOND = 20;
    private static final int SUGGESTION_HEIGHT = 20;
    /**
     * Upper bound passed to catalog.search; with SUGGESTION_HEIGHT of 20 the dropdown is at most
     * 160 pixels tall.
     */
    private static final int MAX_SUGGESTIONS = 8;
    /**
     * Words humanize prints in a fixed case instead of capitalising the first letter; lookup uses
     * the lower-cased word, so both "Ivs" and "ivs" become IVs.
     */
    private static final Map<String, String> ACRONYMS = Map.of(
        "iv", "IV", "ivs", "IVs", "exp", "EXP", "ev", "EV"
    );

    private final class_437 parent;
    /**
     * Every row built by populate, in field order, across all tabs and modes; refreshVisibility
     * picks the subset handed to configList, while save applies every ValueRow here whether
     * visible or not.
     */
    private final List<Row> rows = new ArrayList<>();
    private ConfigList configList;
    private class_2561 saveError;
    /**
     * Working copy the rows read from and write into; it is created only once, so rerunning
     * method_25426 after a resize keeps both this copy and the rows built from it.
     */
    private CobbleCuisineConfigData candidate;
    /**
     * Whether classic-only rows and tabs are shown; seeded once from
     * globalSettings.classicMealPowers, then driven by the ClassicToggle button rather than by the
     * stored value.
     */
    private boolean classicShown;
    /**
     * The single item-list row whose entries are listed beneath it, or null when none is open;
     * expandedIncluded chooses its included or excluded list.
     */
    private ItemListRow expandedRow;
    private boolean expandedIncluded;
    private SearchRow searchRow;
    /**
     * Built on the first expansion of any item list and reused afterwards.
     */
    private ItemCatalog catalog;
    private List<ItemCatalog.Candidate> suggestions = List.of();
    /**
     * Index into suggestions for the keyboard highlight; reset to 0 whenever suggestions are
     * recomputed.
     */
    private int highlighted;
    private final List<Tab> tabs = new ArrayList<>();
    private int currentTab;
    /**
     * Tab index addRow stamps onto each row while populate runs; it changes at every top-level
     * section.
     */
    private int buildingTab;
    /**
     * Parallel to tabButtonTargets and tabButtonLabels by button position: the button, the tab it
     * selects, and its possibly shortened label, kept so updateTabLabels can restyle without
     * measuring again.
     */
    private final List<class_4185> tabButtons = new ArrayList<>();
    private final List<Integer> tabButtonTargets = new ArrayList<>();
    private final List<String> tabButtonLabels = new ArrayList<>();
    /**
     * Tab indices the current bar was built for; compared with visibleTabs to detect that the bar
     * is stale.
     */
    private List<Integer> shownTabs = List.of();
    /**
     * Checked at the start of every render, which rebuilds the bar when it is set.
     */
    private boolean tabBarDirty = true;

    /**
     * shortTitle labels the tab button and title is drawn above the list; mode is taken from the
     * top-level field that first created the tab.
     */
    private record Tab(String id, class_2561 title, class_2561 shortTitle, Mode mode) {}

    public CobbleCuisineConfigScreen(class_437 parent) {
        super(class_2561.method_43470("CobbleCuisine Config"));
        this.parent = parent;
    }

    /**
     * Recreates the list widget and buttons for the current size on every run, but populates rows
     * only when candidate is still null.
     */
    @Override protected void method_25426() {
        saveError = null;
        int listWidth = Math.min(field_22789 - 20, 480);
        configList = new ConfigList(field_22787, listWidth, field_22790 - 104, 46, ROW_HEIGHT);
        configList.method_46421((field_22789 - listWidth) / 2);
        if (candidate == null) {
            candidate = CobbleCuisineConfig.copyData();
            // Defaults come from a fresh CobbleCuisineConfigData, so every reset button and
            // Default line shows the built-in values, not the previously saved ones.
            try { populate(candidate, new CobbleCuisineConfigData(), "", 0, Mode.ALWAYS);
            } catch (ReflectiveOperationException exception) { throw new RuntimeException("CobbleCuisine >> Failed to build config screen!", exception); }
            classicShown = candidate.globalSettings.classicMealPowers;
        }
        // Drops stale button references and marks the bar dirty so rebuildTabBar, called below,
        // lays out a fresh set for the current width.
        tabButtons.clear();
        tabBarDirty = true;
        // Fills configList with the current tab's rows before the list is added to the screen.
        refreshVisibility(classicShown);
        method_37063(configList);
        rebuildTabBar();

        // On failure save keeps the screen open and shows saveError above these buttons; the
        // second button leaves without applying anything.
        method_37063(class_4185.method_46430(class_2561.method_43470("Save & Exit"), button -> save(candidate))
            .method_46434(field_22789 / 2 - 104, field_22790 - 32, 100, 20).method_46431());
        method_37063(class_4185.method_46430(class_5244.field_24335, button -> method_25419())
            .method_46434(field_22789 / 2 + 4, field_22790 - 32, 100, 20).method_46431());
    }

    private void save(CobbleCuisineConfigData candidate) {
        boolean valid = true;
        // Every value row is applied even after one fails, so each invalid text field receives its
        // failure colour in the same pass.
        for (Row row : rows) if (row instanceof ValueRow valueRow && !valueRow.apply()) valid = false;
        if (!valid) {
            saveError = class_2561.method_43470("Invalid number. Settings were not applied.");
            return;
        }
        // The published-config notice is sent and the screen closed only after a successful save.
        if (!CobbleCuisineConfig.save(candidate)) {
            saveError = class_2561.method_43470("Save failed. Settings were not applied; see log.");
            return;
        }
        TooltipSettingsSync.configPublished();
        method_25419();
    }

    /**
     * Returns to the screen this editor was opened from, when one is available.
     */
    @Override public void method_25419() { if (field_22787 != null) field_22787.method_1507(parent); }

    /**
     * Recursive walk over container's declared fields, paired field by field with defaults of the
     * same class; key is the dotted path used for translation keys, depth 0 marks top-level
     * sections, and inherited carries the nearest ClassicOnly or StandardOnly mode down.
     */
    private void populate(Object container, Object defaults, String path, int depth, Mode inherited) throws ReflectiveOperationException {
        for (Field field : container.getClass().getDeclaredFields()) {
            // Static fields and HiddenFromEditor fields produce no row at all.
            if (Modifier.isStatic(field.getModifiers()) || field.isAnnotationPresent(CobbleCuisineConfigData.HiddenFromEditor.class)) continue;
            field.setAccessible(true);
            Object value = field.get(container);
            // Null values are skipped, so a null section contributes neither rows nor a tab.
            if (value == null) continue;
            // Example: a field rate inside section berries gets key berries.rate.
            String key = path.isEmpty() ? field.getName() : path + "." + field.getName();
            Object defaultValue = field.get(defaults);
            // A field's own annotation overrides the inherited mode, with ClassicOnly checked
            // before StandardOnly.
            Mode mode = field.isAnnotationPresent(CobbleCuisineConfigData.ClassicOnly.class) ? Mode.CLASSIC
                : field.isAnnotationPresent(CobbleCuisineConfigData.StandardOnly.class) ? Mode.STANDARD : inherited;
            // Field values come back boxed, so both primitive and wrapper numbers and booleans
            // reach valueRow, which picks the row kind.
            if (value instanceof Number || value instanceof Boolean) {
                ValueRow row = valueRow(field, container, defaultValue, label(key, field.getName()));
                row.describe(description(key, row.label)); row.mode = mode; addRow(row);
            } else if (value instanceof CobbleCuisineConfigData.FullnessItems) {
                class_2561 label = label(key, field.getName());
                ItemListRow row = new ItemListRow(label, field, container, defaultValue, field_22793, this::toggleList, this::listChanged);
                row.describe(description(key, label)); row.mode = mode; addRow(row);
            } else {
                // A top-level object starts or rejoins a tab: fields sharing an EditorTab value
                // land in one tab, and others get a tab named after the field.
                if (depth == 0) {
                    CobbleCuisineConfigData.EditorTab grouped = field.getAnnotation(CobbleCuisineConfigData.EditorTab.class);
                    String tabId = grouped != null ? grouped.value() : field.getName();
                    buildingTab = tabIndex(tabId);
                    if (buildingTab < 0) {
                        // Ungrouped tabs use the section translation; grouped ones use a tab key
                        // with the humanized id as fallback, and the short title falls back to the
                        // full title's text.
                        class_2561 title = tabId.equals(field.getName()) ? sectionTitle(key, field.getName())
                            : class_2561.method_48321("config.cobblecuisine.tab." + tabId.toLowerCase(), humanize(tabId));
                        class_2561 shortTitle = class_2561.method_48321(
                            "config.cobblecuisine.tab.short." + tabId.toLowerCase(), title.getString());
                        tabs.add(new Tab(tabId, title, shortTitle, mode));
                        buildingTab = tabs.size() - 1;
                    }
                    // Sections sharing a tab need a centred header to separate them; an ungrouped
                    // tab's title is already drawn above the list.
                    if (grouped != null) {
                        HeaderRow header = new HeaderRow(sectionTitle(key, field.getName()), true, field_22793);
                        header.mode = mode; addRow(header);
                    }
                } else if (!field.isAnnotationPresent(CobbleCuisineConfigData.EditorInline.class)) {
                    HeaderRow header = new HeaderRow(sectionTitle(key, field.getName()), false, field_22793);
                    header.mode = mode; addRow(header);
                }
                // Recursing with the matching default object keeps defaults aligned with values by
                // path.
                populate(value, defaultValue, key, depth + 1, mode);
            }
        }
    }

    /** Classic and standard restrictions are mutually exclusive. */
    private enum Mode { ALWAYS, CLASSIC, STANDARD }

    /**
     * tab is set by addRow; mode stays ALWAYS unless populate assigns another.
     */
    private abstract static class Row extends class_4265.class_4266<Row> { Mode mode = Mode.ALWAYS; int tab; }

    private void addRow(Row row) { row.tab = buildingTab; rows.add(row); }

    /**
     * Linear lookup by id; -1 tells populate to create the tab.
     */
    private int tabIndex(String id) {
        for (int i = 0; i < tabs.size(); i++) if (tabs.get(i).id().equals(id)) return i;
        return -1;
    }

    /**
     * ALWAYS tabs are always visible; CLASSIC tabs only while classicShown is true, STANDARD tabs
     * only while it is false.
     */
    private boolean tabVisible(int tab) {
        Mode mode = tabs.get(tab).mode();
        return mode == Mode.ALWAYS || (mode == Mode.CLASSIC) == classicShown;
    }

    private List<Integer> visibleTabs() {
        List<Integer> visible = new ArrayList<>();
        for (int tab = 0; tab < tabs.size(); tab++) if (tabVisible(tab)) visible.add(tab);
        return visible;
    }

    /**
     * Refilters rows for the chosen tab and scrolls the list back to the top.
     */
    private void selectTab(int tab) {
        currentTab = tab; refreshVisibility(classicShown); configList.method_25307(0.0D);
    }

    /** Short labels elide if the set grows; the tab row must stay on one line. */
    private void rebuildTabBar() {
        // Removes the previous buttons from the screen before any new ones are added.
        tabButtons.forEach(this::method_37066);
        tabButtons.clear(); tabButtonTargets.clear(); tabButtonLabels.clear();
        shownTabs = visibleTabs();
        int count = shownTabs.size();
        if (count == 0) return;
        // Space is the screen width less a 10-pixel margin on each side and the 2-pixel gaps
        // between buttons.
        int gap = 2, available = field_22789 - 20 - gap * (count - 1);
        int[] widths = new int[count]; int natural = 0;
        for (int i = 0; i < count; i++) {
            // Natural width is the short title's text width plus 12 pixels of padding.
            widths[i] = field_22793.method_27525(tabs.get(shownTabs.get(i)).shortTitle()) + 12; natural += widths[i];
        }
        // When the natural total is too wide, widths shrink in proportion with a floor of 24:
        // natural 600 against 400 available turns a 90-wide button into 60.
        if (natural > available) for (int i = 0; i < count; i++) widths[i] = Math.max(24, widths[i] * available / natural);
        int total = gap * (count - 1); for (int width : widths) total += width;
        // Centres the bar on the sum of the final widths and gaps.
        int x = (field_22789 - total) / 2;
        for (int i = 0; i < count; i++) {
            int tab = shownTabs.get(i);
            String label = tabs.get(tab).shortTitle().getString();
            // Labels wider than the button minus 8 pixels are cut short, leaving room for the
            // appended ellipsis.
            if (field_22793.method_1727(label) > widths[i] - 8)
                label = field_22793.method_27523(label, widths[i] - 8 - field_22793.method_1727("\u2026")) + "\u2026";
            // tab is captured per iteration, so each button selects its own tab index.
            class_4185 button = class_4185.method_46430(class_2561.method_43470(label), widget -> selectTab(tab))
                .method_46434(x, 6, widths[i], 20).method_46431();
            tabButtons.add(method_37063(button));
            tabButtonTargets.add(tab);
            tabButtonLabels.add(label);
            x += widths[i] + gap;
        }
        // Labels are styled for the selected tab before the dirty flag is cleared.
        updateTabLabels(); tabBarDirty = false;
    }

    /**
     * Rebuilds each label from its stored plain text, with one formatting for the current tab's
     * button and another for the rest.
     */
    private void updateTabLabels() {
        for (int i = 0; i < tabButtons.size(); i++) {
            boolean selected = tabButtonTargets.get(i) == currentTab;
            tabButtons.get(i).method_25355(class_2561.method_43470(tabButtonLabels.get(i))
                .method_27692(selected ? class_124.field_1065 : class_124.field_1068));
        }
    }

    /**
     * Receives the toggle's new value when a ClassicToggle row flips, and classicShown otherwise;
     * it records the mode, corrects currentTab, flags the bar and refills the list.
     */
    private void refreshVisibility(boolean classic) {
        classicShown = classic;
        if (!tabs.isEmpty() && !tabVisible(currentTab)) {
            // Pick the nearest earlier visible tab instead of landing on section one.
            List<Integer> visible = visibleTabs();
            // Example: with visible tabs 0, 2 and 5 and currentTab 4, the result is 2; if the
            // current tab precedes all visible ones, the first visible tab is used.
            int replacement = visible.isEmpty() ? 0 : visible.getFirst();
            for (int tab : visible) if (tab < currentTab) replacement = tab;
            currentTab = replacement;
        }
        // Tabs carry a mode, so a mode switch can grow or shrink the set.
        if (!visibleTabs().equals(shownTabs)) tabBarDirty = true;
        // The bar itself is only rebuilt at the next render, so the labels on the existing buttons
        // are updated now.
        updateTabLabels();
        List<Row> visible = new ArrayList<>();
        for (Row row : rows) {
            // Rows of other tabs and rows whose mode disagrees with classic are skipped; a hidden
            // expanded row therefore also hides its search and entry rows.
            if (row.tab != currentTab
                || (row.mode != Mode.ALWAYS && (row.mode == Mode.CLASSIC) != classic)) continue;
            visible.add(row);
            // The search row and one EntryRow per entry go directly below the expanded row;
            // EntryRows are made fresh on every refresh but share the live ListEntry objects.
            if (row == expandedRow) {
                visible.add(searchRow);
                List<ListEntry> entries = expandedList();
                for (ListEntry entry : entries) visible.add(new EntryRow(entry, entries));
            }
        }
        configList.show(visible);
    }

    /**
     * Requires expandedRow to be non-null.
     */
    private List<ListEntry> expandedList() {
        return expandedIncluded ? expandedRow.included : expandedRow.excluded;
    }

    private void toggleList(ItemListRow row, boolean included) {
        // Clicking the same button of the already expanded row closes it; any other list button
        // switches to that list.
        boolean closing = expandedRow == row && expandedIncluded == included;
        // Clears the arrow on the previously expanded row before switching.
        if (expandedRow != null) expandedRow.setExpanded(null);
        expandedRow = closing ? null : row; expandedIncluded = included; suggestions = List.of();
        if (expandedRow != null) {
            if (catalog == null) catalog = ItemCatalog.build();
            // Only one search row is alive at a time; closing drops it.
            searchRow = new SearchRow(); expandedRow.setExpanded(included);
        } else {
            searchRow = null;
        }
        refreshVisibility(classicShown);
    }

    /**
     * Updates the expanded row's counts, then refilters, which recreates entry rows so additions
     * and removals appear.
     */
    private void listChanged() { if (expandedRow != null) expandedRow.updateMessage(); refreshVisibility(classicShown); }

    private void updateSuggestions() {
        // Blank text or a catalog that is not built yet yields no suggestions.
        String query = searchRow == null ? "" : searchRow.field.method_1882();
        suggestions = query.isBlank() || catalog == null ? List.of() : catalog.search(query, MAX_SUGGESTIONS);
        highlighted = 0;
    }

    private boolean suggestionsVisible() {
        // shown is cleared at the start of each render and set when the search row draws, so the
        // dropdown needs that row on screen, its field's method_25370 true, and at least one
        // match.
        return searchRow != null && searchRow.shown && searchRow.field.method_25370() && !suggestions.isEmpty();
    }

    /** Adds only to the currently expanded list. */
    private void addEntry(String value) {
        String trimmed = value.trim();
        // Blank input, or no expanded list, does nothing.
        if (trimmed.isEmpty() || expandedRow == null) return;
        List<ListEntry> target = expandedList();
        // Duplicates are matched case-insensitively on trimmed values: adding "Foo" when "foo"
        // exists leaves the list unchanged, though the search text is still cleared.
        if (target.stream().noneMatch(entry -> entry.value.trim().equalsIgnoreCase(trimmed)))
            target.add(new ListEntry(trimmed));
        searchRow.field.method_1852(""); suggestions = List.of(); listChanged();
        // listChanged has just refilled the list, so focus is set again on the search row and its
        // field to let typing continue in place.
        configList.method_25395(searchRow); searchRow.method_25395(searchRow.field); searchRow.field.method_25365(true);
    }

    /**
     * Picks the row kind in this order: boolean toggle, EditorOptions on an int, EditorRange on an
     * int, float or double, and otherwise a text field.
     */
    private ValueRow valueRow(Field field, Object container, Object defaultValue, class_2561 label) throws IllegalAccessException {
        Class<?> type = field.getType();
        CobbleCuisineConfigData.EditorRange range = field.getAnnotation(CobbleCuisineConfigData.EditorRange.class);
        // Only a ClassicToggle boolean refreshes visibility when clicked; other toggles do nothing
        // until save.
        if (type == boolean.class) return new BooleanRow(label, field, container, defaultValue, field_22793,
            field.isAnnotationPresent(CobbleCuisineConfigData.ClassicToggle.class) ? this::refreshVisibility : value -> {});
        CobbleCuisineConfigData.EditorOptions options = field.getAnnotation(CobbleCuisineConfigData.EditorOptions.class);
        if (options != null && type == int.class) return new OptionRow(label, field, container, defaultValue, options.value(), field_22793);
        if (range != null && (type == int.class || type == float.class || type == double.class)) {
            return new SliderRow(label, field, container, defaultValue, range.min(), range.max(), field_22793);
        }
        // Ticks-as-seconds applies only to int fields; everywhere else unit 1 shows the raw value.
        boolean seconds = type == int.class && field.isAnnotationPresent(CobbleCuisineConfigData.EditorTicksAsSeconds.class);
        return new TextRow(label, field, container, defaultValue, seconds ? TICKS_PER_SECOND : 1, field_22793);
    }

    private static class_2561 label(String key, String fieldName) {
        // Uses the translation for config.cobblecuisine plus the lower-cased key when one exists,
        // else the humanized field name.
        String translationKey = "config.cobblecuisine." + key.toLowerCase();
        return class_1074.method_4663(translationKey) ? class_2561.method_43471(translationKey)
            : class_2561.method_43470(humanize(fieldName));
    }

    /** Falls back to a key shared by the same field across sections, filled in with the section title. */
    private static class_2561 description(String key, class_2561 fallback) {
        // Example: key a.b.c with no exact entry tries config.cobblecuisine.a.*.c.description with
        // the title of section a.b as its argument; keys of any other depth go straight to the
        // fallback label.
        String exact = "config.cobblecuisine." + key.toLowerCase() + ".description";
        if (class_1074.method_4663(exact)) return class_2561.method_43471(exact);
        String[] parts = key.split("\\.");
        if (parts.length == 3) {
            String shared = "config.cobblecuisine." + parts[0].toLowerCase()
                + ".*." + parts[2].toLowerCase() + ".description";
            if (class_1074.method_4663(shared)) {
                return class_2561.method_43469(shared,
                    sectionTitle(parts[0] + "." + parts[1], parts[1]));
            }
        }
        return fallback;
    }

    private static class_2561 sectionTitle(String key, String fieldName) {
        // Same lookup as label but under the section prefix, so a section's title and the row it
        // may also appear as can differ.
        String translationKey = "config.cobblecuisine.section." + key.toLowerCase();
        return class_1074.method_4663(translationKey) ? class_2561.method_43471(translationKey)
            : class_2561.method_43470(humanize(fieldName));
    }

    /**
     * Turns a field name into a label. Acronyms stay uppercase.
     */
    private static String humanize(String name) {
        // Split where a lowercase letter meets an uppercase letter or digit.
        String[] words = name.replaceAll("([a-z])([A-Z0-9])", "$1 $2").split(" ");
        StringBuilder result = new StringBuilder();
        for (String word : words) {
            if (word.isEmpty()) continue;
            if (!result.isEmpty()) result.append(' ');
            String acronym = ACRONYMS.get(word.toLowerCase());
            result.append(acronym != null ? acronym : Character.toUpperCase(word.charAt(0)) + word.substring(1));
        }
        return result.toString();
    }

    /** Float values use their shortest decimal representation. */
    private static String format(double value, Class<?> type) {
        // Ints round, so 2.6 shows as 3; floats go through Float.toString so 0.1f prints 0.1
        // rather than its double expansion; stripTrailingZeros turns 2.50 into 2.5, and
        // toPlainString avoids exponent form.
        if (type == int.class) return Integer.toString((int) Math.round(value));
        if (type == float.class) return new BigDecimal(Float.toString((float) value)).stripTrailingZeros().toPlainString();
        return BigDecimal.valueOf(value).stripTrailingZeros().toPlainString();
    }

    private static double read(Field field, Object container) throws IllegalAccessException {
        Object value = field.get(container);
        // Non-numeric values read as 0.
        return value instanceof Number number ? number.doubleValue() : 0D;
    }

    @Override public void method_25394(class_332 graphics, int mouseX, int mouseY, float partialTick) {
        // A dirty bar is rebuilt before drawing, and shown is cleared so only a search row drawn
        // this frame can set it again.
        if (tabBarDirty) rebuildTabBar();
        if (searchRow != null) searchRow.shown = false;
        super.method_25394(graphics, mouseX, mouseY, partialTick);
        // The current tab's full title is drawn centred above the list.
        if (!tabs.isEmpty())
            graphics.method_27534(field_22793, tabs.get(currentTab).title().method_27661()
                .method_27695(class_124.field_1065, class_124.field_1067), field_22789 / 2, 32, 0xFFFFFF);
        if (saveError != null) graphics.method_27534(field_22793, saveError, field_22789 / 2, field_22790 - 48, 0xFF5555);
        // Drawn last and deep so the dropdown floats above the list and the rows below.
        if (suggestionsVisible()) renderSuggestions(graphics, mouseX, mouseY);
    }

    private void renderSuggestions(class_332 graphics, int mouseX, int mouseY) {
        // The dropdown starts 22 pixels below the search field's top, just under its 20-pixel
        // height, and matches its width.
        int left = searchRow.fieldX, top = searchRow.fieldY + 22, width = searchRow.fieldWidth;
        int height = suggestions.size() * SUGGESTION_HEIGHT;
        // The pose is pushed before moving forward 400 and popped at the end, so nothing drawn
        // later is shifted.
        graphics.method_51448().method_22903();
        graphics.method_51448().method_46416(0F, 0F, 400F);
        graphics.method_25294(left, top, left + width, top + height, 0xF0101010);
        graphics.method_49601(left, top, width, height, 0xFF808080);
        for (int i = 0; i < suggestions.size(); i++) {
            ItemCatalog.Candidate candidate = suggestions.get(i);
            int y = top + i * SUGGESTION_HEIGHT;
            boolean hovered = mouseX >= left && mouseX < left + width && mouseY >= y && mouseY < y + SUGGESTION_HEIGHT;
            if (hovered || i == highlighted) graphics.method_25294(left + 1, y, left + width - 1, y + SUGGESTION_HEIGHT, 0xFF303050);
            graphics.method_51427(ItemCatalog.icon(candidate.icons()), left + 2, y + 2);
            // Tags show their item count, or # when they resolve to no icons; plain items show
            // their id.
            String detail = candidate.tag()
                ? (candidate.icons().isEmpty() ? "#"
                    : class_2561.method_43469("config.cobblecuisine.fullness.items", candidate.icons().size()).getString())
                : candidate.value();
            // Reserve the detail first so a long name can never elide the id or item count completely.
            int detailWidth = field_22793.method_1727(detail);
            // The name gets the width minus 26 for icon and padding, the detail and an 8-pixel
            // gap, but never less than 10.
            String name = field_22793.method_27523(candidate.name(), Math.max(10, width - 26 - detailWidth - 8));
            graphics.method_27535(field_22793, class_2561.method_43470(name)
                .method_27692(candidate.tag() ? class_124.field_1075 : class_124.field_1068), left + 22, y + 6, 0xFFFFFF);
            graphics.method_27535(field_22793, class_2561.method_43470(detail).method_27692(class_124.field_1080),
                left + width - detailWidth - 4, y + 6, 0xFFFFFF);
        }
        graphics.method_51448().method_22909();
    }

    /**
     * A click inside the dropdown picks a suggestion by dividing the offset by SUGGESTION_HEIGHT:
     * 45 pixels below the top selects index 2; every other click takes the normal path.
     */
    @Override public boolean method_25402(double mouseX, double mouseY, int button) {
        if (suggestionsVisible()) {
            int left = searchRow.fieldX, top = searchRow.fieldY + 22;
            if (mouseX >= left && mouseX < left + searchRow.fieldWidth && mouseY >= top
                && mouseY < top + suggestions.size() * SUGGESTION_HEIGHT) {
                addEntry(suggestions.get((int) ((mouseY - top) / SUGGESTION_HEIGHT)).value()); return true;
            }
        }
        return super.method_25402(mouseX, mouseY, button);
    }

    @Override public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        // Applies only while a search row exists and its field's method_25370 is true.
        if (searchRow != null && searchRow.field.method_25370()) {
            if (keyCode == 257 || keyCode == 335) { // Enter and keypad Enter mean the same thing here.
                // Adds the highlighted suggestion, or the raw typed text when there are none.
                addEntry(suggestions.isEmpty() ? searchRow.field.method_1882() : suggestions.get(highlighted).value());
                return true;
            }
            // These two key codes move the highlight forward and back with wrap-around; adding the
            // size before subtracting keeps the index non-negative.
            if (!suggestions.isEmpty() && keyCode == 264) { highlighted = (highlighted + 1) % suggestions.size(); return true; }
            if (!suggestions.isEmpty() && keyCode == 265) { highlighted = (highlighted + suggestions.size() - 1) % suggestions.size(); return true; }
        }
        return super.method_25404(keyCode, scanCode, modifiers);
    }

    private static class ConfigList extends class_4265<Row> {
        ConfigList(class_310 client, int width, int height, int y, int itemHeight) {
            super(client, width, height, y, itemHeight);
        }
        /**
         * Replaces the displayed entries, then sets the scroll amount again from its current
         * value.
         */
        void show(List<Row> visible) { method_25314(visible); method_25307(method_25341()); }
        @Override public int method_25322() { return method_25368() - 20; }
        @Override protected int method_25329() { return method_46426() + method_25368() - 6; }
        @Nullable
        @Override public class_364 method_25399() { return super.method_25336(); }
    }

    private static class HeaderRow extends Row {
        private final class_2561 title;
        private final boolean section;
        private final class_327 textRenderer;

        HeaderRow(class_2561 title, boolean section, class_327 textRenderer) {
            // Section headers get two formats and are centred; nested headers get one format and
            // are left-aligned.
            this.title = section ? title.method_27661().method_27695(class_124.field_1065, class_124.field_1067) : title.method_27661().method_27692(class_124.field_1054);
            this.section = section;
            this.textRenderer = textRenderer;
        }

        @Override
        public void method_25343(class_332 context, int index, int y, int x, int entryWidth, int entryHeight, int mouseX, int mouseY, boolean hovered, float tickDelta) {
            int textY = y + (entryHeight - 9) / 2;
            if (section) context.method_27534(textRenderer, title, x + entryWidth / 2, textY, 0xFFFFFF);
            else context.method_27535(textRenderer, title, x, textY, 0xFFFFFF);
        }

        /**
         * Headers hold no widgets, so they take no input.
         */
        @Override public List<? extends class_364> method_25396() { return List.of(); }
        @Override public List<? extends class_6379> method_37025() { return List.of(); }
    }

    /**
     * Shared layout: label on the left, then an optional prefix, the control, a help button and a
     * reset button packed from the right edge.
     */
    private static abstract class ValueRow extends Row {
        final class_2561 label;
        final Field field;
        final Object container;
        final Object defaultValue;
        final class_327 textRenderer;
        class_339 control;
        final class_4185 help;
        final class_4185 reset;
        final String prefix;

        ValueRow(class_2561 label, Field field, Object container, Object defaultValue, class_327 textRenderer) {
            this.label = label; this.field = field; this.container = container; this.defaultValue = defaultValue; this.textRenderer = textRenderer;
            CobbleCuisineConfigData.EditorPrefix shownPrefix = field.getAnnotation(CobbleCuisineConfigData.EditorPrefix.class);
            prefix = shownPrefix == null ? "" : shownPrefix.value();
            // Clicking help does nothing; the button exists to carry the tooltip set by describe.
            help = class_4185.method_46430(class_2561.method_43470("?"), button -> {}).method_46437(HELP_WIDTH, 20).method_46431();
            reset = class_4185.method_46430(class_2561.method_43471("controls.reset"), button -> resetToDefault())
                .method_46437(RESET_WIDTH, 20).method_46431();
        }

        void finish(class_339 control) { this.control = control; }

        void describe(class_2561 description) {
            // The tooltip is the description followed by a line with the prefix and the default
            // value.
            help.method_47400(class_7919.method_47407(class_2561.method_43473().method_10852(description)
                .method_10852(class_2561.method_43470("\nDefault: " + prefix + defaultText()).method_27692(class_124.field_1080))));
        }

        /**
         * Booleans show ON or OFF, numbers go through format with the field's type; subclasses
         * override this for their own display.
         */
        String defaultText() { return defaultValue instanceof Boolean value ? (value ? "ON" : "OFF") : format(((Number) defaultValue).doubleValue(), field.getType()); }
        abstract boolean apply();
        abstract void resetToDefault();

        @Override
        public void method_25343(class_332 context, int index, int y, int x, int entryWidth, int entryHeight, int mouseX, int mouseY, boolean hovered, float tickDelta) {
            // Example: x 0 and entryWidth 460 put reset at 420, help at 402 and the control at
            // 248, leaving 244 minus the prefix width for the label.
            int resetX = x + entryWidth - RESET_WIDTH, helpX = resetX - 4 - HELP_WIDTH, controlX = helpX - 4 - CONTROL_WIDTH;
            int labelWidth = controlX - x - 4 - prefixWidth();
            class_2561 shown = textRenderer.method_27525(label) > labelWidth
                ? class_2561.method_43470(textRenderer.method_27523(label.getString(), labelWidth - textRenderer.method_1727("\u2026")) + "\u2026") : label;
            context.method_27535(textRenderer, shown, x, y + (entryHeight - 9) / 2, 0xFFFFFF);
            help.method_48229(helpX, y + (entryHeight - 20) / 2);
            help.method_25394(context, mouseX, mouseY, tickDelta);
            if (!prefix.isEmpty()) context.method_25303(textRenderer, prefix, controlX - prefixWidth(), y + (entryHeight - 9) / 2, 0xFFFFFF);
            renderControl(context, controlX, y + (entryHeight - 20) / 2, mouseX, mouseY, tickDelta);
            reset.method_48229(resetX, y + (entryHeight - 20) / 2);
            reset.method_25394(context, mouseX, mouseY, tickDelta);
        }

        /**
         * Includes a 4-pixel gap before the control, or 0 when there is no prefix.
         */
        int prefixWidth() { return prefix.isEmpty() ? 0 : textRenderer.method_1727(prefix) + 4; }

        void renderControl(class_332 context, int x, int y, int mouseX, int mouseY, float tickDelta) {
            control.method_48229(x, y);
            control.method_25394(context, mouseX, mouseY, tickDelta);
        }
        @Override public List<? extends class_364> method_25396() { return List.of(control, help, reset); }
        @Override public List<? extends class_6379> method_37025() { return List.of(control, help, reset); }
    }

    private static class BooleanRow extends ValueRow {
        private final class_5676<Boolean> button;
        private final Consumer<Boolean> onChange;

        BooleanRow(class_2561 label, Field field, Object container, Object defaultValue, class_327 textRenderer, Consumer<Boolean> onChange) throws IllegalAccessException {
            super(label, field, container, defaultValue, textRenderer);
            this.onChange = onChange;
            // The button starts from the candidate's current value and calls onChange on each
            // click, before anything is written back.
            button = class_5676.method_32613(field.getBoolean(container)).method_32616()
                .method_32617(0, 0, CONTROL_WIDTH, 20, label, (widget, value) -> onChange.accept(value));
            finish(button);
        }
        /**
         * The button's value reaches the field only here, on save.
         */
        @Override boolean apply() { try { field.setBoolean(container, button.method_32603()); return true; } catch (IllegalAccessException e) { return false; } }
        /**
         * Reset also calls onChange, so resetting a ClassicToggle updates visibility immediately.
         */
        @Override void resetToDefault() { button.method_32605((Boolean) defaultValue); onChange.accept((Boolean) defaultValue); }
    }

    /** Shows named options while storing the chosen index. */
    private static class OptionRow extends ValueRow {
        private final String[] names;
        private final class_5676<Integer> button;

        OptionRow(class_2561 label, Field field, Object container, Object defaultValue, String[] names, class_327 textRenderer) throws IllegalAccessException {
            super(label, field, container, defaultValue, textRenderer);
            this.names = names;
            List<Integer> indices = new ArrayList<>();
            for (int index = 0; index < names.length; index++) indices.add(index);
            // Values are option indices, displayed through name, starting from the stored index
            // clamped into range.
            button = class_5676.<Integer>method_32606(this::name).method_32620(indices)
                .method_32619(clampIndex(field.getInt(container))).method_32616()
                .method_35723(0, 0, CONTROL_WIDTH, 20, label);
            finish(button);
        }

        /**
         * Out-of-range stored values snap to the nearest valid index: 7 with three names selects
         * index 2.
         */
        private int clampIndex(int value) { return Math.max(0, Math.min(names.length - 1, value)); }

        private class_2561 name(int index) {
            // Only the text before " (" is translated, under the option key for that word; the
            // bracketed remainder is appended as written, so "Fast (x2)" looks up option.fast and
            // keeps " (x2)".
            String name = names[index];
            int detail = name.indexOf(" (");
            String word = detail < 0 ? name : name.substring(0, detail);
            class_2561 shown = class_2561.method_48321("config.cobblecuisine.option." + word.toLowerCase(), word);
            return detail < 0 ? shown : class_2561.method_43473().method_10852(shown).method_27693(name.substring(detail));
        }

        @Override String defaultText() { return name(clampIndex((Integer) defaultValue)).getString(); }
        @Override boolean apply() { try { field.setInt(container, button.method_32603()); return true; } catch (IllegalAccessException e) { return false; } }
        @Override void resetToDefault() { button.method_32605(clampIndex((Integer) defaultValue)); }
    }

    private static class SliderRow extends ValueRow {
        private final RangeSlider slider;
        SliderRow(class_2561 label, Field field, Object container, Object defaultValue, double min, double max, class_327 textRenderer) throws IllegalAccessException {
            super(label, field, container, defaultValue, textRenderer);
            slider = new RangeSlider(field.getType(), min, max, read(field, container));
            finish(slider);
        }
        @Override
        boolean apply() {
            try {
                // Ints receive the rounded slider value; floats and doubles receive the value as
                // held.
                double value = slider.actual();
                if (field.getType() == int.class) field.setInt(container, (int) Math.round(value));
                else if (field.getType() == float.class) field.setFloat(container, (float) value);
                else field.setDouble(container, value);
                return true;
            } catch (IllegalAccessException e) { return false; }
        }
        @Override void resetToDefault() { slider.setActual(((Number) defaultValue).doubleValue()); }
    }

    /**
     * Holds the real value in actual alongside the slider fraction in field_22753, and updates
     * both together.
     */
    private static class RangeSlider extends class_357 {
        private final Class<?> type;
        private final double min;
        private final double max;
        private double actual;

        RangeSlider(Class<?> type, double min, double max, double initial) {
            super(0, 0, CONTROL_WIDTH, 20, class_2561.method_43473(), 0D);
            this.type = type; this.min = min; this.max = max; setActual(initial);
        }

        double actual() { return actual; }
        /**
         * Clamps into the range first, then derives the fraction and refreshes the displayed text.
         */
        void setActual(double value) { actual = Math.max(min, Math.min(max, value)); this.field_22753 = (actual - min) / (max - min); method_25346(); }
        /**
         * Percent display applies only to non-int ranges of exactly 0 to 1.
         */
        private boolean percent() { return type != int.class && min == 0D && max == 1D; }
        private double step() { return type == int.class ? 1D : percent() ? PERCENT_STEP : 0.25D; }

        /**
         * Rounds to the nearest step counted from min, then to six decimals to shed floating-point
         * noise, then clamps: min 0, step 0.25 and raw 0.6 give 0.5.
         */
        private double snap(double raw) {
            double snapped = min + Math.round((raw - min) / step()) * step();
            return Math.max(min, Math.min(max, Math.round(snapped * 1_000_000D) / 1_000_000D));
        }

        @Override
        protected void method_25346() {
            // Example: actual 0.3 shows as 30% and 0.0025 as 0.25%.
            if (percent()) {
                method_25355(class_2561.method_43470(BigDecimal.valueOf(actual * 100D)
                    .setScale(2, RoundingMode.HALF_UP).stripTrailingZeros()
                    .toPlainString() + "%"));
            } else {
                method_25355(class_2561.method_43470(format(actual, type)));
            }
        }

        /**
         * Snaps the fraction to a step and writes the snapped fraction back, so the handle matches
         * the value that will be saved.
         */
        @Override protected void method_25344() { actual = snap(min + this.field_22753 * (max - min)); this.field_22753 = (actual - min) / (max - min); }

        @Override
        public boolean method_25404(int keyCode, int scanCode, int modifiers) {
            double before = actual; boolean handled = super.method_25404(keyCode, scanCode, modifiers);
            // After the parent handles one of these two key codes, actual moves one step from its
            // value before the key, replacing whatever the parent computed.
            if (handled && (keyCode == 263 || keyCode == 262)) setActual(snap(before + (keyCode == 263 ? -step() : step())));
            return handled;
        }
    }

    private static class TextRow extends ValueRow {
        private final class_342 input;
        private final int unit;

        TextRow(class_2561 label, Field field, Object container, Object defaultValue, int unit, class_327 textRenderer) throws IllegalAccessException {
            super(label, field, container, defaultValue, textRenderer);
            this.unit = unit; input = new class_342(textRenderer, 0, 0, CONTROL_WIDTH, 20, label);
            input.method_1852(shown(read(field, container))); finish(input);
        }

        /**
         * With a unit, the value shows in seconds formatted as a double, so 30 ticks show as 1.5.
         */
        private String shown(double value) { return unit == 1 ? format(value, field.getType()) : format(value / unit, double.class); }
        @Override String defaultText() { return shown(((Number) defaultValue).doubleValue()); }

        @Override
        boolean apply() {
            String text = input.method_1882().trim();
            try {
                Class<?> type = field.getType();
                // Seconds are scaled back to ticks and rounded: 1.26 gives 25 ticks, and
                // Math.toIntExact rejects results outside int range.
                if (unit != 1) {
                    double seconds = Double.parseDouble(text);
                    if (!Double.isFinite(seconds)) throw new NumberFormatException("Non-finite value");
                    field.setInt(container, Math.toIntExact(Math.round(seconds * unit)));
                }
                else if (type == int.class) field.setInt(container, Integer.parseInt(text));
                else if (type == float.class) {
                    float value = Float.parseFloat(text);
                    if (!Float.isFinite(value)) throw new NumberFormatException("Non-finite value");
                    field.setFloat(container, value);
                } else if (type == double.class) {
                    double value = Double.parseDouble(text);
                    if (!Double.isFinite(value)) throw new NumberFormatException("Non-finite value");
                    field.setDouble(container, value);
                }
                else if (Number.class.isAssignableFrom(type)) field.set(container, type.getConstructor(String.class).newInstance(text));
            } catch (Exception exception) { input.method_1868(0xFF5555); return false; }
            input.method_1868(0xFFFFFF); return true;
        }

        @Override
        void resetToDefault() { input.method_1852(shown(((Number) defaultValue).doubleValue())); input.method_1868(0xFFFFFF); }
    }

    /**
     * Mutable holder, so an EntryRow's edits reach the list without replacing the element.
     */
    private static final class ListEntry { String value; ListEntry(String value) { this.value = value; } }

    private static class ItemListRow extends ValueRow {
        private final class_4185 includedButton;
        private final class_4185 excludedButton;
        private final Runnable onChanged;
        /**
         * null when collapsed, TRUE when the included list is open and FALSE for excluded.
         */
        private Boolean expanded;
        final List<ListEntry> included = new ArrayList<>();
        final List<ListEntry> excluded = new ArrayList<>();

        ItemListRow(class_2561 label, Field field, Object container, Object defaultValue, class_327 textRenderer,
            BiConsumer<ItemListRow, Boolean> toggle, Runnable onChanged) throws IllegalAccessException {
            super(label, field, container, defaultValue, textRenderer);
            this.onChanged = onChanged;
            CobbleCuisineConfigData.FullnessItems current = (CobbleCuisineConfigData.FullnessItems) field.get(container);
            // Both lists load through ItemCatalog.clean, the same routine values uses when saving.
            fill(included, current.included); fill(excluded, current.excluded);

            includedButton = class_4185.method_46430(class_2561.method_43473(), button -> toggle.accept(this, true))
                .method_46437(74, 20).method_46431();
            excludedButton = class_4185.method_46430(class_2561.method_43473(), button -> toggle.accept(this, false))
                .method_46437(CONTROL_WIDTH - 74 - 2, 20).method_46431();
            updateMessage();
            finish(includedButton);
        }

        private static void fill(List<ListEntry> target, List<String> values) {
            target.clear(); for (String value : ItemCatalog.clean(values)) target.add(new ListEntry(value));
        }

        private static List<String> values(List<ListEntry> entries) {
            return ItemCatalog.clean(entries.stream().map(entry -> entry.value).toList());
        }
        void setExpanded(Boolean included) { expanded = included; updateMessage(); }

        void updateMessage() {
            // Counts come from the working lists; an upward arrow marks the open list and a
            // downward one the others.
            includedButton.method_25355(class_2561.method_43469("config.cobblecuisine.fullness.included_count", included.size())
                .method_27693(Boolean.TRUE.equals(expanded) ? " \u25b4" : " \u25be"));
            excludedButton.method_25355(class_2561.method_43469("config.cobblecuisine.fullness.excluded_count", excluded.size())
                .method_27693(Boolean.FALSE.equals(expanded) ? " \u25b4" : " \u25be"));
        }

        @Override
        void renderControl(class_332 context, int x, int y, int mouseX, int mouseY, float tickDelta) {
            includedButton.method_48229(x, y); includedButton.method_25394(context, mouseX, mouseY, tickDelta);
            excludedButton.method_48229(x + includedButton.method_25368() + 2, y);
            excludedButton.method_25394(context, mouseX, mouseY, tickDelta);
        }

        @Override public List<? extends class_364> method_25396() { return List.of(includedButton, excludedButton, help, reset); }
        @Override public List<? extends class_6379> method_37025() { return List.of(includedButton, excludedButton, help, reset); }
        @Override String defaultText() {
            CobbleCuisineConfigData.FullnessItems defaults = (CobbleCuisineConfigData.FullnessItems) defaultValue;
            return class_2561.method_43469("config.cobblecuisine.fullness.count",
                ItemCatalog.clean(defaults.included).size(), ItemCatalog.clean(defaults.excluded).size()).getString();
        }
        @Override boolean apply() { try {
            // Writes cleaned lists into the candidate's existing FullnessItems object rather than
            // replacing the object.
            CobbleCuisineConfigData.FullnessItems target = (CobbleCuisineConfigData.FullnessItems) field.get(container);
            target.included = values(included); target.excluded = values(excluded); return true;
        } catch (IllegalAccessException e) { return false; } }
        @Override void resetToDefault() {
            CobbleCuisineConfigData.FullnessItems defaults = (CobbleCuisineConfigData.FullnessItems) defaultValue;
            // Reloads both lists from the defaults, then runs onChanged so open entry rows are
            // rebuilt.
            fill(included, defaults.included); fill(excluded, defaults.excluded); updateMessage(); onChanged.run();
        }
    }

    private class SearchRow extends Row {
        final class_342 field;
        boolean shown; int fieldX; int fieldY; int fieldWidth;

        SearchRow() {
            field = new class_342(CobbleCuisineConfigScreen.this.field_22793, 0, 0, 100, 20,
                class_2561.method_43471("config.cobblecuisine.fullness.search"));
            // Input is capped at 256 characters.
            field.method_1880(256);
            field.method_47404(class_2561.method_43471("config.cobblecuisine.fullness.search").method_27692(class_124.field_1063));
            // Every text change recomputes suggestions and resets the highlight.
            field.method_1863(text -> updateSuggestions());
        }

        @Override
        public void method_25343(class_332 context, int index, int y, int x, int entryWidth, int entryHeight, int mouseX, int mouseY, boolean hovered, float tickDelta) {
            // Records where the field is drawn so the dropdown and its click test line up with it.
            fieldX = x; fieldY = y + (entryHeight - 20) / 2; fieldWidth = entryWidth;
            field.method_48229(fieldX, fieldY); field.method_25358(fieldWidth);
            field.method_25394(context, mouseX, mouseY, tickDelta);
            shown = true;
        }
        @Override public List<? extends class_364> method_25396() { return List.of(field); }
        @Override public List<? extends class_6379> method_37025() { return List.of(field); }
    }

    private class EntryRow extends Row {
        private final ListEntry entry;
        private final class_342 input;
        private final class_4185 remove;

        EntryRow(ListEntry entry, List<ListEntry> owner) {
            this.entry = entry;
            input = new class_342(CobbleCuisineConfigScreen.this.field_22793, 0, 0, 100, 20, class_2561.method_43470(entry.value));
            input.method_1880(256); input.method_1852(entry.value); input.method_1870(false);
            // Edits go straight into the shared ListEntry, so they survive this row being
            // recreated and are collected by apply.
            input.method_1863(text -> entry.value = text);
            // Removal takes the entry out of the list this row was built for and refreshes, which
            // drops this row.
            remove = class_4185.method_46430(class_2561.method_43470("\u2715"), button -> { owner.remove(entry); listChanged(); })
                .method_46437(20, 20)
                .method_46436(class_7919.method_47407(class_2561.method_43471("config.cobblecuisine.fullness.remove"))).method_46431();
        }

        @Override
        public void method_25343(class_332 context, int index, int y, int x, int entryWidth, int entryHeight, int mouseX, int mouseY, boolean hovered, float tickDelta) {
            int top = y + (entryHeight - 20) / 2;
            // An entry counts as known only when the catalog exists and recognises its text;
            // unknown entries get the failure colour, a cross mark and a hover tooltip.
            boolean known = catalog != null && catalog.known(entry.value);
            context.method_51427(ItemCatalog.icon(catalog == null ? List.of() : catalog.icons(entry.value)), x + 2, top + 2);

            // The input's width leaves 22 pixels for the icon, 18 for the mark and 20 for the
            // remove button.
            int inputWidth = entryWidth - 22 - 18 - 20;
            input.method_48229(x + 22, top); input.method_25358(inputWidth); input.method_1868(known ? 0xFFFFFF : 0xFF5555);
            input.method_25394(context, mouseX, mouseY, tickDelta);

            class_2561 mark = class_2561.method_43470(known ? "\u2714" : "\u2716")
                .method_27692(known ? class_124.field_1060 : class_124.field_1061);
            int gapLeft = x + 22 + inputWidth;
            int gapWidth = x + entryWidth - 20 - gapLeft;
            int markX = gapLeft + (gapWidth - field_22793.method_27525(mark)) / 2;
            context.method_27535(field_22793, mark, markX, top + 6, 0xFFFFFF);
            if (!known && mouseX >= gapLeft && mouseX < gapLeft + gapWidth && mouseY >= top && mouseY < top + 20) {
                context.method_51438(field_22793, class_2561.method_43471("config.cobblecuisine.fullness.unknown"), mouseX, mouseY);
            }
            remove.method_48229(x + entryWidth - 20, top); remove.method_25394(context, mouseX, mouseY, tickDelta);
        }

        @Override public List<? extends class_364> method_25396() { return List.of(input, remove); }
        @Override public List<? extends class_6379> method_37025() { return List.of(input, remove); }
    }
}
