/*
 * Registers the "bingo" chat commands on a Brigadier dispatcher and sends each one to a handler,
 * which reads the caller and server from the CommandSourceStack and passes the work to
 * BingoCommonProxy. Each register call passes a root node named "bingo" carrying one subcommand
 * chain; Brigadier merges nodes that share a name, so the calls build one tree instead of
 * replacing each other. Handlers return Command.SINGLE_SUCCESS (1) when they finish and -1 where
 * they refuse the caller. Several handlers delegate to others, for example join to AddPlayer, and
 * start all to AddAllPlayers then StartGame, while the Use and Toggle pairs read or write flags
 * held in BingoCommonConfig.
 */
package com.veltevia.bingo.utilities;

import com.veltevia.bingo.game.BingoGame;
import com.veltevia.bingo.network.BingoCommonProxy;
import com.mojang.brigadier.Command;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.ChatFormatting;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

public class BingoCommandGame {
	
	/**
	 * The dispatcher is only used here during construction; the class has no fields, and each
	 * lambda captures this so the instance handlers run once per command.
	 */
	public BingoCommandGame(CommandDispatcher<CommandSourceStack> kDispatcher) {
		//Start the game
		kDispatcher.register(Commands.m_82127_("bingo")
				.then(Commands.m_82127_("start").
				executes((kCommand) -> {
					// Bare "/bingo start"; the "all" registration below becomes a child of this
					// same start node.
					return this.StartGame(kCommand.getSource());
				})));
		
		//Start the game with all players
		kDispatcher.register(Commands.m_82127_("bingo")
				.then(Commands.m_82127_("start").
				then(Commands.m_82127_("all").
				executes((kCommand) -> {
					return this.StartGameAllPlayers(kCommand.getSource());
				}))));
		
		//Get game status
		kDispatcher.register(Commands.m_82127_("bingo")
				.then(Commands.m_82127_("started").
				executes((kCommand) -> {
					// A status query only; GameStatus checks the ended flag before the started
					// flag.
					return this.GameStatus(kCommand.getSource());
				})));
		
		//Reset the game
		kDispatcher.register(Commands.m_82127_("bingo")
				.then(Commands.m_82127_("stop").
				executes((kCommand) -> {
					// "stop" and "reset" are two spellings that reach the same ResetGame handler.
					return this.ResetGame(kCommand.getSource());
				})));
		kDispatcher.register(Commands.m_82127_("bingo")
				.then(Commands.m_82127_("reset").
				executes((kCommand) -> {
					return this.ResetGame(kCommand.getSource());
				})));
		
		//List all players in the game
		kDispatcher.register(Commands.m_82127_("bingo")
				.then(Commands.m_82127_("players").
				executes((kCommand) -> {
					return this.ListAllPlayers(kCommand.getSource());
				})));
		
		//Join the game
		kDispatcher.register(Commands.m_82127_("bingo")
				.then(Commands.m_82127_("join").
				executes((kCommand) -> {
					// Bare "join" passes no team, so JoinGame falls back to TEAM_NEUTRAL; the red
					// and blue variants below become children of this same join node.
					return this.JoinGame(kCommand.getSource());
				})));
		kDispatcher.register(Commands.m_82127_("bingo")
				.then(Commands.m_82127_("join").
				then(Commands.m_82127_("red").
				executes((kCommand) -> {
					return this.JoinGame(BingoGame.TEAM_RED, kCommand.getSource());
				}))));
		kDispatcher.register(Commands.m_82127_("bingo")
				.then(Commands.m_82127_("join").
				then(Commands.m_82127_("blue").
				executes((kCommand) -> {
					return this.JoinGame(BingoGame.TEAM_BLUE, kCommand.getSource());
				}))));
		
		//Get player status
		kDispatcher.register(Commands.m_82127_("bingo")
				.then(Commands.m_82127_("joined").
				executes((kCommand) -> {
					return this.PlayerStatus(kCommand.getSource());
				})));
		
		//Leave the game
		kDispatcher.register(Commands.m_82127_("bingo")
				.then(Commands.m_82127_("quit").
				executes((kCommand) -> {
					// "quit" resets only the calling player through ResetPlayer, not the whole
					// game.
					return this.ResetPlayer(kCommand.getSource());
				})));
		
		//Add all players to the game
		kDispatcher.register(Commands.m_82127_("bingo")
				.then(Commands.m_82127_("add").
				then(Commands.m_82127_("all").
				executes((kCommand) -> {
					// Brigadier takes a matching literal child ahead of an argument sibling, so
					// "/bingo add all" reaches AddAllPlayers instead of AddPlayer with the name
					// "all".
					return this.AddAllPlayers(kCommand.getSource());
				}))));
		
		//Add a player to the game
		kDispatcher.register(Commands.m_82127_("bingo")
				.then(Commands.m_82127_("add").
				then(Commands.m_82129_("player", StringArgumentType.string()).
				then(Commands.m_82127_("red").
				executes((kCommand) -> {
					// StringArgumentType.string() accepts one unquoted word or a quoted string, so
					// a name containing spaces must be quoted; the parsed value is read back under
					// the same "player" key.
					return this.AddPlayer(kCommand.getArgument("player", String.class), BingoGame.TEAM_RED, kCommand.getSource());
				})))));
		kDispatcher.register(Commands.m_82127_("bingo")
				.then(Commands.m_82127_("add").
				then(Commands.m_82129_("player", StringArgumentType.string()).
				then(Commands.m_82127_("blue").
				executes((kCommand) -> {
					return this.AddPlayer(kCommand.getArgument("player", String.class), BingoGame.TEAM_BLUE, kCommand.getSource());
				})))));
		kDispatcher.register(Commands.m_82127_("bingo")
				.then(Commands.m_82127_("add").
				then(Commands.m_82129_("player", StringArgumentType.string()).
				executes((kCommand) -> {
					// With no team word the player is added as TEAM_NEUTRAL through the
					// two-argument AddPlayer.
					return this.AddPlayer(kCommand.getArgument("player", String.class), kCommand.getSource());
				}))));
		
		//Kick a player from the game
		kDispatcher.register(Commands.m_82127_("bingo")
				.then(Commands.m_82127_("kick").
				then(Commands.m_82129_("player", StringArgumentType.string()).
				executes((kCommand) -> {
					return this.KickPlayer(kCommand.getArgument("player", String.class), kCommand.getSource());
				}))));
		
		//Loot Generation
		kDispatcher.register(Commands.m_82127_("bingo")
				.then(Commands.m_82127_("loot").
				executes((kCommand) -> {
					// "loot" toggles and does not only enable: EnableLootGeneration flips the flag
					// on every allowed call.
					return this.EnableLootGeneration(kCommand.getSource());
				})));
	}
	
