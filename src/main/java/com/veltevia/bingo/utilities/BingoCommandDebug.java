/*
 * Registers a tree of bingo debug subcommands with Brigadier and routes each one through a private
 * Run handler, which reads the named arguments from the context and calls a protected method. Most
 * of those methods refuse unless the static DEBUG_MODE flag is on and DebugAllowed passes,
 * returning -1 with no message. The debug toggle checks only DebugAllowed, and the check and gift
 * commands check neither. BingoCommonProxy does the work itself, against the server and player
 * list taken from the command source.
 */
package com.veltevia.bingo.utilities;

import com.veltevia.bingo.card.BingoCardProvider;
import com.veltevia.bingo.network.BingoCommonProxy;
import com.mojang.brigadier.Command;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.BoolArgumentType;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

public class BingoCommandDebug {
    /**
     * Each register call repeats the bingo and debug nodes; Brigadier merges children with the
     * same name, so all of these become branches of one tree.
     */
    public BingoCommandDebug(CommandDispatcher<CommandSourceStack> kDispatcher) {
        //Toggle debug mode
        kDispatcher.register(Commands.m_82127_("bingo")
                .then(Commands.m_82127_("debug").
                executes(this::RunEnableDebugMode)));

        //Check the game for progress and winners
        kDispatcher.register(Commands.m_82127_("bingo")
                .then(Commands.m_82127_("debug").
                then(Commands.m_82127_("check").
                executes(this::RunCheckGame))));

        //List the winners, or test them
        kDispatcher.register(Commands.m_82127_("bingo")
                .then(Commands.m_82127_("debug").
                then(Commands.m_82127_("winners").
                executes(this::RunGetWinners))));
        // Merged with the registration above, bingo debug winners runs RunGetWinners on its own
        // and RunTestWinners when followed by test.
        kDispatcher.register(Commands.m_82127_("bingo")
                .then(Commands.m_82127_("debug").
                then(Commands.m_82127_("winners").
                then(Commands.m_82127_("test").
                executes(this::RunTestWinners)))));

        //List the players in the game
        kDispatcher.register(Commands.m_82127_("bingo")
                .then(Commands.m_82127_("debug").
                then(Commands.m_82127_("players").
                executes(this::RunGetPlayers))));

        //Get a square gift
        kDispatcher.register(Commands.m_82127_("bingo")
                .then(Commands.m_82127_("debug").
                then(Commands.m_82127_("gift").
                executes(this::RunGetGift))));

        //Show an advancement by its bingo id
        kDispatcher.register(Commands.m_82127_("bingo")
                .then(Commands.m_82127_("debug").
                then(Commands.m_82127_("advancement").
                then(Commands.m_82129_("id", IntegerArgumentType.integer()).
                executes(this::RunGetAdvancement)))));

        //Get or set a square of a player's card
        kDispatcher.register(Commands.m_82127_("bingo")
                .then(Commands.m_82127_("debug").
                then(Commands.m_82127_("square").
                then(Commands.m_82129_("player", StringArgumentType.string()).
                then(Commands.m_82129_("col", IntegerArgumentType.integer()).
                then(Commands.m_82129_("row", IntegerArgumentType.integer()).
                executes(this::RunGetBingoSquare)))))));
        // Same path as the one above plus a done boolean: without it the square is read, with it
        // the square is set. StringArgumentType.string() needs quotes for a name with spaces, and
        // these argument names must match the getArgument calls in the Run handlers.
        kDispatcher.register(Commands.m_82127_("bingo")
                .then(Commands.m_82127_("debug").
                then(Commands.m_82127_("square").
                then(Commands.m_82129_("player", StringArgumentType.string()).
                then(Commands.m_82129_("col", IntegerArgumentType.integer()).
                then(Commands.m_82129_("row", IntegerArgumentType.integer()).
                then(Commands.m_82129_("done", BoolArgumentType.bool()).
                executes(this::RunSetBingoSquare))))))));
    }
    
    /**
     * Returns 0 where the other handlers return SINGLE_SUCCESS.
     */
    private int CheckGame(CommandSourceStack kSource) {
        // Runs for any source, without the DEBUG_MODE or DebugAllowed check, and sends no reply.
        BingoCommonProxy.UpdateGame(kSource.m_81377_());
        return 0;
    }

    /**
     * Static, so one flag covers every instance and every source; it is false when the class
     * loads, and only EnableDebugMode flips it.
     */
    public static boolean DEBUG_MODE = false;
    protected boolean DebugAllowed(CommandSourceStack kSource) {
        // Every gated command depends on this single call with level 2.
        return kSource.m_6761_(2);
    }

