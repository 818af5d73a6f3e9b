/*
 * Sums the EVs each seasoning stack grants into a per-stat map and stores it on the shake result
 * as a ShakeEvComponent. ShakeBlendMath supplies each stack's stat and EV amount. consumesItem
 * checks only the stat, so a stack with a stat but no positive EV is consumed while adding
 * nothing.
 */
package com.fenlador.cobblecuisine.meal;

import com.cobblemon.mod.common.api.pokemon.stats.Stat;
import com.cobblemon.mod.common.item.crafting.SeasoningProcessor;
import com.fenlador.cobblecuisine.component.CobbleCuisineDataComponents;
import com.fenlador.cobblecuisine.component.ShakeEvComponent;
import com.fenlador.cobblecuisine.item.food.ShakeBlendMath;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.class_1799;

/**
 * Rebuilds shake EV metadata from the cooking pot seasoning slots; the {@link ShakeEvComponent} is removed when no
 * seasoning contributes EVs.
 */
public final class ShakeSeasoningProcessor implements SeasoningProcessor {
    public static final String TYPE = "cobblecuisine:shake_effects";
    public static final ShakeSeasoningProcessor INSTANCE = new ShakeSeasoningProcessor();

    private ShakeSeasoningProcessor() {}

    public static void register() { SeasoningProcessor.Companion.getProcessors().put(TYPE, INSTANCE); }

    @Override
    public String getType() { return TYPE; }

    @Override
    public void apply(class_1799 result, List<class_1799> seasoning) {
        Map<Stat, Integer> gains = new LinkedHashMap<>();
        for (class_1799 stack : seasoning) {
            Stat stat = ShakeBlendMath.seasoningStat(stack);
            int gain = ShakeBlendMath.seasoningEv(stack);
            // Stacks for the same stat merge; two stacks worth 4 and 2 for one stat give 6.
            if (stat != null && gain > 0) gains.merge(stat, gain, Integer::sum);
        }
        // Removing the component, rather than leaving it in place, means an EV map already on the
        // result never survives a seasoning set that grants none.
        if (gains.isEmpty()) result.method_57381(CobbleCuisineDataComponents.SHAKE_EV);
        else result.method_57379(CobbleCuisineDataComponents.SHAKE_EV, new ShakeEvComponent(gains));
    }

    @Override public boolean consumesItem(class_1799 seasoning) { return ShakeBlendMath.seasoningStat(seasoning) != null; }
}
