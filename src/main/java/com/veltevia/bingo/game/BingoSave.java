/*
 * Keeps bingo state: the config switches in force when the game was set up, the game flags, the
 * team colour and an optional board. It writes this state to an NBT compound tag and reads it
 * back. New objects and ResetSettings take the switches from BingoCommonConfig and the advancement
 * count from BingoCommonProxy. LoadNBT compares what it reads against the current config and
 * loaded advancements and records the outcome in a flag that ValidSettings reports. Every board
 * handed in is wrapped by BingoBoard's copy constructor, which shares squares with the source.
 */
package com.veltevia.bingo.game;

import com.veltevia.bingo.network.BingoCommonProxy;
import com.veltevia.bingo.utilities.BingoCommonConfig;
import com.veltevia.bingo.utilities.BingoUtilities;

import net.minecraft.nbt.CompoundTag;

public class BingoSave
{
	/**
	 * Null means no card exists; SaveNBT writes "bingo.card.created" from this, and LoadNBT
	 * restores it from that flag.
	 */
	BingoBoard bb_kBingoBoard = null;

	// Default Serialized Configs
	boolean bb_bUseRecipeAdvancements = BingoCommonConfig.GetRecipeAdvancements();
	boolean bb_bUseVanillaAdvancements = BingoCommonConfig.GetVanillaAdvancements();
	boolean bb_bUseCustomAdvancements = BingoCommonConfig.GetCustomAdvancements();
	boolean bb_bUseGlobalProgress = BingoCommonConfig.GetGlobalProgress();
	boolean bb_bUseGlobalBingoCards = BingoCommonConfig.GetGlobalBingoCards();
	boolean bb_bUseTeamProgress = BingoCommonConfig.GetTeamProgress();
	boolean bb_bUseTeamBingoCards = BingoCommonConfig.GetTeamBingoCards();

	// Default Board Game Configs
	int bb_iAdvancementsLoadedCount = BingoCommonProxy.GetAdvancementsLoadedCount();
	boolean bb_bGameStarted = false;
	boolean bb_bGameEnded = false;
	boolean bb_bGameJoined = false;
	int bb_iTeamColor = BingoGame.TEAM_NULL;

	/**
	 * Starts true; LoadNBT clears it when saved data disagrees with the current setup.
	 */
	boolean bb_bValidSettings = true;

	public BingoSave()
	{
	}

	public CompoundTag SaveNBT(CompoundTag kNBT)
	{
		// These key strings must stay identical to those read in LoadNBT, because saved data is
		// found by them.
		kNBT.m_128379_("bingo.config.advancments.recipes", this.bb_bUseRecipeAdvancements);
		kNBT.m_128379_("bingo.config.advancments.vanilla", this.bb_bUseVanillaAdvancements);
		kNBT.m_128379_("bingo.config.advancments.custom", this.bb_bUseCustomAdvancements);
		kNBT.m_128379_("bingo.config.global.cards", this.bb_bUseGlobalBingoCards);
		kNBT.m_128379_("bingo.config.global.progress", this.bb_bUseGlobalProgress);
		kNBT.m_128379_("bingo.config.team.cards", this.bb_bUseTeamBingoCards);
		kNBT.m_128379_("bingo.config.team.progress", this.bb_bUseTeamProgress);
		kNBT.m_128405_("bingo.game.advancements.count", this.bb_iAdvancementsLoadedCount);
		kNBT.m_128379_("bingo.game.started", this.bb_bGameStarted);
		kNBT.m_128379_("bingo.game.ended", this.bb_bGameEnded);
		kNBT.m_128379_("bingo.game.joined", this.bb_bGameJoined);
		kNBT.m_128405_("bingo.game.team", this.bb_iTeamColor);

		// The flag lets LoadNBT tell an absent card apart from one whose squares happen to read
		// back empty.
		kNBT.m_128379_("bingo.card.created", this.bb_kBingoBoard != null);
		if (this.bb_kBingoBoard != null)
		{
			for (int j = 0; j < 5; j++)
			{
				for (int i = 0; i < 5; i++)
				{
					// The centre is skipped and LoadNBT rebuilds it as completed. Keys take the
					// form "bingo.card.I3J1.bingo.id" for column 3, row 1.
					if (i != 2 || j != 2)
					{
						BingoSquare kSquare = this.bb_kBingoBoard.GetSquare(i, j);

						kNBT.m_128405_("bingo.card.I" + (i) + "J" + j + ".bingo.id", kSquare.iBingoID);
						kNBT.m_128379_("bingo.card.I" + (i) + "J" + j + ".bingo.done", kSquare.bDone);
						kNBT.m_128359_("bingo.card.I" + (i) + "J" + j + ".minecraft.id", kSquare.kAdvancement.szMinecraftID);
						kNBT.m_128359_("bingo.card.I" + (i) + "J" + j + ".minecraft.title", kSquare.kAdvancement.szTitle);
						kNBT.m_128359_("bingo.card.I" + (i) + "J" + j + ".minecraft.description", kSquare.kAdvancement.szDescription);
					}
				}
			}
		}

		return kNBT;
	}

