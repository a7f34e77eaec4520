// Stand-in for the host (Minecraft): written from the mod's calls, not from Minecraft.
package net.minecraft.network.chat;

public interface Component {
	/** Translatable text: no language is loaded, so it reads as its key. */
	static MutableComponent m_237115_(String key) {
		return new MutableComponent(key);
	}

	static MutableComponent m_237113_(String text) {
		return new MutableComponent(text);
	}

	static MutableComponent m_237119_() {
		return new MutableComponent("");
	}

	/** The text with every appended part. */
	String getString();

	MutableComponent m_6881_();
}
