// Stand-in for Cobblemon's ExperienceGainedEvent: Pre is posted before a Pokémon gains experience.
package com.cobblemon.mod.common.api.events.pokemon

import com.cobblemon.mod.common.api.Cancelable
import com.cobblemon.mod.common.pokemon.Pokemon

interface ExperienceGainedEvent {
    val pokemon: Pokemon

    class Pre(override val pokemon: Pokemon, var experience: Int) : Cancelable(), ExperienceGainedEvent
}
