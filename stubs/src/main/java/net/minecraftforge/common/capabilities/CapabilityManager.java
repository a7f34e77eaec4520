// Stand-in for the host (Forge): written from the mod's calls, not from Forge.
package net.minecraftforge.common.capabilities;

import java.util.HashMap;
import java.util.Map;

public class CapabilityManager {
	private static final Map<String, Capability<?>> capabilities = new HashMap<>();

	@SuppressWarnings("unchecked")
	public static <T> Capability<T> get(CapabilityToken<T> token) {
		return (Capability<T>) capabilities.computeIfAbsent(token.getType(), Capability::new);
	}

	static void register(Class<?> type) {
		capabilities.computeIfAbsent(type.getName(), Capability::new);
	}
}
