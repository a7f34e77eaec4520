/*
 * Keeps the client's copy of the bingo game in static fields: the board, the player, winner and
 * session collections, the team colour, game-phase flags and option flags, each read and written
 * through paired Get and Set methods. The setters for collections and the board store new objects
 * built from the argument, while the getters hand back the stored object itself, so callers share
 * it. Init creates the three screens once, and the Open methods pass those fields to the Minecraft
 * client instance, so Init must run before any Open call. PlaySound turns a BingoCommonProxy sound
 * code into one of the Play methods, which all act on the player from GetClientPlayer.
 */
package com.veltevia.bingo.network;

import com.veltevia.bingo.game.BingoBoard;
import com.veltevia.bingo.game.BingoGame;
import com.veltevia.bingo.screens.BingoCardScreen;
import com.veltevia.bingo.screens.BingoStartScreen;
import com.veltevia.bingo.screens.BingoWinnersScreen;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.player.Player;

public class BingoClientProxy
{
	/**
	 * Null until SetBoard first runs, so GetBoard returns null before then.
	 */
	protected static BingoBoard bb_kBingoBoard;
	/**
	 * Starts empty, not null, and is only ever replaced whole by SetBingoWinners.
	 */
	protected static Map<String, Integer> bb_vkBingoWinners = new HashMap<String, Integer>();
	/**
	 * Starts empty, not null, and is only ever replaced whole by SetBingoPlayers.
	 */
	protected static Map<String, Integer> bb_vkBingoPlayers = new HashMap<String, Integer>();
	/**
	 * Starts as an empty list and SetSessionPlayers can't store null, so GetSessionPlayers never
	 * returns null.
	 */
	protected static List<String> bb_vkSessionPlayers = new ArrayList<String>();
	/**
	 * TEAM_NULL marks that no team colour has been set yet.
	 */
	protected static int bb_iTeamColor = BingoGame.TEAM_NULL;
	/**
	 * All three phase flags start false and change only through their setters; nothing here keeps
	 * them consistent with one another, so started and ended can both be true at once.
	 */
	protected static boolean bb_bGameJoined = false, bb_bGameStarted = false, bb_bGameEnded = false;
	/**
	 * Public and filled by Init; each screen object is created once and the same object is reused
	 * every time its Open method shows it.
	 */
	public static BingoWinnersScreen bb_kBingoWinnersScreen = null;
	public static BingoStartScreen bb_kBingoStartScreen = null;
	public static BingoCardScreen bb_kBingoCardScreen = null;

	/**
	 * These option flags all start false until their setters run; this class only stores them and
	 * reads none of them itself.
	 */
	protected static boolean bb_bUseRecipes = false, bb_bUseVanilla = false, bb_bUseCustom = false;
	protected static boolean bb_bTeamCards = false, bb_bGlobalCards = false;
	protected static boolean bb_bTeamProgress = false, bb_bGlobalProgress = false;
	protected static boolean bb_bGenerateLoot = false;
	protected static boolean bb_bHasWinnerGift = false;
	protected static boolean bb_bUpdateFrame = false;

	private BingoClientProxy()
	{

	}

	/**
	 * Each screen is built only if its field is still null, so repeated calls keep the existing
	 * instances along with any state they hold.
	 */
	public static void Init()
	{
		if (bb_kBingoWinnersScreen == null)
			bb_kBingoWinnersScreen = new BingoWinnersScreen();
		if (bb_kBingoStartScreen == null)
			bb_kBingoStartScreen = new BingoStartScreen();
		if (bb_kBingoCardScreen == null)
			bb_kBingoCardScreen = new BingoCardScreen();
	}

	/**
	 * The Play methods call into the returned player with no null check, so they rely on a client
	 * player being present.
	 */
	public static Player GetClientPlayer()
	{
		return Minecraft.m_91087_().f_91074_;
	}

	public static void SetTeamColor(int iTeamColor)
	{
		bb_iTeamColor = iTeamColor;
	}

	public static int GetTeamColor()
	{
		return bb_iTeamColor;
	}

	public static void SetGameJoined(boolean bGameJoined)
	{
		bb_bGameJoined = bGameJoined;
	}

	public static boolean GetGameJoined()
	{
		return bb_bGameJoined;
	}

	public static void SetGameStarted(boolean bGameStarted)
	{
		bb_bGameStarted = bGameStarted;
	}

	public static boolean GetGameStarted()
	{
		return bb_bGameStarted;
	}

	public static void SetGameEnded(boolean bGameEnded)
	{
		bb_bGameEnded = bGameEnded;
	}

	public static boolean GetGameEnded()
	{
		return bb_bGameEnded;
	}

	public static void SetSessionPlayers(List<String> vkSessionPlayers)
	{
		// Copies the list so later changes to the caller's list don't reach the stored one; a null
		// argument throws NullPointerException from the ArrayList constructor.
		bb_vkSessionPlayers = new ArrayList<String>(vkSessionPlayers);
	}

	public static List<String> GetSessionPlayers()
	{
		// Returns the stored list itself, so changes made by the caller alter the client state
		// directly.
		return bb_vkSessionPlayers;
	}

	public static void SetBingoPlayers(Map<String, Integer> vkBingoPlayers)
	{
		// Same copy-on-set rule as SetSessionPlayers, including the exception on null;
		// GetBingoPlayers then returns the live copy.
		bb_vkBingoPlayers = new HashMap<String, Integer>(vkBingoPlayers);
	}

	public static Map<String, Integer> GetBingoPlayers()
	{
		return bb_vkBingoPlayers;
	}

