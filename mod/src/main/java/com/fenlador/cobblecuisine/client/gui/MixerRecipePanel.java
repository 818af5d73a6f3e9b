/*
 * Draws and drives a recipe side panel for the mixer menu. The owning screen calls initialize,
 * then each frame update, render, drawGhostSlots and drawTooltip, and forwards mouse, key,
 * character and slot-click events. Each refresh rebuilds a sorted list of unlocked mixer recipes
 * from the client world and the recipe book, then narrows it by tab category, search text and the
 * craftable filter into filteredRecipes. The fixed pool of result buttons shows one page of that
 * list. Clicking a result asks the interaction manager to place the recipe, and if the recipe
 * can't be crafted now, its ingredients are laid out as ghost slots. The open flag and the
 * craftable filter are static, so they carry over from one panel instance to the next.
 */
package com.fenlador.cobblecuisine.client.gui;

import com.cobblemon.mod.common.item.crafting.CookingPotBookCategory;
import com.fenlador.cobblecuisine.crafting.CobbleCuisineRecipeTypes;
import com.fenlador.cobblecuisine.crafting.recipe.MixerShapelessRecipe;
import com.fenlador.cobblecuisine.inventory.MixerMenu;
import com.fenlador.cobblecuisine.item.food.DrinkItem;
import com.fenlador.cobblecuisine.item.food.FancyShakeItem;
import com.fenlador.cobblecuisine.item.food.ShakeBlendMath;
import com.fenlador.cobblecuisine.item.food.ShakeItem;
import com.fenlador.cobblecuisine.item.food.ShakeType;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import net.minecraft.class_124;
import net.minecraft.class_1662;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1856;
import net.minecraft.class_1921;
import net.minecraft.class_2561;
import net.minecraft.class_2952;
import net.minecraft.class_2960;
import net.minecraft.class_299;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_339;
import net.minecraft.class_342;
import net.minecraft.class_3532;
import net.minecraft.class_361;
import net.minecraft.class_437;
import net.minecraft.class_6382;
import net.minecraft.class_7919;
import net.minecraft.class_8666;
import net.minecraft.class_8786;

import org.jetbrains.annotations.Nullable;

/// Recipe panel drawn beside the mixer menu: a paginated grid of
/// unlocked {@link MixerShapelessRecipe recipes}, a craftable-only
/// filter matched against the live inventory ({@link class_1662}),
/// search, per-category tabs, ghost slots for an uncraftable recipe's
/// ingredients, and recipe placement through the interaction manager.
///
/// **Shakes** are unfolded here only: a recipe whose declared result
/// is a {@link ShakeItem} with a colour known to
/// {@link ShakeBlendMath#colourFor} gets one entry per available tier
/// of that colour ({@link #possibleResults}); otherwise the declared
/// result is shown as-is.
public class MixerRecipePanel implements class_2952<class_1856> {
    /**
     * Background sheet; render draws a WIDTH x HEIGHT region of it from offset (1, 1).
     */
    private static final class_2960 TEXTURE =
            class_2960.method_60656("textures/gui/recipe_book.png");
    public static final class_8666 BOOK_BUTTON_TEXTURES = new class_8666(
            class_2960.method_60656("recipe_book/button"),
            class_2960.method_60656("recipe_book/button_highlighted"));
    private static final class_8666 FILTER_BUTTON_TEXTURES = new class_8666(
            class_2960.method_60656("recipe_book/filter_enabled"),
            class_2960.method_60656("recipe_book/filter_disabled"),
            class_2960.method_60656("recipe_book/filter_enabled_highlighted"),
            class_2960.method_60656("recipe_book/filter_disabled_highlighted"));
    private static final class_8666 PAGE_FORWARD_TEXTURES = new class_8666(
            class_2960.method_60656("recipe_book/page_forward"),
            class_2960.method_60656("recipe_book/page_forward_highlighted"));
    private static final class_8666 PAGE_BACKWARD_TEXTURES = new class_8666(
            class_2960.method_60656("recipe_book/page_backward"),
            class_2960.method_60656("recipe_book/page_backward_highlighted"));
    private static final class_8666 TAB_TEXTURES = new class_8666(
            class_2960.method_60656("recipe_book/tab"),
            class_2960.method_60656("recipe_book/tab_selected"));
    private static final class_2960 SLOT_CRAFTABLE_TEXTURE =
            class_2960.method_60656("recipe_book/slot_craftable");
    private static final class_2960 SLOT_UNCRAFTABLE_TEXTURE =
            class_2960.method_60656("recipe_book/slot_uncraftable");

    private static final class_2561 SEARCH_HINT_TEXT = class_2561.method_43471("gui.recipebook.search_hint")
            .method_27692(class_124.field_1056).method_27692(class_124.field_1080);
    private static final class_2561 TOGGLE_CRAFTABLE_RECIPES_TEXT =
            class_2561.method_43471("gui.recipebook.toggleRecipes.craftable");
    private static final class_2561 TOGGLE_ALL_RECIPES_TEXT =
            class_2561.method_43471("gui.recipebook.toggleRecipes.all");