	/**
	 * Sends the source's player "true" in green or "false" in red, depending on the recipe
	 * advancements flag; the five Use methods below follow the same pattern, each for its own
	 * config flag.
	 */
	protected int UseAdvancementsRecipes(CommandSourceStack kSource) {
		ServerPlayer kPlayer = kSource.m_230896_();
		
		if(BingoCommonConfig.GetRecipeAdvancements()) kPlayer.m_213846_(Component.m_237115_("true").m_130940_(ChatFormatting.GREEN));
		else kPlayer.m_213846_(Component.m_237115_("false").m_130940_(ChatFormatting.RED));
		return Command.SINGLE_SUCCESS;
	}
	/**
	 * Writes the flag into BingoCommonConfig without calling Save; each Toggle method below does
	 * the same for its own setting and always returns success.
	 */
	protected int ToggleAdvancementsRecipes(boolean bEnable) {
		BingoCommonConfig.SetRecipeAdvancements(bEnable);
		return Command.SINGLE_SUCCESS;
	}
	
	protected int UseAdvancementsVanilla(CommandSourceStack kSource) {
		ServerPlayer kPlayer = kSource.m_230896_();
		
		if(BingoCommonConfig.GetVanillaAdvancements()) kPlayer.m_213846_(Component.m_237115_("true").m_130940_(ChatFormatting.GREEN));
		else kPlayer.m_213846_(Component.m_237115_("false").m_130940_(ChatFormatting.RED));
		return Command.SINGLE_SUCCESS;
	}
	protected int ToggleAdvancementsVanilla(boolean bEnable) {
		BingoCommonConfig.SetVanillaAdvancements(bEnable);
		return Command.SINGLE_SUCCESS;
	}
	
