// Stand-in for the host (Forge): written from the mod's calls, not from Forge.
package net.minecraftforge.common.capabilities;

/** One per capability type; registered once RegisterCapabilitiesEvent names its class. */
public class Capability<T> {
	private final String name;
	private boolean registered;

	Capability(String name) {
		this.name = name;
	}

	public boolean isRegistered() {
		return registered;
	}

	void markRegistered() {
		registered = true;
	}
}
