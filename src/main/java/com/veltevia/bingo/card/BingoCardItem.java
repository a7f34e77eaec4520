package com.veltevia.bingo.card;

import com.veltevia.bingo.game.BingoBoard;
import com.veltevia.bingo.network.BingoCommonProxy;
import com.veltevia.bingo.network.BingoNetwork;
import com.veltevia.bingo.network.packets.BingoPacketOpenCardScreenToClient;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;

/**
 * <h1>Item to open a bingo card</h1>
 *
 */
public class BingoCardItem extends Item {

	//	Flag to say if the card is open or not
	protected boolean bb_bCardScreenOpen = false;
	
	//	Player, Block Entity and Pos
	protected Player kPlayer;
	protected BlockEntity kBlockEntity;
	protected BlockPos kBlockPos;
	
	/**
	 * Constructor
	 * @param kProperties
	 */
	public BingoCardItem( Item.Properties kProperties ){
		super( kProperties );
	}
	
	
    /**
     * Use this item to open a bingo card to the player
     */
    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level kLevel, Player kPlayer, InteractionHand kHand) {

    	//	When we have a server level
    	if( !kLevel.m_5776_( ) ){
    		
    		this.kPlayer = kPlayer;
    		
    		//	Try to cast to a server player
    		ServerPlayer kServerPlayer = (ServerPlayer)kPlayer;
    		// This string is the key for the board lookup and has to match the id the client sends
    		// with its key-press requests.
    		String szPlayerID = kServerPlayer.m_5446_( ).getString( );
    		
    		//	Grab this players bingo card
    		BingoBoard kBingoBoard = BingoCommonProxy.GetBingoBoard( kServerPlayer.m_20194_( ), szPlayerID );
    		
    		//	When the game has been started
    		if( BingoCommonProxy.GetGameStarted(kServerPlayer.m_20194_( ) ) ) {
    			// A card is only sent when the settings are valid and the player has a board.
    			// Otherwise the player gets the invalid-board message, and before the game starts
    			// nothing is sent at all.
    			if( BingoCommonProxy.GetValidSettings( kServerPlayer ) && kBingoBoard != null ) {
    				//	Send to the client a request to open a bingo card to this player
    				BingoNetwork.SendToPlayer( new BingoPacketOpenCardScreenToClient( kBingoBoard ), kServerPlayer );
    			} else {
    				BingoCommonProxy.SendPlayerInvalidBoard( kServerPlayer, szPlayerID );
    			}
    		}
    		
    		// The server path returns the stack in the used hand unchanged. The client path falls
    		// through to the default Item behaviour.
    		return InteractionResultHolder.m_19092_( kPlayer.m_21120_( kHand ), kLevel.f_46443_ );
    	} //if( !kLevel.isClientSide ){
    	
        return super.m_7203_(kLevel, kPlayer, kHand);
    }
    
    
} //public class BingoCardItem extends Item {