    /**
     * Panel size in pixels, used to centre the panel against the parent size in reset, render and
     * the tab layout.
     */
    private static final int WIDTH = 147;
    private static final int HEIGHT = 166;
    private static final int RESULTS_PER_PAGE = 20; // 5 x 4 grid

    // Static book state: shared across menu instances.
    private static boolean sessionOpen = false;
    /**
     * Read into the toggle button in reset and flipped in mouseClicked, so a newly built panel
     * starts with the last chosen filter.
     */
    private static boolean sessionFilterCraftable = false;

    private class_310 client;
    private MixerMenu menu;
    private class_299 recipeBook;
    private int parentWidth;
    private int parentHeight;
    private boolean narrow;
    /**
     * 0 in the narrow layout and 86 otherwise; isWide depends on exactly 86, so changing this
     * value also changes which clicks and keys close the panel.
     */
    private int leftOffset;

    /// One entry in the displayed grid: a recipe plus the concrete result
    /// it shows (unfolded shakes yield one entry per tier; see
    /// {@link #possibleResults}).
    private record Displayed(class_8786<MixerShapelessRecipe> entry, class_1799 result, int tierOrder) {}

    /// Sort key for the book: {@link DrinkItem}, {@link ShakeItem},
    /// {@link FancyShakeItem}, then anything else.
    private static int bookRank(class_1799 result) {
        // Lower rank sorts first; for example, a drink result has rank 0 and comes before any
        // ShakeItem result, which has rank 1.
        if (result.method_7909() instanceof DrinkItem) return 0;
        if (result.method_7909() instanceof ShakeItem) return 1;
        if (result.method_7909() instanceof FancyShakeItem) return 2;
        return 3;
    }

    /// The concrete result stacks a recipe is shown with, one per
    /// tier. Only shake results whose stat resolves to a colour are
    /// unfolded; everything else is its single declared result.
    private static List<class_1799> possibleResults(class_8786<MixerShapelessRecipe> entry) {
        // Tries tiers 1 to 3 and skips any tier for which shakeFor returns null. If the colour is
        // null or no tier resolves, the declared result is used on its own, so every recipe yields
        // at least one entry.
        class_1799 declared = entry.comp_1933().getResult();
        if (declared.method_7909() instanceof ShakeItem shake) {
            ShakeBlendMath.Colour colour = ShakeBlendMath.colourFor(shake.stat());
            if (colour != null) {
                List<class_1799> tiers = new ArrayList<>(3);
                for (int tier = 1; tier <= 3; tier++) {
                    ShakeType type = ShakeBlendMath.shakeFor(colour, tier);
                    if (type != null) {
                        tiers.add(new class_1799(type.item));
                    }
                }
                if (!tiers.isEmpty()) return tiers;
            }
        }
        return List.of(declared);
    }

    /**
     * Index 0 is always the search tab with a null category, and rebuildTabs falls back to it.
     */
    private final List<Tab> tabs = new ArrayList<>();
    /**
     * refreshResults filters by this tab's category only when it is non-null, so the search tab
     * lists every category.
     */
    private Tab currentTab; // null-category tab == search
    private class_361 toggleCraftableButton;
    private class_342 searchField;
    /**
     * Last lowercased query seen by refreshSearchResults; it exists only to skip refreshes when a
     * key leaves the text unchanged.
     */
    private String searchText = "";

    private final List<ResultButton> resultButtons = new ArrayList<>();
    private class_361 nextPageButton;
    private class_361 prevPageButton;
    private int pageCount;
    private int currentPage;
    /**
     * Set during render and read by drawTooltip, so render must run first in each frame for the
     * tooltip to follow the mouse.
     */
    @Nullable private ResultButton hoveredResultButton;

    /**
     * Holds what is available for matching; refreshInputMatcher refills it, and refreshResults
     * checks each recipe against it.
     */
    private final class_1662 recipeFinder = new class_1662();
    /**
     * The filtered, sorted list that the pages index into; page p shows the entries from p*20 up
     * to p*20+19.
     */
    private List<Displayed> filteredRecipes = List.of();
    /**
     * Ids of the recipes the finder can craft, rebuilt in every refreshResults; button colouring,
     * the craftable filter and onRecipeClicked all read it.
     */
    private final Set<class_2960> craftableIds = new HashSet<>();
    /**
     * Compared each update with the inventory's change counter to detect inventory changes without
     * rescanning every tick.
     */
    private int cachedInvChangeCount;
    /**
     * Set only when keyPressed moves focus to the search field, and read by charTyped.
     */
    private boolean searching;

