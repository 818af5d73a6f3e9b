// Stand-in for Cobblemon's PokemonProperties: the properties a spawn asks for (unset ones are null), and the
// Pokémon they make.
package com.cobblemon.mod.common.api.pokemon

import com.cobblemon.mod.common.Cobblemon
import com.cobblemon.mod.common.api.types.tera.TeraTypes
import com.cobblemon.mod.common.pokemon.Pokemon
import com.cobblemon.mod.common.util.asIdentifierDefaultingNamespace
import kotlin.random.Random

data class PokemonProperties(
    var species: String? = null,
    var aspects: Set<String> = emptySet(),
    var level: Int? = null,
    var shiny: Boolean? = null,
    var nature: String? = null,
    var teraType: String? = null,
    var scaleModifier: Float? = null,
    var isAlpha: Boolean? = null
) {
    /** A new Pokémon of these properties; shininess not set is rolled against the config's shiny rate. */
    fun create(): Pokemon {
        val id = checkNotNull(species) { "No species" }.asIdentifierDefaultingNamespace("cobblemon")
        val species = checkNotNull(PokemonSpecies.getByIdentifier(id)) { "Unknown species: $id" }
        val pokemon = Pokemon(species, species.getForm(aspects))
        level?.let { pokemon.level = it }
        pokemon.shiny = shiny ?: (Random.nextFloat() < 1F / Cobblemon.config.shinyRate)
        nature?.let { Natures.getNature(it) }?.let { pokemon.nature = it }
        teraType?.let { TeraTypes.get(it) }?.let { pokemon.teraType = it }
        scaleModifier?.let { pokemon.scaleModifier = it }
        isAlpha?.let { pokemon.isAlpha = it }
        pokemon.currentHealth = pokemon.maxHealth
        return pokemon
    }
}
