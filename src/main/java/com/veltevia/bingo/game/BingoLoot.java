/*
 * Rolls one of two loot tables in the "bingo" namespace, "square" or "winner", for a server player
 * and returns the generated item stacks. The two methods differ only in the table they look up.
 */
package com.veltevia.bingo.game;

import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;

public class BingoLoot
{
	private static final ResourceLocation SQUARE_LOOT = new ResourceLocation("bingo", "square");
	private static final ResourceLocation WINNER_LOOT = new ResourceLocation("bingo", "winner");

	public static List<ItemStack> GetSquareRandomLoot(ServerPlayer kPlayer, MinecraftServer kServer)
	{
		LootTable kLootTable = kServer.m_129898_().m_79217_(BingoLoot.SQUARE_LOOT);
		// The builder starts from the player's m_9236_ value and adds two parameters, the player's
		// m_20182_ value and the player itself, before m_78975_ builds it against a parameter set.
		LootContext.Builder kLootContextBuilder = new LootContext.Builder(kPlayer.m_9236_())
				.m_78972_(LootContextParams.f_81460_, kPlayer.m_20182_()).m_78972_(LootContextParams.f_81455_, kPlayer);
		LootContext kLootContext = kLootContextBuilder.m_78975_(LootContextParamSets.f_81416_);
		return kLootTable.m_230922_(kLootContext);
	}

	public static List<ItemStack> GetWinnerRandomLoot(ServerPlayer kPlayer, MinecraftServer kServer)
	{
		// Same steps as above, with the winner table.
		LootTable kLootTable = kServer.m_129898_().m_79217_(BingoLoot.WINNER_LOOT);
		LootContext.Builder kLootContextBuilder = new LootContext.Builder(kPlayer.m_9236_())
				.m_78972_(LootContextParams.f_81460_, kPlayer.m_20182_()).m_78972_(LootContextParams.f_81455_, kPlayer);
		LootContext kLootContext = kLootContextBuilder.m_78975_(LootContextParamSets.f_81416_);
		return kLootTable.m_230922_(kLootContext);
	}
}
