// Stand-in for the host (Forge): written from the mod's calls, not from Forge.
package net.minecraftforge.fml.config;

public class ModConfig {
	public enum Type {
		COMMON, CLIENT, SERVER
	}

	private final Type type;
	private final String fileName;
	private final String modId;

	public ModConfig(Type type, String fileName, String modId) {
		this.type = type;
		this.fileName = fileName;
		this.modId = modId;
	}

	public Type getType() {
		return type;
	}

	public String getFileName() {
		return fileName;
	}

	public String getModId() {
		return modId;
	}
}