    // Ghost slots: the clicked result plus the recipe's ingredients,
    // drawn over the menu slots and cycling through matching items.
    @Nullable private class_8786<MixerShapelessRecipe> ghostRecipe;
    private final List<GhostSlot> ghostSlots = new ArrayList<>();
    /**
     * Advances by frame delta; each ghost slot moves to its next matching item every 30 units.
     */
    private float ghostTime;

    /**
     * Creates all 20 buttons once; later refreshes only reassign their recipe, position and
     * visibility.
     */
    public MixerRecipePanel() {
        for (int i = 0; i < RESULTS_PER_PAGE; i++) {
            this.resultButtons.add(new ResultButton());
        }
    }

    /**
     * Must run before any other call, because every other method uses client and menu. The layout
     * is built here only when the shared open flag is already set; otherwise it is built later by
     * setOpen(true).
     */
    public void initialize(int parentWidth, int parentHeight, class_310 client, boolean narrow, MixerMenu menu) {
        this.client = client;
        this.parentWidth = parentWidth;
        this.parentHeight = parentHeight;
        this.menu = menu;
        this.narrow = narrow;
        this.recipeBook = client.field_1724.method_3130();
        // Seeds the change counter so the first update does not trigger a refresh that reset has
        // already done.
        this.cachedInvChangeCount = client.field_1724.method_31548().method_7364();
        if (isOpen()) {
            reset();
        }
    }

    private void reset() {
        this.leftOffset = narrow ? 0 : 86;
        // Example: a parent width of 400 in the wide layout gives (400 - 147) / 2 - 86 = 40.
        int x = (parentWidth - WIDTH) / 2 - leftOffset;
        int y = (parentHeight - HEIGHT) / 2;

        // The finder is filled first, because refreshResults later uses it to decide craftability.
        refreshInputMatcher();

        // Carries the typed query across a rebuild; the old field object is discarded and replaced
        // below.
        String previousSearch = this.searchField == null ? "" : this.searchField.method_1882();
        this.searchField = new class_342(client.field_1772, x + 25, y + 13, 81, 14,
                class_2561.method_43471("itemGroup.search"));
        this.searchField.method_1880(50);
        this.searchField.method_1862(true);
        this.searchField.method_1868(0xFFFFFF);
        this.searchField.method_1852(previousSearch);
        this.searchField.method_47404(SEARCH_HINT_TEXT);

        for (int i = 0; i < this.resultButtons.size(); i++) {
            // Lays the buttons out 5 across in 25-pixel cells. Example: button 7 lands in column
            // 2, row 1, at (x + 61, y + 56).
            this.resultButtons.get(i).method_48229(x + 11 + 25 * (i % 5), y + 31 + 25 * (i / 5));
        }

        this.nextPageButton = new class_361(x + 93, y + HEIGHT - 29, 12, 17, false);
        this.nextPageButton.method_1962(PAGE_FORWARD_TEXTURES);
        this.prevPageButton = new class_361(x + 38, y + HEIGHT - 29, 12, 17, true);
        this.prevPageButton.method_1962(PAGE_BACKWARD_TEXTURES);
        // Starts in the stored filter state, so updateFilterTooltip picks the matching tooltip.
        this.toggleCraftableButton = new class_361(x + 110, y + 12, 26, 16, sessionFilterCraftable);
        this.toggleCraftableButton.method_1962(FILTER_BUTTON_TEXTURES);
        updateFilterTooltip();

        // Tabs must exist before refreshResults, which filters by currentTab, and tab positions
        // are set afterwards for the rebuilt list.
        rebuildTabs();
        refreshResults(false);
        refreshTabPositions();
    }

    private void updateFilterTooltip() {
        this.toggleCraftableButton.method_47400(this.toggleCraftableButton.method_1965()
                ? class_7919.method_47407(TOGGLE_CRAFTABLE_RECIPES_TEXT)
                : class_7919.method_47407(TOGGLE_ALL_RECIPES_TEXT));
    }

    private void rebuildTabs() {
        // Keeps the selected category so the same tab stays selected after a rebuild. A null
        // category here can mean either the search tab or no tab yet, which hadTab tells apart.
        CookingPotBookCategory prev = this.currentTab == null ? null : this.currentTab.category;
        boolean hadTab = this.currentTab != null;
        this.tabs.clear();

        Tab searchTab = new Tab(null);
        searchTab.icon = new class_1799(class_1802.field_8251);
        this.tabs.add(searchTab);

        // only tabs for categories that have unlocked recipes.
        List<Displayed> all = allUnlockedRecipes();
        for (CookingPotBookCategory category : CookingPotBookCategory.values()) {
            // Walks the sorted list, so the icon is the first result of that category in book
            // order. A category with no unlocked recipe keeps an empty icon and gets no tab.
            class_1799 icon = class_1799.field_8037;
            for (Displayed displayed : all) {
                if (displayed.entry().comp_1933().getCategory() == category && icon.method_7960()) {
                    icon = displayed.result(); // first result of the category is its icon
                }
            }
            if (icon.method_7960()) continue;
            Tab tab = new Tab(category);
            tab.icon = icon;
            this.tabs.add(tab);
        }

        this.currentTab = null;
        if (hadTab) {
            for (Tab tab : this.tabs) {
                if (tab.category == prev) {
                    this.currentTab = tab;
                    break;
                }
            }
        }
        if (this.currentTab == null) {
            this.currentTab = this.tabs.get(0);
        }
        // Marks the chosen tab as selected, which makes Tab pick its selected texture.
        this.currentTab.method_1964(true);
    }

