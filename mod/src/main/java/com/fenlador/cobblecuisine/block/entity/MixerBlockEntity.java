/*
 * Runs a ten-slot mixing station: each server tick, while it is set running and, if the config
 * asks for it, powered by redstone, it finds the first mixer shapeless recipe matching the six
 * crafting slots, seasons a preview of that recipe's output with tag-matching stacks from the
 * seasoning slots, and after cookingTime ticks moves the preview into the result slot. Crafting
 * takes one item from every filled crafting slot, and one from each matching seasoning that a
 * processor consumes; recipe remainders go to adjacent inventories or drop as items. A property
 * delegate feeds progress, state, colour and power to the menu, and the block state's COOKING and
 * HAS_RESULT flags mirror this state for clients.
 */
package com.fenlador.cobblecuisine.block.entity;

import com.cobblemon.mod.common.api.cooking.Seasonings;
import com.cobblemon.mod.common.item.crafting.SeasoningProcessor;
import com.fenlador.cobblecuisine.block.CobbleCuisineBlocks;
import com.fenlador.cobblecuisine.block.MixerBlock;
import com.fenlador.cobblecuisine.config.CobbleCuisineConfig;
import com.fenlador.cobblecuisine.crafting.CobbleCuisineRecipeTypes;
import com.fenlador.cobblecuisine.crafting.recipe.MixerShapelessRecipe;
import com.fenlador.cobblecuisine.inventory.MixerMenu;
import com.fenlador.cobblecuisine.util.MixerColors;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.class_1262;
import net.minecraft.class_1263;
import net.minecraft.class_1278;
import net.minecraft.class_1542;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1732;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2371;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2596;
import net.minecraft.class_2602;
import net.minecraft.class_2614;
import net.minecraft.class_2622;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3908;
import net.minecraft.class_3913;
import net.minecraft.class_7225;
import net.minecraft.class_8786;
import net.minecraft.class_9694;

import org.jetbrains.annotations.Nullable;

// ---------------------------------------------------------------------------
// Slot layout
// ---------------------------------------------------------------------------
// Slots  0–5  : crafting inventory (2 wide × 3 tall, MixerShapelessRecipe)
// Slots  6–8  : seasoning inputs (up to 3)
// Slot   9    : result slot — output only
// ---------------------------------------------------------------------------

