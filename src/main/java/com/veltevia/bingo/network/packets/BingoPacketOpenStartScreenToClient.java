/*
 * Tells the client to open the bingo start screen; the packet carries no data, as the buffer
 * constructor reads nothing and ToBytes writes nothing. It is sent in reply to a
 * BingoPacketOpenStartScreenToServer request.
 */
package com.veltevia.bingo.network.packets;

import com.veltevia.bingo.network.BingoClientProxy;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

public class BingoPacketOpenStartScreenToClient
{
	public BingoPacketOpenStartScreenToClient()
	{
	}
	
	public BingoPacketOpenStartScreenToClient(FriendlyByteBuf kByteBuffer)
	{
	}	
	
	public void ToBytes(FriendlyByteBuf kByteBuffer)
	{
	}
	
	public boolean Handle(Supplier<NetworkEvent.Context> kSupplier)
	{
		// Get context supplier
		NetworkEvent.Context kContext = kSupplier.get();
		
		// Defer work on the client to the client proxy
		kContext.enqueueWork(() ->
		{
			// Run through enqueueWork so the screen opens on the client's main thread, not the
			// network thread.
			BingoClientProxy.OpenBingoStartScreen();
		});
		
		return true;
	}
}
