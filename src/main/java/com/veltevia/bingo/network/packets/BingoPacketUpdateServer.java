/*
 * Carries no payload. On arrival the server queues a task that resolves the sender and its
 * MinecraftServer and passes both to BingoCommonProxy.UpdatePlayerGame; the server comes before
 * the player in that call.
 */
package com.veltevia.bingo.network.packets;

import com.veltevia.bingo.network.BingoCommonProxy;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

/**
 * Requests a game update from the server for the sending player
 */
public class BingoPacketUpdateServer
	{
		public BingoPacketUpdateServer() {}
		public BingoPacketUpdateServer( final FriendlyByteBuf kByteBuffer ) {}
		
		// No data to write
		public void ToBytes( final FriendlyByteBuf kByteBuffer ) {}
	
		/**
		 * Handles packet
		 */
	    public boolean Handle( final Supplier< NetworkEvent.Context > kSupplier )
	    {
			final NetworkEvent.Context kContext = kSupplier.get();
			kContext.enqueueWork( () -> {
				final ServerPlayer    kPlayer = kContext.getSender();
				final MinecraftServer kServer = kPlayer.m_20194_();
				
				BingoCommonProxy.UpdatePlayerGame( kServer, kPlayer );
			});
			return true;
	    }
	}
