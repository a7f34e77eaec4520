// Stand-in for the host (Forge): written from the mod's calls, not from Forge.
package net.minecraftforge.common.capabilities;

/** One per capability type. */
public class Capability<T> {
	private final String name;

	Capability(String name) {
		this.name = name;
	}
}
