package com.veltevia.bingo.network.packets;

import com.veltevia.bingo.game.BingoAdvancement;
import com.veltevia.bingo.game.BingoBoard;
import com.veltevia.bingo.game.BingoSquare;
import com.veltevia.bingo.network.BingoClientProxy;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

public class BingoPacketOpenCardScreenToClient
{
	protected BingoBoard bb_kBingoBoard;
	
	public BingoPacketOpenCardScreenToClient(BingoBoard kBingoBoard)
	{
		// Save copy of board
		bb_kBingoBoard = new BingoBoard(kBingoBoard);
	}
	
	public BingoPacketOpenCardScreenToClient(FriendlyByteBuf kByteBuffer)
	{
		if(kByteBuffer.readBoolean())
		{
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
		else
		{
			bb_kBingoBoard = null;
		}
	}	
	
	public void ToBytes(FriendlyByteBuf kByteBuffer)
	{
		// Write whether the board is filled, then its squares if so
		kByteBuffer.writeBoolean(bb_kBingoBoard.BoardFilled());
		if(bb_kBingoBoard.BoardFilled())
		{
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
	}
	
	public boolean Handle(Supplier<NetworkEvent.Context> kSupplier)
	{
		// Get context supplier
		NetworkEvent.Context kContext = kSupplier.get();
		
		// Defer work on the client to the client proxy
		kContext.enqueueWork(() ->
		{
			// Open bingo card screen
			if(bb_kBingoBoard != null)
			{
				BingoClientProxy.PlayOpenCardSound();
				BingoClientProxy.SetBoard(bb_kBingoBoard);
				BingoClientProxy.OpenBingoCardScreen();
			}
		});
		
		return true;
	}
}
