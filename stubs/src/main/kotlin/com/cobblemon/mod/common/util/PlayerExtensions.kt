// Stand-in for Cobblemon's player helper: a server player's party.
package com.cobblemon.mod.common.util

import com.cobblemon.mod.common.api.storage.party.PlayerPartyStore
import net.minecraft.class_3222
import java.util.WeakHashMap

private val parties = WeakHashMap<class_3222, PlayerPartyStore>()

fun class_3222.party(): PlayerPartyStore = parties.getOrPut(this) { PlayerPartyStore(this) }
