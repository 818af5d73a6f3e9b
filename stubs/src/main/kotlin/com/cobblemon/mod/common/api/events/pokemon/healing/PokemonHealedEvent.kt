// Stand-in for Cobblemon's PokemonHealedEvent: a heal about to happen, whose amount handlers may change; cancelable.
package com.cobblemon.mod.common.api.events.pokemon.healing

import com.cobblemon.mod.common.api.Cancelable
import com.cobblemon.mod.common.api.item.HealingSource
import com.cobblemon.mod.common.pokemon.Pokemon

class PokemonHealedEvent(val pokemon: Pokemon, var amount: Int, val source: HealingSource) : Cancelable()
