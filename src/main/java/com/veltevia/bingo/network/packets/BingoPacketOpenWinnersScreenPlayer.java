package com.veltevia.bingo.network.packets;

import com.veltevia.bingo.network.BingoClientProxy;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

public class BingoPacketOpenWinnersScreenPlayer
{
	protected Map<String, Integer> bb_vkBingoWinners;
	
	public BingoPacketOpenWinnersScreenPlayer(Map<String, Integer> vkBingoWinners)
	{
		// Store a copy of winners
		bb_vkBingoWinners = new HashMap<String, Integer>(vkBingoWinners);
	}	
	
	public BingoPacketOpenWinnersScreenPlayer(FriendlyByteBuf kByteBuffer)
	{
		// Receive message with list of winners from server
		bb_vkBingoWinners = new HashMap<String, Integer>();
		int iWinnerCount = kByteBuffer.readInt();
		
		// Read winning player's ids and team colors
		for(int i = 0; i < iWinnerCount; i++)
		{
			String szPlayerID = kByteBuffer.m_130277_();
			int iTeamColor = kByteBuffer.readInt();
			
			bb_vkBingoWinners.put(szPlayerID, iTeamColor);
		}
	}
	
	public void ToBytes(FriendlyByteBuf kByteBuffer)
	{
		// Send message to client with list of winners
		int iWinnerCount = bb_vkBingoWinners.size();
		kByteBuffer.writeInt(iWinnerCount);
		
		// Write winning player's ids and team colors
		for(String szPlayerID : bb_vkBingoWinners.keySet())
		{
			kByteBuffer.m_130070_(szPlayerID);
			kByteBuffer.writeInt(bb_vkBingoWinners.get(szPlayerID));
		}
	}
	
	public boolean Handle(Supplier<NetworkEvent.Context> kSupplier)
	{
		// Get context supplier
		NetworkEvent.Context kContext = kSupplier.get();
		
		// Defer work on the client to the client proxy, set winners and open screen
		kContext.enqueueWork(() ->
		{
			BingoClientProxy.SetBingoWinners(bb_vkBingoWinners);
			BingoClientProxy.OpenBingoWinnersScreen();
		});
		
		return true;
	}
}
