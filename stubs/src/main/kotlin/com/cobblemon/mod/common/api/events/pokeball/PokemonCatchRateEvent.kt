// Stand-in for Cobblemon's PokemonCatchRateEvent: the catch rate of a throw at a Pokémon, which handlers may change.
package com.cobblemon.mod.common.api.events.pokeball

import com.cobblemon.mod.common.entity.pokemon.PokemonEntity
import net.minecraft.class_1309

class PokemonCatchRateEvent(val thrower: class_1309, val pokemonEntity: PokemonEntity, var catchRate: Float)
