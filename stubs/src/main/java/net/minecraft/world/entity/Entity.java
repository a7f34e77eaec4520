// Stand-in for the host (Minecraft): written from the mod's calls, not from Minecraft.
package net.minecraft.world.entity;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.LazyOptional;

public class Entity implements ICapabilityProvider {
	public Level f_19853_;
	private final String name;
	private final Map<ResourceLocation, ICapabilityProvider> capabilities = new LinkedHashMap<>();

	public Entity(Level level, String name) {
		this.f_19853_ = level;
		this.name = name;
	}

	public MinecraftServer m_20194_() {
		// Always null here; Minecraft's entity asks its level for the server.
		return null;
	}

	public Component m_5446_() {
		return Component.m_237113_(name);
	}

	public Component m_7755_() {
		return Component.m_237113_(name);
	}

	public boolean m_20310_(int level) {
		return false;
	}

	public Vec3 m_20182_() {
		// A fixed spot; Minecraft returns where the entity stands.
		return new Vec3(0, 64, 0);
	}

	/** The providers attached by AttachCapabilitiesEvent, by key. */
	public Map<ResourceLocation, ICapabilityProvider> getCapabilityProviders() {
		return capabilities;
	}

	@Override
	public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
		for (ICapabilityProvider provider : capabilities.values()) {
			LazyOptional<T> found = provider.getCapability(cap, side);
			if (found.isPresent()) return found;
		}
		return LazyOptional.empty();
	}
}
