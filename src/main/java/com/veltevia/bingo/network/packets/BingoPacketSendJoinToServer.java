/*
 * Sends a player's chosen team colour from client to server as a single int. On the server, Handle
 * takes the sending player, gets their server and asks BingoCommonProxy.AddBingoPlayer to put that
 * player on the team for that colour.
 */
package com.veltevia.bingo.network.packets;

import com.veltevia.bingo.game.BingoGame;
import com.veltevia.bingo.network.BingoCommonProxy;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

public class BingoPacketSendJoinToServer
{
	/**
	 * Both constructors overwrite this default, so a received packet holds whatever int the client
	 * wrote.
	 */
	protected int bb_iTeamColor = BingoGame.TEAM_NULL;
	
	public BingoPacketSendJoinToServer(int iTeamColor)
	{
		bb_iTeamColor = iTeamColor;
	}
	
	public BingoPacketSendJoinToServer(FriendlyByteBuf kByteBuffer)
	{
		bb_iTeamColor = kByteBuffer.readInt();
	}
	
	public void ToBytes(FriendlyByteBuf kByteBuffer)
	{
		kByteBuffer.writeInt(bb_iTeamColor);
	}	
	
	public boolean Handle(Supplier<NetworkEvent.Context> kSupplier)
	{
		// Get context supplier
		NetworkEvent.Context kContext = kSupplier.get();
		
		// Defer work on the server to the proper player
		kContext.enqueueWork(() ->
		{
			// Get player
			ServerPlayer kPlayer = kContext.getSender();
			
			// Get server
			MinecraftServer kServer = kPlayer.m_20194_();
			
			// Add player to a team
			BingoCommonProxy.AddBingoPlayer(kServer, kPlayer, bb_iTeamColor);
		});
			
		return true;
	}	
}
