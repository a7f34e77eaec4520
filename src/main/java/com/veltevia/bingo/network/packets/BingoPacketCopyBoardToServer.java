package com.veltevia.bingo.network.packets;

import com.veltevia.bingo.card.BingoCardProvider;
import com.veltevia.bingo.game.BingoAdvancement;
import com.veltevia.bingo.game.BingoBoard;
import com.veltevia.bingo.game.BingoSquare;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

public class BingoPacketCopyBoardToServer
{
	protected BingoBoard bb_kBingoBoard;
	protected String bb_szPlayerID;
	protected boolean bb_bGameStarted;
	protected boolean bb_bGameEnded;
	
	public BingoPacketCopyBoardToServer(String szPlayerID, BingoBoard kBingoBoard, boolean bGameStarted, boolean bGameEnded)
	{
		// Save copy of board
		bb_kBingoBoard = new BingoBoard(kBingoBoard);
		bb_szPlayerID = szPlayerID;
		bb_bGameStarted = bGameStarted;
		bb_bGameEnded = bGameEnded;
	}
	
	public BingoPacketCopyBoardToServer(FriendlyByteBuf kByteBuffer)
	{
		// Read players local ID, game state, and end game flag from buffer
		bb_szPlayerID = kByteBuffer.m_130277_();
		bb_bGameStarted = kByteBuffer.readBoolean();
		bb_bGameEnded = kByteBuffer.readBoolean();
		
		// Create board
		bb_kBingoBoard = new BingoBoard();
		
		// Loop through 5x5 grid
		for(int j = 0; j < 5; j++)
		{
			for(int i = 0; i < 5; i++)
			{
				// Create new square
				BingoSquare kSquare = new BingoSquare();
				if(i == 2 && j == 2)
				{
					// Don't read the static center square, create default instead
					kSquare.iBingoID = -1;
					kSquare.bDone = true;
					
					BingoAdvancement kAdvancement = new BingoAdvancement();
					kSquare.kAdvancement = kAdvancement;
					bb_kBingoBoard.SetSquare(kSquare, i, j);
				}
				else
				{
					// Read square ID and state from buffer
					kSquare.iBingoID = kByteBuffer.readInt();
					kSquare.bDone = kByteBuffer.readBoolean();
					
					// Read advancement
					BingoAdvancement kAdvancement = new BingoAdvancement();
					kAdvancement.iBingoID = kByteBuffer.readInt();
					kAdvancement.szMinecraftID = kByteBuffer.m_130277_();
					kAdvancement.szTitle = kByteBuffer.m_130277_();
					kAdvancement.szDescription = kByteBuffer.m_130277_();
					kSquare.kAdvancement = kAdvancement;
					
					// Set square in grid
					bb_kBingoBoard.SetSquare(kSquare, i, j);
				}
			}
		}
	}
	
	public void ToBytes(FriendlyByteBuf kByteBuffer)
	{
		// Write players local ID, game state, and end game flag to buffer
		kByteBuffer.m_130070_(bb_szPlayerID);
		kByteBuffer.writeBoolean(bb_bGameStarted);
		kByteBuffer.writeBoolean(bb_bGameEnded);
		
		// Loop through 5x5 grid
		for(int j = 0; j < 5; j++)
		{
			for(int i = 0; i < 5; i++)
			{
				// Save only valid squares
				if(!(i == 2 && j == 2))
				{
					// Get square at location
					BingoSquare kSquare = bb_kBingoBoard.GetSquare(i, j);
					
					// Write square ID and state
					kByteBuffer.writeInt(kSquare.iBingoID);
					kByteBuffer.writeBoolean(kSquare.bDone);
					
					// Save advancement
					BingoAdvancement kAdvancement = kSquare.kAdvancement;
					kByteBuffer.writeInt(kAdvancement.iBingoID);
					kByteBuffer.m_130070_(kAdvancement.szMinecraftID);
					kByteBuffer.m_130070_(kAdvancement.szTitle);
					kByteBuffer.m_130070_(kAdvancement.szDescription);
				}
			}
		}
	}	
	
	public boolean Handle(Supplier<NetworkEvent.Context> kSupplier)
	{
		// Get context supplier
		NetworkEvent.Context kContext = kSupplier.get();
		
		// Defer work on the server to the proper player
		kContext.enqueueWork(() ->
		{
			// Get player
			ServerPlayer kPlayer = kContext.getSender();
			
			// Only an op may hand the server a board, its progress and game state
			if(!kPlayer.m_20310_(2)) return;
			
			// Get player's bingo save
			kPlayer.getCapability(BingoCardProvider.BINGO_SAVE).ifPresent(kBingoSave ->
			{
				// Set player's game started (if not already set) and ended (if not already set)
				if(!kBingoSave.GetGameStarted() && bb_bGameStarted) kBingoSave.SetGameStarted(bb_bGameStarted);
				if(!kBingoSave.GetGameEnded() && bb_bGameEnded) kBingoSave.SetGameEnded(bb_bGameEnded);
				
				// Copy received board to the game save
				kBingoSave.SetBingoBoard(bb_kBingoBoard);
			});
		});
			
		return true;
	}	
}
