package com.veltevia.bingo.network.packets;

import com.veltevia.bingo.network.BingoClientProxy;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

public class BingoPacketGetWinnerRewardsPlayer
{
	protected boolean bb_bHasWinnerGift = false;
	
	public BingoPacketGetWinnerRewardsPlayer(boolean bHasWinnerGift)
	{
		bb_bHasWinnerGift = bHasWinnerGift;
	}
	
	public BingoPacketGetWinnerRewardsPlayer(FriendlyByteBuf kByteBuffer)
	{
		// Receive message from server if local player has won
		bb_bHasWinnerGift = kByteBuffer.readBoolean();
	}
	
	public void ToBytes(FriendlyByteBuf kByteBuffer)
	{
		// Send message to client if local player has won
		kByteBuffer.writeBoolean(bb_bHasWinnerGift);
	}
	
	public boolean Handle(Supplier<NetworkEvent.Context> kSupplier)
	{
		// Get context supplier
		NetworkEvent.Context kContext = kSupplier.get();
		
		// Defer work on the client to the client proxy, save if local player has won
		kContext.enqueueWork(() ->
		{
			BingoClientProxy.SetHasWinnerGift(bb_bHasWinnerGift);
		});
		
		return true;
	}
}
