/*
 * Snapshot of the bingo state that the server pushes to one client. It holds the player-to-team
 * map, the receiver's own team colour, three game-phase flags and the eight game options. ToBytes
 * and the buffer constructor share one layout: an int colour, eleven booleans, an int player
 * count, then one string and one int per player. Handle stores every value in BingoClientProxy on
 * the client's game thread and raises the update-frame flag last.
 */
package com.veltevia.bingo.network.packets;

import com.veltevia.bingo.game.BingoGame;
import com.veltevia.bingo.network.BingoClientProxy;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

public class BingoPacketUpdateClientDataSendToClient
{
	/**
	 * Keys are player ID strings and values are team colour ints; this is the only variable-length
	 * part of the packet.
	 */
	protected Map<String,Integer> bb_vkBingoPlayers;
	/**
	 * TEAM_NULL is only a field default, since both constructors assign the colour.
	 */
	protected int                 bb_iPlayerColor = BingoGame.TEAM_NULL;
	protected boolean bb_bGameJoined   = false;
	protected boolean bb_bGameStarted  = false;
	protected boolean bb_bGameEnded    = false;
	protected boolean bb_bUseRecipes   = false;
	protected boolean bb_bUseVanilla   = false;
	protected boolean bb_bUseCustom    = false;
	protected boolean bb_bTeamCards    = false;
	protected boolean bb_bGlobalCards  = false;
	protected boolean bb_bTeamProgress = false;
	protected boolean bb_bGlobalProgress=false;
	protected boolean bb_bGenerateLoot = false;
	
	public BingoPacketUpdateClientDataSendToClient( final Map<String,Integer> vkBingoPlayers, final int iPlayerColor,
		final boolean bGameJoined, final boolean bGameStarted, final boolean bGameEnded,
		final boolean bUseRecipes, final boolean bUseVanilla, final boolean bUseCustom,
		final boolean bTeamCards, final boolean bGlobalCards,
		final boolean bTeamProgress, final boolean bGlobalProgress, final boolean bGenerateLoot )
	{
		// Copying into a new HashMap means later edits to the caller's map do not change what this
		// packet sends.
		this.bb_vkBingoPlayers  = new HashMap<>(vkBingoPlayers);
		this.bb_iPlayerColor    = iPlayerColor;
		this.bb_bGameJoined     = bGameJoined;
		this.bb_bGameStarted    = bGameStarted;
		this.bb_bGameEnded      = bGameEnded;
		this.bb_bUseRecipes     = bUseRecipes;
		this.bb_bUseVanilla     = bUseVanilla;
		this.bb_bUseCustom      = bUseCustom;
		this.bb_bTeamCards      = bTeamCards;
		this.bb_bGlobalCards    = bGlobalCards;
		this.bb_bTeamProgress   = bTeamProgress;
		this.bb_bGlobalProgress = bGlobalProgress;
		this.bb_bGenerateLoot   = bGenerateLoot;
	}
	
	public BingoPacketUpdateClientDataSendToClient( final FriendlyByteBuf kByteBuffer )
	{
		// The map starts empty and is filled by the loop below, so a count of zero yields an empty
		// map, never null.
		this.bb_vkBingoPlayers  = new HashMap<>();
		this.bb_iPlayerColor    = kByteBuffer.readInt();
		this.bb_bGameJoined     = kByteBuffer.readBoolean();
		this.bb_bGameStarted    = kByteBuffer.readBoolean();
		this.bb_bGameEnded      = kByteBuffer.readBoolean();
		this.bb_bUseRecipes     = kByteBuffer.readBoolean();
		this.bb_bUseVanilla     = kByteBuffer.readBoolean();
		this.bb_bUseCustom      = kByteBuffer.readBoolean();
		this.bb_bTeamCards      = kByteBuffer.readBoolean();
		this.bb_bGlobalCards    = kByteBuffer.readBoolean();
		this.bb_bTeamProgress   = kByteBuffer.readBoolean();
		this.bb_bGlobalProgress = kByteBuffer.readBoolean();
		this.bb_bGenerateLoot   = kByteBuffer.readBoolean();
		// The count is written by ToBytes right after the eleven booleans and tells the loop how
		// many ID/colour pairs follow; for two players it is 2, followed by ID, colour, ID,
		// colour.
		int iPlayerCount = kByteBuffer.readInt();
		for( int n = 0; n < iPlayerCount; n++ )
		{
			// The ID is read with m_130277_ to pair with the m_130070_ call in ToBytes, and the
			// two must stay matched.
			final String  szPlayerID = kByteBuffer.m_130277_();
			final int iTeamColor = kByteBuffer.readInt();
			
			// If the same ID arrived twice, the later colour would overwrite the earlier one.
			this.bb_vkBingoPlayers.put( szPlayerID, iTeamColor );
		}
	}
	
