// Stand-in for the host (Forge): written from the mod's calls, not from Forge.
package net.minecraftforge.client.settings;

public enum KeyConflictContext {
	IN_GAME
}