	protected int UseAdvancementsCustom(CommandSourceStack kSource) {
		ServerPlayer kPlayer = kSource.m_230896_();
		
		if(BingoCommonConfig.GetCustomAdvancements()) kPlayer.m_213846_(Component.m_237115_("true").m_130940_(ChatFormatting.GREEN));
		else kPlayer.m_213846_(Component.m_237115_("false").m_130940_(ChatFormatting.RED));
		return Command.SINGLE_SUCCESS;
	}
	protected int ToggleAdvancementsCustom(boolean bEnable) {
		BingoCommonConfig.SetCustomAdvancements(bEnable);
		return Command.SINGLE_SUCCESS;
	}
	
	protected int UseProgressTeam(CommandSourceStack kSource) {
		ServerPlayer kPlayer = kSource.m_230896_();
		
		if(BingoCommonConfig.GetTeamProgress()) kPlayer.m_213846_(Component.m_237115_("true").m_130940_(ChatFormatting.GREEN));
		else kPlayer.m_213846_(Component.m_237115_("false").m_130940_(ChatFormatting.RED));
		return Command.SINGLE_SUCCESS;
	}
	protected int ToggleProgressTeam(boolean bEnable) {
		BingoCommonConfig.SetTeamProgress(bEnable);
		return Command.SINGLE_SUCCESS;
	}
	
	protected int UseProgressGlobal(CommandSourceStack kSource) {
		ServerPlayer kPlayer = kSource.m_230896_();
		
		if(BingoCommonConfig.GetGlobalProgress()) kPlayer.m_213846_(Component.m_237115_("true").m_130940_(ChatFormatting.GREEN));
		else kPlayer.m_213846_(Component.m_237115_("false").m_130940_(ChatFormatting.RED));
		return Command.SINGLE_SUCCESS;
	}
	protected int ToggleProgressGlobal(boolean bEnable) {
		BingoCommonConfig.SetGlobalProgress(bEnable);
		return Command.SINGLE_SUCCESS;
	}
	
	protected int UseCardsTeam(CommandSourceStack kSource) {
		ServerPlayer kPlayer = kSource.m_230896_();
		
		if(BingoCommonConfig.GetTeamBingoCards()) kPlayer.m_213846_(Component.m_237115_("true").m_130940_(ChatFormatting.GREEN));
		else kPlayer.m_213846_(Component.m_237115_("false").m_130940_(ChatFormatting.RED));
		return Command.SINGLE_SUCCESS;
	}
	protected int ToggleCardsTeam(boolean bEnable) {
		BingoCommonConfig.SetTeamBingoCards(bEnable);
		return Command.SINGLE_SUCCESS;
	}
	
	protected int UseCardsGlobal(CommandSourceStack kSource) {
		ServerPlayer kPlayer = kSource.m_230896_();
		
		if(BingoCommonConfig.GetGlobalBingoCards()) kPlayer.m_213846_(Component.m_237115_("true").m_130940_(ChatFormatting.GREEN));
		else kPlayer.m_213846_(Component.m_237115_("false").m_130940_(ChatFormatting.RED));
		return Command.SINGLE_SUCCESS;
	}
	protected int ToggleCardsGlobal(boolean bEnable) {
		BingoCommonConfig.SetGlobalBingoCards(bEnable);
		return Command.SINGLE_SUCCESS;
	}
	
	//List all players participating in the game
	private int ListAllPlayers(CommandSourceStack kSource) {
		// Hands the caller and the server to the proxy, which produces the player listing; success
		// is returned whatever the proxy does.
		BingoCommonProxy.SendGamePlayersToChat(kSource.m_230896_(),  kSource.m_81377_());
		
		return Command.SINGLE_SUCCESS;
	}
		
