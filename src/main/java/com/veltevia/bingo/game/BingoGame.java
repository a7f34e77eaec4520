package com.veltevia.bingo.game;

import com.veltevia.bingo.card.BingoCardProvider;
import com.veltevia.bingo.network.BingoCommonProxy;
import com.veltevia.bingo.network.BingoNetwork;
import com.veltevia.bingo.network.packets.BingoPacketUpdateClientDataSendToClient;
import com.veltevia.bingo.utilities.BingoCommonConfig;
import com.veltevia.bingo.utilities.BingoUtilities;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.ChatFormatting;
import net.minecraft.advancements.Advancement;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.ServerAdvancementManager;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

/**
 * Server-side state for one bingo game: the advancement pools keyed by bingo ID, the last computed
 * winners and a name-to-team cache. Per-player state lives in the BingoSave capability.
 */
public class BingoGame 
{
	/**
	 * Declaration and Definition of Constants. 
	 */	
	public static final int TEAM_NULL	   = -1;
	public static final int TEAM_NEUTRAL   =  0;
	public static final int TEAM_RED       =  1;
	public static final int TEAM_BLUE      =  2;
	
	/**
	 * Equal to the 25 cells of the 5 x 5 grid walked by the board loops.
	 */
	public static final int MIN_ADVANCEMENT_COUNT = 25;
	/**
	 * Every code except PLAYER_COUNT_ERROR is negative, so AddBingoPlayer can tell an error from a
	 * count with "< 0". PLAYER_COUNT_ERROR is 0, meaning no players.
	 */
	public static final int MIN_ADVANCEMENT_COUNT_ERROR = -2780;
	public static final int GAME_STARTED_ERROR = -65;
	public static final int PLAYER_COUNT_ERROR =  0;
	public static final int PLAYER_ADDED_ERROR = -2781;
	public static final int PLAYER_FOUND_ERROR = -1;
	
	/**
	 * Declaration and Definition of Variables. 
	 */
	protected Map<Integer, Advancement> bb_vkMinecraftAdvancements = new HashMap<Integer, Advancement>();
	/**
	 * Both pools share the same bingo ID keys. An ID of 0 or below never has an entry, which is
	 * why lookups treat it as having no advancement.
	 */
	protected Map<Integer, BingoAdvancement> bb_vkBingoAdvancements = new HashMap<Integer, BingoAdvancement>();
	
	/**
	 * Winner name to team color, filled only by UpdateBingoWinners and the AddTeam methods, and
	 * cleared at start and reset.
	 */
	protected Map<String, Integer> bb_vszBingoWinnerTeams  = new HashMap<String, Integer>();
	protected Map<String, ServerPlayer> bb_vkBingoWinnerPlayers = new HashMap<String, ServerPlayer>();
	/**
	 * Name to team cache, overwritten from the capability before each read. Entries are never
	 * removed.
	 */
	protected Map<String, Integer> bb_viBingoTeams = new HashMap<String, Integer>();
	
	/**
	 * False from the start of LoadAdvancements until both pools are swapped in. The lazy loaders
	 * below reload while it is false.
	 */
	protected boolean bb_bAdvancementsLoaded =  false;
		
	/**
	 * Game Management Methods.
	 * 
	 * Start, End, Reset, and Manage the Bingo Game.
	 */
	public int StartGame(MinecraftServer kServer) 
	{
		// Config is read once, so every player in this start gets boards under the same flags.
		boolean bUseRecipes  = BingoCommonProxy.GetUseRecipes();
		boolean bUseVanilla  = BingoCommonProxy.GetUseVanilla();
    	boolean bUseCustom   = BingoCommonProxy.GetUseCustom();
    	
    	boolean bTeamCards   = BingoCommonProxy.GetTeamCards();
    	boolean bGlobalCards = BingoCommonProxy.GetGlobalCards();
    	
    	int iAdvancementCount = 0;
    	
    	// 1. Get the list of players.
    	List<ServerPlayer> vkActivePlayers = GetGamePlayerList(kServer);
    	
    	// 2. Load Advancements using the bUseRecipes, bUseVanilla, bUseCustom flags.
    	if (bb_bAdvancementsLoaded)
    	{
    		iAdvancementCount = LoadAdvancements(kServer, bUseRecipes, bUseVanilla, bUseCustom);
    	}
    	else
    	{
    		iAdvancementCount = -1;
    	}
    	
    	// 3. Add each player to the game.
    	if (iAdvancementCount >= BingoGame.MIN_ADVANCEMENT_COUNT)
    	{
        	if (vkActivePlayers.size() > 0)
        	{
        		// Clears the previous game's winners before new boards exist.
        		bb_vszBingoWinnerTeams.clear();
        		
    	    	// Every pooled advancement is revoked from every joined player before boards are
    	    	// handed out. Otherwise progress earned before the game would read as done and
    	    	// mark squares at once.
    	    	for(Advancement kAdvancement : bb_vkMinecraftAdvancements.values()) 
    	    	{
    	    		// Revoke the minecraft advancements.
			    	for(ServerPlayer kPlayer : vkActivePlayers)
			    	{
			    		// Revoke every criterion of the advancement.
			            for(String szCriteria : kAdvancement.m_138325_().keySet()) 
			            {
			            	kPlayer.m_8960_().m_135998_(kAdvancement, szCriteria); //<-- revoke method
			            }
			    	}
    	    	}
    	    	
    	    	// If the list has no entries, something is wrong.
    	    	if (bb_vkBingoAdvancements == null) return BingoGame.GAME_STARTED_ERROR;
    	    	if (bb_vkBingoAdvancements.size() <= 0) return BingoGame.GAME_STARTED_ERROR;
    	    	
    	    	// Create a global board based on the current advancement list.
    	    	BingoBoard kGlobalBoard = new BingoBoard(bb_vkBingoAdvancements);
    	    	BingoBoard kRedBoard = new BingoBoard(bb_vkBingoAdvancements);
    	    	BingoBoard kBlueBoard = new BingoBoard(bb_vkBingoAdvancements);
        		
			    // Give each player a new bingo board.
			    for(ServerPlayer kPlayer : vkActivePlayers) 
			    {
			    	BingoCommonProxy.UpdatePlayerConfigSaveData(kServer, kPlayer);
			    	
			    	kPlayer.getCapability(BingoCardProvider.BINGO_SAVE).ifPresent(kBingoSave -> 
			    	{
						kBingoSave.SetGameStarted(true);
						kBingoSave.SetGameEnded(false);
						
						// Global cards take precedence over team cards when both flags are set.
						// Under team cards, players on neither red nor blue get a board of their
						// own.
						if (bGlobalCards)
						{
							// If all players on the same bingo card.
							kBingoSave.CreateBingoBoard(kGlobalBoard);
						}
						else if (bTeamCards)
						{
							// If each team plays on a shared board.
							if (kBingoSave.GetTeamColor() == BingoGame.TEAM_RED)
							{
								kBingoSave.CreateBingoBoard(kRedBoard);
							}
							else if (kBingoSave.GetTeamColor() == BingoGame.TEAM_BLUE)
							{
								kBingoSave.CreateBingoBoard(kBlueBoard);
							}
							else
							{
								// For non-team players.
								kBingoSave.CreateBingoBoard(new BingoBoard(bb_vkBingoAdvancements));
							}
						}
						else 
						{
							// For separate cards all players generate their own card.
							kBingoSave.CreateBingoBoard(new BingoBoard(bb_vkBingoAdvancements));
						}		    	    	
					});
			    	
		       		CheckAdvancementProgress(kServer, kPlayer);
			    }
    	    	
			    BingoCommonProxy.UpdateGame(kServer);
			    
        		return vkActivePlayers.size();
        	}
        	else
        	{
        		return BingoGame.PLAYER_COUNT_ERROR;
        	}
    	}
    	else
    	{
    		return BingoGame.MIN_ADVANCEMENT_COUNT_ERROR;
    	}
	}
	
