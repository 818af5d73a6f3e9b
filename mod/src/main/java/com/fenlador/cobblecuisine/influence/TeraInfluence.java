/*
 * Gives wild Pokémon spawned near the player a tera type drawn from the "tera" effects of active
 * meals. affectSpawnable never filters a detail; the work is done in affectSpawn. That method
 * skips non-Pokémon actions, spawns that already set a tera type, player-owned Pokémon and
 * entities out of meal range. It then rolls against the summed strength before picking a target.
 */
package com.fenlador.cobblecuisine.influence;

import com.cobblemon.mod.common.api.spawning.detail.PokemonSpawnAction;
import com.cobblemon.mod.common.api.spawning.detail.SpawnAction;
import com.cobblemon.mod.common.api.spawning.detail.SpawnDetail;
import com.cobblemon.mod.common.api.spawning.influence.SpawningInfluence;
import com.cobblemon.mod.common.api.spawning.position.SpawnablePosition;
import com.cobblemon.mod.common.api.types.tera.TeraType;
import com.cobblemon.mod.common.api.types.tera.TeraTypes;
import com.cobblemon.mod.common.entity.pokemon.PokemonEntity;
import com.fenlador.cobblecuisine.meal.ActiveMealResolver;
import com.fenlador.cobblecuisine.random.PRNG;

import net.minecraft.class_1297;
import net.minecraft.class_3222;

import org.jetbrains.annotations.NotNull;

public class TeraInfluence implements SpawningInfluence {

    private final ActiveMealResolver meals;

    public TeraInfluence(class_3222 player) {
        this.meals = new ActiveMealResolver(player);
    }

    @Override
    public boolean affectSpawnable(@NotNull SpawnDetail detail, @NotNull SpawnablePosition position) {
        meals.resolve(position);
        return true;
    }

    @Override
    public void affectSpawn(@NotNull SpawnAction<?> action, @NotNull class_1297 entity) {
        if (!(action instanceof PokemonSpawnAction spawnAction)) return;
        // Keep a tera type the spawn already sets.
        if (spawnAction.getProps().getTeraType() != null) return;

        var loadout = meals.resolve(action);
        if (!(entity instanceof PokemonEntity pokemonEntity)) return;
        if (pokemonEntity.getPokemon().isPlayerOwned()) return;
        if (!meals.isWithinRange(entity.method_24515())) return;

        float totalStrength = ActiveMealResolver.totalStrength(loadout, "tera");
        if (totalStrength <= 0f) return;
        // Strength is capped at 1; with a total of 0.3, rolls below 0.3 go on and the rest stop
        // here.
        if (PRNG.nextDouble() >= Math.min(1f, totalStrength)) return;

        String chosen = ActiveMealResolver.chooseTarget(loadout, "tera", PRNG.nextFloat());
        // A null choice, or a name TeraTypes does not know, leaves the Pokémon's tera type
        // untouched.
        TeraType teraType = chosen == null ? null : TeraTypes.get(chosen);
        if (teraType != null) {
            pokemonEntity.getPokemon().setTeraType(teraType);
        }
    }
}