    private void refreshTabPositions() {
        // Tabs sit 30 pixels left of the panel and are stacked 27 pixels apart. Example: the third
        // tab has its top at y + 3 + 54.
        int x = (parentWidth - WIDTH) / 2 - leftOffset - 30;
        int y = (parentHeight - HEIGHT) / 2 + 3;
        int rows = 0;
        for (Tab tab : this.tabs) {
            tab.field_22764 = true;
            tab.method_48229(x, y + 27 * rows++);
        }
    }

    private List<Displayed> allUnlockedRecipes() {
        List<Displayed> list = new ArrayList<>();
        // With no client world there are no recipes to list, so the result is empty.
        if (client.field_1687 == null) return list;
        for (class_8786<MixerShapelessRecipe> entry : client.field_1687.method_8433()
                .method_30027(CobbleCuisineRecipeTypes.MIXER_SHAPELESS_RECIPE)) {
            // Recipes the recipe book does not hold are left out entirely, even from the search
            // tab.
            if (!this.recipeBook.method_14878(entry)) continue;
            List<class_1799> results = possibleResults(entry);
            for (int i = 0; i < results.size(); i++) {
                list.add(new Displayed(entry, results.get(i), i));
            }
        }
        // Sorts by rank, then by the name of the declared result rather than the tier shown, so
        // all tiers of one recipe stay together, then by tier order.
        list.sort(Comparator.<Displayed>comparingInt(d -> bookRank(d.result()))
                .thenComparing(d -> d.entry().comp_1933().getResult().method_7964().getString())
                .thenComparingInt(Displayed::tierOrder));
        return list;
    }

    /// Refill the finder from the player inventory and the menu's slots.
    private void refreshInputMatcher() {
        // Clears the finder, then adds the player inventory and then the menu's own slots, so
        // items already placed in the mixer still count.
        this.recipeFinder.method_7409();
        this.client.field_1724.method_31548().method_7387(this.recipeFinder);
        this.menu.method_7654(this.recipeFinder);
    }

    private void refreshResults(boolean resetCurrentPage) {
        List<Displayed> displayedList = allUnlockedRecipes();
        this.craftableIds.clear();
        List<class_8786<MixerShapelessRecipe>> newlyDisplayed = new ArrayList<>();

        // Each recipe is checked once, even though an unfolded shake appears as up to three
        // entries.
        for (class_8786<MixerShapelessRecipe> entry : displayedList.stream().map(Displayed::entry).distinct().toList()) {
            if (this.recipeFinder.method_7402(entry.comp_1933(), null)) {
                this.craftableIds.add(entry.comp_1932());
            }
            // Recipes the recipe book flags as new are gathered here, so their buttons can bounce
            // and the flag can be cleared below.
            if (this.recipeBook.method_14883(entry)) {
                newlyDisplayed.add(entry);
            }
        }

        if (currentTab != null && currentTab.category != null) {
            displayedList.removeIf(d -> d.entry().comp_1933().getCategory() != currentTab.category);
        }

        // search matches the displayed item's name.
        String query = searchField == null ? "" : searchField.method_1882().toLowerCase(Locale.ROOT).trim();
        if (!query.isEmpty()) {
            displayedList.removeIf(d -> !d.result().method_7964().getString()
                    .toLowerCase(Locale.ROOT).contains(query));
        }

        if (sessionFilterCraftable) {
            displayedList.removeIf(d -> !this.craftableIds.contains(d.entry().comp_1932()));
        }

        this.filteredRecipes = displayedList;
        // Example: 41 entries give ceil(41 / 20.0) = 3 pages, and an empty list gives 0 pages.
        this.pageCount = (int)Math.ceil(displayedList.size() / (double) RESULTS_PER_PAGE);
        // Sends the page back to 0 when it is out of range after filtering, or when the caller
        // asks for it, for example after a tab change.
        if (this.pageCount <= currentPage || resetCurrentPage) {
            currentPage = 0;
        }

        // Buttons are filled before the recipes are acknowledged, so each newly shown recipe gets
        // its bounce once before it stops counting as new. A recipe that no button shows (filtered
        // out or on another page) stays new until it is shown.
        refreshResultButtons(newlyDisplayed);
        for (class_8786<MixerShapelessRecipe> entry : newlyDisplayed) {
            // Only recipes that now sit on a visible button have their new flag cleared.
            if (this.resultButtons.stream().noneMatch(button -> entry.equals(button.recipe))) continue;
            this.client.field_1724.method_3141(entry); // ack "new" highlight
        }
    }

