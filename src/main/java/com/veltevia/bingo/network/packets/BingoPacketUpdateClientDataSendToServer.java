/*
 * Empty request in which a client asks for a fresh copy of the bingo state. Handle resolves the
 * sender and its MinecraftServer, then on the game thread builds a
 * BingoPacketUpdateClientDataSendToClient from BingoCommonProxy and sends it back to that sender
 * alone.
 */
package com.veltevia.bingo.network.packets;

import com.veltevia.bingo.network.BingoCommonProxy;
import com.veltevia.bingo.network.BingoNetwork;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

public class BingoPacketUpdateClientDataSendToServer
{
	public BingoPacketUpdateClientDataSendToServer() {}

	public BingoPacketUpdateClientDataSendToServer( final FriendlyByteBuf kByteBuffer ) {}
		
	// No data to write
	public void ToBytes( final FriendlyByteBuf kByteBuffer ) {}
	
    /**
	 * Handles packet
	 */
    public boolean Handle( final Supplier< NetworkEvent.Context > kSupplier )
    {
		final NetworkEvent.Context kContext = kSupplier.get();
		final ServerPlayer         kPlayer  = kContext.getSender();
		final MinecraftServer      kServer  = kPlayer.m_20194_();
		kContext.enqueueWork( () -> {
			// Team colour and joined state are read for this player, the player map and start/end
			// state for the server, and the eight options from static getters. The argument order
			// must match the client packet's constructor.
			BingoNetwork.SendToPlayer( new BingoPacketUpdateClientDataSendToClient( BingoCommonProxy.GetBingoPlayers( kServer ), BingoCommonProxy.GetTeamColor( kPlayer ), 
				BingoCommonProxy.GetGameJoined( kPlayer ), BingoCommonProxy.GetGameStarted( kServer ), BingoCommonProxy.GetGameEnded( kServer ),
				BingoCommonProxy.GetUseRecipes(), BingoCommonProxy.GetUseVanilla(), BingoCommonProxy.GetUseCustom(), 
				BingoCommonProxy.GetTeamCards(), BingoCommonProxy.GetGlobalCards(),
				BingoCommonProxy.GetTeamProgress(), BingoCommonProxy.GetGlobalProgress(),
				BingoCommonProxy.GetLootGeneration() ), kPlayer );
		});
		return true;
    }
}