	/**
	 * Rebuilds both pools and returns their size. IDs follow the manager's iteration order, so a
	 * reload with other flags can renumber advancements.
	 */
	public int LoadAdvancements(MinecraftServer kServer, boolean bUseRecipes, boolean bUseVanilla, boolean bUseCustom)
	{
		// Cleared first, so if an exception escapes midway the flag stays false and later callers
		// reload.
		bb_bAdvancementsLoaded = false;
		
		// Get the list of minecraft advancements.
		Map<Integer, Advancement> akAdvancementList = new HashMap<Integer, Advancement>();	
		Map<Integer, BingoAdvancement> akValidSquares = new HashMap<Integer, BingoAdvancement>();
		
		// IDs start at 1 and grow only when an entry is stored, so the keys of both maps are
		// exactly 1..size() with no gaps. The range checks "0 < ID <= size()" elsewhere rely on
		// this.
		int iAdvIndex = 1;
		ServerAdvancementManager kAdvancementManager = kServer.m_129889_();
		for(Advancement kAdvancement : kAdvancementManager.m_136028_()) 
		{
			// Ignore root advancements.
    		String szID = kAdvancement.m_138327_().toString();
    		// Skips IDs whose last path segment is "root", ignoring case. "minecraft:story/root"
    		// matches the first test, "ns:a/b/root" only the second, and "ns:root" the third. With
    		// no ':' in the ID, indexOf gives -1 and the whole string is compared.
    		if ((szID.indexOf('/') >= 0 && szID.substring(szID.indexOf('/') + 1).equalsIgnoreCase("root")) ||
    			(szID.lastIndexOf('/') >= 0 && szID.substring(szID.lastIndexOf('/') + 1).equalsIgnoreCase("root")) ||
    		    (szID.substring(szID.indexOf(':') + 1).equalsIgnoreCase("root")))
    		{
        		continue;
    		}
    		
    		// Create a valid square using the advancement and get the title/name.
			BingoAdvancement kBingoAdvancement = BingoAdvancement.CreateBingoAdvancement(iAdvIndex, kAdvancement);
    		
    		// Check the minecraft advancement criteria based on the recipe, vanilla, and custom flags.
    		if (szID.startsWith("minecraft:recipe"))
    		{
    			if (bUseRecipes && bUseVanilla)
    			{
    				akAdvancementList.put(iAdvIndex, kAdvancement);
    				akValidSquares.put(iAdvIndex, kBingoAdvancement);
    				iAdvIndex++;
    			}
    		}
    		else if (szID.startsWith("minecraft:"))
    		{
    			if (bUseVanilla)
    			{
    				akAdvancementList.put(iAdvIndex, kAdvancement);
    				akValidSquares.put(iAdvIndex, kBingoAdvancement);
    				iAdvIndex++;
    			}
			} 
    		else 
			{
    			if (bUseCustom)
    			{
    				if (bUseRecipes)
    				{
        				// Add all recipes and custom goals.
    					akAdvancementList.put(iAdvIndex, kAdvancement);
        				akValidSquares.put(iAdvIndex, kBingoAdvancement);
        				iAdvIndex++;			
    				}
    				else
    				{
        				// Add only custom goals.
    					if (kBingoAdvancement.bRecipe == false)
    					{
        					akAdvancementList.put(iAdvIndex, kAdvancement);
        					akValidSquares.put(iAdvIndex, kBingoAdvancement);
        					iAdvIndex++;
    					}
    				}
    			}    			
			}
		}		
    	
		bb_vkMinecraftAdvancements = akAdvancementList;		
		bb_vkBingoAdvancements = akValidSquares;
    	
    	// Keep the list indexed for future selection.
		BingoUtilities.LOG.info("BINGO: The game has loaded " + bb_vkBingoAdvancements.size() + " advancements.");
		
    	bb_bAdvancementsLoaded = true;
		
		return bb_vkBingoAdvancements.size();
	}
	
	public List<BingoAdvancement> GetBingoAdvancementList()
	{
		// A copy in the map's iteration order, which is not guaranteed to be by ID.
		return new ArrayList<BingoAdvancement>(bb_vkBingoAdvancements.values());
	}
	
	public int GetBingoAdvancementCount()
	{
		if (bb_bAdvancementsLoaded)
		{
			return bb_vkBingoAdvancements.size();
		}
		else
		{
			// -1 means no load has completed, which is distinct from a load that found 0.
			return -1;
		}
	}

	public void ResetGame(MinecraftServer kServer) 
	{
		bb_vszBingoWinnerTeams.clear();
    	// Uses all server players, not only joined ones, so players who quit are cleared too.
    	List<ServerPlayer> vkPlayers = GetServerPlayerList(kServer);
		for(ServerPlayer kPlayer : vkPlayers) 
		{
			ResetPlayer(kPlayer);
		}
	}