    protected int EnableDebugMode(CommandSourceStack kSource) throws CommandSyntaxException {
        // Only the permission check applies here; a DEBUG_MODE check would leave no way to turn
        // the flag on.
        if (!DebugAllowed(kSource)) {
            return -1;
        }
        // Toggles rather than sets, so running the command twice restores the previous state; the
        // message reports the new value.
        DEBUG_MODE = !DEBUG_MODE;
        if (DEBUG_MODE) {
            kSource.m_243053_(Component.m_237115_("Debug mode enabled.").m_130940_(ChatFormatting.GREEN));
        } else {
            kSource.m_243053_(Component.m_237115_("Debug mode disabled.").m_130940_(ChatFormatting.RED));
        }
        return Command.SINGLE_SUCCESS;
    }

    protected int TestWinners(CommandSourceStack kSource) throws CommandSyntaxException {
        // Here and in the other gated handlers, DEBUG_MODE is tested before permission, and either
        // failure returns -1 with no message.
        if (!DEBUG_MODE) {
            return -1;
        }
        if (!DebugAllowed(kSource)) {
            return -1;
        }
        BingoCommonProxy.TestWinners(kSource.m_81377_());
        return Command.SINGLE_SUCCESS;
    }

    protected int GetGift(CommandSourceStack kSource) throws CommandSyntaxException {
        // There is no DEBUG_MODE or permission check; the source's m_230896_() and server go
        // straight to GetSquareGiftTest.
        BingoCommonProxy.GetSquareGiftTest(kSource.m_230896_(), kSource.m_81377_());
        return Command.SINGLE_SUCCESS;
    }

    protected int GetWinners(CommandSourceStack kSource) throws CommandSyntaxException {
        if (!DEBUG_MODE) {
            return -1;
        }
        if (!DebugAllowed(kSource)) {
            return -1;
        }
        // The count line and the name lines come from separate GetBingoWinners calls; e.g. two
        // winners give "Winners (2): " followed by one line per player ID, in key iteration order.
        kSource.m_243053_(Component.m_237115_("Winners (" + BingoCommonProxy.GetBingoWinners().size() + "): "));
        for (String szPlayerID : BingoCommonProxy.GetBingoWinners().keySet()) {
            kSource.m_243053_(Component.m_237113_(szPlayerID));
        }
        return Command.SINGLE_SUCCESS;
    }

    protected int GetPlayers(CommandSourceStack kSource) throws CommandSyntaxException {
        if (!DEBUG_MODE) {
            return -1;
        }
        if (!DebugAllowed(kSource)) {
            return -1;
        }
        MinecraftServer kServer = kSource.m_81377_();
        // Same layout as GetWinners, with the count and the names from separate GetGamePlayers
        // calls.
        kSource.m_243053_(Component.m_237115_("Players (" + BingoCommonProxy.GetGamePlayers(kServer).size() + "): "));
        for (String szPlayerID : BingoCommonProxy.GetGamePlayers(kServer)) {
            kSource.m_243053_(Component.m_237113_(szPlayerID));
        }
        return Command.SINGLE_SUCCESS;
    }

    protected int GetAdvancement(int iBingoID, CommandSourceStack kSource) throws CommandSyntaxException {
        if (!DEBUG_MODE) {
            return -1;
        }
        if (!DebugAllowed(kSource)) {
            return -1;
        }
        // Each Component is sent as its own line; an empty result sends nothing but still returns
        // SINGLE_SUCCESS.
        for (Component kTextLine : BingoCommonProxy.GetDebugAdvancement(iBingoID)) {
            kSource.m_243053_(kTextLine);
        }
        return Command.SINGLE_SUCCESS;
    }

    protected int SetBingoSquare(String szPlayerID, int iCol, int iRow, boolean bDone, CommandSourceStack kSource) throws CommandSyntaxException {
        if (!DEBUG_MODE) {
            return -1;
        }
        if (!DebugAllowed(kSource)) {
            return -1;
        }
        // The centre square is refused with -1. IntegerArgumentType.integer() has no bounds, so
        // any other column and row, including negatives, pass on to SetPlayerBingoAdvancement.
        if (iCol == 2 && iRow == 2) {
            return -1;
        }
        MinecraftServer kServer = kSource.m_81377_();
        // The player is matched by exact display-name string; only the first match is changed and
        // updated. The result is SINGLE_SUCCESS even if no player matched.
        for (ServerPlayer kPlayer : BingoCommonProxy.GetGamePlayerList(kServer)) {
            if (kPlayer.m_5446_().getString().equals(szPlayerID)) {
                BingoCommonProxy.SetPlayerBingoAdvancement(kServer, kPlayer, iCol, iRow, bDone);
                // The square is set first, then UpdatePlayerGame runs for the same player.
                BingoCommonProxy.UpdatePlayerGame(kServer, kPlayer);
                break;
            }
        }
        return Command.SINGLE_SUCCESS;
    }

