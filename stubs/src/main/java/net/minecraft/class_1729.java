// Stand-in for Minecraft's AbstractRecipeScreenHandler (class_1729): a menu with a crafting grid the recipe book can fill.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_1729<I, R extends class_1860<I>> extends class_1703 {
    protected class_1729(class_3917<?> type, int syncId) {
        super(type, syncId);
    }

    /** populateRecipeFinder: counts the items the menu's own slots offer. */
    public abstract void method_7654(class_1662 finder);

    /** clearCraftingSlots. */
    public abstract void method_7657();

    /** matches. */
    public abstract boolean method_7652(class_8786<R> recipe);

    /** getCraftingResultSlotIndex. */
    public abstract int method_7655();

    /** getCraftingWidth. */
    public abstract int method_7653();

    /** getCraftingHeight. */
    public abstract int method_7656();

    /** getCraftingSlotCount. */
    public abstract int method_7658();

    /** getCategory. */
    public abstract class_5421 method_30264();

    /**
     * fillInputSlots: when the player's inventory and the menu hold the recipe's ingredients, the grid is emptied
     * into the inventory and one of each ingredient (as many sets as fit when placeAll) is moved into the grid.
     */
    public void method_17697(boolean placeAll, class_8786<?> recipe, class_3222 player) {
        class_1661 inventory = player.method_31548();
        class_1662 finder = new class_1662();
        addAll(finder, inventory);
        method_7654(finder);
        if (!finder.method_7402(recipe.comp_1933(), null)) return;

        List<class_1735> grid = new ArrayList<>();
        for (int k = 0, slot = 0; k < method_7653() * method_7656(); k++, slot++) {
            if (slot == method_7655()) slot++;
            grid.add(field_7761.get(slot));
        }
        for (class_1735 slot : grid) {
            if (slot.method_7681()) {
                slot.method_53512(class_2614.method_11260(null, inventory, slot.method_7677(), null));
            }
        }
        List<class_1856> ingredients = recipe.comp_1933().method_8117();
        for (int set = 0; set < (placeAll ? 64 : 1); set++) {
            class_1662 available = new class_1662();
            addAll(available, inventory);
            if (!available.method_7402(recipe.comp_1933(), null)) return;
            for (int i = 0; i < ingredients.size() && i < grid.size(); i++) {
                class_1735 slot = grid.get(i);
                if (ingredients.get(i).method_8103()) continue;
                if (slot.method_7681() && slot.method_7677().method_7947() >= slot.method_7677().method_7914()) return;
                for (int j = 0; j < inventory.method_5439(); j++) {
                    class_1799 stack = inventory.method_5438(j);
                    if (!stack.method_7960() && ingredients.get(i).method_8093(stack)
                            && (!slot.method_7681() || class_1799.method_31577(slot.method_7677(), stack))) {
                        class_1799 one = inventory.method_5434(j, 1);
                        if (slot.method_7681()) {
                            slot.method_7677().method_7933(1);
                            slot.method_7668();
                        } else {
                            slot.method_53512(one);
                        }
                        break;
                    }
                }
            }
        }
    }

    private static void addAll(class_1662 finder, class_1263 inventory) {
        for (int i = 0; i < inventory.method_5439(); i++) {
            finder.method_7404(inventory.method_5438(i));
        }
    }
}
