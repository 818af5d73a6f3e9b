// Stand-in for JEI's plugin loading: runs every plugin's register methods in JEI's order (categories,
// recipes, catalysts) against registrations that record what they are given, and lays out a recipe
// through its category with a recording layout builder.
package mezz.jei.library.load;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.gui.builder.IRecipeLayoutBuilder;
import mezz.jei.api.gui.builder.IRecipeSlotBuilder;
import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.gui.drawable.IDrawableBuilder;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.helpers.IJeiHelpers;
import mezz.jei.api.ingredients.IIngredientType;
import mezz.jei.api.recipe.IFocusGroup;
import mezz.jei.api.recipe.RecipeIngredientRole;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.recipe.category.IRecipeCategory;
import mezz.jei.api.registration.IRecipeCategoryRegistration;
import mezz.jei.api.registration.IRecipeRegistration;
import net.minecraft.class_1799;
import net.minecraft.class_1856;
import net.minecraft.class_2960;
import net.minecraft.class_332;

/**
 * Runs only three of the registration stages that JEI calls on each plugin. Recipe layout records
 * item stacks alone: any ingredient added through a typed list is cast to an item stack, whereas
 * JEI slots accept every registered ingredient type. setRecipe always gets an empty focus group,
 * whereas JEI passes the ingredients the user is looking up.
 */
public final class PluginLoader {
    /** What the plugins registered in one load. */
    public record Registered(List<IRecipeCategory<?>> categories,
                             Map<RecipeType<?>, List<Object>> recipes,
                             Map<RecipeType<?>, List<class_1799>> catalysts) {
    }

    /** One laid-out recipe slot: its role, position and the stacks it cycles through. */
    public record Slot(RecipeIngredientRole role, int x, int y, List<class_1799> ingredients) {
    }

    private static final List<IModPlugin> PLUGINS = new ArrayList<>();
    private static Registered registered = new Registered(List.of(), Map.of(), Map.of());

    private static final IGuiHelper GUI_HELPER = new IGuiHelper() {
        @Override
        public IDrawableBuilder drawableBuilder(class_2960 texture, int u, int v, int width, int height) {
            return new IDrawableBuilder() {
                @Override
                public IDrawableBuilder setTextureSize(int textureWidth, int textureHeight) {
                    // The DrawContext stand-in records the region drawn; the sheet's size changes nothing it records.
                    return this;
                }

                @Override
                public IDrawable build() {
                    return drawable(width, height, (g, x, y) -> g.method_25302(texture, x, y, u, v, width, height));
                }
            };
        }

        @Override
        public IDrawable createDrawableItemStack(class_1799 stack) {
            return drawable(16, 16, (g, x, y) -> g.method_51427(stack, x, y));
        }
    };

    private interface Draw {
        void draw(class_332 g, int x, int y);
    }

    private PluginLoader() {
    }

    private static IDrawable drawable(int width, int height, Draw draw) {
        return new IDrawable() {
            @Override public int getWidth() { return width; }
            @Override public int getHeight() { return height; }
            @Override public void draw(class_332 g, int x, int y) { draw.draw(g, x, y); }
        };
    }

    public static void add(IModPlugin plugin) {
        PLUGINS.add(plugin);
    }

    /** Runs every added plugin, as JEI does when it starts and again when a world is joined. */
    public static Registered load() {
        List<IRecipeCategory<?>> categories = new ArrayList<>();
        Map<RecipeType<?>, List<Object>> recipes = new LinkedHashMap<>();
        Map<RecipeType<?>, List<class_1799>> catalysts = new LinkedHashMap<>();
        IJeiHelpers helpers = () -> GUI_HELPER;
        for (IModPlugin plugin : PLUGINS) {
            plugin.registerCategories(new IRecipeCategoryRegistration() {
                @Override public IJeiHelpers getJeiHelpers() { return helpers; }
                @Override public void addRecipeCategories(IRecipeCategory<?>... added) { categories.addAll(Arrays.asList(added)); }
            });
        }
        for (IModPlugin plugin : PLUGINS) {
            plugin.registerRecipes(new IRecipeRegistration() {
                @Override
                public <T> void addRecipes(RecipeType<T> type, List<T> added) {
                    recipes.computeIfAbsent(type, t -> new ArrayList<>()).addAll(added);
                }
            });
        }
        for (IModPlugin plugin : PLUGINS) {
            plugin.registerRecipeCatalysts((stack, types) -> {
                for (RecipeType<?> type : types) {
                    catalysts.computeIfAbsent(type, t -> new ArrayList<>()).add(stack);
                }
            });
        }
        registered = new Registered(categories, recipes, catalysts);
        return registered;
    }

    /** What the last load recorded. */
    public static Registered registered() {
        return registered;
    }

    /** Lays out one recipe through its category, as JEI does when it shows the recipe. */
    public static <T> List<Slot> layout(IRecipeCategory<T> category, T recipe) {
        List<Slot> slots = new ArrayList<>();
        IRecipeLayoutBuilder builder = (role, x, y) -> {
            Slot slot = new Slot(role, x, y, new ArrayList<>());
            slots.add(slot);
            return new IRecipeSlotBuilder() {
                @Override
                public IRecipeSlotBuilder addIngredients(class_1856 ingredient) {
                    slot.ingredients().addAll(Arrays.asList(ingredient.method_8105()));
                    return this;
                }

                @Override
                public <I> IRecipeSlotBuilder addIngredients(IIngredientType<I> type, List<I> ingredients) {
                    for (I ingredient : ingredients) {
                        slot.ingredients().add((class_1799) ingredient);
                    }
                    return this;
                }

                @Override
                public IRecipeSlotBuilder addItemStack(class_1799 stack) {
                    slot.ingredients().add(stack);
                    return this;
                }
            };
        };
        category.setRecipe(builder, recipe, new IFocusGroup() {
        });
        return slots;
    }
}
