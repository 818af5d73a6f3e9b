/*
 * Defines a shapeless mixer recipe and its serializer: a recipe holds up to six ingredient
 * patterns, a result, a seasoning tag and an ordered list of seasoning processors. Matching pairs
 * each non-empty input stack with one pattern, using a search that can move earlier pairings, and
 * succeeds only when every pattern ends up with a stack. Crafting yields the stored result, except
 * that a shake result gives way to the shake a three-berry blend resolves to. The serializer reads
 * recipes from data through a codec that rejects empty or oversized ingredient lists and unknown
 * processors. It also moves them over the network in a hand-written field order that both
 * directions must share.
 */
package com.fenlador.cobblecuisine.crafting.recipe;

import com.cobblemon.mod.common.api.tags.CobblemonItemTags;
import com.cobblemon.mod.common.item.crafting.CookingPotBookCategory;
import com.cobblemon.mod.common.item.crafting.SeasoningProcessor;
import com.fenlador.cobblecuisine.block.CobbleCuisineBlocks;
import com.fenlador.cobblecuisine.crafting.CobbleCuisineRecipeSerializers;
import com.fenlador.cobblecuisine.crafting.CobbleCuisineRecipeTypes;
import com.fenlador.cobblecuisine.item.food.ShakeBlendMath;
import com.fenlador.cobblecuisine.item.food.ShakeItem;
import com.fenlador.cobblecuisine.item.food.ShakeType;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1856;
import net.minecraft.class_1860;
import net.minecraft.class_1865;
import net.minecraft.class_1937;
import net.minecraft.class_2371;
import net.minecraft.class_2960;
import net.minecraft.class_3956;
import net.minecraft.class_6862;
import net.minecraft.class_7225;
import net.minecraft.class_7923;
import net.minecraft.class_9129;
import net.minecraft.class_9139;
import net.minecraft.class_9694;

import org.jetbrains.annotations.NotNull;

public class MixerShapelessRecipe implements class_1860<class_9694> {

    // The most ingredients a 2x3 mixer can hold.
    private static final int MAX_INGREDIENTS = 6;

    private final String groupName;
    private final CookingPotBookCategory category;
    private final class_1799 result;
    private final class_2371<class_1856> ingredients;
    private final class_6862<class_1792> seasoningTag;
    /**
     * Applied in list order by applySeasoning; that order comes straight from the data list or the
     * network stream.
     */
    private final List<SeasoningProcessor> seasoningProcessors;

    /**
     * Stores every argument as given, with no checks; the limit on ingredient count is checked in
     * the data codec, not here.
     */
    public MixerShapelessRecipe(String groupName, CookingPotBookCategory category, class_1799 result,
                                class_2371<class_1856> ingredients, class_6862<class_1792> seasoningTag,
                                List<SeasoningProcessor> seasoningProcessors) {
        this.groupName = groupName;
        this.category = category;
        this.result = result;
        this.ingredients = ingredients;
        this.seasoningTag = seasoningTag;
        this.seasoningProcessors = seasoningProcessors;
    }

    @Override
    public class_3956<?> method_17716() {
        return CobbleCuisineRecipeTypes.MIXER_SHAPELESS_RECIPE;
    }

    @Override
    public class_1865<?> method_8119() {
        return CobbleCuisineRecipeSerializers.MIXER_SHAPELESS_RECIPE;
    }

    @Override
    public class_2371<class_1856> method_8117() {
        return this.ingredients;
    }

    @Override
    public boolean method_8115(class_9694 inv, @NotNull class_1937 level) {
        // Shapeless match: each pattern ingredient has to pair up with exactly one
        // non-empty input stack, order and position don't matter. Each pattern holds
        // at most one stack, so duplicate patterns ("two honeys") need two stacks.
        class_1799[] paired = new class_1799[ingredients.size()];
        for (class_1799 item : inv.method_59989()) {
            if (item.method_7960()) continue;
            // A non-empty stack that no pattern can take fails the whole match, so extra
            // stacks are rejected.
            if (!pair(item, paired, new boolean[paired.length])) return false;
        }
        // Every pattern must hold a stack, so a missing ingredient fails even when all present
        // stacks were placed: patterns [A, A] with a single A stack leave paired[1] null and
        // return false.
        return Arrays.stream(paired).allMatch(Objects::nonNull);
    }

    // Gives the stack a pattern that accepts it: a free one, or one whose stack can move on to
    // another pattern, so a broad pattern that took a narrow one's stack gives it up.
    private boolean pair(class_1799 item, class_1799[] paired, boolean[] tried) {
        for (int i = 0; i < paired.length; i++) {
            // tried is fresh for each top-level stack and marks patterns already visited in this
            // search, so each pattern is visited at most once and the recursion depth stays within
            // paired.length.
            if (tried[i] || !ingredients.get(i).method_8093(item)) continue;
            tried[i] = true;
            // Example: pattern 0 is broad (takes X or Y) and pattern 1 is narrow (takes only X). X
            // arrives first and takes pattern 0. Y can only use pattern 0, so X is asked to move,
            // finds pattern 1 free, and Y gets pattern 0.
            if (paired[i] == null || pair(paired[i], paired, tried)) {
                paired[i] = item;
                return true;
            }
        }
        return false;
    }

