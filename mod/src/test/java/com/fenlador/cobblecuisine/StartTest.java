/*
 * Checks the mod's start-up from end to end. After Knot.load, the item registry must answer for
 * two of the mod's item ids, and PlayerSpawnerFactory must hold exactly eleven influence builders.
 * Each builder is invoked once for a fresh player, with these requirements: the first result is a
 * TypeInfluence, at least one result is a StatInfluence, and a modMenuFactory exists.
 */
package com.fenlador.cobblecuisine;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.cobblemon.mod.common.api.spawning.spawner.PlayerSpawnerFactory;
import com.fenlador.cobblecuisine.influence.StatInfluence;
import com.fenlador.cobblecuisine.influence.TypeInfluence;

import net.fabricmc.loader.impl.Knot;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_7923;

import org.junit.jupiter.api.Test;

/** The loader stand-in loads the mod from fabric.mod.json: items and influence builders are registered. */
class StartTest {

    @Test
    void loaderRegistersItemsAndInfluences() {
        Knot.load();
        assertEquals("cobblecuisine", Knot.modId());
        assertNotNull(class_7923.field_41178.method_10223(class_2960.method_60655("cobblecuisine", "spicy_five_alarm_sandwich")));
        assertNotNull(class_7923.field_41178.method_10223(class_2960.method_60655("cobblecuisine", "red_bean")));

        var builders = PlayerSpawnerFactory.INSTANCE.getInfluenceBuilders();
        // The count is exact, so adding or removing an influence builder means changing this
        // number too.
        assertEquals(11, builders.size());
        class_3222 player = new class_3222(new class_3218());
        var influences = builders.stream().map(builder -> builder.invoke(player)).toList();
        assertTrue(influences.getFirst() instanceof TypeInfluence);
        assertTrue(influences.stream().anyMatch(influence -> influence instanceof StatInfluence));
        assertNotNull(Knot.modMenuFactory());
    }
}
