// Stand-in for Cobblemon's config: the shiny rate, the friendship cap and the intrinsic size bounds.
package com.cobblemon.mod.common.config

class CobblemonConfig {
    /** One wild Pokémon in this many is shiny. */
    var shinyRate = 8192F
    var maxPokemonFriendship = 255
    var pokemonIntrinsicSizeMin = 0.5F
    var pokemonIntrinsicSizeMax = 1.5F
}
