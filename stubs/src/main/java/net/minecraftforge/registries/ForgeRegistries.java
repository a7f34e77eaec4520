// Stand-in for the host (Forge): written from the mod's calls, not from Forge.
package net.minecraftforge.registries;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

public class ForgeRegistries {
	public static final IForgeRegistry<Item> ITEMS = new IForgeRegistry<>() {
		private final Map<ResourceLocation, Item> items = new HashMap<>();

		@Override
		public void register(ResourceLocation key, Item value) {
			value.id = key;
			items.put(key, value);
		}

		@Override
		public Item getValue(ResourceLocation key) {
			return items.get(key);
		}
	};
}