	public static void SetBingoWinners(Map<String, Integer> vkBingoWinners)
	{
		// Copies the map, so the caller's map and the stored one can change independently
		// afterwards.
		bb_vkBingoWinners = new HashMap<String, Integer>(vkBingoWinners);
	}

	public static Map<String, Integer> GetBingoWinners()
	{
		return bb_vkBingoWinners;
	}

	public static void SetBoard(BingoBoard kBingoBoard)
	{
		// Stores a new BingoBoard built from the argument rather than the argument itself, so the
		// caller's board and the stored one are separate objects.
		bb_kBingoBoard = new BingoBoard(kBingoBoard);
	}

	public static BingoBoard GetBoard()
	{
		return bb_kBingoBoard;
	}

	public static void OpenBingoStartScreen()
	{
		// Passes the field as it stands, and before Init it is still null.
		Minecraft.m_91087_().m_91152_(bb_kBingoStartScreen);
	}

	public static void OpenBingoWinnersScreen()
	{
		Minecraft.m_91087_().m_91152_(bb_kBingoWinnersScreen);
	}

	public static void OpenBingoCardScreen()
	{
		Minecraft.m_91087_().m_91152_(bb_kBingoCardScreen);
	}

	/**
	 * The sound codes of BingoCommonProxy map to the methods below. Any other value plays nothing.
	 * The cancelled and quit codes play the same sound.
	 */
	public static void PlaySound(int iTrackType)
	{
		// Case labels must be compile-time constants, so each BingoCommonProxy sound code has to
		// be a constant int.
		switch (iTrackType)
		{
			case BingoCommonProxy.OPEN_CARD_SOUND -> PlayOpenCardSound();
			case BingoCommonProxy.START_GAME_SOUND -> PlayBingoStartSound();
			case BingoCommonProxy.GAME_WON_SOUND -> PlayBingoWonSound();
			case BingoCommonProxy.PLAYER_ADDED_SOUND -> PlayAddPlayerSound();
			case BingoCommonProxy.GAME_CANCELLED_SOUND -> PlayGameCancelledSound();
			case BingoCommonProxy.PLAYER_QUIT_SOUND -> PlayPlayerQuitSound();
		}
	}

	public static void PlayBingoWonSound()
	{
		// The won and start sounds are built from the same resource location, so both play the
		// same sound, and a new SoundEvent object is made on each call.
		ResourceLocation kLocation = new ResourceLocation("minecraft", "ui.toast.challenge_complete");
		SoundEvent kSound = new SoundEvent(kLocation);
		GetClientPlayer().m_5496_(kSound, 0.9f, 1.0f);
	}

	public static void PlayBingoStartSound()
	{
		ResourceLocation kLocation = new ResourceLocation("minecraft", "ui.toast.challenge_complete");
		SoundEvent kSound = new SoundEvent(kLocation);
		GetClientPlayer().m_5496_(kSound, 0.9f, 1.0f);
	}

	public static void PlayGameCancelledSound()
	{
		GetClientPlayer().m_5496_(SoundEvents.f_11983_, 0.9f, 1.0f);
	}

	public static void PlayAddPlayerSound()
	{
		GetClientPlayer().m_5496_(SoundEvents.f_12211_, 0.9f, 1.0f);
	}

	public static void PlayOpenCardSound()
	{
		GetClientPlayer().m_5496_(SoundEvents.f_12642_, 0.9f, 1.0f);
	}

	public static void PlayPlayerQuitSound()
	{
		GetClientPlayer().m_5496_(SoundEvents.f_11983_, 0.9f, 1.0f);
	}

	public static void SetUseRecipes(boolean bUseRecipes)
	{
		bb_bUseRecipes = bUseRecipes;
	}

	public static boolean GetUseRecipes()
	{
		return bb_bUseRecipes;
	}

	public static void SetUseVanilla(boolean bUseVanilla)
	{
		bb_bUseVanilla = bUseVanilla;
	}

	public static boolean GetUseVanilla()
	{
		return bb_bUseVanilla;
	}

	public static void SetUseCustom(boolean bUseCustom)
	{
		bb_bUseCustom = bUseCustom;
	}

	public static boolean GetUseCustom()
	{
		return bb_bUseCustom;
	}

	public static void SetTeamCards(boolean bTeamCards)
	{
		bb_bTeamCards = bTeamCards;
	}

	public static boolean GetTeamCards()
	{
		return bb_bTeamCards;
	}

	public static void SetGlobalCards(boolean bGlobalCards)
	{
		bb_bGlobalCards = bGlobalCards;
	}

	public static boolean GetGlobalCards()
	{
		return bb_bGlobalCards;
	}

	public static void SetTeamProgress(boolean bTeamProgress)
	{
		bb_bTeamProgress = bTeamProgress;
	}

	public static boolean GetTeamProgress()
	{
		return bb_bTeamProgress;
	}

	public static void SetGlobalProgress(boolean bGlobalProgress)
	{
		bb_bGlobalProgress = bGlobalProgress;
	}

	public static boolean GetGlobalProgress()
	{
		return bb_bGlobalProgress;
	}

	public static boolean GetLootGeneration()
	{
		return bb_bGenerateLoot;
	}

	public static void SetLootGeneration(boolean bGenerateLoot)
	{
		bb_bGenerateLoot = bGenerateLoot;
	}

	public static boolean GetUpdateFrame()
	{
		return bb_bUpdateFrame;
	}

	public static void SetUpdateFrame(boolean bUpdateFrame)
	{
		bb_bUpdateFrame = bUpdateFrame;
	}

	public static boolean GetHasWinnerGift()
	{
		return bb_bHasWinnerGift;
	}

	public static void SetHasWinnerGift(boolean bHasWinnerGift)
	{
		bb_bHasWinnerGift = bHasWinnerGift;
	}
}