    private void refreshResultButtons(List<class_8786<MixerShapelessRecipe>> newlyDisplayed) {
        // Index of the first entry on the current page; buttons past the end of the list are
        // hidden.
        int offset = RESULTS_PER_PAGE * currentPage;
        for (int i = 0; i < this.resultButtons.size(); i++) {
            ResultButton button = this.resultButtons.get(i);
            if (offset + i < this.filteredRecipes.size()) {
                Displayed displayed = this.filteredRecipes.get(offset + i);
                button.show(displayed.entry(), displayed.result(),
                        this.craftableIds.contains(displayed.entry().comp_1932()),
                        newlyDisplayed.contains(displayed.entry()));
                button.field_22764 = true;
            } else {
                // Clearing the recipe makes clicks in mouseClicked and the tooltip in drawTooltip
                // skip unused buttons.
                button.recipe = null;
                button.field_22764 = false;
            }
        }
        // Each arrow is visible only when there is a page in its direction, so the page changes in
        // mouseClicked stay within 0 to pageCount - 1.
        this.nextPageButton.field_22764 = this.pageCount > 1 && this.currentPage < this.pageCount - 1;
        this.prevPageButton.field_22764 = this.pageCount > 1 && this.currentPage > 0;
    }

    public boolean isOpen() { return sessionOpen; }

    public void toggleOpen() { setOpen(!isOpen()); }

    /**
     * The layout is rebuilt before the flag is set, so opening always shows current recipes and
     * inventory.
     */
    private void setOpen(boolean open) {
        if (open) reset();
        sessionOpen = open;
    }


    /**
     * Example with width 400 and backgroundWidth 176: open in the wide layout gives 177 + (400 -
     * 176 - 200) / 2 = 189; otherwise it gives (400 - 176) / 2 = 112.
     */
    public int findLeftEdge(int width, int backgroundWidth) {
        return isOpen() && !this.narrow ? 177 + (width - backgroundWidth - 200) / 2 : (width - backgroundWidth) / 2;
    }

    private boolean isWide() {
        return leftOffset == 86;
    }

    /**
     * Does nothing while closed. The finder and results are refreshed only when the inventory's
     * change counter moves.
     */
    public void update() {
        if (!isOpen()) return;
        if (this.cachedInvChangeCount != this.client.field_1724.method_31548().method_7364()) {
            refreshInputs();
            this.cachedInvChangeCount = this.client.field_1724.method_31548().method_7364();
        }
        if (this.ghostRecipe != null) {
            class_8786<MixerShapelessRecipe> active = this.menu.getActiveRecipe();
            // Once the menu's active recipe has the same id as the ghosted one, the ghost overlay
            // is removed.
            if (active != null && active.comp_1932().equals(this.ghostRecipe.comp_1932())) {
                clearGhostSlots();
            }
        }
    }

    private void refreshInputs() {
        refreshInputMatcher();
        refreshResults(false);
    }

    public void slotClicked(@Nullable class_1735 slot) {
        // Ignores a null slot and any slot whose index is not below the count the menu reports.
        // Other clicks drop the ghost and recount the inputs.
        if (slot == null || slot.field_7874 >= this.menu.method_7658()) return;
        clearGhostSlots();
        if (isOpen()) refreshInputs();
    }

    public void render(class_332 context, int mouseX, int mouseY, float delta) {
        if (!isOpen()) return;

        // Pushes the pose and raises z by 100 so the panel draws over the menu; the matching pop
        // is at the end of render.
        context.method_51448().method_22903();
        context.method_51448().method_46416(0.0F, 0.0F, 100.0F);
        int x = (parentWidth - WIDTH) / 2 - leftOffset;
        int y = (parentHeight - HEIGHT) / 2;

        context.method_25302(TEXTURE, x, y, 1, 1, WIDTH, HEIGHT);
        this.searchField.method_25394(context, mouseX, mouseY, delta);

        for (Tab tab : this.tabs) {
            tab.method_25394(context, mouseX, mouseY, delta);
        }
        this.toggleCraftableButton.method_25394(context, mouseX, mouseY, delta);

        // The page label appears only with more than one page and is centred on x + 73.
        if (this.pageCount > 1) {
            class_2561 text = class_2561.method_43469("gui.recipebook.page", this.currentPage + 1, this.pageCount);
            int width = this.client.field_1772.method_27525(text);
            context.method_51439(this.client.field_1772, text, x - width / 2 + 73, y + 141, -1, false);
        }

        // Cleared each frame so that a hover is kept only while a visible button is under the
        // mouse.
        this.hoveredResultButton = null;
        for (ResultButton button : this.resultButtons) {
            button.method_25394(context, mouseX, mouseY, delta);
            if (button.field_22764 && button.method_25367()) {
                this.hoveredResultButton = button;
            }
        }
        this.prevPageButton.method_25394(context, mouseX, mouseY, delta);
        this.nextPageButton.method_25394(context, mouseX, mouseY, delta);

        context.method_51448().method_22909();
    }

