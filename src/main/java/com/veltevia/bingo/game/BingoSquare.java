/*
 * One card square, holding its ID, completion flag and advancement; the copy constructor copies
 * each field.
 */
package com.veltevia.bingo.game;

import java.util.Random;

public class BingoSquare
{
	protected Random bb_kRandGen = new Random(System.currentTimeMillis() % 1000000000);
	
	public int iBingoID;
	public boolean bDone;
	public BingoAdvancement kAdvancement;

	public BingoSquare()
	{
		// The ID is random in 1 to 100; squares made in the same millisecond get equal seeds and
		// so equal IDs.
		this.iBingoID = bb_kRandGen.nextInt(100) + 1;
		this.bDone = false;
		this.kAdvancement = new BingoAdvancement();
	}

	public BingoSquare(BingoSquare kBingoSquare)
	{
		this.iBingoID = kBingoSquare.iBingoID;
		this.bDone = kBingoSquare.bDone;
		this.kAdvancement = new BingoAdvancement(kBingoSquare.kAdvancement);
	}
}
