package com.veltevia.bingo.network.packets;

import com.veltevia.bingo.network.BingoCommonProxy;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

public class BingoPacketSendLeaveToServer
{	
	public BingoPacketSendLeaveToServer()
	{
	}
	
	public BingoPacketSendLeaveToServer(FriendlyByteBuf kByteBuffer)
	{
	}	
	
	public void ToBytes(FriendlyByteBuf kByteBuffer)
	{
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
			
			// Reset the player
			BingoCommonProxy.ResetPlayer(kPlayer, kServer);
		});
			
		return true;
	}	
}