	public void ResetPlayer(ServerPlayer kPlayer) 
	{
		// Reset the capability.
		kPlayer.getCapability(BingoCardProvider.BINGO_SAVE).ifPresent(kBingoSave -> 
    	{
			kBingoSave.SetGameStarted(false);
			kBingoSave.SetGameEnded(false);
			kBingoSave.SetGameJoined(false);
			kBingoSave.SetTeamColor(BingoGame.TEAM_NULL);
			kBingoSave.SetBingoBoard(null);
    	});
	}
	
	/* This function will reset the player square information.  
	 * Should be used only to quit a game.
	 */
	public void QuitGame(ServerPlayer kPlayer)
	{
		// Remove player from game and save new information.
		kPlayer.getCapability(BingoCardProvider.BINGO_SAVE).ifPresent(kBingoSave -> 
    	{
			kBingoSave.SetGameJoined(false);
			kBingoSave.SetBingoBoard(null);
			// Read before being set to TEAM_NULL, so the quit message can color the name by the
			// old team.
			int iTeamColor = kBingoSave.GetTeamColor();
			
			// Alert the user in chat.
			PrintPlayerQuitMessage(kPlayer, iTeamColor);
			
			kBingoSave.SetTeamColor(BingoGame.TEAM_NULL);
    	});

	}
	
	/* This function will return true if there are 1 or more winners.
	 */
	public boolean CheckBingoWinners(MinecraftServer kServer)
	{
		return (bb_vszBingoWinnerTeams.size() > 0);
	}
	
	/* Keep a list of the winning players and their team color.
	 */
	public Map<String, Integer> GetBingoWinners()
	{
		// Returns the live map, so changes by the caller alter the game's winner set.
		return bb_vszBingoWinnerTeams;
	}	
	
	/* Keep a list of all players in the game.
	 */
	public List<String> GetPlayerNames(MinecraftServer kServer)
	{
		List<String> vszPlayerList = new ArrayList<String>();
		
		for (Player kPlayer : GetGamePlayerList(kServer))
		{
			vszPlayerList.add(kPlayer.m_7755_().getString());
		}
		
		BingoUtilities.LOG.info("The game has loaded " + vszPlayerList.size() + " players.");
		
		return vszPlayerList;
	}
	
	/**
	 * Debugging methods.  
	 */
	public Component GetDebugRow(BingoBoard kBingoBoard, int iRow) 
	{
		Component szDebugRow = Component.m_237119_();
		String szBingoID = "";
		int iBingoID = -1;
		
		for (int i = 0; i < 5; i++) 
		{
			iBingoID = kBingoBoard.GetSquareBingoID(i, iRow);
			
			// Pads each cell to 5 characters for IDs up to 4 digits: 7 becomes "   7 ", 42 becomes
			// "  42 ", 512 becomes " 512 " and -1 becomes "  -1 ". Green marks done, red not done.
			if (iBingoID < 0) {szBingoID = "  ";}
			else if (iBingoID < 10) {szBingoID = "   ";}
			else if (iBingoID < 100) {szBingoID = "  ";}
			else if (iBingoID < 1000) {szBingoID = " ";}
			else {szBingoID = "";}
		
			szBingoID = szBingoID + iBingoID + " ";
			
			if (kBingoBoard.GetSquareCompleted(i, iRow)) 
			{
				szDebugRow = szDebugRow.m_6881_().m_7220_(Component.m_237113_(szBingoID).m_130940_(ChatFormatting.GREEN));
			} 
			else 
			{
				szDebugRow = szDebugRow.m_6881_().m_7220_(Component.m_237113_(szBingoID).m_130940_(ChatFormatting.RED));
			}
		}
		
		return szDebugRow;
	}
	
	public Component GetDebugCol(BingoBoard kBingoBoard, int iCol) 
	{
		Component szDebugCol = Component.m_237119_();
		
		for (int j = 0; j < 5; j++) 
		{
			// No padding here, so cell widths vary with the ID's digit count.
			String szBingoID = " " + kBingoBoard.GetSquareBingoID(iCol, j) + " "; 
			
			if (kBingoBoard.GetSquareCompleted(iCol, j)) 
			{
				szDebugCol = szDebugCol.m_6881_().m_7220_(Component.m_237113_(szBingoID).m_130940_(ChatFormatting.GREEN));
			} 
			else 
			{
				szDebugCol = szDebugCol.m_6881_().m_7220_(Component.m_237113_(szBingoID).m_130940_(ChatFormatting.RED));
			}
		}
		
		return szDebugCol;
	}
	
	public Component GetDebugSquare(BingoBoard kBingoBoard, int iCol, int iRow) 
	{
		String szBingoID = " " + kBingoBoard.GetSquareBingoID(iCol, iRow) + " "; 
		Component szDebugSquare = Component.m_237119_();
		
		if (kBingoBoard.GetSquareCompleted(iCol, iRow)) 
		{
			szDebugSquare = szDebugSquare.m_6881_().m_7220_(Component.m_237113_(szBingoID).m_130940_(ChatFormatting.GREEN));
		} 
		else 
		{
			szDebugSquare = szDebugSquare.m_6881_().m_7220_(Component.m_237113_(szBingoID).m_130940_(ChatFormatting.RED));
		}
		
		return szDebugSquare;
	}
	
	public List<Component> GetDebugCard(BingoBoard kBingoBoard) 
	{
		List<Component> vszDebugCard = new ArrayList<Component>();
		Component szDebugRow = Component.m_237119_(); 
		
		for (int iRow = 0; iRow < 5; iRow++) 
		{
			szDebugRow = GetDebugRow(kBingoBoard, iRow);
			vszDebugCard.add(szDebugRow);
		}
		
		return vszDebugCard;
	}
	
	public List<Component> GetDebugAdvancement(BingoBoard kBingoBoard, int iCol, int iRow)
	{
		List<Component> vszAdvancementList = new ArrayList<Component>();
		Component szDebugLabel = Component.m_237119_();
		Component szDebugAdvancement = Component.m_237119_();
		
		if (bb_vkBingoAdvancements.size() <= 0) return vszAdvancementList;
		// The center square has no advancement and yields an empty list, as does an empty pool.
		if (iCol == 2 && iRow == 2) return vszAdvancementList;
		
		BingoSquare kBingoSquare = kBingoBoard.GetSquare(iCol, iRow);
		
		szDebugLabel = Component.m_237113_("" + kBingoSquare.kAdvancement.iBingoID).m_7220_(Component.m_237113_(" - ")).m_7220_(Component.m_237115_(kBingoSquare.kAdvancement.szTitle)).m_130940_(ChatFormatting.GOLD);
		szDebugAdvancement = Component.m_237113_("   ").m_7220_(Component.m_237115_(kBingoSquare.kAdvancement.szDescription)).m_130940_(ChatFormatting.WHITE);
		
		vszAdvancementList.add(szDebugLabel);
		vszAdvancementList.add(szDebugAdvancement);
		
		return vszAdvancementList;
	}
	
