/*
 * A 5x5 bingo card stored as a map from flat index to square, filled with advancements drawn per
 * column from consecutive key ranges, and checked for a completed line. SetSquare writes into the
 * square already at a position, so Create must fill the map first; Fill and the no-argument
 * constructor do this. The centre is a free space that always counts as done.
 */
package com.veltevia.bingo.game;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class BingoBoard
{
	protected Map<Integer, BingoSquare> bb_vkSquareMap = new HashMap<Integer, BingoSquare>();
	/**
	 * Seeded from the clock, so boards built in the same millisecond draw the same sequence.
	 */
	protected Random bb_kRandGen = new Random(System.currentTimeMillis() % 1000000000);
	
	public BingoBoard()
	{
		Create();
	}

	public BingoBoard(Map<Integer, BingoAdvancement> vkBingoAdvancements)
	{
		Fill(vkBingoAdvancements);
	}

	public BingoBoard(BingoBoard kBingoBoard)
	{
		Copy(kBingoBoard);
	}

	public static int Index(int iCol, int iRow)
	{
		// Row-major: column 3, row 1 gives 1 * 5 + 3 = 8.
		return iRow * 5 + iCol;
	}

	public int ValidSquares()
	{
		return bb_vkSquareMap.size();
	}

	public boolean BoardFilled()
	{
		return ValidSquares() == 25;
	}

	public void Copy(BingoBoard kBingoBoard)
	{
		if (kBingoBoard != null)
		{
			bb_vkSquareMap.clear();
			// Stores the source's own square objects, so a change made through either board shows
			// in both; a null source leaves this board unchanged.
			for (int iIndex : kBingoBoard.bb_vkSquareMap.keySet())
				bb_vkSquareMap.put(iIndex, kBingoBoard.bb_vkSquareMap.get(iIndex));
		}
	}

	public void Create()
	{
		bb_vkSquareMap.clear();

		for (int j = 0; j < 5; j++)
		{
			for (int i = 0; i < 5; i++)
			{
				BingoSquare kSquare = new BingoSquare();

				bb_vkSquareMap.put(BingoBoard.Index(i, j), kSquare);
			}
		}
	}

	public boolean Fill(Map<Integer, BingoAdvancement> vkAdvancementMap)
	{
		int iMaxAdv = vkAdvancementMap.size();
		// Splits the keys into five equal ranges: with 50 advancements the spread is 10, so column
		// 0 draws keys 1 to 10 and column 1 draws keys 11 to 20. Keys are read as consecutive
		// integers from 1. With fewer than 25 advancements a column runs short, its list empties,
		// and the modulo below divides by zero.
		int iSpread = iMaxAdv / 5;
		int iSpreadMin = 0;
		int iSpreadMax = iSpread;

		List<BingoAdvancement> vkAvailableSquares = new ArrayList<BingoAdvancement>();

		Create();

		for (int i = 0; i < 5; i++)
		{
			vkAvailableSquares.clear();

			// Add Advancement Challenges to Board
			for (int iKey = iSpreadMin + 1; iKey <= iSpreadMax; iKey++)
				vkAvailableSquares.add(vkAdvancementMap.get(iKey));

			// Pick a random advancement from this column's range for each square
			for (int j = 0; j < 5; j++)
			{
				BingoSquare kSquare = new BingoSquare();
				int iAdvIndex = -1;

				if (i == 2 && j == 2)
				{
					// Centre square is the free space
					kSquare.iBingoID = -1;
					kSquare.bDone = true;
					kSquare.kAdvancement = new BingoAdvancement();
				}
				else
				{
					iAdvIndex = bb_kRandGen.nextInt();
					if (iAdvIndex < 0)
						iAdvIndex = -iAdvIndex;
					iAdvIndex = iAdvIndex % vkAvailableSquares.size();

					// Removing the pick keeps an advancement from appearing twice in one column.
					kSquare.kAdvancement = new BingoAdvancement(vkAvailableSquares.remove(iAdvIndex));
					kSquare.bDone = false;
					kSquare.iBingoID = kSquare.kAdvancement.iBingoID;
				}

				SetSquare(kSquare, i, j);
			}

			iSpreadMin = iSpreadMax;
			iSpreadMax += iSpread;
			if (iSpreadMax > iMaxAdv)
				iSpreadMax = iMaxAdv;
		}

		return true;
	}

	public int GetSquareBingoID(int i, int j)
	{
		return bb_vkSquareMap.get(BingoBoard.Index(i, j)).iBingoID;
	}

	public void SetSquareBingoID(int i, int j, int iBingoID)
	{
		bb_vkSquareMap.get(BingoBoard.Index(i, j)).iBingoID = iBingoID;
	}

	public boolean GetSquareCompleted(int i, int j)
	{
		// The centre reads as done whatever its stored flag holds.
		if (i == 2 && j == 2)
			return true;
		return bb_vkSquareMap.get(BingoBoard.Index(i, j)).bDone;
	}

	public void SetSquareCompleted(int i, int j, boolean bDone)
	{
		GetSquare(i, j).bDone = bDone;
	}

	public void SetSquareCompleted(int iBingoID, boolean bDone)
	{
		// An ID not on the board makes GetSquare return null, so this throws NullPointerException.
		GetSquare(iBingoID).bDone = bDone;
	}

	public BingoSquare GetSquare(int iBingoID)
	{
		for (BingoSquare kSquare : bb_vkSquareMap.values())
		{
			if (kSquare.iBingoID == iBingoID)
				return kSquare;
		}

		return null;
	}

	public BingoSquare GetSquare(int i, int j)
	{
		if (bb_vkSquareMap.containsKey(BingoBoard.Index(i, j)))
			return bb_vkSquareMap.get(BingoBoard.Index(i, j));

		return null;
	}

	public void SetSquare(BingoSquare kNewSquare, int i, int j)
	{
		// The values go into the object already stored here, so a board sharing it through Copy
		// changes too; a board without this square throws NullPointerException on the next line.
		BingoSquare kOldSquare = GetSquare(i, j);

		kOldSquare.iBingoID = kNewSquare.iBingoID;
		kOldSquare.bDone = kNewSquare.bDone;
		kOldSquare.kAdvancement = new BingoAdvancement(kNewSquare.kAdvancement);

		if (i == 2 && j == 2)
			return;

		if (bb_vkSquareMap.containsKey(BingoBoard.Index(i, j)))
			bb_vkSquareMap.replace(BingoBoard.Index(i, j), kOldSquare);
		else
			bb_vkSquareMap.put(BingoBoard.Index(i, j), kOldSquare);
	}

	protected boolean CheckRow(int iRow)
	{
		for (int i = 0; i < 5; i++)
			if (!GetSquareCompleted(i, iRow))
				return false;

		return true;
	}

	protected boolean CheckCol(int iCol)
	{
		for (int j = 0; j < 5; j++)
			if (!GetSquareCompleted(iCol, j))
				return false;

		return true;
	}

	protected boolean CheckVertical()
	{
		for (int i = 0; i < 5; i++)
			if (CheckCol(i))
				return true;

		return false;
	}

	protected boolean CheckHorizontal()
	{
		for (int j = 0; j < 5; j++)
			if (CheckRow(j))
				return true;

		return false;
	}

	protected boolean CheckDiagonalForward()
	{
		for (int i = 0; i < 5; i++)
			if (!GetSquareCompleted(i, i))
				return false;

		return true;
	}

	protected boolean CheckDiagonalBackward()
	{
		// Runs from (0,4) through the centre to (4,0).
		for (int i = 0; i < 5; i++)
			if (!GetSquareCompleted(i, (4 - i)))
				return false;

		return true;
	}

	public boolean CheckWinner()
	{
		// Unless all 25 squares exist, no line can win.
		if (!BoardFilled())
			return false;

		if (CheckVertical())
			return true;

		if (CheckHorizontal())
			return true;

		if (CheckDiagonalForward())
			return true;

		if (CheckDiagonalBackward())
			return true;

		return false;
	}
}