    protected int GetBingoSquare(String szPlayerID, int iCol, int iRow, CommandSourceStack kSource) throws CommandSyntaxException {
        if (!DEBUG_MODE) {
            return -1;
        }
        if (!DebugAllowed(kSource)) {
            return -1;
        }
        ServerPlayer kPlayer = null;
        // The player is matched as in SetBingoSquare; with no match nothing is sent.
        for (ServerPlayer kGamePlayer : BingoCommonProxy.GetGamePlayerList(kSource.m_81377_())) {
            if (kGamePlayer.m_5446_().getString().equals(szPlayerID)) {
                kPlayer = kGamePlayer;
                break;
            }
        }
        if (kPlayer == null) {
            return Command.SINGLE_SUCCESS;
        }
        // A lambda cannot assign this method's local variables, so it hands its line back through
        // this list; at most one line is ever added.
        List<Component> kLines = new ArrayList<Component>();
        // The lambda runs only if the capability is present. Otherwise nothing is sent, though
        // SINGLE_SUCCESS is still returned.
        kPlayer.getCapability(BingoCardProvider.BINGO_SAVE).ifPresent(kBingoSave -> {
            boolean bDone = false;
            int iBingoID = -1;
            // With no valid board the reply is -1 in red, because bDone and iBingoID keep their
            // defaults. A done square with ID 17 gives a green 17. The centre square is not
            // refused here.
            if (kBingoSave.ValidBoard()) {
                bDone = kBingoSave.GetBingoSquare(iCol, iRow).bDone;
                iBingoID = kBingoSave.GetBingoSquare(iCol, iRow).iBingoID;
            }
            Component kTextLine;
            if (bDone) {
                kTextLine = Component.m_237113_("" + iBingoID).m_130940_(ChatFormatting.GREEN);
            } else {
                kTextLine = Component.m_237113_("" + iBingoID).m_130940_(ChatFormatting.RED);
            }
            kLines.add(kTextLine);
        });
        if (kLines.size() > 0) {
            kSource.m_243053_(kLines.get(0));
        }
        return Command.SINGLE_SUCCESS;
    }

    // Brigadier command handlers
    private int RunTestWinners(CommandContext<CommandSourceStack> kCommand) throws CommandSyntaxException {
        return TestWinners(kCommand.getSource());
    }

    private int RunSetBingoSquare(CommandContext<CommandSourceStack> kCommand) throws CommandSyntaxException {
        // The Integer and Boolean arguments unbox into the int and boolean parameters, and
        // getArgument throws if a name differs from the one registered in the constructor.
        return SetBingoSquare(kCommand.getArgument("player", String.class),
                kCommand.getArgument("col", Integer.class),
                kCommand.getArgument("row", Integer.class),
                kCommand.getArgument("done", Boolean.class), kCommand.getSource());
    }

    private int RunGetBingoSquare(CommandContext<CommandSourceStack> kCommand) throws CommandSyntaxException {
        return GetBingoSquare(kCommand.getArgument("player", String.class),
                kCommand.getArgument("col", Integer.class),
                kCommand.getArgument("row", Integer.class), kCommand.getSource());
    }

    private int RunGetAdvancement(CommandContext<CommandSourceStack> kCommand) throws CommandSyntaxException {
        return GetAdvancement(kCommand.getArgument("id", Integer.class), kCommand.getSource());
    }

    private int RunGetGift(CommandContext<CommandSourceStack> kCommand) throws CommandSyntaxException {
        return GetGift(kCommand.getSource());
    }

    private int RunGetWinners(CommandContext<CommandSourceStack> kCommand) throws CommandSyntaxException {
        return GetWinners(kCommand.getSource());
    }

    private int RunGetPlayers(CommandContext<CommandSourceStack> kCommand) throws CommandSyntaxException {
        return GetPlayers(kCommand.getSource());
    }

    private int RunCheckGame(CommandContext<CommandSourceStack> kCommand) throws CommandSyntaxException {
        // Returns CheckGame's 0 as the command result.
        return CheckGame(kCommand.getSource());
    }

    private int RunEnableDebugMode(CommandContext<CommandSourceStack> kCommand) throws CommandSyntaxException {
        // The only route into EnableDebugMode, reached by bingo debug with nothing after it.
        return EnableDebugMode(kCommand.getSource());
    }
}
