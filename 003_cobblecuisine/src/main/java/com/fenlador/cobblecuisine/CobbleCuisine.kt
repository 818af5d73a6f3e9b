package com.fenlador.cobblecuisine

import com.cobblemon.mod.common.api.spawning.spawner.PlayerSpawnerFactory
import com.fenlador.cobblecuisine.block.ModBlocks
import com.fenlador.cobblecuisine.influence.BugInfluence
import com.fenlador.cobblecuisine.influence.DarkInfluence
import com.fenlador.cobblecuisine.influence.DragonInfluence
import com.fenlador.cobblecuisine.influence.ElectricInfluence
import com.fenlador.cobblecuisine.influence.FairyInfluence
import com.fenlador.cobblecuisine.influence.FightingInfluence
import com.fenlador.cobblecuisine.influence.FireInfluence
import com.fenlador.cobblecuisine.influence.FlyingInfluence
import com.fenlador.cobblecuisine.influence.GhostInfluence
import com.fenlador.cobblecuisine.influence.GrassInfluence
import com.fenlador.cobblecuisine.influence.GroundInfluence
import com.fenlador.cobblecuisine.influence.IceInfluence
import com.fenlador.cobblecuisine.influence.NormalInfluence
import com.fenlador.cobblecuisine.influence.PoisonInfluence
import com.fenlador.cobblecuisine.influence.PsychicInfluence
import com.fenlador.cobblecuisine.influence.RockInfluence
import com.fenlador.cobblecuisine.influence.ShinyInfluence
import com.fenlador.cobblecuisine.influence.StatInfluence
import com.fenlador.cobblecuisine.influence.SteelInfluence
import com.fenlador.cobblecuisine.influence.WaterInfluence
import com.fenlador.cobblecuisine.influence.YieldInfluence
import com.fenlador.cobblecuisine.item.ModItemGroups
import com.fenlador.cobblecuisine.item.ModItems
import com.fenlador.cobblecuisine.util.ModLootTableModifiers

import net.fabricmc.api.ModInitializer

/**
 * Fabric entry point. The loader calls onInitialize once while the mod is loading.
 */
object CobbleCuisine : ModInitializer {
    /**
     * A compile-time constant, so it can be used in annotations and other constant expressions.
     */
    const val MOD_ID = "cobblecuisine"

	override fun onInitialize() {
		// Items are registered first, so item groups, blocks and loot table changes are set up
		// after the items already exist.
		ModItems.registerModItems()
		ModItemGroups.registerItemGroups()
		ModBlocks.registerModBlocks()
		ModLootTableModifiers.modifyLootTables()

		//spawn influences
		PlayerSpawnerFactory.influenceBuilders.add { serverPlayerEntity -> GrassInfluence(serverPlayerEntity)}
		// Like the Grass builder above, each lambda makes a new influence from the player passed
		// in, so no influence object is shared between players.
		PlayerSpawnerFactory.influenceBuilders.add { serverPlayerEntity -> WaterInfluence(serverPlayerEntity)}
		PlayerSpawnerFactory.influenceBuilders.add { serverPlayerEntity -> FireInfluence(serverPlayerEntity)}
		PlayerSpawnerFactory.influenceBuilders.add { serverPlayerEntity -> NormalInfluence(serverPlayerEntity)}
		PlayerSpawnerFactory.influenceBuilders.add { serverPlayerEntity -> ElectricInfluence(serverPlayerEntity)}
		PlayerSpawnerFactory.influenceBuilders.add { serverPlayerEntity -> BugInfluence(serverPlayerEntity)}
		PlayerSpawnerFactory.influenceBuilders.add { serverPlayerEntity -> PoisonInfluence(serverPlayerEntity)}
		PlayerSpawnerFactory.influenceBuilders.add { serverPlayerEntity -> RockInfluence(serverPlayerEntity)}
		PlayerSpawnerFactory.influenceBuilders.add { serverPlayerEntity -> GroundInfluence(serverPlayerEntity)}
		PlayerSpawnerFactory.influenceBuilders.add { serverPlayerEntity -> SteelInfluence(serverPlayerEntity)}
		PlayerSpawnerFactory.influenceBuilders.add { serverPlayerEntity -> GhostInfluence(serverPlayerEntity)}
		PlayerSpawnerFactory.influenceBuilders.add { serverPlayerEntity -> DarkInfluence(serverPlayerEntity)}
		PlayerSpawnerFactory.influenceBuilders.add { serverPlayerEntity -> PsychicInfluence(serverPlayerEntity)}
		PlayerSpawnerFactory.influenceBuilders.add { serverPlayerEntity -> IceInfluence(serverPlayerEntity)}
		PlayerSpawnerFactory.influenceBuilders.add { serverPlayerEntity -> FairyInfluence(serverPlayerEntity)}
		PlayerSpawnerFactory.influenceBuilders.add { serverPlayerEntity -> FightingInfluence(serverPlayerEntity)}
		PlayerSpawnerFactory.influenceBuilders.add { serverPlayerEntity -> FlyingInfluence(serverPlayerEntity)}
		PlayerSpawnerFactory.influenceBuilders.add { serverPlayerEntity -> DragonInfluence(serverPlayerEntity)}
		// These three follow the eighteen type-named builders. All twenty-one go into the same
		// builder list, and each is called per player.
		PlayerSpawnerFactory.influenceBuilders.add { serverPlayerEntity -> StatInfluence(serverPlayerEntity)}
		PlayerSpawnerFactory.influenceBuilders.add { serverPlayerEntity -> YieldInfluence(serverPlayerEntity)}
		PlayerSpawnerFactory.influenceBuilders.add { serverPlayerEntity -> ShinyInfluence(serverPlayerEntity)}
	}
}
