/*
 * Sets the mod up at load time: it reads the config, registers data components, effects, meal
 * attachments, items, blocks, block entities, screen handlers and recipe types, hooks event
 * listeners and network syncs, and appends eleven spawn-influence builders to the player spawner
 * factory. Everything runs in a fixed order inside onInitialize, so each step can look up what the
 * steps before it registered.
 */
package com.fenlador.cobblecuisine

import com.cobblemon.mod.common.api.spawning.spawner.PlayerSpawnerFactory
import com.fenlador.cobblecuisine.block.CobbleCuisineBlocks
import com.fenlador.cobblecuisine.block.entity.CobbleCuisineBlockEntities
import com.fenlador.cobblecuisine.component.CobbleCuisineDataComponents
import com.fenlador.cobblecuisine.config.CobbleCuisineConfig
import com.fenlador.cobblecuisine.crafting.CobbleCuisineRecipeSerializers
import com.fenlador.cobblecuisine.crafting.CobbleCuisineRecipeTypes
import com.fenlador.cobblecuisine.effect.CobbleCuisineEffects
import com.fenlador.cobblecuisine.event.AlphaSuppressEvent
import com.fenlador.cobblecuisine.event.ExpGainPreEvent
import com.fenlador.cobblecuisine.event.PkmCatchRateEvent
import com.fenlador.cobblecuisine.influence.DubiousInfluence
import com.fenlador.cobblecuisine.influence.EggGroupInfluence
import com.fenlador.cobblecuisine.influence.HerdInfluence
import com.fenlador.cobblecuisine.influence.HiddenAbilityInfluence
import com.fenlador.cobblecuisine.influence.NatureInfluence
import com.fenlador.cobblecuisine.influence.ScaleInfluence
import com.fenlador.cobblecuisine.influence.ShinyInfluence
import com.fenlador.cobblecuisine.influence.StatInfluence
import com.fenlador.cobblecuisine.influence.TeraInfluence
import com.fenlador.cobblecuisine.influence.TypeInfluence
import com.fenlador.cobblecuisine.influence.YieldInfluence
import com.fenlador.cobblecuisine.inventory.CobbleCuisineScreenHandlers
import com.fenlador.cobblecuisine.item.ModItemGroups
import com.fenlador.cobblecuisine.item.ModItems
import com.fenlador.cobblecuisine.item.food.SauceType
import com.fenlador.cobblecuisine.item.food.ShakeType
import com.fenlador.cobblecuisine.meal.ActiveMealState
import com.fenlador.cobblecuisine.meal.CobbleCuisineMealAttachments
import com.fenlador.cobblecuisine.meal.MealSeasoningProcessor
import com.fenlador.cobblecuisine.meal.ShakeSeasoningProcessor
import com.fenlador.cobblecuisine.network.CatchBoostSync
import com.fenlador.cobblecuisine.network.TooltipSettingsSync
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
		// The config is loaded first, ahead of every registration and listener below.
		CobbleCuisineConfig.load()
		// Data components are registered before the items, because item code reads them from
		// stacks, for example SHAKE_EV in ShakeItem and MEAL_EFFECTS in PokePuffItem.
		CobbleCuisineDataComponents.register()
		CobbleCuisineEffects.register()
		CobbleCuisineMealAttachments.register()

		// Items are registered first, so item groups, blocks and loot table changes are set up
		// after the items already exist.
		ModItems.registerModItems()
		SauceType.registerAll()
		// After this call every ShakeType.item holds a registered ShakeItem that stacks to 16, so
		// any code that reads those fields must run later than this line.
		ShakeType.registerAll()
		ModItemGroups.registerItemGroups()
		CobbleCuisineBlocks.register()
		// Hooks the loot-table event that adds the bean-seed pool to short grass.
		// ModItems.BEAN_SEEDS already exists here because the items were registered above.
		ModLootTableModifiers.modifyLootTables()
		CobbleCuisineBlockEntities.register()
		CobbleCuisineScreenHandlers.register()
		CobbleCuisineRecipeTypes.register()
		CobbleCuisineRecipeSerializers.register()

		// Listeners and network syncs are hooked only after every registration above has run.
		ActiveMealState.register()
		MealSeasoningProcessor.register()
		ShakeSeasoningProcessor.register()
		AlphaSuppressEvent.register()
		ExpGainPreEvent.register()
		PkmCatchRateEvent.register()
		CatchBoostSync.register()
		TooltipSettingsSync.register()

		//spawn influences
		// Each lambda makes a new influence from the player passed in, so no influence object is
		// shared between players.
		PlayerSpawnerFactory.influenceBuilders.add { serverPlayerEntity -> TypeInfluence(serverPlayerEntity)}
		PlayerSpawnerFactory.influenceBuilders.add { serverPlayerEntity -> EggGroupInfluence(serverPlayerEntity)}
		PlayerSpawnerFactory.influenceBuilders.add { serverPlayerEntity -> HerdInfluence(serverPlayerEntity)}
		PlayerSpawnerFactory.influenceBuilders.add { serverPlayerEntity -> HiddenAbilityInfluence(serverPlayerEntity)}
		PlayerSpawnerFactory.influenceBuilders.add { serverPlayerEntity -> NatureInfluence(serverPlayerEntity)}
		PlayerSpawnerFactory.influenceBuilders.add { serverPlayerEntity -> ScaleInfluence(serverPlayerEntity)}
		PlayerSpawnerFactory.influenceBuilders.add { serverPlayerEntity -> TeraInfluence(serverPlayerEntity)}
		PlayerSpawnerFactory.influenceBuilders.add { serverPlayerEntity -> DubiousInfluence(serverPlayerEntity)}
		PlayerSpawnerFactory.influenceBuilders.add { serverPlayerEntity -> StatInfluence(serverPlayerEntity)}
		PlayerSpawnerFactory.influenceBuilders.add { serverPlayerEntity -> YieldInfluence(serverPlayerEntity)}
		// Each add appends to the shared builder list and leaves any builders already on it in
		// place. These eleven builders follow them in the order written.
		PlayerSpawnerFactory.influenceBuilders.add { serverPlayerEntity -> ShinyInfluence(serverPlayerEntity)}
	}
}