	public List<Component> GetDebugAdvancement(int iBingoID)
	{
		List<Component> vszAdvancementList = new ArrayList<Component>();
		Component szDebugLabel = Component.m_237119_();
		Component szDebugAdvancement = Component.m_237119_();
		
		if (bb_vkBingoAdvancements.size() <= 0) return vszAdvancementList;
		
		// Precondition: iBingoID must be a loaded ID from 1 to the count, or the lines below
		// dereference null.
		BingoAdvancement kAdvancement = bb_vkBingoAdvancements.get(iBingoID);
		
		szDebugLabel = Component.m_237113_("" + kAdvancement.iBingoID).m_7220_(Component.m_237113_(" - ")).m_7220_(Component.m_237115_(kAdvancement.szTitle)).m_130940_(ChatFormatting.GOLD);
		szDebugAdvancement = Component.m_237113_("   ").m_7220_(Component.m_237115_(kAdvancement.szDescription)).m_130940_(ChatFormatting.WHITE);
		
		vszAdvancementList.add(szDebugLabel);
		vszAdvancementList.add(szDebugAdvancement);
		
		return vszAdvancementList;
	}
	
	/**
	 * Board Management. 
	 */
	protected void UpdateGameProgress(MinecraftServer kServer) 
	{
		// If no advancements, return.
		if (bb_vkBingoAdvancements.size() <= 0) return;
		
		List<ServerPlayer> vkPlayers = GetGamePlayerList(kServer);
		if (vkPlayers.size() <= 0) return;
		
	    // Update the bingo card of each player.
	    for(ServerPlayer kPlayer : vkPlayers) 
	    {
	    	UpdateBingoCard(kServer, kPlayer);
	    }
	}
	
	/**
	 * Reads from a local board filled by Copy from the capability.
	 */
	protected void UpdateBingoCard(MinecraftServer kServer, ServerPlayer kPlayer)
	{
		// If the advancements dont exist, load them.
		if (!bb_bAdvancementsLoaded)
		{
			LoadAdvancements(kServer, BingoCommonProxy.GetUseRecipes(), BingoCommonProxy.GetUseVanilla(), BingoCommonProxy.GetUseCustom());
		}
	    
	    boolean bCompleted = false;
	    // If the player lacks the capability, the board stays as constructed.
	    BingoBoard kBingoBoard = new BingoBoard();
	    String szPlayerID = kPlayer.m_7755_().getString();
	    
	    // Get a board, and team color for the player.
	    kPlayer.getCapability(BingoCardProvider.BINGO_SAVE).ifPresent(kBingoSave -> 
    	{
		   kBingoBoard.Copy(kBingoSave.GetBingoBoard());
		   
			if (bb_viBingoTeams.containsKey(szPlayerID))
			{
				bb_viBingoTeams.replace(szPlayerID, kBingoSave.GetTeamColor());
		   	}
		   	else
		   	{
				bb_viBingoTeams.put(szPlayerID, kBingoSave.GetTeamColor());
		   	}
    	});
	    
	    // Check each square except the center one.	    
	    for (int j = 0; j < 5; j++) 
	    {
	      for (int i = 0; i < 5; i++) 
	      {
	    	 // False only at i = 2, j = 2, the center square, so 24 of the 25 squares are checked.
	    	 if ((i != 2) || (j != 2))
	    	 {
 		    	BingoSquare kBingoSquare = kBingoBoard.GetSquare(i, j);
 		    	int iBingoID = kBingoSquare.kAdvancement.iBingoID;
 		    	bCompleted = kBingoSquare.bDone;
 		    	
 		    	Advancement kAdvancement = null;
 		    	
 		    	// Skip bingo IDs that are out of range.
 		    	if (iBingoID <= bb_vkMinecraftAdvancements.size())
 		    	{
	 		    	// The handler bingo ID of 2,2 is null, get advancement otherwise.
	 		    	if (iBingoID > 0)
	 		    	{
	 		    		kAdvancement = bb_vkMinecraftAdvancements.get(iBingoID);
	 		    	}
			    	
			    	// Ignore null advancements.
			    	if (kAdvancement !=  null)
			    	{
			    		// For incomplete squares, inspect for changes.
				    	if (!bCompleted)
				    	{
				    		// Only squares not yet done are inspected, so a completed square is
				    		// never re-awarded from here.
				    		UpdateAdvancementProgress(kServer, kPlayer, kAdvancement);
				    	}
		    	  	}
 		    	}
	    	}
	      }
	    }
	}
	
	public void CheckAdvancementProgress(MinecraftServer kServer, ServerPlayer kPlayer)
	{
		UpdateBingoCard(kServer, kPlayer);
	}

	
	protected void UpdateAdvancementProgress(MinecraftServer kServer, ServerPlayer kPlayer, Advancement kAdvancement)
	{
		// Check the advancement for completion by the player.
		boolean bCompleted = kPlayer.m_8960_().m_135996_(kAdvancement).m_8193_();
		String szPlayerID = kPlayer.m_5446_().getString();
		
		// Check the team color for the player.
	    kPlayer.getCapability(BingoCardProvider.BINGO_SAVE).ifPresent(kBingoSave -> 
    	{
		   
		   	if (bb_viBingoTeams.containsKey(szPlayerID))
		   	{
		   		bb_viBingoTeams.replace(szPlayerID, kBingoSave.GetTeamColor());
		   	}
		   	else
		   	{
		   		bb_viBingoTeams.put(szPlayerID, kBingoSave.GetTeamColor());
		   	}
    	});
	    
	    // Unboxing a missing entry throws. The player must have the BINGO_SAVE capability or an
	    // earlier entry in bb_viBingoTeams.
	    int iTeamColor = bb_viBingoTeams.get(szPlayerID);
		
		if (bCompleted)
		{
			// Global progress overrides team progress. Under team progress, any color other than
			// TEAM_NEUTRAL, TEAM_NULL included, takes the team path.
			if (BingoCommonConfig.GetGlobalProgress())
			{
		      	AwardGlobalProgress(kServer, kAdvancement);
			}
			else if (BingoCommonConfig.GetTeamProgress())
			{
				if (iTeamColor != BingoGame.TEAM_NEUTRAL)
				{
					AwardTeamProgress(kServer, iTeamColor, kAdvancement);
				}
				else
				{
			      	AwardPlayerProgress(kServer, kPlayer, kAdvancement);
				}
			}
			else
			{
		      	AwardPlayerProgress(kServer, kPlayer, kAdvancement);
			}
		}
	}
	