	//Return the status of one's own player
	protected int PlayerStatus(CommandSourceStack kSource) throws CommandSyntaxException {
		
		// A joined player's name is shown in the team colour, followed by white text; any team
		// value other than red or blue is shown in white.
		if (BingoCommonProxy.GetGameJoined(kSource.m_230896_())) {
			int iTeamColor = BingoCommonProxy.GetTeamColor(kSource.m_230896_());
			ChatFormatting kPlayerColor;
			switch(iTeamColor) {
			case BingoGame.TEAM_RED:
				kPlayerColor = ChatFormatting.RED;
				break;
			case BingoGame.TEAM_BLUE:
				kPlayerColor = ChatFormatting.BLUE;
				break;
			default:
				kPlayerColor = ChatFormatting.WHITE;
				break;
			}
			
			kSource.m_243053_(Component.m_237113_(kSource.m_230896_().m_5446_().getString()).
					m_130940_(kPlayerColor)
					.
					m_7220_(
					Component.m_237115_(" has joined the game.").
					m_130940_(ChatFormatting.WHITE))
					);
		} else {
			// Unlike the joined branch, the ChatFormatting.RED call is chained on the combined
			// component, not on the name alone.
			kSource.m_243053_(Component.m_237113_(kSource.m_230896_().m_5446_().getString())
					.m_7220_(Component.m_237115_(" has not yet joined the game."))
					.m_130940_(ChatFormatting.RED)
					);
		}
		
		return Command.SINGLE_SUCCESS;
	}
	
	//Return if the game has started
	protected int GameStatus(CommandSourceStack kSource) throws CommandSyntaxException {
		// Ended is checked first, so a game that is over reports that even if its started flag is
		// still set.
		if (BingoCommonProxy.GetGameEnded(kSource.m_81377_())) {
			kSource.m_243053_(Component.m_237115_("The game is over."));
		} else if (BingoCommonProxy.GetGameStarted(kSource.m_81377_())) {
			kSource.m_243053_(Component.m_237115_("The game has started."));
		} else {
			kSource.m_243053_(Component.m_237115_("The game has not yet started."));
		}
		
		return Command.SINGLE_SUCCESS;
	}
	

	protected int StartGame(CommandSourceStack kSource) throws CommandSyntaxException {
		ServerPlayer kPlayer = kSource.m_230896_();
		MinecraftServer kServer = kSource.m_81377_();
		
		// The proxy's result is returned directly, so the outcome of the command comes from
		// AttemptStartGame and is not fixed at 1.
		return BingoCommonProxy.AttemptStartGame(kPlayer, kServer);
	}
	
	protected int StartGameAllPlayers(CommandSourceStack kSource) throws CommandSyntaxException {
		// The return value of AddAllPlayers is not used, so the start attempt runs even when its
		// count was zero and the red message was sent.
		AddAllPlayers(kSource);
		return StartGame(kSource);
	}
	
	protected int ResetGame(CommandSourceStack kSource) throws CommandSyntaxException {
		ServerPlayer kPlayer = kSource.m_230896_();
		MinecraftServer kServer = kSource.m_81377_();
		
		// Success is reported whatever the proxy's reset does.
		BingoCommonProxy.ResetGame(kPlayer, kServer);
		return Command.SINGLE_SUCCESS;
	}
	
	protected int ResetPlayer(CommandSourceStack kSource) throws CommandSyntaxException {
		ServerPlayer kPlayer = kSource.m_230896_();
		MinecraftServer kServer = kSource.m_81377_();
		
		BingoCommonProxy.ResetPlayer(kPlayer, kServer);
		return Command.SINGLE_SUCCESS;
	}
	
	protected int AddAllPlayers(CommandSourceStack kSource) throws CommandSyntaxException {
		MinecraftServer kServer = kSource.m_81377_();
		// The proxy returns how many players it added. A count of 1 or more plays the add sound
		// and sends the green message, while 0 or a negative count sends the red error; the
		// command returns success either way.
		int iPlayersAdded = BingoCommonProxy.AddAllPlayers(kServer);
		if(iPlayersAdded >= 1) {
			BingoCommonProxy.PlayAddPlayerSound(kServer);
			kSource.m_243053_(Component.m_237115_("All players were added to the game.").m_130940_(ChatFormatting.GREEN));
		} else {
			kSource.m_243053_(Component.m_237115_("Cannot add players, unknown error.").m_130940_(ChatFormatting.RED));
		}
		return Command.SINGLE_SUCCESS;
	}
	
	protected int LeaveGame(CommandSourceStack kSource) throws CommandSyntaxException {
		// Has the same effect as "/bingo quit".
		return ResetPlayer(kSource);
	}
	
