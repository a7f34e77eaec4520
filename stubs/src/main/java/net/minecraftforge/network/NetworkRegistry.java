// Stand-in for the host (Forge): written from the mod's calls, not from Forge.
package net.minecraftforge.network;

import java.util.function.Predicate;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.simple.SimpleChannel;

public class NetworkRegistry {
	public static class ChannelBuilder {
		private final ResourceLocation name;
		private Supplier<String> version = () -> "";
		private Predicate<String> clientAccepted = version -> true;
		private Predicate<String> serverAccepted = version -> true;

		private ChannelBuilder(ResourceLocation name) {
			this.name = name;
		}

		public static ChannelBuilder named(ResourceLocation name) {
			return new ChannelBuilder(name);
		}

		public ChannelBuilder networkProtocolVersion(Supplier<String> version) {
			this.version = version;
			return this;
		}

		public ChannelBuilder clientAcceptedVersions(Predicate<String> accepted) {
			this.clientAccepted = accepted;
			return this;
		}

		public ChannelBuilder serverAcceptedVersions(Predicate<String> accepted) {
			this.serverAccepted = accepted;
			return this;
		}

		/** Client and server run the same version here, so each side is asked to accept it. */
		public SimpleChannel simpleChannel() {
			String protocol = version.get();
			if (!clientAccepted.test(protocol) || !serverAccepted.test(protocol)) throw new IllegalStateException("Channel " + name + " refuses its own version " + protocol);
			return new SimpleChannel(name);
		}
	}
}