	public boolean LoadNBT(CompoundTag kNBT)
	{
		// Validity is rebuilt on every load; any single mismatch below clears it.
		this.bb_bValidSettings = true;
		this.bb_kBingoBoard = null;

		this.bb_bUseRecipeAdvancements = kNBT.m_128471_("bingo.config.advancments.recipes");
		if (this.bb_bUseRecipeAdvancements != BingoCommonConfig.GetRecipeAdvancements())
			this.bb_bValidSettings = false;

		this.bb_bUseVanillaAdvancements = kNBT.m_128471_("bingo.config.advancments.vanilla");
		if (this.bb_bUseVanillaAdvancements != BingoCommonConfig.GetVanillaAdvancements())
			this.bb_bValidSettings = false;

		this.bb_bUseCustomAdvancements = kNBT.m_128471_("bingo.config.advancments.custom");
		if (this.bb_bUseCustomAdvancements != BingoCommonConfig.GetCustomAdvancements())
			this.bb_bValidSettings = false;

		this.bb_bUseGlobalBingoCards = kNBT.m_128471_("bingo.config.global.cards");
		if (this.bb_bUseGlobalBingoCards != BingoCommonConfig.GetGlobalBingoCards())
			this.bb_bValidSettings = false;

		this.bb_bUseTeamBingoCards = kNBT.m_128471_("bingo.config.team.cards");
		if (this.bb_bUseTeamBingoCards != BingoCommonConfig.GetTeamBingoCards())
			this.bb_bValidSettings = false;

		this.bb_bUseGlobalProgress = kNBT.m_128471_("bingo.config.global.progress");
		if (this.bb_bUseGlobalProgress != BingoCommonConfig.GetGlobalProgress())
			this.bb_bValidSettings = false;

		this.bb_bUseTeamProgress = kNBT.m_128471_("bingo.config.team.progress");
		if (this.bb_bUseTeamProgress != BingoCommonConfig.GetTeamProgress())
			this.bb_bValidSettings = false;

		this.bb_iAdvancementsLoadedCount = kNBT.m_128451_("bingo.game.advancements.count");
		// The count must be positive both in the save and now, and the two must match, because
		// squares are checked by looking their IDs up in the current advancements.
		if (this.bb_iAdvancementsLoadedCount <= 0)
			this.bb_bValidSettings = false;

		if (BingoCommonProxy.GetAdvancementsLoadedCount() <= 0)
			this.bb_bValidSettings = false;

		if (this.bb_iAdvancementsLoadedCount != BingoCommonProxy.GetAdvancementsLoadedCount())
			this.bb_bValidSettings = false;

		this.bb_bGameStarted = kNBT.m_128471_("bingo.game.started");
		this.bb_bGameEnded = kNBT.m_128471_("bingo.game.ended");
		this.bb_bGameJoined = kNBT.m_128471_("bingo.game.joined");
		this.bb_iTeamColor = kNBT.m_128451_("bingo.game.team");

		if (kNBT.m_128471_("bingo.card.created"))
		{
			// Always true here, since the board was nulled at the top; the fresh board has all 25
			// squares, so SetSquare has objects to write into.
			if (this.bb_kBingoBoard == null)
				this.bb_kBingoBoard = new BingoBoard();

			for (int j = 0; j < 5; j++)
			{
				for (int i = 0; i < 5; i++)
				{
					BingoSquare kSquare = new BingoSquare();

					if (i == 2 && j == 2)
					{
						// Only the done flag is set, so the centre keeps the random ID from
						// BingoSquare's constructor instead of the -1 that BingoBoard.Fill gives
						// it.
						kSquare.bDone = true;
					}
					else
					{
						kSquare.iBingoID = kNBT.m_128451_("bingo.card.I" + (i) + "J" + j + ".bingo.id");
						kSquare.bDone = kNBT.m_128471_("bingo.card.I" + (i) + "J" + j + ".bingo.done");
						kSquare.kAdvancement.szMinecraftID = kNBT.m_128461_("bingo.card.I" + (i) + "J" + j + ".minecraft.id");
						// Checks that the stored bingo ID still maps to the same advancement
						// string; title and description are not checked.
						if (!this.ValidSquareAdvancement(kSquare.iBingoID, kSquare.kAdvancement.szMinecraftID))
							this.bb_bValidSettings = false;
						kSquare.kAdvancement.szTitle = kNBT.m_128461_("bingo.card.I" + (i) + "J" + j + ".minecraft.title");
						kSquare.kAdvancement.szDescription = kNBT.m_128461_("bingo.card.I" + (i) + "J" + j + ".minecraft.description");
					}

					this.bb_kBingoBoard.SetSquare(kSquare, i, j);
				}
			}
		}
		else
		{
			this.bb_kBingoBoard = null;
		}

		// Mismatches only count once a game has started; before that, the loaded values are
		// accepted as they are.
		if (!this.bb_bGameStarted)
			this.bb_bValidSettings = true;

		BingoUtilities.LOG.info("BINGO: board-check " + this.bb_bValidSettings);

		// Always returns true whatever the outcome, so callers must read ValidSettings.
		return true;
	}

