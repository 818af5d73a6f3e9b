// Stand-in for Cobblemon's Stat: a Pokémon stat known by its identifier, with a codec for the permanent stats.
package com.cobblemon.mod.common.api.pokemon.stats

import com.mojang.serialization.Codec
import com.mojang.serialization.DataResult
import net.minecraft.class_2960

interface Stat {
    val identifier: class_2960

    companion object {
        /** Reads and writes a permanent stat as its identifier string, e.g. "cobblemon:hp". */
        val PERMANENT_ONLY_CODEC: Codec<Stat> = Codec.STRING.comapFlatMap(
            { id ->
                val stat: Stat? = Stats.entries.firstOrNull { it.identifier.toString() == id }
                if (stat != null) DataResult.success(stat) else DataResult.error { "Not a permanent stat: $id" }
            },
            { stat -> stat.identifier.toString() }
        )
    }
}