	protected void AwardPlayerProgress(MinecraftServer kServer, ServerPlayer kPlayer, Advancement kAdvancement)
	{
		if (!bb_bAdvancementsLoaded)
		{
			LoadAdvancements(kServer, BingoCommonProxy.GetUseRecipes(), BingoCommonProxy.GetUseVanilla(), BingoCommonProxy.GetUseCustom());
		}
		
		// Get the board for this player.
		BingoBoard kBingoBoard = new BingoBoard();
		kPlayer.getCapability(BingoCardProvider.BINGO_SAVE).ifPresent(kBingoSave -> 
	    {
		   kBingoBoard.Copy(kBingoSave.GetBingoBoard());
	    });
	    
	    // Mark every square on the board that matches the advancement.
		for (int j = 0; j < 5; j++) 
		{
			for (int i = 0; i < 5; i++) 
			{
				if ((i != 2) || (j != 2))
				{
			    	BingoSquare kBingoSquare = kBingoBoard.GetSquare(i, j);
			    	int iBingoID = kBingoSquare.iBingoID;
			    	
			    	// Skip bingo IDs that are out of range.
			    	if (iBingoID <= bb_vkMinecraftAdvancements.size())
			    	{
			    		// The handler bingo ID of 2,2 is null, get advancement otherwise.
			    		if (iBingoID > 0)
			    		{
				    		// Matches by Minecraft ID string rather than bingo ID, so every square
				    		// holding this advancement is marked.
				    		String szID = kAdvancement.m_138327_().toString();
				    		if (szID.equals(kBingoSquare.kAdvancement.szMinecraftID))
				    		{
				    			BingoCommonProxy.SetPlayerBingoAdvancement(kServer, kPlayer, i, j, true);
			        		}
		    	  		}
			    	}
		    	}
		    }
		}			    
	}
	
	protected void AwardTeamProgress(MinecraftServer kServer, int iTeamColor, Advancement kAdvancement)
	{
		if (bb_vkBingoAdvancements.size() <= 0) return;
		
		List<ServerPlayer> vkPlayers = GetGamePlayerList(kServer);
		if (vkPlayers.size() <= 0) return;
		
	    // Award the progress to each player of the team.
	    for(ServerPlayer kPlayer : vkPlayers) 
	    {
	    	String szPlayerID = kPlayer.m_5446_().getString();
			
			// Check the team color for the player.
		    kPlayer.getCapability(BingoCardProvider.BINGO_SAVE).ifPresent(kBingoSave -> 
	    	{
			   
			   	if (bb_viBingoTeams.containsKey(szPlayerID))
			   	{
			   		bb_viBingoTeams.replace(szPlayerID, kBingoSave.GetTeamColor());
			   	}
			   	else
			   	{
			   		bb_viBingoTeams.put(szPlayerID, kBingoSave.GetTeamColor());
			   	}
	    	});

	    	// Check if the team color matches the one sent in. 
			if (iTeamColor == bb_viBingoTeams.get(kPlayer.m_5446_().getString()))
			{
				AwardPlayerProgress(kServer, kPlayer, kAdvancement);
			}
	    }
		
	}
	
	protected void AwardGlobalProgress(MinecraftServer kServer, Advancement kAdvancement)
	{
		if (bb_vkBingoAdvancements.size() <= 0) return;
		
		List<ServerPlayer> vkPlayers = GetGamePlayerList(kServer);
		if (vkPlayers.size() <= 0) return;
		
	    // Award the progress to each player in the game.
	    for(ServerPlayer kPlayer : vkPlayers) 
	    {
	    	AwardPlayerProgress(kServer, kPlayer, kAdvancement);
	    }
	}
	
	public void UpdateBingoWinners(MinecraftServer kServer)
	{
		if (BingoCommonProxy.GetGameEnded(kServer)) return;
		if (!BingoCommonProxy.GetGameStarted(kServer)) return;
		
		// If the game is set to generate random loot gifts.
		boolean bGenerateLoot = BingoCommonProxy.GetLootGeneration();
		
		// Both winner maps are rebuilt from scratch on each call, so a player stays a winner only
		// while CheckWinner still holds.
		bb_vszBingoWinnerTeams.clear();
		bb_vkBingoWinnerPlayers.clear();
		
		for (ServerPlayer kPlayer : GetGamePlayerList(kServer))
		{
		    kPlayer.getCapability(BingoCardProvider.BINGO_SAVE).ifPresent(kBingoSave -> 
	    	{

				// Check if the bingo card for this player wins the game.
				if (kBingoSave.CheckWinner())
				{
					String szPlayerID = kPlayer.m_5446_().getString();
			    	if (!bb_vszBingoWinnerTeams.containsKey(szPlayerID))
			    	{
			    		bb_vszBingoWinnerTeams.put(szPlayerID, kBingoSave.GetTeamColor());
			    	}
					
					if (!bb_vkBingoWinnerPlayers.containsKey(szPlayerID))
			    	{
						bb_vkBingoWinnerPlayers.put(szPlayerID, kPlayer);
			    	}
				}
	    	});
		}
		
		// If there are any winners, add the rest of their teams to the winners. 
		if (bb_vszBingoWinnerTeams.size() > 0)
		{
			// Red and blue are checked independently, so both teams can be added as winners in the
			// same pass.
			if (TeamRedWins())
			{
				AddTeamRedToWinners(kServer);
			}
			
			if (TeamBlueWins())
			{
				AddTeamBlueToWinners(kServer);
			}
			
			// If the game is set to generate random loot gifts.
			if (bGenerateLoot)
			{
				GivePlayerGameWonGifts(kServer);
			}
		}
	}
	
