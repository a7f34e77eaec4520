// Stand-in for the host (Minecraft): written from the mod's calls, not from Minecraft.
package net.minecraft.world.level.storage.loot;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import net.minecraft.resources.ResourceLocation;

/** Loot tables from data/<namespace>/loot_tables/<path>.json on the class path. */
public class LootTables {
	public LootTable m_79217_(ResourceLocation id) {
		String path = "data/" + id.getNamespace() + "/loot_tables/" + id.getPath() + ".json";
		try (InputStream stream = LootTables.class.getClassLoader().getResourceAsStream(path)) {
			if (stream == null) return LootTable.EMPTY;
			JsonObject json = JsonParser.parseReader(new InputStreamReader(stream, StandardCharsets.UTF_8)).getAsJsonObject();
			return new LootTable(json);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
