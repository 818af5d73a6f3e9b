package com.fenlador.cobblecuisine.item.food;

import com.cobblemon.mod.common.api.item.PokemonSelectingItem;
import com.cobblemon.mod.common.api.pokemon.stats.Stat;
import com.cobblemon.mod.common.item.CobblemonItem;
import com.cobblemon.mod.common.item.battle.BagItem;
import com.cobblemon.mod.common.pokemon.Pokemon;
import com.fenlador.cobblecuisine.component.CobbleCuisineDataComponents;
import com.fenlador.cobblecuisine.component.ShakeEvComponent;
import com.fenlador.cobblecuisine.util.CobbleCuisineUtils;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.minecraft.class_3222;

/**
 * A shake fed to a selected Pokémon: it raises its stat's EVs by its amount, and every stat by the
 * extra EVs its seasonings left in its {@link ShakeEvComponent}.
 */
public class ShakeItem extends CobblemonItem implements PokemonSelectingItem {

    private final Stat stat;
    private final int evIncreaseAmount;

    public ShakeItem(Stat stat, int evIncreaseAmount, class_1792.class_1793 settings) {
        super(settings);
        this.stat = stat;
        this.evIncreaseAmount = evIncreaseAmount;
    }

    public Stat stat() {
        return stat;
    }

    public int evIncreaseAmount() {
        return evIncreaseAmount;
    }

    @Override
    public BagItem getBagItem() {
        return null;
    }

    /** The EV increase amount the server has synced, else this shake's own. */
    @Override
    public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 type) {
        tooltip.addAll(CobbleCuisineUtils.getAmountTooltip(this, evIncreaseAmount));
        super.method_7851(stack, context, tooltip, type);
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        // A server player picks the Pokémon to feed; elsewhere the use passes.
        if (user instanceof class_3222 player) {
            return use(player, user.method_5998(hand));
        }
        return class_1271.method_22427(user.method_5998(hand));
    }

    @Override
    public class_1271<class_1799> applyToPokemon(class_3222 player, class_1799 stack, Pokemon pokemon) {
        ShakeEvComponent extra = stack.method_57825(CobbleCuisineDataComponents.SHAKE_EV, ShakeEvComponent.EMPTY);
        Map<Stat, Integer> gains = new LinkedHashMap<>(extra.extraEvs());
        gains.merge(stat, evIncreaseAmount, Integer::sum);
        return feed(player, stack, pokemon, gains);
    }

    /**
     * Adds each stat's EVs as far as the Pokémon can take them. The shake is used up only when
     * some EVs were added.
     */
    static class_1271<class_1799> feed(class_3222 player, class_1799 stack, Pokemon pokemon, Map<Stat, Integer> gains) {
        int added = 0;
        for (Map.Entry<Stat, Integer> gain : gains.entrySet()) {
            if (gain.getValue() > 0) added += pokemon.getEvs().add(gain.getKey(), gain.getValue());
        }
        if (added <= 0) {
            return class_1271.method_22430(stack);
        }
        player.method_7353(class_2561.method_43469("item.cobblecuisine.shake.use", pokemon.getDisplayName(false), added), false);
        if (!player.method_7337()) {
            stack.method_7934(1);
        }
        return class_1271.method_22427(stack);
    }
}