	private void GivePlayerGameWonGifts(MinecraftServer kServer)
	{
		// Give Loot to all the winners of the game.
		for (ServerPlayer kPlayer : bb_vkBingoWinnerPlayers.values())
		{
			GivePlayerGameWinnerGift(kPlayer, kServer);
		}
	}
	
	public void EndGame(MinecraftServer kServer)
	{
		// Mark the game as ended in the capability of each player.
		for (ServerPlayer kPlayer : GetGamePlayerList(kServer))
		{
		    kPlayer.getCapability(BingoCardProvider.BINGO_SAVE).ifPresent(kBingoSave -> 
	    	{
				kBingoSave.SetGameEnded(true);
	    	});
		}
	}
	
	public void UpdateAdvancement(MinecraftServer kServer, ServerPlayer kPlayer, Advancement kAdvancement)
	{
		UpdateAdvancementProgress(kServer, kPlayer, kAdvancement);
	}
	
	public void UpdateGame(MinecraftServer kServer)
	{
		UpdateGameProgress(kServer);
		UpdateBingoWinners(kServer);
	}
	
	/**
	 * Look up Team or Player Method.  
	 */	
	public Map<String, Integer> GetGamePlayerMap(MinecraftServer kServer) 
	{
		List<ServerPlayer> vkGamePlayers = GetGamePlayerList(kServer);
    	Map<String, Integer> vkPlayerMap = new HashMap<>();
    	for (ServerPlayer kPlayer : vkGamePlayers)
    	{
		    kPlayer.getCapability(BingoCardProvider.BINGO_SAVE).ifPresent(kBingoSave -> 
	    	{
		    	vkPlayerMap.put(kPlayer.m_5446_().getString(), kBingoSave.GetTeamColor());
	    	});
    	}
    	
    	return vkPlayerMap;
	}
	
	/**
	 * Player Management Methods.  
	 */
	
	public List<ServerPlayer> GetGamePlayerList(MinecraftServer kServer) 
	{
		List<ServerPlayer> vkPlayers = GetServerPlayerList(kServer);
		List<ServerPlayer> vkGamePlayers = new ArrayList<ServerPlayer>();
    	for (ServerPlayer kPlayer : vkPlayers)
    	{
		    kPlayer.getCapability(BingoCardProvider.BINGO_SAVE).ifPresent(kBingoSave -> 
	    	{
	    		// Players without the capability are never listed.
	    		if (kBingoSave.GetGameJoined())
	    		{
	    			vkGamePlayers.add(kPlayer);
	    		}
	    	});
    	}
		
		return vkGamePlayers;
	}
	
	public List<ServerPlayer> GetServerPlayerList(MinecraftServer kServer) 
	{
		// Check for null server
		List<ServerPlayer> vkPlayerList = new ArrayList<ServerPlayer>();
		
		if (kServer == null) return vkPlayerList;
		
		// Check for null player list. 
		PlayerList kPlayerList = kServer.m_6846_();
		if(kPlayerList == null) return vkPlayerList;
			
		// Return a copy of the list of all the players on the server.
		vkPlayerList = new ArrayList<ServerPlayer>(kPlayerList.m_11314_());
		
		return vkPlayerList;
	}
	
	/**
	 * Returns 1 on success or a negative error code, and never a larger count.
	 */
	protected int AddPlayerToGame(MinecraftServer kServer, ServerPlayer kPlayer, int iTeamColor)
	{
		boolean bGameStarted = BingoCommonProxy.GetGameStarted(kServer);
		boolean bGameJoined  = BingoCommonProxy.GetGameJoined(kPlayer);
		int iPreviousColor = BingoCommonProxy.GetTeamColor(kPlayer);
		
		// If the game has started, return error.
		if (bGameStarted) return BingoGame.GAME_STARTED_ERROR;
		
		// If the player already joined, but is requesting the same team, return error. 
		if ((bGameJoined) && (iPreviousColor == iTeamColor)) return BingoGame.PLAYER_ADDED_ERROR;
		
		// Add the player to the game.
		final BingoBoard kBingoBoard = new BingoBoard();
		
		kPlayer.getCapability(BingoCardProvider.BINGO_SAVE).ifPresent(kBingoSave -> 
    	{
			kBingoBoard.Copy(null);
			kBingoSave.SetBingoBoard(null);
			kBingoSave.SetTeamColor(iTeamColor);
			kBingoSave.SetGameJoined(true);
			// Always false here, because a started game already returned GAME_STARTED_ERROR above.
			kBingoSave.SetGameStarted(bGameStarted);
			kBingoSave.SetGameEnded(false);
    	});
		
		// Send the updated client data to the player.  
		BingoNetwork.SendToPlayer(new BingoPacketUpdateClientDataSendToClient(
				BingoCommonProxy.GetBingoPlayers(kServer),
				BingoCommonProxy.GetTeamColor(kPlayer),
				BingoCommonProxy.GetGameJoined(kPlayer),
				BingoCommonProxy.GetGameStarted(kServer),
				BingoCommonProxy.GetGameEnded(kServer),
			    BingoCommonProxy.GetUseRecipes(),
			    BingoCommonProxy.GetUseVanilla(),
			    BingoCommonProxy.GetUseCustom(),
			    BingoCommonProxy.GetTeamCards(),
			    BingoCommonProxy.GetGlobalCards(),
			    BingoCommonProxy.GetTeamProgress(),
			    BingoCommonProxy.GetGlobalProgress(),
		    	BingoCommonProxy.GetLootGeneration()), kPlayer);	
		
		return 1;
	}
	
	public int AddAllPlayersToGame(MinecraftServer kServer)
	{
		int iActivePlayers = 0;
    	
		for (ServerPlayer kPlayer : GetServerPlayerList(kServer)) 
		{
			// Error codes are summed along with successes. For three players where one already
			// joined as neutral, the result is 1 + 1 - 2781 = -2779.
			iActivePlayers += AddPlayerToGame(kServer, kPlayer, BingoGame.TEAM_NEUTRAL);
		}
		
		return iActivePlayers;

	}
	
	public int AddBingoPlayer(MinecraftServer kServer, ServerPlayer kPlayer)
	{
		return AddBingoPlayer(kServer, kPlayer, BingoGame.TEAM_NEUTRAL);
	}
	
