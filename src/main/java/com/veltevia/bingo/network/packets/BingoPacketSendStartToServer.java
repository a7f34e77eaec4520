/*
 * Carries the eight game options a client picks when asking the server to start a bingo game. The
 * sending side fills the fields through the boolean constructor and ToBytes writes them; the
 * receiving side rebuilds them through the buffer constructor. Handle then copies every option
 * into BingoCommonProxy and only afterwards asks it to start the game for the sending player.
 */
package com.veltevia.bingo.network.packets;

import com.veltevia.bingo.network.BingoCommonProxy;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

public class BingoPacketSendStartToServer
{
	/**
	 * Every option defaults to false, but both constructors overwrite all eight, so the defaults
	 * never reach the wire.
	 */
	protected boolean bb_bUseRecipes = false;
	protected boolean bb_bUseVanilla = false;
	protected boolean bb_bUseCustom = false;
	protected boolean bb_bTeamCards = false;
	protected boolean bb_bGlobalCards = false;
	protected boolean bb_bTeamProgress = false;
	protected boolean bb_bGlobalProgress = false;
	protected boolean bb_bGenerateLoot = false;
	
	public BingoPacketSendStartToServer( boolean bUseRecipes, boolean bUseVanilla, boolean bUseCustom,
										 boolean bTeamCards, boolean bGlobalCards, 
										 boolean bTeamProgress, boolean bGlobalProgress,
										 boolean bGenerateLoot )
	{
		this.bb_bUseRecipes    = bUseRecipes;
		this.bb_bUseVanilla    = bUseVanilla;
		this.bb_bUseCustom     = bUseCustom;
		this.bb_bTeamCards     = bTeamCards;
		this.bb_bGlobalCards   = bGlobalCards;
		this.bb_bTeamProgress  = bTeamProgress;
		this.bb_bGlobalProgress= bGlobalProgress;
		this.bb_bGenerateLoot  = bGenerateLoot;
	}
	
	public BingoPacketSendStartToServer( final FriendlyByteBuf kByteBuffer )
	{
		// Reads must follow exactly the order ToBytes writes, one boolean per option; swapping two
		// lines here or there silently moves a value onto the wrong option.
		this.bb_bUseRecipes    = kByteBuffer.readBoolean();
		this.bb_bUseVanilla    = kByteBuffer.readBoolean();
		this.bb_bUseCustom     = kByteBuffer.readBoolean();
		this.bb_bTeamCards     = kByteBuffer.readBoolean();
		this.bb_bGlobalCards   = kByteBuffer.readBoolean();
		this.bb_bTeamProgress  = kByteBuffer.readBoolean();
		this.bb_bGlobalProgress= kByteBuffer.readBoolean();
		this.bb_bGenerateLoot  = kByteBuffer.readBoolean();
	}
	
	// Writes data to a buffer
	public void ToBytes( final FriendlyByteBuf kByteBuffer )
	{
		// The layout is eight booleans in a fixed order with no length or version field, so both
		// sides must run matching code.
		kByteBuffer.writeBoolean( this.bb_bUseRecipes     );
		kByteBuffer.writeBoolean( this.bb_bUseVanilla     );
		kByteBuffer.writeBoolean( this.bb_bUseCustom      );
		kByteBuffer.writeBoolean( this.bb_bTeamCards      );
		kByteBuffer.writeBoolean( this.bb_bGlobalCards    );
		kByteBuffer.writeBoolean( this.bb_bTeamProgress   );
		kByteBuffer.writeBoolean( this.bb_bGlobalProgress );
		kByteBuffer.writeBoolean( this.bb_bGenerateLoot   );
	}

    /**
	 * Handles packet
	 */
    public boolean Handle( final Supplier< NetworkEvent.Context > kSupplier )
    {
		final NetworkEvent.Context kContext = kSupplier.get();
		// The sender and its MinecraftServer are resolved here, before the task is queued, and the
		// lambda captures them.
		final ServerPlayer         kPlayer  = kContext.getSender();
		final MinecraftServer      kServer  = kPlayer.m_20194_();
		// enqueueWork defers the body to the game thread, so the proxy state is changed there
		// rather than on the network thread.
		kContext.enqueueWork( () -> {
			BingoCommonProxy.SetUseRecipes( BingoPacketSendStartToServer.this.bb_bUseRecipes );
			BingoCommonProxy.SetUseVanilla( BingoPacketSendStartToServer.this.bb_bUseVanilla );
			BingoCommonProxy.SetUseCustom(  BingoPacketSendStartToServer.this.bb_bUseCustom  );
			BingoCommonProxy.SetTeamCards(  BingoPacketSendStartToServer.this.bb_bTeamCards  );
			BingoCommonProxy.SetGlobalCards(BingoPacketSendStartToServer.this.bb_bGlobalCards);
			BingoCommonProxy.SetTeamProgress(  BingoPacketSendStartToServer.this.bb_bTeamProgress  );
			BingoCommonProxy.SetGlobalProgress(BingoPacketSendStartToServer.this.bb_bGlobalProgress);
			BingoCommonProxy.SetLootGeneration(BingoPacketSendStartToServer.this.bb_bGenerateLoot  );
			// The start attempt comes after all eight setters, so it sees the options carried by
			// this packet.
			BingoCommonProxy.AttemptStartGame( kPlayer, kServer );
		});
		return true;
    }
}
