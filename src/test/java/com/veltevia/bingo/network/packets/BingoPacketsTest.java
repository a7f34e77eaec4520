/*
 * Checks the network packets' ToBytes encoders against their FriendlyByteBuf constructors.
 * assertRoundTrip encodes a packet, copies the bytes, decodes from the same buffer, requires every
 * byte consumed, then re-encodes the decoded packet and demands identical bytes. Further tests
 * compare player maps by content, and check a board's free centre and a board with no squares.
 */
package com.veltevia.bingo.network.packets;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.veltevia.bingo.game.BingoAdvancement;
import com.veltevia.bingo.game.BingoBoard;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;

import net.minecraft.network.FriendlyByteBuf;

import org.junit.jupiter.api.Test;

/** Each packet read back from its bytes writes the same bytes again, and reads all it was sent. */
class BingoPacketsTest {
	private static <M> void assertRoundTrip(M kPacket, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder) {
		ByteBuf kBytes = Unpooled.buffer();
		encoder.accept(kPacket, new FriendlyByteBuf(kBytes));
		byte[] sent = new byte[kBytes.readableBytes()];
		// getBytes with an index copies without moving the reader index, so the decoder still
		// reads from the first byte.
		kBytes.getBytes(0, sent);
		M kDecoded = decoder.apply(new FriendlyByteBuf(kBytes));
		// Nothing left unread means the decoder consumed exactly what the encoder wrote; a field
		// it skipped would leave bytes behind.
		assertEquals(0, kBytes.readableBytes(), kPacket.getClass().getSimpleName() + " left bytes unread");
		ByteBuf kAgain = Unpooled.buffer();
		encoder.accept(kDecoded, new FriendlyByteBuf(kAgain));
		byte[] again = new byte[kAgain.readableBytes()];
		kAgain.getBytes(0, again);
		// Equal bytes after a second encode show the decoded packet carries every field that was
		// sent.
		assertArrayEquals(sent, again, kPacket.getClass().getSimpleName());
	}

	private static BingoBoard board() {
		Map<Integer, BingoAdvancement> vkPool = new HashMap<>();
		for (int i = 1; i <= 30; i++) {
			BingoAdvancement kAdvancement = new BingoAdvancement();
			kAdvancement.iBingoID = i;
			kAdvancement.szMinecraftID = "test:goal_" + i;
			// Titles and descriptions are set so the board packets carry strings as well as ids.
			kAdvancement.szTitle = "Goal " + i;
			kAdvancement.szDescription = "Reach goal " + i;
			vkPool.put(i, kAdvancement);
		}
		BingoBoard kBoard = new BingoBoard(vkPool);
		// One marked square besides the centre puts a true done flag on the wire.
		kBoard.SetSquareCompleted(1, 3, true);
		return kBoard;
	}