    @Override
    public class_1799 method_8116(class_9694 inv, class_7225.class_7874 lookup) {
        // For a shake result, exactly three berries that resolve to a blend yield
        // that blend's shake; anything else yields the recipe's own result.
        if (result.method_7909() instanceof ShakeItem) {
            // Only stacks with a colour are counted, so other ingredients next to the berries
            // don't change the count; four coloured stacks give a count of 4 and fall through to
            // the stored result.
            List<class_1799> berries = inv.method_59989().stream()
                    .filter(stack -> !stack.method_7960() &&
                            ShakeBlendMath.colourOf(stack) != null)
                    .toList();
            if (berries.size() == 3) {
                ShakeType blended =
                        ShakeBlendMath.resolve(
                                berries.get(0), berries.get(1), berries.get(2));
                // A null blend from three coloured berries also falls back to the stored result.
                if (blended != null) {
                    return new class_1799(blended.item);
                }
            }
        }
        return this.result.method_7972();
    }

    @Override
    public boolean method_8113(int width, int height) {
        // Fits when the grid has at least as many slots as patterns: a 2x3 grid gives 6, enough
        // for the six-ingredient maximum, while a 2x2 grid gives 4 and rejects a five-ingredient
        // recipe.
        return (width * height) >= this.ingredients.size();
    }

    public @NotNull class_1799 getResult() {
        return this.result;
    }

    /**
     * Unlike the crafting path above, this ignores the inputs, so a shake recipe reports its
     * stored result here rather than a blended shake.
     */
    @Override
    public class_1799 method_8110(class_7225.class_7874 lookup) {
        return this.result;
    }

    @Override
    public @NotNull String method_8112() {
        return this.groupName;
    }

    public @NotNull String getGroupName() {
        return this.groupName;
    }

    public @NotNull CookingPotBookCategory getCategory() {
        return this.category;
    }

    /**
     * Use a block as the recipe display icon
     */
    @Override
    public class_1799 method_17447() {
        return new class_1799(CobbleCuisineBlocks.MIXER_RED);
    }

    @NotNull
    public class_6862<class_1792> getSeasoningTag() {
        return seasoningTag;
    }

    @NotNull
    public List<SeasoningProcessor> getSeasoningProcessors() {
        return seasoningProcessors;
    }

    /**
     * Runs each processor in list order on the same stack with the same seasonings list; with an
     * empty processor list the loop does nothing.
     */
    public void applySeasoning(class_1799 stack, List<class_1799> seasonings) {
        for (SeasoningProcessor processor : seasoningProcessors) {
            processor.apply(stack, seasonings);
        }
    }

    public static class Serializer implements class_1865<MixerShapelessRecipe>
    {
        /**
         * group defaults to an empty string, category to MISC and seasoningTag to
         * CobblemonItemTags.EMPTY; seasoningProcessors has no default, so data without it fails to
         * decode.
         */
        private static final MapCodec<MixerShapelessRecipe> CODEC =
                RecordCodecBuilder.mapCodec((instance) ->
                        instance.group(
                                Codec.STRING.optionalFieldOf("group", "")
                                        .forGetter((r) -> r.groupName),
                                CookingPotBookCategory.Companion.getCODEC()
                                        .fieldOf("category")
                                        .orElse(CookingPotBookCategory.MISC)
                                        .forGetter((r) -> r.category),
                                class_1799.field_51397.fieldOf("result")
                                        .forGetter((recipe) -> recipe.result),
                                class_1856.field_46096.listOf().fieldOf("ingredients")
                                        .flatXmap((list) -> {
                                            // Ingredients for which method_8103 is true are
                                            // dropped before counting, so both limits apply to the
                                            // remaining entries: seven entries with one such
                                            // ingredient pass as six.
                                            class_1856[] array = list.stream()
                                                    .filter(i -> !i.method_8103())
                                                    .toArray(class_1856[]::new);
                                            if (array.length == 0) {
                                                return DataResult.error(() -> "No ingredients for shapeless recipe");
                                            } else if (array.length > MAX_INGREDIENTS) {
                                                return DataResult.error(() -> "Too many ingredients for a 2x3 mixer recipe: "
                                                        + array.length + " (max " + MAX_INGREDIENTS + ")");
                                            } else {
                                                // The kept ingredients fill a list sized to the
                                                // filtered count; encoding hands the stored list
                                                // back unchanged through DataResult::success.
                                                class_2371<class_1856> ingredients = class_2371.method_10213(array.length, class_1856.method_35226());
                                                for (int i = 0; i < array.length; i++) {
                                                    ingredients.set(i, array[i]);
                                                }
                                                return DataResult.success(ingredients);
                                            }
                                        }, DataResult::success)
                                        .forGetter((recipe) -> recipe.ingredients),
                                class_6862.method_40090(class_7923.field_41178.method_30517()).fieldOf("seasoningTag")
                                        .orElse(CobblemonItemTags.EMPTY)
                                        .forGetter((recipe) -> recipe.seasoningTag),
                                createSeasoningProcessorCodec().listOf()
                                        .fieldOf("seasoningProcessors")
                                        .forGetter((recipe) -> recipe.seasoningProcessors)
                        ).apply(instance, MixerShapelessRecipe::new)
                );

