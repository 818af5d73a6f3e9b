// Stand-in for Cobblemon's CobblemonEvents: the events the project subscribes to or posts.
package com.cobblemon.mod.common.api.events

import com.cobblemon.mod.common.api.events.entity.SpawnEvent
import com.cobblemon.mod.common.api.events.pokeball.PokemonCatchRateEvent
import com.cobblemon.mod.common.api.events.pokemon.ExperienceGainedEvent
import com.cobblemon.mod.common.api.events.pokemon.healing.PokemonHealedEvent
import com.cobblemon.mod.common.api.reactive.CancelableObservable
import com.cobblemon.mod.common.api.reactive.EventObservable

object CobblemonEvents {
    /** Posted by the spawner before an entity enters the world; cancelling it stops the spawn. */
    @JvmField val ENTITY_SPAWN = CancelableObservable<SpawnEvent<*>>()
    /** Posted by Pokemon.addExperience; handlers may change the amount. */
    @JvmField val EXPERIENCE_GAINED_EVENT_PRE = CancelableObservable<ExperienceGainedEvent.Pre>()
    /** Posted for a throw; handlers may change the catch rate. */
    @JvmField val POKEMON_CATCH_RATE = EventObservable<PokemonCatchRateEvent>()
    @JvmField val POKEMON_HEALED = CancelableObservable<PokemonHealedEvent>()
}