	protected int JoinGame(CommandSourceStack kSource) throws CommandSyntaxException {
		// Joining without a team means TEAM_NEUTRAL.
		return JoinGame(BingoGame.TEAM_NEUTRAL, kSource);
	}
	
	protected int JoinGame(int iTeamColor, CommandSourceStack kSource) throws CommandSyntaxException {
		ServerPlayer kPlayer = kSource.m_230896_();
		// AddPlayer finds the caller again by this name string, so joining goes through the same
		// lookup as adding someone else; for example, "/bingo join red" becomes
		// AddPlayer(callerName, TEAM_RED, source).
		String szPlayerID = kPlayer.m_5446_().getString();
		return AddPlayer(szPlayerID, iTeamColor, kSource);
	}
	
	protected int AddPlayer(String szPlayerID, CommandSourceStack kSource) throws CommandSyntaxException {
		return AddPlayer(szPlayerID, BingoGame.TEAM_NEUTRAL, kSource);
	}
	
	protected int AddPlayer(String szPlayerID, int iTeamColor, CommandSourceStack kSource) throws CommandSyntaxException {
		MinecraftServer kServer = kSource.m_81377_();
		
		// A linear scan compares names with exact, case-sensitive equals. The first match is added
		// and the method returns at once, so later players with the same name are never reached.
		for(ServerPlayer kPlayer : BingoCommonProxy.GetServerPlayerList(kServer)) {
			if(kPlayer.m_5446_().getString().equals(szPlayerID)) {
				BingoCommonProxy.AddBingoPlayer(kServer, kPlayer, iTeamColor);
				
				return Command.SINGLE_SUCCESS;
			}
		}
		// Reached only when no name matched; the failure is passed to the proxy along with the
		// caller, but the command still returns success.
		BingoCommonProxy.AddBingoPlayerFailed(kServer, kSource.m_230896_());
		
		return Command.SINGLE_SUCCESS;
	}
	
	protected int KickPlayer(String szPlayerID, CommandSourceStack kSource) throws CommandSyntaxException {
		MinecraftServer kServer = kSource.m_81377_();
		
		// The check with argument 2 gates kicking: callers who fail it get the op-privileges
		// message and -1, while callers who pass always get success, even when no name matched.
		if(kSource.m_6761_(2)) {
			//Reset the named player, not the one issuing the command
			for(ServerPlayer kTarget : BingoCommonProxy.GetServerPlayerList(kServer)) {
				if(kTarget.m_5446_().getString().equals(szPlayerID)) {
					// break stops after the first matching name; if nobody matches, nothing is
					// reset and no message is sent.
					BingoCommonProxy.ResetPlayer(kTarget, kServer);
					break;
				}
			}
			//TODO: Prevent kicked player from joining again
		} else {
			kSource.m_243053_(Component.m_237115_("Player must have op privileges to kick other players from the game.").m_130940_(ChatFormatting.RED));
			return -1;
		}
		return Command.SINGLE_SUCCESS;
	}
	
	protected int EnableLootGeneration(CommandSourceStack kSource) throws CommandSyntaxException {
		MinecraftServer kServer = kSource.m_81377_();
		
		// Callers who pass the check with argument 2 may toggle at any time; others are refused
		// with -1 only while a game is started, and may toggle freely otherwise.
		if(!kSource.m_6761_(2)){
			if(BingoCommonProxy.GetGameStarted(kServer)) {
				kSource.m_243053_(Component.m_237115_("Game in progress, cannot change loot generation.").m_130940_(ChatFormatting.RED));
				return -1;
			}
		}
		BingoCommonProxy.ToggleLootGeneration();
		// The flag is read back after the toggle, so the message shows the new state; for example,
		// if it was off, this call turns it on and sends the green "enabled" message.
		if(BingoCommonProxy.GetLootGeneration()) {
			kSource.m_243053_(Component.m_237115_("Loot generation enabled.").m_130940_(ChatFormatting.GREEN));
		} else {
			kSource.m_243053_(Component.m_237115_("Loot generation disabled.").m_130940_(ChatFormatting.RED));
		}
		return Command.SINGLE_SUCCESS;
	}
	
}