    /// x / y are the GUI origin, used for the ghost-slot tooltips.
    public void drawTooltip(class_332 context, int x, int y, int mouseX, int mouseY) {
        // A button's tooltip needs a current screen, an open panel and a hovered button that holds
        // a recipe. Ghost-slot tooltips are drawn in either case.
        if (isOpen() && this.client.field_1755 != null && this.hoveredResultButton != null && this.hoveredResultButton.recipe != null) {
            context.method_51434(this.client.field_1772,
                    class_437.method_25408(this.client, this.hoveredResultButton.result), mouseX, mouseY);
        }
        drawGhostSlotTooltip(context, x, y, mouseX, mouseY);
    }

    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        if (!isOpen() || this.client.field_1724.method_7325()) return false;

        for (ResultButton resultButton : this.resultButtons) {
            if (resultButton.field_22764
                    && resultButton.recipe != null
                    && resultButton.method_25402(mouseX, mouseY, button)) {
                // Any mouse button on a result consumes the click, but only button 0 places the
                // recipe.
                if (button == 0) {
                    onRecipeClicked(resultButton.recipe, resultButton.result);
                }
                return true;
            }
        }
        if (this.nextPageButton.field_22764 && this.nextPageButton.method_25402(mouseX, mouseY, button)) {
            this.currentPage++;
            refreshResults(false);
            return true;
        }
        if (this.prevPageButton.field_22764 && this.prevPageButton.method_25402(mouseX, mouseY, button)) {
            this.currentPage--;
            refreshResults(false);
            return true;
        }

        // A click on the search field focuses it; any other click reaching this point removes
        // focus before the remaining controls are tested.
        if (this.searchField.method_25402(mouseX, mouseY, button)) {
            this.searchField.method_25365(true);
            return true;
        }
        this.searchField.method_25365(false);

        if (this.toggleCraftableButton.method_25402(mouseX, mouseY, button)) {
            // Flips the shared static filter, so the choice lasts beyond this panel instance.
            sessionFilterCraftable = !sessionFilterCraftable;
            this.toggleCraftableButton.method_1964(sessionFilterCraftable);
            updateFilterTooltip();
            refreshResults(false);
            return true;
        }

