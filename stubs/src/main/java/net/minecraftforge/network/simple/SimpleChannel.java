// Stand-in for the host (Forge): written from the mod's calls, not from Forge.
package net.minecraftforge.network.simple;

import com.mojang.logging.LogUtils;

import io.netty.buffer.Unpooled;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

import org.slf4j.Logger;

/**
 * Messages between the client and its integrated server. Every message is encoded into bytes and
 * decoded from them, by its id, before its handler runs.
 */
public class SimpleChannel {
	private static final Logger LOG = LogUtils.getLogger();

	private record Message<M>(int id, NetworkDirection direction, Function<FriendlyByteBuf, M> decoder, BiConsumer<M, FriendlyByteBuf> encoder,
			BiConsumer<M, Supplier<NetworkEvent.Context>> consumer) {
	}

	private final ResourceLocation name;
	private final Map<Class<?>, Message<?>> byType = new HashMap<>();
	private final Map<Integer, Message<?>> byId = new HashMap<>();

	public SimpleChannel(ResourceLocation name) {
		this.name = name;
	}

	public <M> MessageBuilder<M> messageBuilder(Class<M> type, int id, NetworkDirection direction) {
		return new MessageBuilder<>(this, type, id, direction);
	}

	/** From the client's player to the server, where the sender is that player's server side. */
	public <M> void sendToServer(M message) {
		Minecraft client = Minecraft.m_91087_();
		// The sender is found by name among the integrated server's players, unlike Forge, which
		// takes it from the network connection the message arrived on.
		ServerPlayer sender = client.server.m_6846_().getPlayerByName(client.f_91074_.m_7755_().getString());
		if (sender == null) {
			LOG.info("Dropped {} on {}: the client's player is not on the server", message.getClass().getSimpleName(), name);
			return;
		}
		deliver(message, NetworkDirection.PLAY_TO_SERVER, sender);
	}

	/** To one player: handled on this client if that player is the client's own, else dropped. */
	public <M> void send(PacketDistributor.PacketTarget target, M message) {
		ServerPlayer player = (ServerPlayer) target.getTarget();
		Minecraft client = Minecraft.m_91087_();
		// Only the player of this client can receive a message here; Forge sends to the client of
		// any connected player.
		if (client.f_91074_ == null || !client.f_91074_.m_7755_().getString().equals(player.m_7755_().getString())) {
			LOG.info("Dropped {} to {}: no client of theirs is connected here", message.getClass().getSimpleName(), player.m_7755_().getString());
			return;
		}
		deliver(message, NetworkDirection.PLAY_TO_CLIENT, null);
	}

	@SuppressWarnings("unchecked")
	private <M> void deliver(M message, NetworkDirection direction, ServerPlayer sender) {
		Message<M> sent = (Message<M>) byType.get(message.getClass());
		if (sent == null) throw new IllegalArgumentException("Message " + message.getClass() + " is not registered on " + name);
		if (sent.direction() != direction) throw new IllegalStateException("Message " + message.getClass().getSimpleName() + " may not go " + direction);
		FriendlyByteBuf bytes = new FriendlyByteBuf(Unpooled.buffer());
		bytes.writeInt(sent.id());
		sent.encoder().accept(message, bytes);
		Message<Object> received = (Message<Object>) byId.get(bytes.readInt());
		Object decoded = received.decoder().apply(bytes);
		if (bytes.readableBytes() != 0) throw new IllegalStateException("Message " + message.getClass().getSimpleName() + " left " + bytes.readableBytes() + " bytes unread");
		NetworkEvent.Context context = new NetworkEvent.Context(sender);
		// The handler runs at once on the calling thread, after an in-memory encode and decode,
		// unlike Forge's consumerMainThread, which hands it to the main thread of the receiving
		// side.
		received.consumer().accept(decoded, () -> context);
	}

	public static class MessageBuilder<M> {
		private final SimpleChannel channel;
		private final Class<M> type;
		private final int id;
		private final NetworkDirection direction;
		private Function<FriendlyByteBuf, M> decoder;
		private BiConsumer<M, FriendlyByteBuf> encoder;
		private BiConsumer<M, Supplier<NetworkEvent.Context>> consumer;

		MessageBuilder(SimpleChannel channel, Class<M> type, int id, NetworkDirection direction) {
			this.channel = channel;
			this.type = type;
			this.id = id;
			this.direction = direction;
		}

		public MessageBuilder<M> decoder(Function<FriendlyByteBuf, M> decoder) {
			this.decoder = decoder;
			return this;
		}

		public MessageBuilder<M> encoder(BiConsumer<M, FriendlyByteBuf> encoder) {
			this.encoder = encoder;
			return this;
		}

		public MessageBuilder<M> consumerMainThread(BiConsumer<M, Supplier<NetworkEvent.Context>> consumer) {
			this.consumer = consumer;
			return this;
		}

		public void add() {
			Message<M> message = new Message<>(id, direction, decoder, encoder, consumer);
			if (channel.byId.containsKey(id)) throw new IllegalStateException("Message id " + id + " is taken on " + channel.name);
			channel.byType.put(type, message);
			channel.byId.put(id, message);
		}
	}
}
