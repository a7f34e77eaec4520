/*
 * Exercises BingoBoard on pools of custom advancements with ids 1 to n: how a board is filled, the
 * win check over every row, column and diagonal, and a board copied from null.
 */
package com.veltevia.bingo.game;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.jupiter.api.Test;

class BingoBoardTest {
	static Map<Integer, BingoAdvancement> pool(int iCount) {
		Map<Integer, BingoAdvancement> vkPool = new HashMap<>();
		for (int i = 1; i <= iCount; i++) {
			BingoAdvancement kAdvancement = new BingoAdvancement();
			kAdvancement.iBingoID = i;
			kAdvancement.szMinecraftID = "test:goal_" + i;
			kAdvancement.bCustom = true;
			vkPool.put(i, kAdvancement);
		}
		return vkPool;
	}

	@Test
	void fillDrawsDistinctAdvancementsFromEachColumnsRangeAroundAFreeCentre() {
		BingoBoard kBoard = new BingoBoard(pool(62));
		for (int i = 0; i < 5; i++) {
			Set<Integer> viColumn = new HashSet<>();
			for (int j = 0; j < 5; j++) {
				if (i == 2 && j == 2) continue;
				int iBingoID = kBoard.GetSquareBingoID(i, j);
				// Column i draws only from ids i*12+1 to (i+1)*12, e.g. column 2 from 25 to 36.
				assertTrue(iBingoID > i * 12 && iBingoID <= (i + 1) * 12, "column " + i + " drew " + iBingoID);
				assertTrue(viColumn.add(iBingoID), "column " + i + " repeats " + iBingoID);
				assertEquals("test:goal_" + iBingoID, kBoard.GetSquare(i, j).kAdvancement.szMinecraftID);
				assertTrue(kBoard.GetSquare(i, j).kAdvancement.bCustom);
				assertFalse(kBoard.GetSquareCompleted(i, j));
			}
		}
		// The centre holds no advancement, id -1, and starts already done.
		assertEquals(-1, kBoard.GetSquareBingoID(2, 2));
		assertTrue(kBoard.GetSquareCompleted(2, 2));
		assertFalse(kBoard.CheckWinner());
	}

	@Test
	void everyRowColumnAndDiagonalWinsOnlyWhenFull() {
		// Collects the 12 lines to test: 5 rows, 5 columns and 2 diagonals.
		List<int[][]> vLines = new ArrayList<>();
		for (int k = 0; k < 5; k++) {
			int[][] row = new int[5][], col = new int[5][];
			for (int n = 0; n < 5; n++) {
				row[n] = new int[] {n, k};
				col[n] = new int[] {k, n};
			}
			vLines.add(row);
			vLines.add(col);
		}
		int[][] forward = new int[5][], backward = new int[5][];
		for (int n = 0; n < 5; n++) {
			forward[n] = new int[] {n, n};
			// The other diagonal runs from (0,4) to (4,0).
			backward[n] = new int[] {n, 4 - n};
		}
		vLines.add(forward);
		vLines.add(backward);

		for (int[][] line : vLines) {
			BingoBoard kBoard = new BingoBoard(pool(25));
			for (int[] square : line) {
				// Checked before each mark, so a line short of even one square never wins; lines
				// through the centre still need their four other squares.
				assertFalse(kBoard.CheckWinner());
				kBoard.SetSquareCompleted(square[0], square[1], true);
			}
			assertTrue(kBoard.CheckWinner());
		}
	}

	@Test
	void aBoardWithoutItsSquaresNeverWins() {
		// A board copied from null has no squares, so it is neither filled nor winning.
		BingoBoard kBoard = new BingoBoard((BingoBoard) null);
		assertFalse(kBoard.BoardFilled());
		assertFalse(kBoard.CheckWinner());
	}
}
