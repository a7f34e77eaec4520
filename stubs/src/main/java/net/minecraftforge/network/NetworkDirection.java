// Stand-in for the host (Forge): written from the mod's calls, not from Forge.
package net.minecraftforge.network;

public enum NetworkDirection {
	PLAY_TO_SERVER, PLAY_TO_CLIENT
}
