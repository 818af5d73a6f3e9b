// Stand-in for Cobblemon's BattleActor: a side of a battle, named by bag-item checks.
package com.cobblemon.mod.common.api.battles.model.actor

class BattleActor
