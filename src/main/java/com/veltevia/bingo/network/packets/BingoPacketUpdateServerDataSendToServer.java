package com.veltevia.bingo.network.packets;

import com.veltevia.bingo.network.BingoCommonProxy;
import com.veltevia.bingo.network.BingoNetwork;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

public class BingoPacketUpdateServerDataSendToServer
{
	protected static boolean bb_bUseRecipes = false;
	protected static boolean bb_bUseVanilla = false;
	protected static boolean bb_bUseCustom = false;
	protected static boolean bb_bTeamCards = false;
	protected static boolean bb_bGlobalCards = false;
	protected static boolean bb_bTeamProgress = false;
	protected static boolean bb_bGlobalProgress = false;
	protected static boolean bb_bGenerateLoot = false;
	
	public BingoPacketUpdateServerDataSendToServer( boolean bUseRecipes, boolean bUseVanilla, boolean bUseCustom,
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
	
	public BingoPacketUpdateServerDataSendToServer( final FriendlyByteBuf kByteBuffer )
	{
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
		final ServerPlayer         kPlayer  = kContext.getSender();
		final MinecraftServer      kServer  = kPlayer.m_20194_();
		kContext.enqueueWork( () -> {
			BingoCommonProxy.SetUseRecipes( BingoPacketUpdateServerDataSendToServer.bb_bUseRecipes );
			BingoCommonProxy.SetUseVanilla( BingoPacketUpdateServerDataSendToServer.bb_bUseVanilla );
			BingoCommonProxy.SetUseCustom(  BingoPacketUpdateServerDataSendToServer.bb_bUseCustom  );
			BingoCommonProxy.SetTeamCards(  BingoPacketUpdateServerDataSendToServer.bb_bTeamCards  );
			BingoCommonProxy.SetGlobalCards(BingoPacketUpdateServerDataSendToServer.bb_bGlobalCards);
			BingoCommonProxy.SetTeamProgress(  BingoPacketUpdateServerDataSendToServer.bb_bTeamProgress  );
			BingoCommonProxy.SetGlobalProgress(BingoPacketUpdateServerDataSendToServer.bb_bGlobalProgress);
			BingoCommonProxy.SetLootGeneration(BingoPacketUpdateServerDataSendToServer.bb_bGenerateLoot  );
			BingoNetwork.SendToPlayer( new BingoPacketUpdateClientDataSendToClient( 
				BingoCommonProxy.GetBingoPlayers( kServer ), BingoCommonProxy.GetTeamColor( kPlayer ), 
				BingoCommonProxy.GetGameJoined( kPlayer ), BingoCommonProxy.GetGameStarted( kServer ), BingoCommonProxy.GetGameEnded( kServer ),
				BingoCommonProxy.GetUseRecipes(), BingoCommonProxy.GetUseVanilla(), BingoCommonProxy.GetUseCustom(),
				BingoCommonProxy.GetTeamCards(), BingoCommonProxy.GetGlobalCards(), 
				BingoCommonProxy.GetTeamProgress(), BingoCommonProxy.GetGlobalProgress(),
				BingoCommonProxy.GetLootGeneration() ), kPlayer );
		});
		return true;
    }
}