public class MixerBlockEntity extends class_2586
        implements class_3908, class_1278, class_1732 {

    /**
     * Ten stacks indexed by the slot constants below; empty slots hold the shared empty stack
     * rather than null.
     */
    private final class_2371<class_1799> items = class_2371.method_10213(10, class_1799.field_8037);
    /**
     * Order in which neighbouring inventories are offered recipe remainders: below first, then
     * north, south, east, west, and above last.
     */
    private static final class_2350[] REMAINDER_OUTPUT_ORDER = {
            class_2350.field_11033, class_2350.field_11043, class_2350.field_11035,
            class_2350.field_11034, class_2350.field_11039, class_2350.field_11036
    };

    /**
     * Counts how often each recipe id was crafted since the last unlockRecipesUsed call; this map
     * is not written to NBT.
     */
    private final Map<class_2960, Integer> recipesUsed = new HashMap<>();
    @Nullable
    private class_8786<?> lastRecipe;

    // Slot index ranges
    public static final int CRAFTING_START = 0;
    public static final int CRAFTING_END   = 5;
    public static final int SEASONING_START = 6;
    public static final int SEASONING_END   = 8;
    public static final int RESULT_SLOT    = 9;

    // ---------------------------------------------------------------------------
    // Progress tracking
    // ---------------------------------------------------------------------------

    private int cookingProgress = 0;
    /**
     * Not saved to NBT, so after a reload it returns to 100 unless the menu writes index 1 of the
     * property delegate.
     */
    private int cookingTime = 100;
    /**
     * Saved to NBT; serverTick only cooks while this is true.
     */
    private boolean running = false;

    /** Colour for the renderer: the seasoned preview, else the result's tint, else -1. */
    @Nullable
    public Object getRenderData() {
        // The seasoned preview takes priority, so the renderer shows the colour of what would be
        // made even while a result is already waiting.
        Integer seasonedColour = computeSeasonedResultColour();
        if (seasonedColour != null) {
            return MixerColors.boost(seasonedColour);
        }
        class_1799 result = items.get(RESULT_SLOT);
        if (!result.method_7960()) {
            Integer tint = MixerColors.shakeTint(result);
            if (tint != null) return MixerColors.boost(tint);
            return MixerColors.boost(MixerColors.resultColour(result));
        }
        // -1 is returned when there is no matching recipe and the result slot is empty.
        return -1;
    }

    /** Colour of the item the current recipe would produce with the present seasonings, or null if none matches. */
    @Nullable
    private Integer computeSeasonedResultColour() {
        // Returns null until the entity is placed in a world.
        if (field_11863 == null) return null;

        // Slots 0–5 are passed as a 2-wide, 3-tall grid; subList's end index is exclusive, hence
        // CRAFTING_END + 1.
        class_9694 craftInput = class_9694.method_59986(2, 3, items.subList(CRAFTING_START, CRAFTING_END + 1));
        class_8786<MixerShapelessRecipe> recipeEntry = field_11863.method_8433()
                .method_8132(CobbleCuisineRecipeTypes.MIXER_SHAPELESS_RECIPE, craftInput, field_11863)
                .orElse(null);
        if (recipeEntry == null) return null;

        MixerShapelessRecipe recipe = recipeEntry.comp_1933();
        class_1799 preview = recipe.method_8116(craftInput, field_11863.method_30349());
        // applySeasoning works on the freshly crafted preview stack, so the inventory itself is
        // not touched.
        recipe.applySeasoning(preview, getTagFilteredSeasonings(recipe));
        Integer tint = MixerColors.shakeTint(preview);
        if (tint != null) return tint;
        return MixerColors.resultColour(preview);
    }

    /**
     * Exposes five ints to the menu: progress, cook time, running flag, block colour index and
     * power flag.
     */
    protected final class_3913 propertyDelegate = new class_3913() {
        @Override
        public int method_17390(int index) {
            return switch (index) {
                case 0 -> cookingProgress;
                case 1 -> cookingTime;
                case 2 -> running ? 1 : 0;
                // Indices 3 and 4 are computed on each read, so the setter below ignores them.
                case 3 -> colorIndex();
                case 4 -> hasRequiredPower() ? 1 : 0;
                default -> 0;
            };
        }

        @Override
        public void method_17391(int index, int value) {
            // Only the first three values can be written; any other index is ignored.
            if (index == 0) cookingProgress = value;
            else if (index == 1) cookingTime = value;
            else if (index == 2) running = value != 0;
        }

        @Override
        public int method_17389() { return 5; }
    };

    /**
     * Maps the block to 1–6 for blue through black; red and any other block give 0.
     */
    private int colorIndex() {
        class_2248 block = method_11010().method_26204();
        if (block == CobbleCuisineBlocks.MIXER_BLUE)   return 1;
        if (block == CobbleCuisineBlocks.MIXER_GREEN)  return 2;
        if (block == CobbleCuisineBlocks.MIXER_YELLOW) return 3;
        if (block == CobbleCuisineBlocks.MIXER_PINK)   return 4;
        if (block == CobbleCuisineBlocks.MIXER_WHITE)  return 5;
        if (block == CobbleCuisineBlocks.MIXER_BLACK)  return 6;
        return 0;
    }

    public boolean isRunning() { return running; }

    /**
     * Marks the entity dirty so the new flag gets saved.
     */
    public void setRunning(boolean running) {
        this.running = running;
        method_5431();
    }

    public boolean isPowered() {
        class_1937 world = method_10997();
        return world != null && world.method_49803(field_11867);
    }

    /**
     * When the config does not require redstone this is always true; otherwise it follows
     * isPowered.
     */
    public boolean hasRequiredPower() {
        return !CobbleCuisineConfig.data.globalSettings.mixerRequiresRedstone || isPowered();
    }

    // ---------------------------------------------------------------------------

    public MixerBlockEntity(class_2338 pos, class_2680 state) {
        super(CobbleCuisineBlockEntities.MIXER_ENTITY_TYPE, pos, state);
    }

    // ---------------------------------------------------------------------------
    // Tick — server side only
    // ---------------------------------------------------------------------------

    public void serverTick() {
        if (field_11863 == null) return;

        class_9694 craftInput = class_9694.method_59986(2, 3, items.subList(CRAFTING_START, CRAFTING_END + 1));
        // Skipping the recipe lookup when inactive leaves recipeEntry null, which later resets
        // progress and clears COOKING.
        boolean active = running && hasRequiredPower();
        class_8786<MixerShapelessRecipe> recipeEntry = active
                ? field_11863.method_8433()
                        .method_8132(CobbleCuisineRecipeTypes.MIXER_SHAPELESS_RECIPE, craftInput, field_11863)
                        .orElse(null)
                : null;

        boolean isCooking = false;
        boolean crafted = false;

        if (recipeEntry != null) {
            MixerShapelessRecipe recipe = recipeEntry.comp_1933();
            class_1799 preview = recipe.method_8116(craftInput, field_11863.method_30349());
            recipe.applySeasoning(preview, getTagFilteredSeasonings(recipe));

            class_1799 resultStack = items.get(RESULT_SLOT);
            // && binds tighter than ||: the slot is usable if empty, or if it holds an identical
            // item and the sum fits. With 60 of a 64-stack result and a preview of 4, 64 ≤ 64
            // passes; at 61 it fails, cooking stops and progress resets.
            boolean resultAvailable = resultStack.method_7960()
                    || class_1799.method_31577(resultStack, preview)
                    && resultStack.method_7947() + preview.method_7947() <= resultStack.method_7914();

            if (resultAvailable) {
                isCooking = true;
                cookingProgress++;

                // Plays a quiet sound every 20 ticks of progress.
                if (cookingProgress % 20 == 0) {
                    field_11863.method_8396(null, field_11867, class_3417.field_14978, class_3419.field_15245, 0.3f, 1.2f);
                }

                // With the default cookingTime of 100, a craft completes on the hundredth
                // consecutive tick that meets all the conditions.
                if (cookingProgress >= cookingTime) {
                    cookingProgress = 0;
                    // The preview itself is placed into an empty result slot; otherwise only its
                    // count is added to the existing stack.
                    if (resultStack.method_7960()) {
                        items.set(RESULT_SLOT, preview);
                    } else {
                        resultStack.method_7933(preview.method_7947());
                    }
                    // Ingredients are taken only after the output is stored, and only when the
                    // craft completes.
                    consumeIngredients(recipe);
                    // Records the recipe so a player who takes the result can later unlock it
                    // through unlockRecipesUsed.
                    method_7662(recipeEntry);
                    crafted = true;
                    field_11863.method_8396(null, field_11867, class_3417.field_14978, class_3419.field_15245, 0.5f, 1.5f);
                }
            }
        }

        // Any tick without cooking, for example when power is lost or the output is full, discards
        // partial progress.
        if (!isCooking) {
            cookingProgress = 0;
        }

        // Sync COOKING and HAS_RESULT to the block state; only write if either actually changed
        boolean hasResult = !items.get(RESULT_SLOT).method_7960();
        class_2680 current = field_11863.method_8320(field_11867);
        // Writing only on change avoids a block update every tick.
        if (current.method_11654(MixerBlock.COOKING) != isCooking || current.method_11654(MixerBlock.HAS_RESULT) != hasResult) {
            field_11863.method_8652(field_11867,
                    current.method_11657(MixerBlock.COOKING, isCooking).method_11657(MixerBlock.HAS_RESULT, hasResult),
                    18);
        }

        // A craft changed the slots, so clients are told as well; plain progress only needs
        // saving, since the menu's property delegate carries it.
        if (crafted) {
            onItemUpdate();
        } else if (isCooking) {
            method_5431();
        }
    }

    // ---------------------------------------------------------------------------
    // Seasoning helpers
    // ---------------------------------------------------------------------------

    /** Returns only the seasoning stacks that match the recipe's tag filter. */
    private List<class_1799> getTagFilteredSeasonings(MixerShapelessRecipe recipe) {
        // Keeps the original stacks, not copies, in the order of slots 6 to 8.
        List<class_1799> result = new ArrayList<>();
        for (int i = SEASONING_START; i <= SEASONING_END; i++) {
            class_1799 stack = items.get(i);
            if (!stack.method_7960() && stack.method_31573(recipe.getSeasoningTag())) {
                result.add(stack);
            }
        }
        return result;
    }

    // ---------------------------------------------------------------------------
    // Ingredient consumption
    // ---------------------------------------------------------------------------

    private void consumeIngredients(MixerShapelessRecipe recipe) {
        // Remainders are tallied per item in first-seen order; two slots whose items share a
        // remainder yield one stack of count 2.
        Map<class_1792, Integer> remainderStacks = new LinkedHashMap<>();

        for (int i = CRAFTING_START; i <= CRAFTING_END; i++) {
            class_1799 stack = items.get(i);
            if (!stack.method_7960()) {
                // Each filled crafting slot loses exactly one item, whatever the recipe lists.
                if (stack.method_7909().method_7857()) {
                    remainderStacks.merge(stack.method_7909().method_7858(), 1, Integer::sum);
                }
                // A stack emptied by decrement is swapped for the shared empty stack.
                stack.method_7934(1);
                if (stack.method_7960()) items.set(i, class_1799.field_8037);
            }
        }

        for (int i = SEASONING_START; i <= SEASONING_END; i++) {
            class_1799 stack = items.get(i);
            // Uses the same tag test as getTagFilteredSeasonings, so only seasonings that
            // flavoured the result can be used up.
            if (!stack.method_7960() && stack.method_31573(recipe.getSeasoningTag())) {
                boolean shouldConsume = false;
                // One consuming processor is enough; a seasoning that no processor consumes stays
                // in its slot.
                for (SeasoningProcessor processor : recipe.getSeasoningProcessors()) {
                    if (processor.consumesItem(stack)) { shouldConsume = true; break; }
                }
                if (shouldConsume) {
                    if (stack.method_7909().method_7857()) {
                        remainderStacks.merge(stack.method_7909().method_7858(), 1, Integer::sum);
                    }
                    stack.method_7934(1);
                    if (stack.method_7960()) items.set(i, class_1799.field_8037);
                }
            }
        }

        // Push remainders into adjacent inventories, dropping whatever is left above the block
        for (Map.Entry<class_1792, Integer> entry : remainderStacks.entrySet()) {
            // Each remainder stack is built from the item and its tallied count.
            class_1799 remainder = new class_1799(entry.getKey(), entry.getValue());
            for (class_2350 direction : REMAINDER_OUTPUT_ORDER) {
                class_1263 targetInv = class_2614.method_11250(field_11863, field_11867.method_10093(direction));
                if (targetInv != null) {
                    // The hopper transfer is given the face of the target that points back at the
                    // mixer, and returns whatever did not fit.
                    remainder = class_2614.method_11260(this, targetInv, remainder, direction.method_10153());
                    if (remainder.method_7960()) break;
                }
            }
            // Anything left after all six directions is spawned half a block in, 1.1 above the
            // block's base, with a small upward velocity.
            if (!remainder.method_7960()) {
                class_1542 itemEntity = new class_1542(field_11863, field_11867.method_10263() + 0.5,
                        field_11867.method_10264() + 1.1, field_11867.method_10260() + 0.5, remainder);
                itemEntity.method_18800(0, 0.1, 0);
                field_11863.method_8649(itemEntity);
            }
        }
    }

    // ---------------------------------------------------------------------------
    // Sync helpers
    // ---------------------------------------------------------------------------

    private void onItemUpdate() {
        // Marks the entity dirty on both sides; only the server also updates listeners and
        // neighbours.
        method_5431();
        if (field_11863 != null && !field_11863.field_9236) {
            // Notifying listeners on the server with an unchanged state makes the world resend
            // this entity's update packet from method_38235 to clients.
            field_11863.method_8413(field_11867, method_11010(), method_11010(), 3);
            field_11863.method_8455(field_11867, method_11010().method_26204());
        }
    }

    // ---------------------------------------------------------------------------
    // Automation
    // ---------------------------------------------------------------------------

    @Override
    public int[] method_5494(class_2350 side) {
        // Every side sees all ten slots; insertion and extraction rules below do the filtering.
        return new int[]{0,1,2,3,4,5,6,7,8,9};
    }

    @Override
    public boolean method_5492(int slot, class_1799 stack, @Nullable class_2350 dir) {
        // Only a seasoning inserted from above can enter slots 6–8.
        if (dir == class_2350.field_11036 && Seasonings.INSTANCE.isSeasoning(stack)) {
            return slot >= SEASONING_START && slot <= SEASONING_END;
        }
        // Everything else, including seasonings from other sides or with no side, may only enter
        // the crafting slots.
        return slot >= CRAFTING_START && slot <= CRAFTING_END;
    }

    @Override
    public boolean method_5493(int slot, class_1799 stack, class_2350 dir) {
        // Automation can only extract from the result slot.
        return slot == RESULT_SLOT;
    }

    // ---------------------------------------------------------------------------
    // RecipeUnlocker
    // ---------------------------------------------------------------------------

    @Override
    public void method_7662(@Nullable class_8786<?> recipe) {
        // Null recipes are ignored, so lastRecipe keeps the previous value.
        if (recipe == null) return;
        recipesUsed.merge(recipe.comp_1932(), 1, Integer::sum);
        lastRecipe = recipe;
    }

    @Override
    @Nullable
    public class_8786<?> method_7663() { return lastRecipe; }

    /** Unlocks every recipe made since a result was last taken for the player, as a furnace's output does. */
    public void unlockRecipesUsed(class_3222 player) {
        // Ids the player's world recipe manager no longer knows yield an empty Optional and are
        // skipped.
        player.method_7254(recipesUsed.keySet().stream()
                .<class_8786<?>>flatMap(id -> player.method_51469().method_8433().method_8130(id).stream()).toList());
        // Clearing means each craft is only unlocked once; lastRecipe is left as it is.
        recipesUsed.clear();
    }

    // ---------------------------------------------------------------------------
    // Inventory basics
    // ---------------------------------------------------------------------------

    @Override
    public int method_5439() { return items.size(); }

    @Override
    public boolean method_5442() { return items.stream().allMatch(class_1799::method_7960); }

    @Override
    public class_1799 method_5438(int slot) { return items.get(slot); }

    @Override
    public class_1799 method_5434(int slot, int amount) {
        // Clients are only notified when something was actually split off.
        class_1799 split = class_1262.method_5430(items, slot, amount);
        if (!split.method_7960()) onItemUpdate();
        return split;
    }

    @Override
    public class_1799 method_5441(int slot) {
        class_1799 removed = class_1262.method_5428(items, slot);
        if (!removed.method_7960()) onItemUpdate();
        return removed;
    }

    @Override
    public void method_5447(int slot, class_1799 stack) {
        // Unlike the remove methods, setting a slot always triggers a sync, even when the stack is
        // empty.
        items.set(slot, stack);
        onItemUpdate();
    }

    /**
     * Any player may use the inventory; no distance check is made here.
     */
    @Override
    public boolean method_5443(class_1657 player) { return true; }

    @Override
    public void method_5448() {
        // Fills every slot with the shared empty stack before syncing once.
        Collections.fill(items, class_1799.field_8037);
        onItemUpdate();
    }

    // ---------------------------------------------------------------------------
    // Screen factory
    // ---------------------------------------------------------------------------

    @Override
    public class_2561 method_5476() {
        return class_2561.method_43471("container.cobblecuisine.mixer");
    }

    @Nullable
    @Override
    public class_1703 createMenu(int syncId, class_1661 playerInventory, class_1657 player) {
        return new MixerMenu(syncId, playerInventory, this, this.propertyDelegate);
    }

    // ---------------------------------------------------------------------------
    // NBT serialisation
    // ---------------------------------------------------------------------------

    @Override
    protected void method_11007(class_2487 nbt, class_7225.class_7874 registries) {
        super.method_11007(nbt, registries);
        // Empty slots are not written, which is why reading clears the list first.
        class_1262.method_5426(nbt, items, registries);
        nbt.method_10569("CookingProgress", cookingProgress);
        nbt.method_10556("Running", running);
    }

    @Override
    protected void method_11014(class_2487 nbt, class_7225.class_7874 registries) {
        super.method_11014(nbt, registries);
        // Without this clear, slots empty in the incoming data would keep stale stacks on clients
        // receiving update packets.
        Collections.fill(items, class_1799.field_8037);
        class_1262.method_5429(nbt, items, registries);
        // Missing keys read as 0 and false, so older data loads as idle with no progress.
        cookingProgress = nbt.method_10550("CookingProgress");
        running = nbt.method_10577("Running");
        // On the client, an update with the same state makes the block redraw so the renderer
        // picks up the new contents.
        if (field_11863 != null && field_11863.field_9236) {
            field_11863.method_8413(field_11867, method_11010(), method_11010(), 3);
        }
    }

    @Nullable
    @Override
    public class_2596<class_2602> method_38235() {
        // Clients receive the NBT from method_16887 through this packet whenever listeners are
        // updated on the server.
        return class_2622.method_38585(this);
    }

    @Override
    public class_2487 method_16887(class_7225.class_7874 registries) {
        // Sends the full saved data, so clients get items, progress and running state when a chunk
        // loads.
        return method_38244(registries);
    }
}
