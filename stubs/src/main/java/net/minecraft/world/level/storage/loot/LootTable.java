// Stand-in for the host (Minecraft): written from the mod's calls, not from Minecraft.
package net.minecraft.world.level.storage.loot;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

/** Pools of weighted item entries; each pool rolls "rolls" times (a number or {min, max}). */
public class LootTable {
	public static final LootTable EMPTY = new LootTable(new JsonObject());

	private final JsonObject json;

	public LootTable(JsonObject json) {
		this.json = json;
	}

	public List<ItemStack> m_230922_(LootContext context) {
		List<ItemStack> items = new ArrayList<>();
		if (!json.has("pools")) return items;
		Random random = context.getRandom();
		for (JsonElement poolElement : json.getAsJsonArray("pools")) {
			JsonObject pool = poolElement.getAsJsonObject();
			int rolls = count(pool.get("rolls"), random);
			List<JsonObject> entries = new ArrayList<>();
			int totalWeight = 0;
			for (JsonElement entry : pool.getAsJsonArray("entries")) {
				entries.add(entry.getAsJsonObject());
				totalWeight += weight(entry.getAsJsonObject());
			}
			for (int roll = 0; roll < rolls && totalWeight > 0; roll++) {
				int pick = random.nextInt(totalWeight);
				// Every entry is read as an item by its "name", and its own "count" sets the stack
				// size; entry types, conditions and functions are not read here, whereas Minecraft
				// applies them.
				for (JsonObject entry : entries) {
					pick -= weight(entry);
					if (pick < 0) {
						int count = entry.has("count") ? count(entry.get("count"), random) : 1;
						items.add(new ItemStack(item(new ResourceLocation(entry.get("name").getAsString())), count));
						break;
					}
				}
			}
		}
		return items;
	}

	private static int weight(JsonObject entry) {
		return entry.has("weight") ? entry.get("weight").getAsInt() : 1;
	}

	private static int count(JsonElement value, Random random) {
		if (value == null) return 1;
		if (value.isJsonPrimitive()) return value.getAsInt();
		int min = value.getAsJsonObject().get("min").getAsInt();
		int max = value.getAsJsonObject().get("max").getAsInt();
		return min + random.nextInt(max - min + 1);
	}

	/** The registered item, or a plain one: the stand-in has no list of the game's own items. */
	private static Item item(ResourceLocation id) {
		Item item = ForgeRegistries.ITEMS.getValue(id);
		if (item == null) {
			item = new Item(new Item.Properties());
			ForgeRegistries.ITEMS.register(id, item);
		}
		return item;
	}
}
