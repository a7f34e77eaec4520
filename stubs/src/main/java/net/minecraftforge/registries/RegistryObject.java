// Stand-in for the host (Forge): written from the mod's calls, not from Forge.
package net.minecraftforge.registries;

import java.util.Objects;

import net.minecraft.resources.ResourceLocation;

public class RegistryObject<T> {
	private final ResourceLocation id;
	private T value;

	RegistryObject(ResourceLocation id) {
		this.id = id;
	}

	/** Fails until the entry is created. */
	public T get() {
		return Objects.requireNonNull(value, () -> "Registry Object not present: " + id);
	}

	ResourceLocation id() {
		return id;
	}

	void set(T value) {
		this.value = value;
	}
}