	@Test
	void encodersAndDecodersAgree() {
		// A single entry keeps the map's byte order fixed, so the byte comparison holds.
		Map<String, Integer> vkPlayers = Map.of("Alice", 1);
		assertRoundTrip(new BingoPacketCopyBoardToClient("Alice", board()), BingoPacketCopyBoardToClient::ToBytes, BingoPacketCopyBoardToClient::new);
		assertRoundTrip(new BingoPacketCopyBoardToServer("Alice", board(), true, false), BingoPacketCopyBoardToServer::ToBytes, BingoPacketCopyBoardToServer::new);
		assertRoundTrip(new BingoPacketOpenCardScreenToClient(board()), BingoPacketOpenCardScreenToClient::ToBytes, BingoPacketOpenCardScreenToClient::new);
		assertRoundTrip(new BingoPacketOpenCardScreenToServer("Alice"), BingoPacketOpenCardScreenToServer::ToBytes, BingoPacketOpenCardScreenToServer::new);
		assertRoundTrip(new BingoPacketOpenStartScreenToServer("Alice"), BingoPacketOpenStartScreenToServer::ToBytes, BingoPacketOpenStartScreenToServer::new);
		assertRoundTrip(new BingoPacketOpenWinnersScreenPlayer(vkPlayers), BingoPacketOpenWinnersScreenPlayer::ToBytes, BingoPacketOpenWinnersScreenPlayer::new);
		assertRoundTrip(new BingoPacketPlayAudioClient(3), BingoPacketPlayAudioClient::ToBytes, BingoPacketPlayAudioClient::new);
		assertRoundTrip(new BingoPacketSendJoinToServer(2), BingoPacketSendJoinToServer::ToBytes, BingoPacketSendJoinToServer::new);
		assertRoundTrip(new BingoPacketSendStartToServer(true, false, true, true, false, false, true, false), BingoPacketSendStartToServer::ToBytes, BingoPacketSendStartToServer::new);
		assertRoundTrip(new BingoPacketUpdateServerDataSendToServer(false, true, true, false, true, false, false, true), BingoPacketUpdateServerDataSendToServer::ToBytes,
				BingoPacketUpdateServerDataSendToServer::new);
		assertRoundTrip(new BingoPacketUpdateClientDataSendToClient(vkPlayers, 2, true, true, false, true, false, false, true, false, true, true, false),
				BingoPacketUpdateClientDataSendToClient::ToBytes, BingoPacketUpdateClientDataSendToClient::new);
		assertRoundTrip(new BingoPacketGetWinnerRewardsPlayer(true), BingoPacketGetWinnerRewardsPlayer::ToBytes, BingoPacketGetWinnerRewardsPlayer::new);
		// These packets are built with no arguments and still go through the same round trip.
		assertRoundTrip(new BingoPacketToClient(), BingoPacketToClient::ToBytes, BingoPacketToClient::new);
		assertRoundTrip(new BingoPacketToServer(), BingoPacketToServer::ToBytes, BingoPacketToServer::new);
		assertRoundTrip(new BingoPacketOpenStartScreenToClient(), BingoPacketOpenStartScreenToClient::ToBytes, BingoPacketOpenStartScreenToClient::new);
		assertRoundTrip(new BingoPacketSendLeaveToServer(), BingoPacketSendLeaveToServer::ToBytes, BingoPacketSendLeaveToServer::new);
		assertRoundTrip(new BingoPacketSendStopToServer(), BingoPacketSendStopToServer::ToBytes, BingoPacketSendStopToServer::new);
		assertRoundTrip(new BingoPacketUpdateClientDataSendToServer(), BingoPacketUpdateClientDataSendToServer::ToBytes, BingoPacketUpdateClientDataSendToServer::new);
		assertRoundTrip(new BingoPacketUpdateServer(), BingoPacketUpdateServer::ToBytes, BingoPacketUpdateServer::new);
	}

	@Test
	void playerMapsArriveWhole() {
		// a map's order may change on the way, so these compare the maps themselves
		Map<String, Integer> vkPlayers = Map.of("Alice", 1, "Bob", 2, "Carol", 0);
		ByteBuf kBytes = Unpooled.buffer();
		new BingoPacketOpenWinnersScreenPlayer(vkPlayers).ToBytes(new FriendlyByteBuf(kBytes));
		// The first decode reads everything written, so the next packet can be appended to the
		// same buffer and read from where it stopped.
		assertEquals(vkPlayers, new BingoPacketOpenWinnersScreenPlayer(new FriendlyByteBuf(kBytes)).bb_vkBingoWinners);
		new BingoPacketUpdateClientDataSendToClient(vkPlayers, 1, true, true, true, true, true, true, true, true, true, true, true).ToBytes(new FriendlyByteBuf(kBytes));
		assertEquals(vkPlayers, new BingoPacketUpdateClientDataSendToClient(new FriendlyByteBuf(kBytes)).bb_vkBingoPlayers);
	}

	@Test
	void aBoardReadOnTheServerKeepsItsFreeCentre() {
		ByteBuf kBytes = Unpooled.buffer();
		new BingoPacketCopyBoardToServer("Alice", board(), true, false).ToBytes(new FriendlyByteBuf(kBytes));
		BingoBoard kBoard = new BingoPacketCopyBoardToServer(new FriendlyByteBuf(kBytes)).bb_kBingoBoard;
		// Read on the server, the centre comes back as id -1 and done, as a filled board has it.
		assertEquals(-1, kBoard.GetSquareBingoID(2, 2));
		assertTrue(kBoard.GetSquare(2, 2).bDone);
	}

	@Test
	void aCardWithoutItsSquaresArrivesAsNoCard() {
		ByteBuf kBytes = Unpooled.buffer();
		new BingoPacketOpenCardScreenToClient(new BingoBoard((BingoBoard) null)).ToBytes(new FriendlyByteBuf(kBytes));
		// A board copied from null encodes in a form that decodes to no board at all, and all of
		// its bytes are still read.
		assertNull(new BingoPacketOpenCardScreenToClient(new FriendlyByteBuf(kBytes)).bb_kBingoBoard);
		assertEquals(0, kBytes.readableBytes());
	}
}
