// Stand-in for the host (Forge): written from the mod's calls, not from Forge.
package net.minecraftforge.registries;

import net.minecraftforge.eventbus.api.Event;

/** Posted on the mod bus when registered entries are created. */
public class RegisterEvent extends Event {
}
