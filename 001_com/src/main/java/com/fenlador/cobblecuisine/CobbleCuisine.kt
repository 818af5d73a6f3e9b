package com.fenlador.cobblecuisine

import com.cobblemon.mod.common.api.spawning.spawner.PlayerSpawnerFactory
import com.fenlador.cobblecuisine.block.ModBlocks
import com.fenlador.cobblecuisine.booster.ShinySpawnBooster
import com.fenlador.cobblecuisine.item.ModItemGroups
import com.fenlador.cobblecuisine.item.ModItems
import com.fenlador.cobblecuisine.util.ModLootTableModifiers
import net.fabricmc.api.ModInitializer

/**
 * Entry point. The loader calls onInitialize once while the mod loads, and everything below is
 * registered in that one call.
 */
object CobbleCuisine : ModInitializer {
    const val MOD_ID : String = "cobblecuisine"

	override fun onInitialize() {
		ModItems.registerModItems()

		ModItemGroups.registerItemGroups()

		ModBlocks.registerModBlocks()

		ModLootTableModifiers.modifyLootTables()

		// Each builder is a lambda, so every spawner it runs for gets a fresh influence object
		// rather than one shared instance.
		PlayerSpawnerFactory.influenceBuilders.add { GrassInfluence() }

		PlayerSpawnerFactory.influenceBuilders.add { NormalInfluence() }

		PlayerSpawnerFactory.influenceBuilders.add { FireInfluence() }

		PlayerSpawnerFactory.influenceBuilders.add { WaterInfluence() }

		PlayerSpawnerFactory.influenceBuilders.add { ElectricInfluence() }

		PlayerSpawnerFactory.influenceBuilders.add { IceInfluence() }

		PlayerSpawnerFactory.influenceBuilders.add { FightingInfluence() }

		PlayerSpawnerFactory.influenceBuilders.add { PoisonInfluence() }

		PlayerSpawnerFactory.influenceBuilders.add { GroundInfluence() }

		PlayerSpawnerFactory.influenceBuilders.add { FlyingInfluence() }

		PlayerSpawnerFactory.influenceBuilders.add { PsychicInfluence() }

		PlayerSpawnerFactory.influenceBuilders.add { BugInfluence() }

		PlayerSpawnerFactory.influenceBuilders.add { RockInfluence() }

		PlayerSpawnerFactory.influenceBuilders.add { GhostInfluence() }

		PlayerSpawnerFactory.influenceBuilders.add { DragonInfluence() }

		PlayerSpawnerFactory.influenceBuilders.add { DarkInfluence() }

		PlayerSpawnerFactory.influenceBuilders.add { SteelInfluence() }

		PlayerSpawnerFactory.influenceBuilders.add { FairyInfluence() }

		// The EV yield and IV influences go into the same list, after the eighteen type
		// influences.
		PlayerSpawnerFactory.influenceBuilders.add { EVYieldInfluence() }

		PlayerSpawnerFactory.influenceBuilders.add { IVModifyInfluence() }

		ShinySpawnBooster.register()
	}

}
