package com.veltevia.bingo.network.packets;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

/**
 * Empty packet sent to the client; carries no data
 */
public class BingoPacketToClient
	{
		public BingoPacketToClient() {}
		public BingoPacketToClient( final FriendlyByteBuf kByteBuffer ) {}
		
		// No data to write
		public void ToBytes( final FriendlyByteBuf kByteBuffer )
		{
		}
	
		/**
		 * Handles packet
		 */
	    public boolean Handle( final Supplier< NetworkEvent.Context > kSupplier )
	    {
			final NetworkEvent.Context kContext = kSupplier.get();
			kContext.enqueueWork( () -> {
			});
			return true;
	    }
	}