	// Writes data to a buffer
	public void ToBytes( final FriendlyByteBuf kByteBuffer )
	{
		// The size is taken before anything is written, and the loop below writes exactly that
		// many pairs.
		final int iPlayerCount = this.bb_vkBingoPlayers.size();
		kByteBuffer.writeInt(    this.bb_iPlayerColor    );
		kByteBuffer.writeBoolean(this.bb_bGameJoined     );
		kByteBuffer.writeBoolean(this.bb_bGameStarted    );
		kByteBuffer.writeBoolean(this.bb_bGameEnded      );
		kByteBuffer.writeBoolean(this.bb_bUseRecipes     );
		kByteBuffer.writeBoolean(this.bb_bUseVanilla     );
		kByteBuffer.writeBoolean(this.bb_bUseCustom      );
		kByteBuffer.writeBoolean(this.bb_bTeamCards      );
		kByteBuffer.writeBoolean(this.bb_bGlobalCards    );
		kByteBuffer.writeBoolean(this.bb_bTeamProgress   );
		kByteBuffer.writeBoolean(this.bb_bGlobalProgress );
		kByteBuffer.writeBoolean(this.bb_bGenerateLoot   );
		kByteBuffer.writeInt(    iPlayerCount            );
		// Pairs are written in the HashMap's key order, which is unspecified, but the reader
		// stores them in a map, so order does not matter.
		for( final String szPlayerID: this.bb_vkBingoPlayers.keySet() )
		{
			kByteBuffer.m_130070_( szPlayerID );
			kByteBuffer.writeInt( this.bb_vkBingoPlayers.get( szPlayerID ) );
		}
	}

    /**
	 * Handles packet
	 */
    public boolean Handle( final Supplier< NetworkEvent.Context > kSupplier )
    {
		final NetworkEvent.Context kContext = kSupplier.get();
		kContext.enqueueWork( () -> {
			// The team colour and the player map are stored first, then the phase flags, then the
			// options, the same grouping the server used to build the packet.
			BingoClientProxy.SetTeamColor( BingoPacketUpdateClientDataSendToClient.this.bb_iPlayerColor );
			BingoClientProxy.SetBingoPlayers( BingoPacketUpdateClientDataSendToClient.this.bb_vkBingoPlayers );
			BingoClientProxy.SetGameJoined(   BingoPacketUpdateClientDataSendToClient.this.bb_bGameJoined   );
			BingoClientProxy.SetGameStarted(  BingoPacketUpdateClientDataSendToClient.this.bb_bGameStarted  );
			BingoClientProxy.SetGameEnded(    BingoPacketUpdateClientDataSendToClient.this.bb_bGameEnded    );
			BingoClientProxy.SetUseRecipes(   BingoPacketUpdateClientDataSendToClient.this.bb_bUseRecipes   );
			BingoClientProxy.SetUseVanilla(   BingoPacketUpdateClientDataSendToClient.this.bb_bUseVanilla   );
			BingoClientProxy.SetUseCustom(    BingoPacketUpdateClientDataSendToClient.this.bb_bUseCustom    );
			BingoClientProxy.SetTeamCards(    BingoPacketUpdateClientDataSendToClient.this.bb_bTeamCards    );
			BingoClientProxy.SetGlobalCards(  BingoPacketUpdateClientDataSendToClient.this.bb_bGlobalCards  );
			BingoClientProxy.SetTeamProgress( BingoPacketUpdateClientDataSendToClient.this.bb_bTeamProgress );
			BingoClientProxy.SetGlobalProgress(BingoPacketUpdateClientDataSendToClient.this.bb_bGlobalProgress);
			BingoClientProxy.SetLootGeneration(BingoPacketUpdateClientDataSendToClient.this.bb_bGenerateLoot );
			// The update-frame flag is set only after every value above has been stored in
			// BingoClientProxy.
			BingoClientProxy.SetUpdateFrame( true );
		});
		return true;
    }
}