	/**
	 * The validity flag is not copied and keeps this object's value. The board is rebuilt through
	 * BingoBoard's copy constructor, so its squares are shared with the source's board.
	 */
	public void Copy(BingoSave kSave)
	{
		if (kSave.bb_kBingoBoard != null)
			this.bb_kBingoBoard = new BingoBoard(kSave.bb_kBingoBoard);
		else
			this.bb_kBingoBoard = null;

		this.bb_bGameStarted = kSave.bb_bGameStarted;
		this.bb_bGameEnded = kSave.bb_bGameEnded;
		this.bb_bGameJoined = kSave.bb_bGameJoined;
		this.bb_iTeamColor = kSave.bb_iTeamColor;
		this.bb_bUseGlobalBingoCards = kSave.bb_bUseGlobalBingoCards;
		this.bb_bUseGlobalProgress = kSave.bb_bUseGlobalProgress;
		this.bb_bUseTeamBingoCards = kSave.bb_bUseTeamBingoCards;
		this.bb_bUseTeamProgress = kSave.bb_bUseTeamProgress;
		this.bb_iAdvancementsLoadedCount = kSave.bb_iAdvancementsLoadedCount;
		this.bb_bUseRecipeAdvancements = kSave.bb_bUseRecipeAdvancements;
		this.bb_bUseVanillaAdvancements = kSave.bb_bUseVanillaAdvancements;
		this.bb_bUseCustomAdvancements = kSave.bb_bUseCustomAdvancements;
	}

	public boolean ValidSquareAdvancement(int iBingoID, String szMinecraftID)
	{
		// Compares the saved ID string with the one the proxy gives for this bingo ID now; a null
		// from the proxy yields false.
		return szMinecraftID.equals(BingoCommonProxy.GetAdvancementMinecraftID(iBingoID));
	}

	public void SetAdvancementsLoadedCount(int iAdvancementsLoaded)
	{
		this.bb_iAdvancementsLoadedCount = iAdvancementsLoaded;
	}

	public int GetAdvancementsLoadedCount()
	{
		return this.bb_iAdvancementsLoadedCount;
	}

	public void SetGameStarted(boolean bEnable)
	{
		this.bb_bGameStarted = bEnable;
	}

	public boolean GetGameStarted()
	{
		return this.bb_bGameStarted;
	}

	public void SetGameEnded(boolean bEnable)
	{
		this.bb_bGameEnded = bEnable;
	}

	public boolean GetGameEnded()
	{
		return this.bb_bGameEnded;
	}

	public void SetGameJoined(boolean bEnable)
	{
		this.bb_bGameJoined = bEnable;
	}

	public boolean GetGameJoined()
	{
		return this.bb_bGameJoined;
	}

	public void SetTeamColor(int iTeamColor)
	{
		this.bb_iTeamColor = iTeamColor;
	}

	public int GetTeamColor()
	{
		return this.bb_iTeamColor;
	}

	public void SetRecipeAdvancements(boolean bEnable)
	{
		this.bb_bUseRecipeAdvancements = bEnable;
	}

	public boolean GetRecipeAdvancements()
	{
		return this.bb_bUseRecipeAdvancements;
	}

	public void SetVanillaAdvancements(boolean bEnable)
	{
		this.bb_bUseVanillaAdvancements = bEnable;
	}

