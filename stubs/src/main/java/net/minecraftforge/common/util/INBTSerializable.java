// Stand-in for the host (Forge): written from the mod's calls, not from Forge.
package net.minecraftforge.common.util;

public interface INBTSerializable<T> {
	T serializeNBT();

	void deserializeNBT(T nbt);
}
