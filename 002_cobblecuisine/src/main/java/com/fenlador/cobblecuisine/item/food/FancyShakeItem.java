package com.fenlador.cobblecuisine.item.food;

import com.cobblemon.mod.common.api.item.PokemonSelectingItem;
import com.cobblemon.mod.common.item.CobblemonItem;
import com.cobblemon.mod.common.item.battle.BagItem;
import com.cobblemon.mod.common.pokemon.Pokemon;
import com.fenlador.cobblecuisine.component.CobbleCuisineDataComponents;
import com.fenlador.cobblecuisine.component.ShakeEvComponent;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_3222;

/**
 * A shake of no single stat: fed to a selected Pokémon, it gives only the EVs its seasonings left
 * in its {@link ShakeEvComponent}.
 */
public class FancyShakeItem extends CobblemonItem implements PokemonSelectingItem {

    public FancyShakeItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public BagItem getBagItem() {
        return null;
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        if (user instanceof class_3222 player) {
            return use(player, user.method_5998(hand));
        }
        return class_1271.method_22427(user.method_5998(hand));
    }

    @Override
    public class_1271<class_1799> applyToPokemon(class_3222 player, class_1799 stack, Pokemon pokemon) {
        return ShakeItem.feed(player, stack, pokemon,
                stack.method_57825(CobbleCuisineDataComponents.SHAKE_EV, ShakeEvComponent.EMPTY).extraEvs());
    }
}
