// Stand-in for Cobblemon's HealingSource: marks what heals a Pokémon.
package com.cobblemon.mod.common.api.item

interface HealingSource
