// Stand-in for the host (Forge): written from the mod's calls, not from Forge.
package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;

public interface IEventBus {
	/** Listens for the event type that the consumer takes. */
	<T extends Event> void addListener(Consumer<T> consumer);

	/** An object: its @SubscribeEvent instance methods; a Class: its static ones. */
	void register(Object target);

	boolean post(Event event);
}
