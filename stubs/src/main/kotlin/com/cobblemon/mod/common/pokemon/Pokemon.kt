// Stand-in for Cobblemon's Pokemon: one Pokémon with its species and form, IVs and EVs, nature, ability,
// friendship, health, fullness, level and experience, shininess, tera type, size, owner and entity.
package com.cobblemon.mod.common.pokemon

import com.cobblemon.mod.common.Cobblemon
import com.cobblemon.mod.common.CobblemonSounds
import com.cobblemon.mod.common.api.abilities.Ability
import com.cobblemon.mod.common.api.events.CobblemonEvents
import com.cobblemon.mod.common.api.events.pokemon.ExperienceGainedEvent
import com.cobblemon.mod.common.api.pokemon.Natures
import com.cobblemon.mod.common.api.pokemon.stats.Stat
import com.cobblemon.mod.common.api.pokemon.stats.Stats
import com.cobblemon.mod.common.api.types.tera.TeraTypes
import com.cobblemon.mod.common.entity.pokemon.PokemonEntity
import com.cobblemon.mod.common.pokemon.abilities.HiddenAbilityType
import net.minecraft.class_2561
import net.minecraft.class_3222
import net.minecraft.class_5250
import kotlin.random.Random

class Pokemon(val species: Species, var form: FormData = species.standardForm) {
    /** Rolled like a wild Pokémon's: each IV at random. */
    val ivs = IVs().also { ivs -> Stats.entries.forEach { ivs[it] = Random.nextInt(IVs.MAX_VALUE + 1) } }
    val evs = EVs()
    var nature: Nature = Natures.getRandomNature()
    /** A random ordinary ability of the form, if it has one. */
    var ability: Ability? = form.abilities.mapping.values.flatten()
        .filter { it.type != HiddenAbilityType }
        .randomOrNull()?.let { it.template.create(false, it.priority) }
    var shiny = false
    var teraType = TeraTypes.forElementalType(form.primaryType)
    var scaleModifier = 1F
    var isAlpha = false
    var ownerPlayer: class_3222? = null
    var entity: PokemonEntity? = null

    /** Experience on the medium-fast curve: level L needs L³. */
    var experience = 0
        private set
    var level = 1
        set(value) {
            field = value.coerceIn(1, MAX_LEVEL)
            experience = maxOf(experience, field * field * field)
        }

    var friendship = 0
        set(value) {
            field = value.coerceIn(0, Cobblemon.config.maxPokemonFriendship)
        }

    /** HP stat: ((2 × base + IV + EV / 4) × level / 100) + level + 10. */
    val maxHealth: Int
        get() {
            val base = form.baseStats[Stats.HP] ?: 0
            return (2 * base + ivs[Stats.HP] + evs[Stats.HP] / 4) * level / 100 + level + 10
        }

    var currentHealth = maxHealth
        set(value) {
            field = value.coerceIn(0, maxHealth)
        }

    var currentFullness = 0
        private set

    val isPlayerOwned get() = ownerPlayer != null

    fun setIV(stat: Stat, value: Int) {
        ivs[stat] = value
    }

    fun isFullHealth() = currentHealth >= maxHealth


    fun heal() {
        currentHealth = maxHealth
    }

    /** Changes friendship within its bounds; true if it changed. A negative amount needs canDecrease. */
    fun incrementFriendship(amount: Int, canDecrease: Boolean = true): Boolean {
        if (amount < 0 && !canDecrease) return false
        val before = friendship
        friendship = before + amount
        return friendship != before
    }

    fun isFull() = currentFullness >= MAX_FULLNESS

    fun feedPokemon(feedCount: Int, playSound: Boolean = true) {
        currentFullness = (currentFullness + feedCount).coerceIn(0, MAX_FULLNESS)
        if (playSound) entity?.method_5783(CobblemonSounds.BERRY_EAT, 1F, 1F)
    }

    fun updateAbility(ability: Ability) {
        this.ability = ability
    }

    /**
     * Posts [ExperienceGainedEvent.Pre], then adds the experience its handlers leave (none if cancelled) and
     * raises the level to match. Returns the experience added.
     */
    fun addExperience(experience: Int): Int {
        val event = ExperienceGainedEvent.Pre(this, experience)
        CobblemonEvents.EXPERIENCE_GAINED_EVENT_PRE.post(event)
        if (event.isCanceled) return 0
        this.experience += event.experience
        while (level < MAX_LEVEL && this.experience >= (level + 1) * (level + 1) * (level + 1)) level++
        return event.experience
    }

    fun getDisplayName(showTitle: Boolean = false): class_5250 =
        class_2561.method_43471("cobblemon.species.${species.name}.name")

    private companion object {
        const val MAX_LEVEL = 100
        const val MAX_FULLNESS = 20
    }
}
