// Stand-in for Cobblemon's EggGroup: the breeding groups a form belongs to.
package com.cobblemon.mod.common.api.pokemon.egg

enum class EggGroup {
    MONSTER, WATER_1, BUG, FLYING, FIELD, FAIRY, GRASS, HUMAN_LIKE, WATER_3, MINERAL, AMORPHOUS, WATER_2, DITTO,
    DRAGON, UNDISCOVERED
}
