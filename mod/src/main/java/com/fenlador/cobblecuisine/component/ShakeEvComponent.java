/*
 * Holds extra EV amounts per stat as an immutable map. It is serialized with a stat codec limited
 * to permanent stats and with values from 0 to 252.
 */
package com.fenlador.cobblecuisine.component;

import com.cobblemon.mod.common.api.pokemon.stats.Stat;
import com.mojang.serialization.Codec;

import java.util.Map;

import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public record ShakeEvComponent(Map<Stat, Integer> extraEvs) {
    public static final ShakeEvComponent EMPTY = new ShakeEvComponent(Map.of());

    public static final Codec<ShakeEvComponent> CODEC = Codec.unboundedMap(
            Stat.Companion.getPERMANENT_ONLY_CODEC(),
            Codec.intRange(0, 252)
    ).xmap(ShakeEvComponent::new, ShakeEvComponent::extraEvs);

    public static final class_9139<class_9129, ShakeEvComponent> PACKET_CODEC =
            class_9135.method_56368(CODEC).method_56430();

    public ShakeEvComponent {
        // Map.copyOf detaches the record from the caller's map and rejects null keys or values.
        extraEvs = Map.copyOf(extraEvs);
    }

    public boolean isEmpty() {
        return this.extraEvs.isEmpty();
    }

    /**
     * Stats missing from the map yield 0.
     */
    public int extra(Stat stat) {
        return this.extraEvs.getOrDefault(stat, 0);
    }
}