	protected void PrintPlayerQuitMessage(ServerPlayer kPlayer, int iTeamColor) 
	{
		if (iTeamColor == BingoGame.TEAM_NEUTRAL)
		{
			// Alert the user in chat.
			kPlayer.m_213846_(Component.m_237115_("Player ").m_7220_(Component.m_237113_(kPlayer.m_5446_().getString()).m_7220_(Component.m_237115_(" has left the game."))));
		}
		else if (iTeamColor == BingoGame.TEAM_RED)
		{
			// Alert the user in chat.
			kPlayer.m_213846_(Component.m_237115_("Player ").m_130940_(ChatFormatting.WHITE).m_7220_(Component.m_237113_(kPlayer.m_5446_().getString()).m_130940_(ChatFormatting.RED)).m_7220_(Component.m_237115_(" has left the game.").m_130940_(ChatFormatting.WHITE)));
		}		
		else if (iTeamColor == BingoGame.TEAM_BLUE)
		{
			// Alert the user in chat.
			kPlayer.m_213846_(Component.m_237115_("Player ").m_130940_(ChatFormatting.WHITE).m_7220_(Component.m_237113_(kPlayer.m_5446_().getString()).m_130940_(ChatFormatting.BLUE)).m_7220_(Component.m_237115_(" has left the game.").m_130940_(ChatFormatting.WHITE)));
		}
	}
	
	protected void PrintPlayerAddedMessage(ServerPlayer kPlayer, int iPlayersAdded, int iTeamColor, int iErrorCode)
	{
		String szPlayerID = kPlayer.m_5446_().getString();
		
		// Alert the user to the result of the game added request.
		if (iErrorCode == BingoGame.MIN_ADVANCEMENT_COUNT_ERROR)
		{
	        int iAdvCount = BingoCommonProxy.GetBingoAdvancementList().size();
			kPlayer.m_213846_(Component.m_237115_("Cannot generate bingo board. Not enough advancements loaded: " + iAdvCount).m_130940_(ChatFormatting.RED));
		}
		else if (iErrorCode == BingoGame.GAME_STARTED_ERROR)
		{
			kPlayer.m_213846_(Component.m_237115_("Cannot add player, game already started.").m_130940_(ChatFormatting.RED));
		}
		else if (iErrorCode == BingoGame.PLAYER_ADDED_ERROR)
	    {
			kPlayer.m_213846_(Component.m_237115_("Player ").m_130940_(ChatFormatting.RED).m_7220_(Component.m_237113_(szPlayerID)).m_7220_(Component.m_237115_(" was already added to the game.").m_130940_(ChatFormatting.RED)));
	    }
		else if (iErrorCode == BingoGame.PLAYER_FOUND_ERROR)
	    {
			kPlayer.m_213846_(Component.m_237115_("Player ").m_130940_(ChatFormatting.RED).m_7220_(Component.m_237113_(szPlayerID)).m_7220_(Component.m_237115_(" not found.")).m_130940_(ChatFormatting.RED));
		}
	    else if (iPlayersAdded == 1)
	    {
	    	if (iTeamColor == BingoGame.TEAM_NEUTRAL)
	    	{
	    		kPlayer.m_213846_(Component.m_237115_("Player ").m_7220_(Component.m_237113_(szPlayerID)).m_7220_(Component.m_237115_(" was added to the game.")).m_130940_(ChatFormatting.WHITE));		
	    	}
	    	else if (iTeamColor == BingoGame.TEAM_RED)
	    	{
	    		kPlayer.m_213846_(Component.m_237115_("Player ").m_7220_(Component.m_237113_(szPlayerID).m_130940_(ChatFormatting.RED)).m_7220_(Component.m_237113_(" was added to team ").m_130940_(ChatFormatting.WHITE)).m_7220_(Component.m_237113_("red").m_130940_(ChatFormatting.RED)).m_7220_(Component.m_237113_(".").m_130940_(ChatFormatting.WHITE)));
	    	}
	    	else if (iTeamColor == BingoGame.TEAM_BLUE)
	    	{
	    		kPlayer.m_213846_(Component.m_237115_("Player ").m_7220_(Component.m_237113_(szPlayerID).m_130940_(ChatFormatting.BLUE)).m_7220_(Component.m_237113_(" was added to team ").m_130940_(ChatFormatting.WHITE)).m_7220_(Component.m_237113_("blue").m_130940_(ChatFormatting.BLUE)).m_7220_(Component.m_237113_(".").m_130940_(ChatFormatting.WHITE)));
	    	}
	    }
	    else
	    {
			kPlayer.m_213846_(Component.m_237115_("Cannot add player, unknown error.").m_130940_(ChatFormatting.RED));
	    }
	}
	
	public int AddBingoPlayer(MinecraftServer kServer, ServerPlayer kPlayer, int iTeamColor)
	{
		// Add the actual player to the game, return the number added.
 		int iPlayersAdded = AddPlayerToGame(kServer, kPlayer, iTeamColor);
		
		// Play add player sound effect.
		if (iPlayersAdded == 1)
		{
			// Saved through the proxy only on success.
			BingoCommonProxy.PlayAddPlayerSound(kServer);
			BingoCommonProxy.SaveTeamColor(kPlayer, iTeamColor);
			BingoCommonProxy.SaveGameJoined(kPlayer, true);
		}
		
		// Alert the user to the result by printing to chat.
		if (iPlayersAdded < 0) 
		{
			PrintPlayerAddedMessage(kPlayer, 0, iTeamColor, iPlayersAdded);
		} 
		else 
		{
			// 0 matches none of the error codes tested in PrintPlayerAddedMessage, so the success
			// text is chosen.
			PrintPlayerAddedMessage(kPlayer, iPlayersAdded, iTeamColor, 0);
		}

		// Return the number of players added.
		return iPlayersAdded;
	}
	
	public int AddBingoPlayerFailed(MinecraftServer kServer, ServerPlayer kPlayer)
	{
		PrintPlayerAddedMessage(kPlayer, 0, TEAM_NULL, PLAYER_FOUND_ERROR);

		return BingoGame.PLAYER_COUNT_ERROR;
	}
	
	/**
	 * Manage color teams and predetermined winners. 
	 */
	public boolean TeamRedWins()
	{
		for (String szPlayerID : bb_vszBingoWinnerTeams.keySet())
		{
			// The int constant forces unboxing, so this is a numeric compare. Precondition: no
			// null values are stored in the map.
			if (bb_vszBingoWinnerTeams.get(szPlayerID) == BingoGame.TEAM_RED)
			{
				return true;
			}
		}
		
		return false;
	}
	
