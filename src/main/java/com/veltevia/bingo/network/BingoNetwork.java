/*
 * Builds the bingo packet channel, registers every packet type on it, and exposes two send
 * helpers. Register names the channel bingo:packets, reports protocol version 1.5 and accepts any
 * version string from either side. Each packet class gets the next number from NextID, its
 * buffer-reading constructor as decoder, ToBytes as encoder and Handle as handler. INSTANCE is set
 * only after all eighteen registrations, so SendToServer and SendToPlayer need Register to have
 * run first.
 */
package com.veltevia.bingo.network;

import com.veltevia.bingo.network.packets.BingoPacketCopyBoardToClient;
import com.veltevia.bingo.network.packets.BingoPacketGetWinnerRewardsPlayer;
import com.veltevia.bingo.network.packets.BingoPacketOpenCardScreenToClient;
import com.veltevia.bingo.network.packets.BingoPacketOpenCardScreenToServer;
import com.veltevia.bingo.network.packets.BingoPacketOpenStartScreenToClient;
import com.veltevia.bingo.network.packets.BingoPacketOpenStartScreenToServer;
import com.veltevia.bingo.network.packets.BingoPacketOpenWinnersScreenPlayer;
import com.veltevia.bingo.network.packets.BingoPacketPlayAudioClient;
import com.veltevia.bingo.network.packets.BingoPacketSendJoinToServer;
import com.veltevia.bingo.network.packets.BingoPacketSendLeaveToServer;
import com.veltevia.bingo.network.packets.BingoPacketSendStartToServer;
import com.veltevia.bingo.network.packets.BingoPacketSendStopToServer;
import com.veltevia.bingo.network.packets.BingoPacketToClient;
import com.veltevia.bingo.network.packets.BingoPacketToServer;
import com.veltevia.bingo.network.packets.BingoPacketUpdateClientDataSendToClient;
import com.veltevia.bingo.network.packets.BingoPacketUpdateClientDataSendToServer;
import com.veltevia.bingo.network.packets.BingoPacketUpdateServer;
import com.veltevia.bingo.network.packets.BingoPacketUpdateServerDataSendToServer;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;

public class BingoNetwork
{
	/**
	 * Null until Register finishes; the send helpers use it without checks.
	 */
	public static SimpleChannel INSTANCE;
	/**
	 * Counter behind NextID; it is never reset, so after one Register call it holds 18.
	 */
	protected static int bb_iPacketID = 0;

	private BingoNetwork()
	{

	}

	protected static int NextID()
	{
		// Post-increment returns the current value and then advances, so the first packet gets 0,
		// the second 1, and so on; the numbers depend only on call order.
		return bb_iPacketID++;
	}

