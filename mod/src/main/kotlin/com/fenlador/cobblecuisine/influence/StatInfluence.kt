/*
 * Raises the IVs of wild Pokémon as they spawn, but only while the player this influence was built
 * for passes the method_6059 check for ModEffects.IV_MODIFY. affectSpawn rolls one random number,
 * picks one of four tiers, and then setAllIVs or setIndividualIVs writes all six stats. The
 * companion's isMealSpawn separately reports whether a spawn action was caused by a player who has
 * an active meal in ActiveMealState.
 */
package com.fenlador.cobblecuisine.influence

import com.cobblemon.mod.common.api.pokemon.stats.Stats
import com.cobblemon.mod.common.api.spawning.detail.PokemonSpawnAction
import com.cobblemon.mod.common.api.spawning.detail.SpawnAction
import com.cobblemon.mod.common.api.spawning.influence.SpawningInfluence
import com.cobblemon.mod.common.entity.pokemon.PokemonEntity
import com.fenlador.cobblecuisine.meal.ActiveMealState

import fyre.cobblecuisine.effect.ModEffects

import kotlin.random.Random

import net.minecraft.class_1297
import net.minecraft.class_3222

class StatInfluence(private val serverPlayerEntity: class_3222) : SpawningInfluence {

    companion object {
        /**
         * True where the spawn was caused by a player who has an active meal.
         */
        @JvmStatic
        fun isMealSpawn(action: PokemonSpawnAction): Boolean {
            // Any cause that is not a class_3222 player, including a null entity, yields false.
            val player = action.spawnablePosition.cause.entity as? class_3222 ?: return false
            return ActiveMealState.getActive(player).isPresent
        }
    }

    override fun affectSpawn(action: SpawnAction<*>, entity: class_1297) {
        // Only unowned spawns are changed. The effect check below is on the stored player, not on
        // whoever caused this spawn.
        if (entity is PokemonEntity && !entity.pokemon.isPlayerOwned) {
            if (!serverPlayerEntity.method_6059(ModEffects.IV_MODIFY)) {
                return
            }

            val chance = Random.nextDouble()

            // Tiers from the single roll: below 0.05 (5%) all IVs are 31; from 0.05 to 0.20 (15%)
            // all six share one value; from 0.20 to 0.50 (30%) each IV is drawn from 28..30; the
            // remaining 50% draw each IV from 24..27.
            if (chance < 0.05) {
                setAllIVs(entity, 31)
            } else if (chance < 0.20) {
                // The upper bound of nextInt is exclusive, so this yields 28, 29 or 30.
                val value = Random.nextInt(28, 31)
                setAllIVs(entity, value)
            } else if (chance < 0.50) {
                setIndividualIVs(entity, 28, 30)
            } else {
                setIndividualIVs(entity, 24, 27)
            }
        }
    }

    private fun setAllIVs(pokemon: PokemonEntity, value: Int) {
        pokemon.pokemon.setIV(Stats.HP, value)
        pokemon.pokemon.setIV(Stats.ATTACK, value)
        pokemon.pokemon.setIV(Stats.DEFENCE, value)
        pokemon.pokemon.setIV(Stats.SPECIAL_ATTACK, value)
        pokemon.pokemon.setIV(Stats.SPECIAL_DEFENCE, value)
        pokemon.pokemon.setIV(Stats.SPEED, value)
    }

    /**
     * Each stat gets its own draw, and max is inclusive thanks to the +1. For example, (24, 27)
     * calls nextInt(24, 28) and yields 24 to 27.
     */
    private fun setIndividualIVs(pokemon: PokemonEntity, min: Int, max: Int) {
        pokemon.pokemon.setIV(Stats.HP, Random.nextInt(min, max + 1))
        pokemon.pokemon.setIV(Stats.ATTACK, Random.nextInt(min, max + 1))
        pokemon.pokemon.setIV(Stats.DEFENCE, Random.nextInt(min, max + 1))
        pokemon.pokemon.setIV(Stats.SPECIAL_ATTACK, Random.nextInt(min, max + 1))
        pokemon.pokemon.setIV(Stats.SPECIAL_DEFENCE, Random.nextInt(min, max + 1))
        pokemon.pokemon.setIV(Stats.SPEED, Random.nextInt(min, max + 1))
    }
}
