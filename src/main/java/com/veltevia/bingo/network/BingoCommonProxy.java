package com.veltevia.bingo.network;

import com.veltevia.bingo.card.BingoCardProvider;
import com.veltevia.bingo.game.BingoAdvancement;
import com.veltevia.bingo.game.BingoBoard;
import com.veltevia.bingo.game.BingoGame;
import com.veltevia.bingo.game.BingoLoot;
import com.veltevia.bingo.init.BingoItems;
import com.veltevia.bingo.network.packets.BingoPacketOpenWinnersScreenPlayer;
import com.veltevia.bingo.network.packets.BingoPacketPlayAudioClient;
import com.veltevia.bingo.utilities.BingoCommonConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.ChatFormatting;
import net.minecraft.advancements.Advancement;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class BingoCommonProxy
{
    // Defines the types of game audio clips that may be played on the client side
    public static final int OPEN_CARD_SOUND = 1;
    public static final int START_GAME_SOUND = 2;
    public static final int GAME_WON_SOUND = 3;
    public static final int PLAYER_ADDED_SOUND = 4;
    public static final int GAME_CANCELLED_SOUND = 5;
    public static final int PLAYER_QUIT_SOUND = 6;
    protected static boolean bb_bDebugMode = false;                     // Defines whether debug mode is enabled
    protected static boolean bb_bGameStarted = false;                   // Defines whether the bingo game has started or not
    protected static boolean bb_bGameEnded = false;                     // Defines whether the bingo game has ended or not
    protected static boolean bb_bGenerateLoot = false;                  // Loot generation flag
    protected static BingoGame bb_kBingoGame = new BingoGame();                      // Stores the state of the bingo game, player bingo advancements, and bingo victors
    /**
     * Keyed by the player's name string, not by an entity or UUID. Players sharing a name share an
     * entry.
     */
    protected static Map<String, Boolean> bb_vbGameJoined = new HashMap<>();               // Stores each player, indicating whether they joined the game or not
    protected static Map<String, Boolean> bb_vbValidSettings = new HashMap<>();            // Stores each player, indicating whether the game settings match the players
    protected static Map<String, Integer> bb_viTeamColor = new HashMap<>();           // Stores each player's team color on the server

    // Keep this class from being instantiated
    private BingoCommonProxy() {}

    // Initializes or resets the bingo game object and clears the cached player data
    public static void Init()
    {
        // Replacing the game object drops all in-memory game state. Data stored in player save
        // capabilities is not touched here.
        bb_kBingoGame = new BingoGame();
        bb_bDebugMode = false;
        bb_bGameStarted = false;
        bb_bGameEnded = false;
        bb_bGenerateLoot = false;
        bb_vbGameJoined.clear();
        bb_vbValidSettings.clear();
        bb_viTeamColor.clear();
    }

    // Creates a new BingoCard item and gives it to the specified player
    public static void GiveBingoCardToPlayer(Player kPlayer)
    {
        // Each call adds one new card stack of count 1. Earlier cards the player already holds are
        // left in place.
        kPlayer.m_150109_().m_36054_(new ItemStack(BingoItems.BINGO_CARD_ITEM.get(), 1));
    }

    // Updates the bingo card for the specified player with the supplied advancement
    protected static void UpdateAdvancement(MinecraftServer kServer, ServerPlayer kPlayer, Advancement kAdvancement)
    {
        bb_kBingoGame.UpdateAdvancement(kServer, kPlayer, kAdvancement);
    }

    // Checks for possible minecraft advancement progress and updates the player cards accordingly
    protected static void UpdateGameProgress(MinecraftServer kServer)
    {
        bb_kBingoGame.UpdateGame(kServer);
    }

    // Checks for winners. If there are any, announces them and ends the game.
    protected static void UpdatePlayerEndGame(MinecraftServer kServer, ServerPlayer kPlayer)
    {
        // The winners must be recalculated before the map is read, or the check below would see
        // the previous result.
        UpdateBingoWinners(kServer);

        if(GetBingoWinners().size() > 0)
        {
            // Winners are announced before EndGame runs, so the chat text and winner screen are
            // built from the winner map as it is before bb_kBingoGame.EndGame is called.
            HandleBingoWinners(kPlayer, kServer);
            EndGame(kPlayer, kServer);
        }
    }

    // Updates a single player's bingo card after an advancement has been made.
    // Handles winners and ending the game.
    public static void UpdatePlayerAdvancement(MinecraftServer kServer, ServerPlayer kPlayer, Advancement kAdvancement)
    {
        // Ended is checked before started. Both checks scan every online player's save on each
        // call.
        if(GetGameEnded(kServer))
        {
            return;
        }

        if(!GetGameStarted(kServer))
        {
            return;
        }

        UpdateAdvancement(kServer, kPlayer, kAdvancement);
        UpdatePlayerEndGame(kServer, kPlayer);
    }

    // Updates all player cards for new advancements from game progress from the specified player.
    // Handles winners and ending the game.
    public static void UpdatePlayerGame(MinecraftServer kServer, ServerPlayer kPlayer)
    {
        if(GetGameEnded(kServer))
        {
            return;
        }

        if(!GetGameStarted(kServer))
        {
            return;
        }

        UpdateGameProgress(kServer);
        UpdatePlayerEndGame(kServer, kPlayer);
    }

    // Updates all player cards for new advancements from game progress.
    // Handles winners and ending the game.
    public static void UpdateGame(MinecraftServer kServer)
    {
        if(GetGameEnded(kServer))
        {
            return;
        }

        if(!GetGameStarted(kServer))
        {
            return;
        }

        // The progress and winner check run once per game player, each with that player as the
        // sender for any win announcement.
        for(ServerPlayer kPlayer : GetGamePlayerList(kServer))
        {
            UpdateGameProgress(kServer);
            UpdatePlayerEndGame(kServer, kPlayer);
        }
    }

    // Checks all player bingo boards for bingo alignments and designates winners
    public static void UpdateBingoWinners(MinecraftServer kServer)
    {
        bb_kBingoGame.UpdateBingoWinners(kServer);
    }

    // Returns the names of all players currently on the server
    public static List<String> GetSessionPlayers(MinecraftServer kServer)
    {
        List<String> vkSessionPlayers = new ArrayList<>();

        for(ServerPlayer kPlayer : bb_kBingoGame.GetServerPlayerList(kServer))
        {
            // Collects the name string for every player in the server list, whether or not they
            // joined the game.
            vkSessionPlayers.add(kPlayer.m_5446_().getString());
        }

        return vkSessionPlayers;
    }

    // Returns a map of all active players in the game with progress information
    public static Map<String, Integer> GetBingoPlayers(MinecraftServer kServer)
    {
        return bb_kBingoGame.GetGamePlayerMap(kServer);
    }

    // Returns the map of bingo winners
    public static Map<String, Integer> GetBingoWinners()
    {
        return bb_kBingoGame.GetBingoWinners();
    }

    // Sends the winner to the player's chat screen
    public static void SendGameWinnersToChat(ServerPlayer kSender)
    {
        boolean bTeamRedWins = TeamRedWins();
        boolean bTeamBlueWins = TeamBlueWins();

        // Team results take priority over individual winners. Individual names are only used when
        // neither team flag is set, and both flags together produce the tie message.
        if(!bTeamRedWins && !bTeamBlueWins)
        {
            // Precondition: at least one winner must exist here. With an empty map, get(0) below
            // throws IndexOutOfBoundsException. UpdatePlayerEndGame only calls in after checking
            // size() > 0.
            List<String> vszBingoWinners = new ArrayList<>(GetBingoWinners().keySet());

            if(vszBingoWinners.size() > 1)
            {
                // Two or more individual winners each get their own tie line. Order follows the
                // winner map's key set.
                for(String szWinner : vszBingoWinners)
                {
                    kSender.m_213846_(Component.m_237113_(szWinner).m_7220_(Component.m_237115_(" has tied the game!")).m_130940_(ChatFormatting.GOLD));
                }
            }
            else
            {
                kSender.m_213846_(Component.m_237113_(vszBingoWinners.get(0)).m_7220_(Component.m_237115_(" has won the game!")).m_130940_(ChatFormatting.GOLD));
            }
        }
        else if(bTeamRedWins && !bTeamBlueWins)
        {
            kSender.m_213846_(Component.m_237115_("Team red has won the game!").m_130940_(ChatFormatting.RED));
        }
        else if(bTeamBlueWins && !bTeamRedWins)
        {
            kSender.m_213846_(Component.m_237115_("Team blue has won the game!").m_130940_(ChatFormatting.BLUE));
        }
        else
        {
            kSender.m_213846_(Component.m_237115_("Team red and blue have tied the game!").m_130940_(ChatFormatting.GOLD));
        }
    }

    // Sends the names of all players in the game to chat
    public static void SendGamePlayersToChat(ServerPlayer kPlayer, MinecraftServer kServer)
    {
        if(kPlayer.f_19853_.f_46443_)
        {
            return;
        }

        List<ServerPlayer> vkPlayers = bb_kBingoGame.GetGamePlayerList(kServer);

        if(vkPlayers.size() > 0)
        {
            for(ServerPlayer kActivePlayer : vkPlayers)
            {
                kActivePlayer.getCapability(BingoCardProvider.BINGO_SAVE).ifPresent(kBingoSave ->
                {

                    // Team red is shown red and team blue blue. Any other value, including the
                    // TEAM_NULL default from GetTeamColor, is shown white.
                    if(kBingoSave.GetTeamColor() == BingoGame.TEAM_RED)
                    {
                        kPlayer.m_213846_(Component.m_237113_(kActivePlayer.m_5446_().getString()).m_130940_(ChatFormatting.RED));
                    }
                    else if(kBingoSave.GetTeamColor() == BingoGame.TEAM_BLUE)
                    {
                        kPlayer.m_213846_(Component.m_237113_(kActivePlayer.m_5446_().getString()).m_130940_(ChatFormatting.BLUE));
                    }
                    else // Unaffiliated
                    {
                        kPlayer.m_213846_(Component.m_237113_(kActivePlayer.m_5446_().getString()).m_130940_(ChatFormatting.WHITE));
                    }

                });
            }
        }
        else
        {
            kPlayer.m_213846_(Component.m_237115_("There are no players in the game.").m_130940_(ChatFormatting.RED));
        }
    }

    // Returns a list of all active players in the game
    public static List<String> GetGamePlayers(MinecraftServer kServer)
    {
        List<String> vszBingoPlayers = new ArrayList<>();

        for(ServerPlayer kPlayer : bb_kBingoGame.GetGamePlayerList(kServer))
        {
            vszBingoPlayers.add(kPlayer.m_5446_().getString());
        }

        return vszBingoPlayers;
    }

    // Returns the custom list of BingoAdvancement objects for the active game
    public static List<BingoAdvancement> GetBingoAdvancementList()
    {
        return bb_kBingoGame.GetBingoAdvancementList();
    }

    // Adds all players and returns the number of players added
    public static int AddAllPlayers(MinecraftServer kServer)
    {
        return bb_kBingoGame.AddAllPlayersToGame(kServer);
    }

    // Attempts to add the player to the active bingo game with the specified team color
    public static int AddBingoPlayer(MinecraftServer kServer, ServerPlayer kPlayer, int iTeamColor)
    {
        return bb_kBingoGame.AddBingoPlayer(kServer, kPlayer, iTeamColor);
    }

    // Attempts to add the player to the active bingo game
    public static int AddBingoPlayer(MinecraftServer kServer, ServerPlayer kPlayer)
    {
        return bb_kBingoGame.AddBingoPlayer(kServer, kPlayer);
    }

    // Loads the advancements for the game from the configured advancement sources
    public static void LoadAdvancements(MinecraftServer kServer)
    {
        bb_kBingoGame.LoadAdvancements(kServer, GetUseRecipes(), GetUseVanilla(), GetUseCustom());
    }

    // Always reports the advancements as valid
    public static boolean VerifyAdvancements(boolean bIncludeRecipes)
    {
        return true;
    }

    // Defines whether the bingo game will utilize lots of debug info for testing
    public static void EnableDebugMode(boolean bEnable)
    {
        bb_bDebugMode = bEnable;
    }

    // Returns true if debug mode is enabled
    public static boolean DebugMode()
    {
        return bb_bDebugMode;
    }

    // Gets the specified player's bingo card and returns it, or null if the board is not filled
    public static BingoBoard GetBingoBoard(MinecraftServer kServer, String szPlayerID)
    {
        // With no matching online player, or no save capability, the board stays as constructed
        // here. The BoardFilled check alone decides whether it is returned or null.
        BingoBoard kBingoCard = new BingoBoard();

        for(ServerPlayer kPlayer : GetServerPlayerList(kServer))
        {
            // If several listed players share the name, each match copies in turn and the last one
            // wins.
            if(kPlayer.m_5446_().getString().equals(szPlayerID))
            {
                kPlayer.getCapability(BingoCardProvider.BINGO_SAVE).ifPresent(kBingoSave ->
                {
                    kBingoCard.Copy(kBingoSave.GetBingoBoard());
                });
            }
        }

        return (kBingoCard.BoardFilled()) ? kBingoCard : null;
    }

    // Saves the specified bingo card for the specified player.
    public static void SaveBingoBoard(MinecraftServer kServer, BingoBoard kBingoBoard, String szPlayerID)
    {
        for(ServerPlayer kPlayer : GetServerPlayerList(kServer))
        {
            if(kPlayer.f_19853_.f_46443_)
            {
                continue;
            }

            if(kPlayer.m_5446_().getString().equals(szPlayerID))
            {
                kPlayer.getCapability(BingoCardProvider.BINGO_SAVE).ifPresent(kBingoSave ->
                {
                    kBingoSave.SetBingoBoard(kBingoBoard);
                });
            }
        }
    }

    // Attempts to start a bingo game session with the players that have been added to the game list.
    // Returns the number of active players, or a negative value on failure
    public static int AttemptStartGame(ServerPlayer kPlayer, MinecraftServer kServer)
    {
        if(kPlayer.f_19853_.f_46443_)
        {
            return -1;
        }

        // Only a game that is started and not yet ended blocks a new start. A finished game can be
        // started again without a reset.
        if(GetGameStarted(kServer) && !GetGameEnded(kServer))
        {
            return -1;
        }

        // StartGame's result is read as a player count when positive and as one of BingoGame's
        // status codes otherwise. Any other value is reported as unknown.
        int iActivePlayerCount = bb_kBingoGame.StartGame(kServer);

        if(iActivePlayerCount > 0)
        {
            StartGameSuccess(kPlayer, kServer);
        }
        else if(iActivePlayerCount == BingoGame.PLAYER_COUNT_ERROR)
        {
            // This branch only runs when the count is 0, so the number shown is always 0.
            kPlayer.m_213846_(Component.m_237115_("Cannot start game. Not enough active players: " + iActivePlayerCount).m_130940_(ChatFormatting.RED));
        }
        else if(iActivePlayerCount == BingoGame.MIN_ADVANCEMENT_COUNT_ERROR)
        {
            int iAdvCount = GetBingoAdvancementList().size();
            kPlayer.m_213846_(Component.m_237115_("Cannot start game. Not enough advancements loaded: " + iAdvCount).m_130940_(ChatFormatting.RED));
            // Only this failure replaces the raw code with -1. The other branches return
            // StartGame's value unchanged, so callers see the other codes as they are.
            return -1;
        }
        else if(iActivePlayerCount == BingoGame.GAME_STARTED_ERROR)
        {
            kPlayer.m_213846_(Component.m_237115_("Game already in progress.").m_130940_(ChatFormatting.RED));
        }
        else
        {
            kPlayer.m_213846_(Component.m_237115_("Cannot start game. Unknown error.").m_130940_(ChatFormatting.RED));
        }

        return iActivePlayerCount;
    }

    // Reports the started game to the player and plays the start sound for everyone
    public static void StartGameSuccess(ServerPlayer kPlayer, MinecraftServer kServer)
    {
        List<String> vkPlayers = GetGamePlayers(kServer);

        kPlayer.m_213846_(Component.m_237115_("Game started."));
        kPlayer.m_213846_(Component.m_237115_("Players added: " + vkPlayers.size()));
        PlayBingoStartSound(kServer);
    }

    // Ends the active bingo game
    public static void EndGame(ServerPlayer kPlayer, MinecraftServer kServer)
    {
        if(kPlayer.f_19853_.f_46443_)
        {
            return;
        }

        bb_kBingoGame.EndGame(kServer);
    }

    // Quits the specified player from the Bingo game instance
    public static void ResetPlayer(ServerPlayer kPlayer, MinecraftServer kServer)
    {
        if(kPlayer.f_19853_.f_46443_)
        {
            return;
        }

        // The quit sound goes to everyone in the server list, not just to game players.
        bb_kBingoGame.QuitGame(kPlayer);
        PlayPlayerQuitSound(kServer);
    }

    // Resets the game and the saved settings of all players
    public static void ResetGame(ServerPlayer kPlayer, MinecraftServer kServer)
    {
        if(kPlayer.f_19853_.f_46443_)
        {
            return;
        }

        // Game state is reset before the saved settings. Only players in the server list have
        // their saves reset, so players who are offline keep theirs.
        bb_kBingoGame.ResetGame(kServer);
        ResetAllPlayersConfigSaveData(kServer);
        kPlayer.m_213846_(Component.m_237115_("Game reset."));
        PlayBingoCancelledSound(kServer);
    }

    // Saves the state of a single bingo square for the specified player
    public static void SaveDebugBingoSquare(MinecraftServer kServer, String szPlayerID, int iCol, int iRow, boolean bDone)
    {
        for(ServerPlayer kPlayer : GetServerPlayerList(kServer))
        {
            if(kPlayer.f_19853_.f_46443_)
            {
                continue;
            }

            // The square is written straight into the save at (iCol, iRow) without going through
            // the game object's own update.
            if(kPlayer.m_5446_().getString().equals(szPlayerID))
            {
                kPlayer.getCapability(BingoCardProvider.BINGO_SAVE).ifPresent(kBingoSave ->
                {
                    kBingoSave.SetBingoSquare(iCol, iRow, bDone);
                });
            }
        }
    }

    // Announces the winners and shows the winner screen with the won sound to all game players
    public static void HandleBingoWinners(ServerPlayer kSender, MinecraftServer kServer)
    {
        // The chat result goes only to kSender. The sound and the winner screen go to every player
        // in the game list.
        SendGameWinnersToChat(kSender);

        for(ServerPlayer kPlayer : GetGamePlayerList(kServer))
        {
            PlayBingoWonSound(kPlayer);
            ShowWinnerScreenToPlayer(kPlayer);
        }
    }

    // Updates the winners and shows the winner screen to all game players
    public static void TestWinners(MinecraftServer kServer)
    {
        // Unlike UpdatePlayerEndGame, this plays no sound, sends no chat and does not end the
        // game.
        UpdateBingoWinners(kServer);

        for(ServerPlayer kPlayer : GetGamePlayerList(kServer))
        {
            ShowWinnerScreenToPlayer(kPlayer);
        }
    }

    // Plays the won bingo sound effects for all players
    public static void PlayBingoWonSound(MinecraftServer kServer)
    {
        for(ServerPlayer kPlayer : GetServerPlayerList(kServer))
        {
            PlayBingoWonSound(kPlayer);
        }
    }

    // Plays only the bingo won sound for the specified player
    public static void PlayBingoWonSound(ServerPlayer kPlayer)
    {
        if(kPlayer.f_19853_.f_46443_)
        {
            return;
        }

        BingoNetwork.SendToPlayer(new BingoPacketPlayAudioClient(GAME_WON_SOUND), kPlayer);
    }

    // Plays the bingo start sound for all players
    public static void PlayBingoStartSound(MinecraftServer kServer)
    {
        for(ServerPlayer kPlayer : GetServerPlayerList(kServer))
        {
            PlayBingoStartSound(kPlayer);
        }
    }

    // Plays only the bingo start sound for the specified player
    public static void PlayBingoStartSound(ServerPlayer kPlayer)
    {
        if(kPlayer.f_19853_.f_46443_)
        {
            return;
        }

        BingoNetwork.SendToPlayer(new BingoPacketPlayAudioClient(START_GAME_SOUND), kPlayer);
    }

    // Plays the bingo canceled sound for all players
    public static void PlayBingoCancelledSound(MinecraftServer kServer)
    {
        for(ServerPlayer kPlayer : GetServerPlayerList(kServer))
        {
            PlayBingoCancelledSound(kPlayer);
        }
    }

    // Plays only the bingo canceled sound for the specified player
    public static void PlayBingoCancelledSound(ServerPlayer kPlayer)
    {
        if(kPlayer.f_19853_.f_46443_)
        {
            return;
        }

        BingoNetwork.SendToPlayer(new BingoPacketPlayAudioClient(GAME_CANCELLED_SOUND), kPlayer);
    }

    // Plays the add player sound for all players
    public static void PlayAddPlayerSound(MinecraftServer kServer)
    {
        for(ServerPlayer kPlayer : GetServerPlayerList(kServer))
        {
            PlayAddPlayerSound(kPlayer);
        }
    }

    // Plays only the add player sound for the specified player
    public static void PlayAddPlayerSound(ServerPlayer kPlayer)
    {
        if(kPlayer.f_19853_.f_46443_)
        {
            return;
        }

        BingoNetwork.SendToPlayer(new BingoPacketPlayAudioClient(PLAYER_ADDED_SOUND), kPlayer);
    }

    // Plays the quit player sound for all players
    public static void PlayPlayerQuitSound(MinecraftServer kServer)
    {
        for(ServerPlayer kPlayer : GetServerPlayerList(kServer))
        {
            PlayPlayerQuitSound(kPlayer);
        }
    }

    // Plays only the quit player sound for the specified player
    public static void PlayPlayerQuitSound(ServerPlayer kPlayer)
    {
        if(kPlayer.f_19853_.f_46443_)
        {
            return;
        }

        BingoNetwork.SendToPlayer(new BingoPacketPlayAudioClient(PLAYER_QUIT_SOUND), kPlayer);
    }

    // Plays only the open card sound for the specified player
    public static void PlayOpenCardSound(ServerPlayer kPlayer)
    {
        if(kPlayer.f_19853_.f_46443_)
        {
            return;
        }

        BingoNetwork.SendToPlayer(new BingoPacketPlayAudioClient(OPEN_CARD_SOUND), kPlayer);
    }

    // Returns the joined status of the specified player
    public static boolean GetGameJoined(ServerPlayer kPlayer)
    {
        String szPlayerID = kPlayer.m_5446_().getString();
        // Seeding false first makes false the answer when the player has no save capability. It
        // also keeps get() below from returning null, which would throw when unboxed to boolean.
        bb_vbGameJoined.put(szPlayerID, false);

        // Loads the joined status of the specified player
        kPlayer.getCapability(BingoCardProvider.BINGO_SAVE).ifPresent(kBingoSave ->
        {

            if(kBingoSave.GetGameJoined())
            {
                SetGameJoined(szPlayerID, true);
            }
        });

        return bb_vbGameJoined.get(szPlayerID);
    }

    // Returns the started status of the game
    public static boolean GetGameStarted(MinecraftServer kServer)
    {
        // The cached flag is cleared and rebuilt on every call. It becomes true if any player in
        // the server list has a save that reports a started game. With no players online it is
        // false even if a game was saved as started.
        bb_bGameStarted = false;

        // Loads the started status of the game
        for(ServerPlayer kPlayer : GetServerPlayerList(kServer))
        {
            kPlayer.getCapability(BingoCardProvider.BINGO_SAVE).ifPresent(kBingoSave ->
            {

                if(kBingoSave.GetGameStarted())
                {
                    SetGameStarted(true);
                }
            });
        }

        return bb_bGameStarted;
    }

    // Returns the ended status of the game
    public static boolean GetGameEnded(MinecraftServer kServer)
    {
        // Works like GetGameStarted: the flag is true if any listed player's save reports the game
        // as ended, and false when no player is online.
        bb_bGameEnded = false;

        // Loads the ended status of the game
        for(ServerPlayer kPlayer : GetServerPlayerList(kServer))
        {
            kPlayer.getCapability(BingoCardProvider.BINGO_SAVE).ifPresent(kBingoSave ->
            {

                if(kBingoSave.GetGameEnded())
                {
                    SetGameEnded(true);
                }
            });
        }

        return bb_bGameEnded;
    }

    // Defines the joined status of the player in the game
    protected static void SetGameJoined(String szPlayerID, boolean bGameJoined)
    {
        // Same effect as a plain put. An existing entry is overwritten, a missing one is added.
        if(bb_vbGameJoined.containsKey(szPlayerID))
        {
            bb_vbGameJoined.replace(szPlayerID, bGameJoined);
        }
        else
        {
            bb_vbGameJoined.put(szPlayerID, bGameJoined);
        }
    }

    // Updates the configured joined status of the player in the game
    public static void SaveGameJoined(ServerPlayer kPlayer, boolean bGameJoined)
    {
        if(kPlayer.f_19853_.f_46443_)
        {
            return;
        }

        kPlayer.getCapability(BingoCardProvider.BINGO_SAVE).ifPresent(kBingoSave ->
        {
            kBingoSave.SetGameJoined(bGameJoined);
        });
    }

    // Defines the current started status of the game for the server
    protected static void SetGameStarted(boolean bGameStarted)
    {
        bb_bGameStarted = bGameStarted;
    }

    // Saves the current started status of the game for the server
    public static void SaveGameStarted(MinecraftServer kServer, boolean bGameStarted)
    {
        // Only players listed at the time of the call are written. A player who joins later keeps
        // whatever their own save holds.
        for(ServerPlayer kPlayer : GetServerPlayerList(kServer))
        {
            if(kPlayer.f_19853_.f_46443_)
            {
                continue;
            }

            kPlayer.getCapability(BingoCardProvider.BINGO_SAVE).ifPresent(kBingoSave ->
            {
                kBingoSave.SetGameStarted(bGameStarted);
            });
        }
    }

    // Defines the current ended status of the game for the server
    protected static void SetGameEnded(boolean bGameEnded)
    {
        bb_bGameEnded = bGameEnded;
    }

    // Saves the current ended status of the game for the server
    public static void SaveGameEnded(MinecraftServer kServer, boolean bGameEnded)
    {
        for(ServerPlayer kPlayer : GetServerPlayerList(kServer))
        {
            if(kPlayer.f_19853_.f_46443_)
            {
                continue;
            }

            kPlayer.getCapability(BingoCardProvider.BINGO_SAVE).ifPresent(kBingoSave ->
            {
                kBingoSave.SetGameEnded(bGameEnded);
            });
        }
    }

    // Gets the server's player list and returns it back to the caller
    public static List<ServerPlayer> GetServerPlayerList(MinecraftServer kServer)
    {
        return bb_kBingoGame.GetServerPlayerList(kServer);
    }

    // Gets the game's player list and returns it back to the caller
    public static List<ServerPlayer> GetGamePlayerList(MinecraftServer kServer)
    {
        return bb_kBingoGame.GetGamePlayerList(kServer);
    }

    // Gets the debug info for the designated bingo advancement
    public static List<Component> GetDebugAdvancement(int iBingoID)
    {
        return bb_kBingoGame.GetDebugAdvancement(iBingoID);
    }

    // Alerts the player that they have successfully resumed their game
    public static void SendPlayerJoinedMessage(ServerPlayer kSender, String szPlayerID)
    {
        kSender.m_213846_(Component.m_237113_(szPlayerID).m_7220_(Component.m_237115_(" resumed the game.")));
    }

    // Alerts the player that their bingo board is no longer valid
    public static void SendPlayerInvalidBoard(ServerPlayer kSender, String szPlayerID)
    {
        kSender.m_213846_(Component.m_237113_(szPlayerID).m_7220_(Component.m_237115_(" could not resume the game. Invalid board data.")));
    }

    // Returns the team color of the specified player
    public static int GetTeamColor(Player kPlayer)
    {
        String szPlayerID = kPlayer.m_5446_().getString();
        // Seeding TEAM_NULL makes it the result when the player has no save capability, and keeps
        // the Integer from being null when unboxed.
        bb_viTeamColor.put(szPlayerID, BingoGame.TEAM_NULL);

        // Loads the team color of the specified player
        kPlayer.getCapability(BingoCardProvider.BINGO_SAVE).ifPresent(kBingoSave ->
        {
            SetTeamColor(szPlayerID, kBingoSave.GetTeamColor());
        });

        return bb_viTeamColor.get(szPlayerID);
    }

    // Defines the specified player's team color
    protected static void SetTeamColor(String szPlayerID, int iTeamColor)
    {
        if(bb_viTeamColor.containsKey(szPlayerID))
        {
            bb_viTeamColor.replace(szPlayerID, iTeamColor);
        }
        else
        {
            bb_viTeamColor.put(szPlayerID, iTeamColor);
        }
    }

    // Saves the specified player's saved team color
    public static void SaveTeamColor(Player kPlayer, int iTeamColor)
    {
        if(kPlayer.f_19853_.f_46443_)
        {
            return;
        }

        kPlayer.getCapability(BingoCardProvider.BINGO_SAVE).ifPresent(kBingoSave ->
        {
            kBingoSave.SetTeamColor(iTeamColor);
        });
    }

    // Returns true if team red won the game
    public static boolean TeamRedWins()
    {
        return bb_kBingoGame.TeamRedWins();
    }

    // Returns true if team blue won the game
    public static boolean TeamBlueWins()
    {
        return bb_kBingoGame.TeamBlueWins();
    }

    // Returns the number of successfully loaded advancements in the loaded bingo game
    public static int GetAdvancementsLoadedCount()
    {
        return bb_kBingoGame.GetBingoAdvancementCount();
    }

    // Sets the recipe config value
    public static void SetUseRecipes(boolean bUseRecipes)
    {
        BingoCommonConfig.SetRecipeAdvancements(bUseRecipes);
    }

    // Returns the value of the recipe config value
    public static boolean GetUseRecipes()
    {
        return BingoCommonConfig.GetRecipeAdvancements();
    }

    // Sets the vanilla config value
    public static void SetUseVanilla(boolean bUseVanilla)
    {
        BingoCommonConfig.SetVanillaAdvancements(bUseVanilla);
    }

    // Returns the value of the vanilla config value
    public static boolean GetUseVanilla()
    {
        return BingoCommonConfig.GetVanillaAdvancements();
    }

    // Sets the custom config value
    public static void SetUseCustom(boolean bUseCustom)
    {
        BingoCommonConfig.SetCustomAdvancements(bUseCustom);
    }

    // Returns the value of the custom config value
    public static boolean GetUseCustom()
    {
        return BingoCommonConfig.GetCustomAdvancements();
    }

    // Sets the team cards config value
    public static void SetTeamCards(boolean bTeamCards)
    {
        BingoCommonConfig.SetTeamBingoCards(bTeamCards);
    }

    // Returns the value of the team cards config value
    public static boolean GetTeamCards()
    {
        return BingoCommonConfig.GetTeamBingoCards();
    }

    // Sets the global cards config value
    public static void SetGlobalCards(boolean bGlobalCards)
    {
        BingoCommonConfig.SetGlobalBingoCards(bGlobalCards);
    }

    // Returns the value of the global cards config value
    public static boolean GetGlobalCards()
    {
        return BingoCommonConfig.GetGlobalBingoCards();
    }

    // Sets the team progress config option
    public static void SetTeamProgress(boolean bTeamProgress)
    {
        BingoCommonConfig.SetTeamProgress(bTeamProgress);
    }

    // Returns the value of the team progress config value
    public static boolean GetTeamProgress()
    {
        return BingoCommonConfig.GetTeamProgress();
    }

    // Sets the global progress config value
    public static void SetGlobalProgress(boolean bGlobalProgress)
    {
        BingoCommonConfig.SetGlobalProgress(bGlobalProgress);
    }

    // Returns the value of the global progress config value
    public static boolean GetGlobalProgress()
    {
        return BingoCommonConfig.GetGlobalProgress();
    }

    // Used for debugging loot
    public static void GetSquareGiftTest(ServerPlayer kPlayer, MinecraftServer kServer)
    {
        if(kPlayer.m_9236_().f_46443_)
        {
            return;
        }

        List<ItemStack> vkRewards = BingoLoot.GetSquareRandomLoot(kPlayer, kServer);

        for(ItemStack kItems : vkRewards)
        {
            kPlayer.m_150109_().m_36054_(kItems);
        }
    }

    // Returns the loot generation option
    public static boolean GetLootGeneration()
    {
        return BingoCommonConfig.GetLootGeneration();
    }

    // Sets the loot generation option
    public static void SetLootGeneration(boolean bGenerateLoot)
    {
        BingoCommonConfig.SetLootGeneration(bGenerateLoot);
    }

    // Toggle the loot generation option
    public static void ToggleLootGeneration()
    {
        // Reads then writes the config value, so two toggles in a row restore the original
        // setting.
        boolean bGenerateLoot = BingoCommonConfig.GetLootGeneration();
        BingoCommonConfig.SetLootGeneration(!bGenerateLoot);
    }

    // Opens the winners screen on the specified player's client
    public static void ShowWinnerScreenToPlayer(ServerPlayer kPlayer)
    {
        if(kPlayer.f_19853_.f_46443_)
        {
            return;
        }

        // The packet carries the winner map as it is at the moment of sending.
        BingoNetwork.SendToPlayer(new BingoPacketOpenWinnersScreenPlayer(GetBingoWinners()), kPlayer);
    }

    // Returns the validity of the server's current game settings versus the clients
    public static boolean GetValidSettings(ServerPlayer kPlayer)
    {
        String szPlayerID = kPlayer.m_5446_().getString();
        // Seeding false means a player without a save capability is always reported as having
        // settings that do not match.
        bb_vbValidSettings.put(szPlayerID, false);

        // Loads the validity of the specified player's game config settings
        kPlayer.getCapability(BingoCardProvider.BINGO_SAVE).ifPresent(kBingoSave ->
        {
            SetValidSettings(szPlayerID, kBingoSave.ValidSettings());
        });

        return bb_vbValidSettings.get(szPlayerID);
    }

    // Defines the validity of the match between the specified player's game config settings and the server's current settings
    protected static void SetValidSettings(String szPlayerID, boolean bValidSettings)
    {
        if(bb_vbValidSettings.containsKey(szPlayerID))
        {
            bb_vbValidSettings.replace(szPlayerID, bValidSettings);
        }
        else
        {
            bb_vbValidSettings.put(szPlayerID, bValidSettings);
        }
    }

    // Resets the save data for every player on the server
    public static void ResetAllPlayersConfigSaveData(MinecraftServer kServer)
    {
        for(ServerPlayer kPlayer : GetServerPlayerList(kServer))
        {
            ResetPlayerConfigSaveData(kServer, kPlayer);
        }
    }

    // Resets the saved settings for the specified player
    public static void ResetPlayerConfigSaveData(MinecraftServer kServer, ServerPlayer kPlayer)
    {
        kPlayer.getCapability(BingoCardProvider.BINGO_SAVE).ifPresent(kBingoSave ->
        {
            kBingoSave.ResetSettings();
        });
    }

    // Updates only the configuration/settings for the specified player
    public static void UpdatePlayerConfigSaveData(MinecraftServer kServer, ServerPlayer kPlayer)
    {
        // Copies the server's current config values and loaded advancement count into this
        // player's save, overwriting what it held.
        kPlayer.getCapability(BingoCardProvider.BINGO_SAVE).ifPresent(kBingoSave ->
        {
            kBingoSave.SetAdvancementsLoadedCount(GetAdvancementsLoadedCount());
            kBingoSave.SetRecipeAdvancements(BingoCommonConfig.GetRecipeAdvancements());
            kBingoSave.SetVanillaAdvancements(BingoCommonConfig.GetVanillaAdvancements());
            kBingoSave.SetCustomAdvancements(BingoCommonConfig.GetCustomAdvancements());
            kBingoSave.SetTeamBingoCards(BingoCommonConfig.GetTeamBingoCards());
            kBingoSave.SetGlobalBingoCards(BingoCommonConfig.GetGlobalBingoCards());
            kBingoSave.SetTeamGameProgress(BingoCommonConfig.GetTeamProgress());
            kBingoSave.SetGlobalGameProgress(BingoCommonConfig.GetGlobalProgress());
        });
    }

    // Saves the specified player's game advancement at the given column and row
    public static void SetPlayerBingoAdvancement(MinecraftServer kServer, ServerPlayer kPlayer, int iCol, int iRow, boolean bDone)
    {
        bb_kBingoGame.SetPlayerBingoAdvancement(kServer, kPlayer, iCol, iRow, bDone);
    }

    // Handles logic for when a player failed to be added to the game
    public static void AddBingoPlayerFailed(MinecraftServer kServer, ServerPlayer kPlayer)
    {
        bb_kBingoGame.AddBingoPlayerFailed(kServer, kPlayer);
    }

    // Returns the bingo advancement's Minecraft ID with the corresponding ID
    public static String GetAdvancementMinecraftID(int iBingoID)
    {
        return bb_kBingoGame.GetAdvancementMinecraftID(iBingoID);
    }
}