	public boolean GetVanillaAdvancements()
	{
		return this.bb_bUseVanillaAdvancements;
	}

	public void SetCustomAdvancements(boolean bEnable)
	{
		this.bb_bUseCustomAdvancements = bEnable;
	}

	public boolean GetCustomAdvancements()
	{
		return this.bb_bUseCustomAdvancements;
	}

	public void SetTeamBingoCards(boolean bEnable)
	{
		this.bb_bUseTeamBingoCards = bEnable;
	}

	public boolean GetTeamBingoCards()
	{
		return this.bb_bUseTeamBingoCards;
	}

	public void SetGlobalBingoCards(boolean bEnable)
	{
		this.bb_bUseGlobalBingoCards = bEnable;
	}

	public boolean GetGlobalBingoCards()
	{
		return this.bb_bUseGlobalBingoCards;
	}

	public void SetTeamGameProgress(boolean bEnable)
	{
		this.bb_bUseTeamProgress = bEnable;
	}

	public boolean GetTeamGameProgress()
	{
		return this.bb_bUseTeamProgress;
	}

	public void SetGlobalGameProgress(boolean bEnable)
	{
		this.bb_bUseGlobalProgress = bEnable;
	}

	public boolean GetGlobalGameProgress()
	{
		return this.bb_bUseGlobalProgress;
	}

	public void CreateBingoBoard(BingoBoard kBingoBoard)
	{
		// Given null, the copy constructor leaves the new board with no squares, unlike
		// SetBingoBoard, which stores null.
		this.bb_kBingoBoard = new BingoBoard(kBingoBoard);
	}

	public void SetBingoBoard(BingoBoard kBingoBoard)
	{
		// A null argument clears the card, so ValidBoard turns false.
		if (kBingoBoard != null)
			this.bb_kBingoBoard = new BingoBoard(kBingoBoard);
		else
			this.bb_kBingoBoard = null;
	}

	/**
	 * Returns null when no card exists or the position holds no square.
	 */
	public BingoSquare GetBingoSquare(int i, int j)
	{
		if (this.bb_kBingoBoard != null)
			return this.bb_kBingoBoard.GetSquare(i, j);
		return null;
	}

	public BingoSquare GetBingoSquare(int iBingoID)
	{
		if (this.bb_kBingoBoard != null)
			return this.bb_kBingoBoard.GetSquare(iBingoID);
		return null;
	}

	public BingoBoard GetBingoBoard()
	{
		return this.bb_kBingoBoard;
	}

	public boolean ValidSettings()
	{
		return this.bb_bValidSettings;
	}

	public boolean ValidBoard()
	{
		// Only tests presence; whether the board fits the current setup is what ValidSettings
		// reports.
		return this.bb_kBingoBoard != null;
	}

	public boolean CheckWinner()
	{
		if (this.bb_kBingoBoard != null)
			return this.bb_kBingoBoard.CheckWinner();

		return false;
	}

	/**
	 * Requires a board; with none this throws NullPointerException.
	 */
	public void SetBingoSquare(int iCol, int iRow, boolean bCompleted)
	{
		bb_kBingoBoard.SetSquareCompleted(iCol, iRow, bCompleted);
	}

	public void SetBingoSquare(int iBingoID, boolean bCompleted)
	{
		// An ID not on the board also ends in NullPointerException inside BingoBoard.
		bb_kBingoBoard.SetSquareCompleted(iBingoID, bCompleted);
	}

	/**
	 * Restores the config switches, the advancement count and validity only; the board, game flags
	 * and team colour stay as they are.
	 */
	public void ResetSettings()
	{
		// Default Serialized Configs
		this.bb_bUseRecipeAdvancements = BingoCommonConfig.GetRecipeAdvancements();
		this.bb_bUseVanillaAdvancements = BingoCommonConfig.GetVanillaAdvancements();
		this.bb_bUseCustomAdvancements = BingoCommonConfig.GetCustomAdvancements();
		this.bb_bUseGlobalProgress = BingoCommonConfig.GetGlobalProgress();
		this.bb_bUseGlobalBingoCards = BingoCommonConfig.GetGlobalBingoCards();
		this.bb_bUseTeamProgress = BingoCommonConfig.GetTeamProgress();
		this.bb_bUseTeamBingoCards = BingoCommonConfig.GetTeamBingoCards();

		// Default Board Game Configs
		this.bb_iAdvancementsLoadedCount = BingoCommonProxy.GetAdvancementsLoadedCount();

		this.bb_bValidSettings = true;
	}
}
