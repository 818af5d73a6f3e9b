package com.fenlador.cobblecuisine.item.food;

import com.cobblemon.mod.common.api.pokemon.stats.Stat;
import com.cobblemon.mod.common.api.pokemon.stats.Stats;

import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

/**
 * One shake per stat and tier. The tier follows the rank sum of the three berries blended (see
 * {@link ShakeBlendMath#tier}) and sets the EVs the shake gives.
 */
public enum ShakeType {

    HP_LOW("hp_shake_low", Stats.HP, 1),
    HP_MEDIUM("hp_shake_medium", Stats.HP, 2),
    HP_HIGH("hp_shake_high", Stats.HP, 3),
    ATTACK_LOW("attack_shake_low", Stats.ATTACK, 1),
    ATTACK_MEDIUM("attack_shake_medium", Stats.ATTACK, 2),
    ATTACK_HIGH("attack_shake_high", Stats.ATTACK, 3),
    DEFENCE_LOW("defence_shake_low", Stats.DEFENCE, 1),
    DEFENCE_MEDIUM("defence_shake_medium", Stats.DEFENCE, 2),
    DEFENCE_HIGH("defence_shake_high", Stats.DEFENCE, 3),
    SPECIAL_ATTACK_LOW("special_attack_shake_low", Stats.SPECIAL_ATTACK, 1),
    SPECIAL_ATTACK_MEDIUM("special_attack_shake_medium", Stats.SPECIAL_ATTACK, 2),
    SPECIAL_ATTACK_HIGH("special_attack_shake_high", Stats.SPECIAL_ATTACK, 3),
    SPECIAL_DEFENCE_LOW("special_defence_shake_low", Stats.SPECIAL_DEFENCE, 1),
    SPECIAL_DEFENCE_MEDIUM("special_defence_shake_medium", Stats.SPECIAL_DEFENCE, 2),
    SPECIAL_DEFENCE_HIGH("special_defence_shake_high", Stats.SPECIAL_DEFENCE, 3),
    SPEED_LOW("speed_shake_low", Stats.SPEED, 1),
    SPEED_MEDIUM("speed_shake_medium", Stats.SPEED, 2),
    SPEED_HIGH("speed_shake_high", Stats.SPEED, 3);

    public final String id;
    public final Stat stat;
    public final int tier;
    /**
     * Stays null until register() runs, and is set again on every call.
     */
    public class_1792 item;

    ShakeType(String id, Stat stat, int tier) {
        this.id = id;
        this.stat = stat;
        this.tier = tier;
    }

    /**
     * Registers a ShakeItem under the cobblecuisine namespace with this shake's id. Its EVs are
     * the tier's base amount.
     */
    public void register() {
        this.item = class_2378.method_10230(
                class_7923.field_41178,
                class_2960.method_60655("cobblecuisine", this.id),
                new ShakeItem(stat, ShakeBlendMath.baseEv(tier, 0), new class_1792.class_1793().method_7889(16))
        );
    }

    /**
     * Must run before anything reads item, because unregistered constants hold null.
     */
    public static void registerAll() {
        for (ShakeType shake : values()) {
            shake.register();
        }
    }

}
