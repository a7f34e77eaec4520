// Stand-in for the host (Forge): written from the mod's calls, not from Forge.
package net.minecraftforge.eventbus.api;

public class Event {
}
