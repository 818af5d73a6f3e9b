// Stand-in for Cobblemon's PokemonSpecies: the species registry, looked up by identifier.
package com.cobblemon.mod.common.api.pokemon

import com.cobblemon.mod.common.pokemon.Species
import net.minecraft.class_2960

object PokemonSpecies {
    private val species = linkedMapOf<class_2960, Species>()

    /** Registers a species under its identifier; a second species with the same identifier throws. */
    fun register(species: Species): Species {
        require(this.species.putIfAbsent(species.resourceIdentifier, species) == null) {
            "Species already registered: ${species.resourceIdentifier}"
        }
        return species
    }

    fun getByIdentifier(identifier: class_2960): Species? = species[identifier]
}
