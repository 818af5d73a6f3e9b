// Stand-in for Cobblemon's PokemonBattle: a battle, named by bag-item checks (no battle runs in the stand-in).
package com.cobblemon.mod.common.api.battles.model

class PokemonBattle
