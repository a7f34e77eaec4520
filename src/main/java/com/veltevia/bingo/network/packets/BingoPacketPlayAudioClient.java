/*
 * Carries a single int track type from server to client, where Handle passes it to
 * BingoClientProxy.PlaySound on the client's main thread.
 */
package com.veltevia.bingo.network.packets;

import com.veltevia.bingo.network.BingoClientProxy;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

public class BingoPacketPlayAudioClient
{
	/**
	 * Sent as a plain int, so any int value passes through unchanged; what each value plays is
	 * decided by PlaySound.
	 */
	public int bb_iTrackType;
	
	public BingoPacketPlayAudioClient(int iTrackType)
	{
		bb_iTrackType = iTrackType;
	}
	
	public BingoPacketPlayAudioClient(FriendlyByteBuf kByteBuffer)
	{
		// Reads back the one int that ToBytes writes, so the two must stay matched if a field is
		// ever added.
		bb_iTrackType = kByteBuffer.readInt();
	}
	
	public void ToBytes(FriendlyByteBuf kByteBuffer)
	{
		kByteBuffer.writeInt(bb_iTrackType);
	}
	
	public boolean Handle(Supplier<NetworkEvent.Context> kSupplier)
	{
		// Get context supplier
		NetworkEvent.Context kContext = kSupplier.get();
		
		// Defer work on the client to the client proxy to play sound track
		kContext.enqueueWork(() ->
		{
			BingoClientProxy.PlaySound(bb_iTrackType);
		});
		
		return true;
	}
}
