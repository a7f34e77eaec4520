package com.veltevia.bingo.network.packets;

import com.veltevia.bingo.network.BingoNetwork;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

public class BingoPacketOpenStartScreenToServer
{
	protected String bb_szPlayerID;
	
	public BingoPacketOpenStartScreenToServer(String szPlayerID)
	{
		// Save copy of local player ID
		bb_szPlayerID = szPlayerID;
	}
	
	public BingoPacketOpenStartScreenToServer(FriendlyByteBuf kByteBuffer)
	{
		// Read players local ID from buffer
		bb_szPlayerID = kByteBuffer.m_130277_();
	}
	
	public void ToBytes(FriendlyByteBuf kByteBuffer)
	{
		// Write players local ID to buffer
		kByteBuffer.m_130070_(bb_szPlayerID);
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
			
			// Send packet to client
			BingoNetwork.SendToPlayer(new BingoPacketOpenStartScreenToClient(), kPlayer);
		});
			
		return true;
	}	
}