        /**
         * Processors are stored by their type string: decoding looks the string up in the shared
         * processor map and fails on an unknown name, and encoding writes back getType().
         */
        private static Codec<SeasoningProcessor> createSeasoningProcessorCodec() {
            return Codec.STRING.comapFlatMap(
                    type -> {
                        SeasoningProcessor processor = SeasoningProcessor.Companion.getProcessors().get(type);
                        if (processor != null) {
                            return DataResult.success(processor);
                        }
                        return DataResult.error(() -> "Unknown seasoning processor: " + type);
                    },
                    SeasoningProcessor::getType
            );
        }

        /**
         * Delegates to fromNetwork and toNetwork, which must read and write the fields in the same
         * order.
         */
        private static final class_9139<class_9129, MixerShapelessRecipe> PACKET_CODEC =
                new class_9139<class_9129, MixerShapelessRecipe>() {
                    @Override
                    public @NotNull MixerShapelessRecipe decode(class_9129 buffer) {
                        return Serializer.fromNetwork(buffer);
                    }

                    @Override
                    public void encode(class_9129 buffer, MixerShapelessRecipe recipe) {
                        Serializer.toNetwork(buffer, recipe);
                    }
                };

        /**
         * Reads in exactly the order toNetwork writes: group, category name, tag id, ingredient
         * count, ingredients, result, processor count, then processor type names. Changing one
         * side without the other puts the stream out of step.
         */
        private static MixerShapelessRecipe fromNetwork(class_9129 buffer) {
            String group = buffer.method_19772();
            String categoryName = buffer.method_19772();
            // valueOf throws IllegalArgumentException when the name matches no constant, just as
            // an unknown processor name does below.
            CookingPotBookCategory category = CookingPotBookCategory.valueOf(categoryName);
            class_2960 tagId = buffer.method_10810();
            // Only the tag id travels over the network, so the tag is rebuilt here against the
            // item registry key.
            class_6862<class_1792> seasoningTag = class_6862.method_40092(class_7923.field_41178.method_30517(), tagId);
            int size = buffer.method_10816();
            // The count is read before the entries so the list can be sized first; the loop then
            // fills each slot in stream order.
            class_2371<class_1856> ingredients = class_2371.method_10213(size, class_1856.method_35226());
            for (int i = 0; i < ingredients.size(); i++) {
                ingredients.set(i, class_1856.field_48355.decode(buffer));
            }
            class_1799 result = class_1799.field_48349.decode(buffer);
            int processorCount = buffer.method_10816();
            List<SeasoningProcessor> processors = new ArrayList<>();
            Map<String, SeasoningProcessor> processorMap = SeasoningProcessor.Companion.getProcessors();
            for (int i = 0; i < processorCount; i++) {
                String type = buffer.method_19772();
                SeasoningProcessor processor = processorMap.get(type);
                if (processor != null) {
                    processors.add(processor);
                } else {
                    throw new IllegalArgumentException("Unknown seasoning processor: " + type);
                }
            }
            return new MixerShapelessRecipe(group, category, result, ingredients, seasoningTag, processors);
        }

        /**
         * The category goes by its enum name so fromNetwork can restore it with valueOf, and
         * processors go by type string alone, so both sides need the same processor map.
         */
        private static void toNetwork(class_9129 buffer, MixerShapelessRecipe recipe) {
            buffer.method_10814(recipe.groupName);
            buffer.method_10814(recipe.category.name());
            buffer.method_10812(recipe.seasoningTag.comp_327());
            buffer.method_10804(recipe.ingredients.size());
            for (class_1856 ingredient : recipe.ingredients) {
                class_1856.field_48355.encode(buffer, ingredient);
            }
            class_1799.field_48349.encode(buffer, recipe.result);
            buffer.method_10804(recipe.seasoningProcessors.size());
            for (SeasoningProcessor processor : recipe.seasoningProcessors) {
                buffer.method_10814(processor.getType());
            }
        }

        /**
         * Decoding from data goes through CODEC; network transfer goes through PACKET_CODEC
         * instead.
         */
        @Override
        public @NotNull MapCodec<MixerShapelessRecipe> method_53736() {
            return CODEC;
        }

        @Override
        public @NotNull class_9139<class_9129, MixerShapelessRecipe> method_56104() {
            return PACKET_CODEC;
        }
    }
}