	public static void Register()
	{
		// Built in a local and published to INSTANCE only at the end, so INSTANCE never points at
		// a half-registered channel.
		SimpleChannel kNetwork = NetworkRegistry.ChannelBuilder
			.named(new ResourceLocation("bingo", "packets"))
			.networkProtocolVersion(() -> "1.5")
			.clientAcceptedVersions(s -> true)
			.serverAcceptedVersions(s -> true)
			.simpleChannel();

		// ID 0. IDs come from registration order, so client and server must register the same
		// classes in the same order; inserting a registration anywhere shifts every later ID.
		kNetwork.messageBuilder(BingoPacketToServer.class, NextID(), NetworkDirection.PLAY_TO_SERVER)
			.decoder(BingoPacketToServer::new)
			.encoder(BingoPacketToServer::ToBytes)
			.consumerMainThread(BingoPacketToServer::Handle)
			.add();
		// ID 1. consumerMainThread queues Handle onto the main game thread instead of the network
		// thread, so each handler here can touch game state.
		kNetwork.messageBuilder(BingoPacketUpdateServer.class, NextID(), NetworkDirection.PLAY_TO_SERVER)
			.decoder(BingoPacketUpdateServer::new)
			.encoder(BingoPacketUpdateServer::ToBytes)
			.consumerMainThread(BingoPacketUpdateServer::Handle)
			.add();
		kNetwork.messageBuilder(BingoPacketUpdateServerDataSendToServer.class, NextID(), NetworkDirection.PLAY_TO_SERVER)
			.decoder(BingoPacketUpdateServerDataSendToServer::new)
			.encoder(BingoPacketUpdateServerDataSendToServer::ToBytes)
			.consumerMainThread(BingoPacketUpdateServerDataSendToServer::Handle)
			.add();

		// ID 3, the first client-bound type; directions are mixed in this order, so IDs don't
		// group by direction.
		kNetwork.messageBuilder(BingoPacketToClient.class, NextID(), NetworkDirection.PLAY_TO_CLIENT)
			.decoder(BingoPacketToClient::new)
			.encoder(BingoPacketToClient::ToBytes)
			.consumerMainThread(BingoPacketToClient::Handle)
			.add();
		kNetwork.messageBuilder(BingoPacketOpenCardScreenToServer.class, NextID(), NetworkDirection.PLAY_TO_SERVER)
			.decoder(BingoPacketOpenCardScreenToServer::new)
			.encoder(BingoPacketOpenCardScreenToServer::ToBytes)
			.consumerMainThread(BingoPacketOpenCardScreenToServer::Handle)
			.add();
		kNetwork.messageBuilder(BingoPacketOpenStartScreenToServer.class, NextID(), NetworkDirection.PLAY_TO_SERVER)
			.decoder(BingoPacketOpenStartScreenToServer::new)
			.encoder(BingoPacketOpenStartScreenToServer::ToBytes)
			.consumerMainThread(BingoPacketOpenStartScreenToServer::Handle)
			.add();
		// ID 6; the board copy sent to clients uses this number.
		kNetwork.messageBuilder(BingoPacketCopyBoardToClient.class, NextID(), NetworkDirection.PLAY_TO_CLIENT)
			.decoder(BingoPacketCopyBoardToClient::new)
			.encoder(BingoPacketCopyBoardToClient::ToBytes)
			.consumerMainThread(BingoPacketCopyBoardToClient::Handle)
			.add();
		kNetwork.messageBuilder(BingoPacketOpenCardScreenToClient.class, NextID(), NetworkDirection.PLAY_TO_CLIENT)
			.decoder(BingoPacketOpenCardScreenToClient::new)
			.encoder(BingoPacketOpenCardScreenToClient::ToBytes)
			.consumerMainThread(BingoPacketOpenCardScreenToClient::Handle)
			.add();
		kNetwork.messageBuilder(BingoPacketOpenStartScreenToClient.class, NextID(), NetworkDirection.PLAY_TO_CLIENT)
			.decoder(BingoPacketOpenStartScreenToClient::new)
			.encoder(BingoPacketOpenStartScreenToClient::ToBytes)
			.consumerMainThread(BingoPacketOpenStartScreenToClient::Handle)
			.add();
		kNetwork.messageBuilder(BingoPacketOpenWinnersScreenPlayer.class, NextID(), NetworkDirection.PLAY_TO_CLIENT)
			.decoder(BingoPacketOpenWinnersScreenPlayer::new)
			.encoder(BingoPacketOpenWinnersScreenPlayer::ToBytes)
			.consumerMainThread(BingoPacketOpenWinnersScreenPlayer::Handle)
			.add();
		// ID 10; this is the packet type registered for client-bound audio.
		kNetwork.messageBuilder(BingoPacketPlayAudioClient.class, NextID(), NetworkDirection.PLAY_TO_CLIENT)
			.decoder(BingoPacketPlayAudioClient::new)
			.encoder(BingoPacketPlayAudioClient::ToBytes)
			.consumerMainThread(BingoPacketPlayAudioClient::Handle)
			.add();
		// ID 11.
		kNetwork.messageBuilder(BingoPacketSendStartToServer.class, NextID(), NetworkDirection.PLAY_TO_SERVER)
			.decoder(BingoPacketSendStartToServer::new)
			.encoder(BingoPacketSendStartToServer::ToBytes)
			.consumerMainThread(BingoPacketSendStartToServer::Handle)
			.add();
		kNetwork.messageBuilder(BingoPacketSendStopToServer.class, NextID(), NetworkDirection.PLAY_TO_SERVER)
			.decoder(BingoPacketSendStopToServer::new)
			.encoder(BingoPacketSendStopToServer::ToBytes)
			.consumerMainThread(BingoPacketSendStopToServer::Handle)
			.add();
		kNetwork.messageBuilder(BingoPacketUpdateClientDataSendToServer.class, NextID(), NetworkDirection.PLAY_TO_SERVER)
			.decoder(BingoPacketUpdateClientDataSendToServer::new)
			.encoder(BingoPacketUpdateClientDataSendToServer::ToBytes)
			.consumerMainThread(BingoPacketUpdateClientDataSendToServer::Handle)
			.add();
		kNetwork.messageBuilder(BingoPacketUpdateClientDataSendToClient.class, NextID(), NetworkDirection.PLAY_TO_CLIENT)
			.decoder(BingoPacketUpdateClientDataSendToClient::new)
			.encoder(BingoPacketUpdateClientDataSendToClient::ToBytes)
			.consumerMainThread(BingoPacketUpdateClientDataSendToClient::Handle)
			.add();
		kNetwork.messageBuilder(BingoPacketSendJoinToServer.class, NextID(), NetworkDirection.PLAY_TO_SERVER)
			.decoder(BingoPacketSendJoinToServer::new)
			.encoder(BingoPacketSendJoinToServer::ToBytes)
			.consumerMainThread(BingoPacketSendJoinToServer::Handle)
			.add();
		kNetwork.messageBuilder(BingoPacketSendLeaveToServer.class, NextID(), NetworkDirection.PLAY_TO_SERVER)
			.decoder(BingoPacketSendLeaveToServer::new)
			.encoder(BingoPacketSendLeaveToServer::ToBytes)
			.consumerMainThread(BingoPacketSendLeaveToServer::Handle)
			.add();
		// ID 17, the last; a new packet registered after this would take 18 without shifting any
		// existing ID.
		kNetwork.messageBuilder(BingoPacketGetWinnerRewardsPlayer.class, NextID(), NetworkDirection.PLAY_TO_CLIENT)
			.decoder(BingoPacketGetWinnerRewardsPlayer::new)
			.encoder(BingoPacketGetWinnerRewardsPlayer::ToBytes)
			.consumerMainThread(BingoPacketGetWinnerRewardsPlayer::Handle)
			.add();

		INSTANCE = kNetwork;
	}

	public static <MSG> void SendToServer(MSG kMessage)
	{
		// Sends from the client to the server over the channel and needs INSTANCE set.
		INSTANCE.sendToServer(kMessage);
	}

	public static <MSG> void SendToPlayer(MSG kMessage, ServerPlayer kPlayer)
	{
		// The distributor target is a supplier that returns the given player, so the message goes
		// only to that one player's connection.
		INSTANCE.send(PacketDistributor.PLAYER.with(() -> kPlayer), kMessage);
	}
}