	public boolean TeamBlueWins()
	{
		for (String szPlayerID : bb_vszBingoWinnerTeams.keySet())
		{
			if (bb_vszBingoWinnerTeams.get(szPlayerID) == BingoGame.TEAM_BLUE)
			{
				return true;
			}
		}
		
		return false;
	}
	
	public void AddTeamRedToWinners(MinecraftServer kServer)
	{
		List<ServerPlayer> vkPlayers = GetGamePlayerList(kServer);
		for (ServerPlayer kPlayer : vkPlayers)
		{
			String szPlayerID = kPlayer.m_5446_().getString();
		    kPlayer.getCapability(BingoCardProvider.BINGO_SAVE).ifPresent(kBingoSave -> 
	    	{

				// Add every player of the red team to the winners.
				if (kBingoSave.GetTeamColor() == BingoGame.TEAM_RED)
				{
			    	if (!bb_vszBingoWinnerTeams.containsKey(szPlayerID))
			    	{
			    		bb_vszBingoWinnerTeams.put(szPlayerID, BingoGame.TEAM_RED);
			    	}
			    	
					if (!bb_vkBingoWinnerPlayers.containsKey(szPlayerID))
			    	{
						bb_vkBingoWinnerPlayers.put(szPlayerID, kPlayer);
			    	}
				}
	    	});
		}
	}
	
	public void AddTeamBlueToWinners(MinecraftServer kServer)
	{
		List<ServerPlayer> vkPlayers = GetGamePlayerList(kServer);
		for (ServerPlayer kPlayer : vkPlayers)
		{
			String szPlayerID = kPlayer.m_5446_().getString();
		    kPlayer.getCapability(BingoCardProvider.BINGO_SAVE).ifPresent(kBingoSave -> 
	    	{

				// Add every player of the blue team to the winners.
				if (kBingoSave.GetTeamColor() == BingoGame.TEAM_BLUE)
				{
			    	if (!bb_vszBingoWinnerTeams.containsKey(szPlayerID))
			    	{
			    		bb_vszBingoWinnerTeams.put(szPlayerID, BingoGame.TEAM_BLUE);
			    	}
			    	
					if (!bb_vkBingoWinnerPlayers.containsKey(szPlayerID))
			    	{
						bb_vkBingoWinnerPlayers.put(szPlayerID, kPlayer);
			    	}
				}
	    	});
		}
	}
	
	public void GivePlayerGameSquareGift(ServerPlayer kPlayer, MinecraftServer kServer) 
	{
		if (kPlayer.m_9236_().f_46443_) 
		 {
			 return;
	 	 }
		 
		 List<ItemStack> vkRewards = BingoLoot.GetSquareRandomLoot(kPlayer, kServer);
		  
		 for(ItemStack kItems : vkRewards) 
		 {
		      kPlayer.m_150109_().m_36054_(kItems);
		 }
	}
	
	public void GivePlayerGameWinnerGift(ServerPlayer kPlayer, MinecraftServer kServer) 
	{
		 if (kPlayer.m_9236_().f_46443_) 
		 {
			 return;
	 	 }
		 
		 List<ItemStack> vkRewards = BingoLoot.GetWinnerRandomLoot(kPlayer, kServer);
		  
		 for(ItemStack kItems : vkRewards)
		 {
		      kPlayer.m_150109_().m_36054_(kItems);
		 }
	}
	
	public void SetPlayerBingoAdvancement(MinecraftServer kServer, ServerPlayer kPlayer, int iCol, int iRow, boolean bDone)
	{
		// Get the current bingo card for this player.
		BingoBoard kBingoBoard = new BingoBoard();
		kPlayer.getCapability(BingoCardProvider.BINGO_SAVE).ifPresent(kBingoSave -> 
		{
		   kBingoBoard.Copy(kBingoSave.GetBingoBoard());
		});
		
		// Check for empty board, if empty return.
		if (kBingoBoard.BoardFilled() == false) return;
		
	    BingoSquare kBingoSquare = kBingoBoard.GetSquare(iCol, iRow);
	    int iBingoID = kBingoSquare.iBingoID;
	    Advancement kAdvancement = null;
	    
	    // If the bingo ID is out of range, return.
	    if (iBingoID > bb_vkMinecraftAdvancements.size()) 
	    {
	    	return;
	    }
	    	    
	    // If the bingo ID is negative, return.
	   	if (iBingoID < 0) 
	   	{
	   		return;
	   	}
	   	
		// The handler bingo ID of 2,2 is null, get advancement otherwise.
		if (iBingoID > 0)
		{
			kAdvancement = bb_vkMinecraftAdvancements.get(iBingoID);
		}
		
    	// If the advancement is null, return.
    	if (kAdvancement ==  null)
    	{
    		return;
       	}
    	
    	// Update the square by awarding/revoking an advancement for the player.
        if (bDone)
        {
        	for (String szCriteria : kAdvancement.m_138325_().keySet()) 
            {
        		 // Award every criterion of the advancement.
            	kPlayer.m_8960_().m_135988_(kAdvancement, szCriteria); //<-- award method
            }
        	
    		// If loot is enabled, give the player gifts for each square completed.
    		if (!kBingoSquare.bDone && BingoCommonProxy.GetLootGeneration())
        	{
        		BingoCommonProxy.GetSquareGiftTest(kPlayer, kServer);
        	}
        }
        else
        {
        	for (String szCriteria : kAdvancement.m_138325_().keySet()) 
            {
        		 // Revoke every criterion of the advancement.
            	kPlayer.m_8960_().m_135998_(kAdvancement, szCriteria); //<-- revoke method
            }
        }
        
        // Store the new square status.
       	kBingoSquare.bDone = bDone;
       	kBingoBoard.SetSquare(kBingoSquare, iCol, iRow);
    	
       	// Save the square status to the player capability.
    	kPlayer.getCapability(BingoCardProvider.BINGO_SAVE).ifPresent(kBingoSave -> 
		{
		   kBingoSave.SetBingoSquare(iCol, iRow, bDone);
		});
	      	   	              	        	    
	}
	
	public String GetAdvancementMinecraftID(int iBingoID)
	{
		// Returns "" both when nothing is loaded and when the ID has no entry.
		if (bb_bAdvancementsLoaded)
		{
			if (bb_vkBingoAdvancements.get(iBingoID) != null)
			{
				return bb_vkBingoAdvancements.get(iBingoID).szMinecraftID;
			}
			else
			{
				return "";
			}
		}
		else
		{
				return "";
		}
	}
}
