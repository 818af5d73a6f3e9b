// Stand-in for Cobblemon's Flavor: the five berry flavours.
package com.cobblemon.mod.common.api.berry

enum class Flavor { SPICY, DRY, SWEET, BITTER, SOUR }