        for (Tab tab : this.tabs) {
            if (tab.method_25402(mouseX, mouseY, button)) {
                // Clicking the tab that is already selected consumes the click without a refresh.
                // Switching tabs resets to page 0.
                if (this.currentTab != tab) {
                    if (this.currentTab != null) this.currentTab.method_1964(false);
                    this.currentTab = tab;
                    this.currentTab.method_1964(true);
                    refreshResults(true);
                }
                return true;
            }
        }
        return false;
    }

    private void onRecipeClicked(class_8786<MixerShapelessRecipe> entry, class_1799 result) {
        boolean craftable = this.craftableIds.contains(entry.comp_1932());
        // A second click on an uncraftable recipe that is already ghosted is ignored, so its ghost
        // slots are not added twice.
        if (!craftable && this.ghostRecipe != null
                && this.ghostRecipe.comp_1932().equals(entry.comp_1932())) {
            return; // this uncraftable recipe is already ghosted.
        }
        clearGhostSlots();
        // Placement is requested whether or not the recipe is craftable, and the modifier-key
        // state from class_437.method_25442 is passed along with it.
        this.client.field_1761.method_2912(this.menu.field_7763, entry, class_437.method_25442());
        if (!craftable) {
            showGhostRecipe(entry, result);
        }
        // In the narrow layout the panel closes after a choice; in the wide layout it stays open.
        if (!isWide()) {
            setOpen(false);
        }
    }

    /// True when the click lands outside the GUI, the panel and the tabs.
    public boolean isClickOutsideBounds(double mouseX, double mouseY, int x, int y, int backgroundWidth, int backgroundHeight) {
        if (!isOpen()) return true;
        // Example with x = 200, a background 176 wide and a click at mouseX = 100: the click is
        // outside the menu, and it falls inside the panel band only if 53 < 100 < 200 and mouseY
        // is within the menu's height.
        boolean outsideGui = mouseX < x || mouseY < y
                || mouseX >= x + backgroundWidth || mouseY >= y + backgroundHeight;
        boolean insidePanel = x - WIDTH < mouseX && mouseX < x && y < mouseY && mouseY < y + backgroundHeight;
        boolean onTab = false;
        for (Tab tab : this.tabs) {
            if (tab.method_25367()) {
                onTab = true;
                break;
            }
        }
        return outsideGui && !insidePanel && !onTab;
    }

    public boolean keyPressed(int keyCode, int scanCode, int modifiers) {
        // This is reset on every key press. It is set again only when the search key moves focus
        // to the search field, so charTyped drops the character from that same press instead of
        // typing it into the field.
        this.searching = false;
        if (!isOpen() || this.client.field_1724.method_7325()) return false;
        // 256 is the GLFW escape key code. It closes the panel only in the narrow layout.
        if (keyCode == 256 && !isWide()) {
            setOpen(false);
            return true;
        }
        if (this.searchField.method_25404(keyCode, scanCode, modifiers)) {
            refreshSearchResults();
            return true;
        }
        // While the search field is focused and editable, every key except escape is consumed, so
        // typing does not also trigger other key bindings.
        if (this.searchField.method_25370() && this.searchField.method_1885() && keyCode != 256) {
            return true;
        }
        // Pressing the field_1890 key binding while the field is unfocused focuses the field and
        // sets searching, so the character from the same press is dropped.
        if (this.client.field_1690.field_1890.method_1417(keyCode, scanCode) && !this.searchField.method_25370()) {
            this.searching = true;
            this.searchField.method_25365(true);
            return true;
        }
        return false;
    }

    public boolean charTyped(char chr, int modifiers) {
        if (this.searching) return false;
        if (!isOpen() || this.client.field_1724.method_7325()) return false;
        if (this.searchField.method_25400(chr, modifiers)) {
            refreshSearchResults();
            return true;
        }
        return false;
    }

    private void refreshSearchResults() {
        // Refreshes only when the lowercased text really changed. Note that this comparison is
        // untrimmed, while refreshResults trims the query.
        String query = this.searchField.method_1882().toLowerCase(Locale.ROOT);
        if (!query.equals(this.searchText)) {
            refreshResults(false);
            this.searchText = query;
        }
    }

    // ---- Ghost slots
    private void showGhostRecipe(class_8786<MixerShapelessRecipe> entry, class_1799 result) {
        this.ghostRecipe = entry;
        this.ghostTime = 0.0F;
        // the menu's result slot (slot 0) is ghosted by hand.
        class_1735 resultSlot = this.menu.field_7761.get(MixerMenu.RESULT_SLOT_INDEX);
        this.ghostSlots.add(new GhostSlot(class_1856.method_8101(result),
                resultSlot.field_7873, resultSlot.field_7872));
        // The interface's default placement routine walks the ingredients over the menu's grid
        // size and calls method_12815 back with a target slot index for each one.
        this.method_12816(this.menu.method_7653(), this.menu.method_7656(), this.menu.method_7655(),
                entry, entry.comp_1933().method_8117().iterator(), 0);
    }

    @Override
    public void method_12815(class_1856 ingredient, int slotIndex, int amount, int gridX, int gridY) {
        // Ingredients for which method_8103 holds add no ghost slot; the others are placed at the
        // menu slot's position.
        if (ingredient.method_8103()) return;
        class_1735 slot = this.menu.field_7761.get(slotIndex);
        this.ghostSlots.add(new GhostSlot(ingredient, slot.field_7873, slot.field_7872));
    }

    private void clearGhostSlots() {
        this.ghostRecipe = null;
        this.ghostSlots.clear();
        this.ghostTime = 0.0F;
    }

    public void drawGhostSlots(class_332 context, int x, int y, float delta) {
        // The cycle pauses while class_437.method_25441 holds, so the player can read one item.
        if (!class_437.method_25441()) this.ghostTime += delta;
        for (int i = 0; i < this.ghostSlots.size(); i++) {
            GhostSlot ghostSlot = this.ghostSlots.get(i);
            int slotX = ghostSlot.x + x;
            int slotY = ghostSlot.y + y;
            // Draws a translucent red square first, then the item, then a translucent white
            // overlay, which makes ghost items look faded.
            context.method_25294(slotX, slotY, slotX + 16, slotY + 16, 0x30ff0000);
            class_1799 stack = ghostSlot.currentStack(this.ghostTime);
            context.method_51445(stack, slotX, slotY);
            context.method_51739(class_1921.method_51787(), slotX, slotY, slotX + 16, slotY + 16, 0x30ffffff);
            // Only the result ghost, which is index 0, gets its stack count drawn.
            if (i == 0) {
                context.method_51431(this.client.field_1772, stack, slotX, slotY);
            }
        }
    }

    private void drawGhostSlotTooltip(class_332 context, int x, int y, int mouseX, int mouseY) {
        class_1799 hovered = null;
        for (int i = 0; i < this.ghostSlots.size(); i++) {
            GhostSlot ghostSlot = this.ghostSlots.get(i);
            int slotX = ghostSlot.x + x;
            int slotY = ghostSlot.y + y;
            // If slots overlap, the last matching slot wins.
            if (mouseX >= slotX && mouseY >= slotY && mouseX < slotX + 16 && mouseY < slotY + 16) {
                hovered = ghostSlot.currentStack(this.ghostTime);
            }
        }
        if (hovered != null && this.client.field_1755 != null) {
            context.method_51434(this.client.field_1772, class_437.method_25408(this.client, hovered), mouseX, mouseY);
        }
    }

    private static final class GhostSlot {
        final class_1856 ingredient;
        final int x;
        final int y;

        GhostSlot(class_1856 ingredient, int x, int y) {
            this.ingredient = ingredient;
            this.x = x;
            this.y = y;
        }

        class_1799 currentStack(float time) {
            class_1799[] items = this.ingredient.method_8105();
            if (items.length == 0) return class_1799.field_8037;
            // Example: with time 95 and three matching items, floor(95 / 30) = 3 and 3 % 3 = 0, so
            // the first item shows. An ingredient with no items yields an empty stack.
            return items[class_3532.method_15375(time / 30.0F) % items.length];
        }
    }

    private final class ResultButton extends class_339 {
        @Nullable class_8786<MixerShapelessRecipe> recipe;
        class_1799 result = class_1799.field_8037;
        boolean craftable;
        float bounce;

        ResultButton() {
            super(0, 0, 25, 25, class_2561.method_43473());
        }

        void show(class_8786<MixerShapelessRecipe> recipe, class_1799 result,
                  boolean craftable, boolean newlyDisplayed) {
            this.recipe = recipe;
            this.result = result;
            this.craftable = craftable;
            // Bounce starts at 15 and counts down by delta. The scale is 1 + 0.1 * sin(bounce / 15
            // * pi), which is 1.0 at 15, peaks at 1.1 at 7.5 and returns to 1.0 at 0.
            if (newlyDisplayed) this.bounce = 15.0F;
        }

        @Override
        public void method_48579(class_332 context, int mouseX, int mouseY, float delta) {
            // Buttons with no recipe draw nothing, which matches the cleared recipe on unused
            // buttons in refreshResultButtons.
            if (this.recipe == null) return;
            boolean bouncing = this.bounce > 0.0F;
            if (bouncing) {
                float scale = 1.0F + 0.1F * (float)Math.sin(this.bounce / 15.0F * (float)Math.PI);
                context.method_51448().method_22903();
                // The translate, scale and translate-back steps scale the button about the point
                // (x + 8, y + 12) rather than about the screen origin.
                context.method_51448().method_46416(this.method_46426() + 8, this.method_46427() + 12, 0.0F);
                context.method_51448().method_22905(scale, scale, 1.0F);
                context.method_51448().method_46416(-(this.method_46426() + 8), -(this.method_46427() + 12), 0.0F);
                this.bounce -= delta;
            }
            context.method_52706(this.craftable ? SLOT_CRAFTABLE_TEXTURE : SLOT_UNCRAFTABLE_TEXTURE,
                    this.method_46426(), this.method_46427(), this.field_22758, this.field_22759);
            context.method_51445(this.result, this.method_46426() + 4, this.method_46427() + 4);
            if (bouncing) context.method_51448().method_22909();
        }

        @Override
        protected void method_47399(class_6382 builder) {
            // Narrates only the default usage hints, because the button's message is empty.
            this.method_37021(builder);
        }
    }

    private static final class Tab extends class_361 {
        @Nullable final CookingPotBookCategory category;
        class_1799 icon = class_1799.field_8037;
        float bounce;

        Tab(@Nullable CookingPotBookCategory category) {
            // The tab starts untoggled; rebuildTabs and mouseClicked switch the selected state.
            super(0, 0, 35, 27, false);
            this.category = category;
            this.method_1962(TAB_TEXTURES);
        }

        @Override
        public void method_48579(class_332 context, int mouseX, int mouseY, float delta) {
            if (this.bounce > 0.0F) {
                float scale = 1.0F + 0.1F * (float)Math.sin(this.bounce / 15.0F * (float)Math.PI);
                context.method_51448().method_22903();
                context.method_51448().method_46416(this.method_46426() + 8, this.method_46427() + 12, 0.0F);
                // Unlike ResultButton, a bouncing tab is stretched only vertically.
                context.method_51448().method_22905(1.0F, scale, 1.0F);
                context.method_51448().method_46416(-(this.method_46426() + 8), -(this.method_46427() + 12), 0.0F);
            }
            // The selected tab uses the selected texture and is drawn 2 pixels further left, and
            // its icon is shifted by the same amount.
            class_2960 texture = TAB_TEXTURES.method_52729(true, this.field_2194);
            int drawX = this.field_2194 ? this.method_46426() - 2 : this.method_46426();
            context.method_52706(texture, drawX, this.method_46427(), this.field_22758, this.field_22759);
            int itemOffset = this.field_2194 ? -2 : 0;
            context.method_51445(this.icon, this.method_46426() + 9 + itemOffset, this.method_46427() + 5);
            if (this.bounce > 0.0F) {
                context.method_51448().method_22909();
                this.bounce -= delta;
            }
        }
    }
}
