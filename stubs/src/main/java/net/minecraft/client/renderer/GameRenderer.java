// Stand-in for the host (Minecraft): written from the mod's calls, not from Minecraft.
package net.minecraft.client.renderer;

public class GameRenderer {
	/** The position and texture shader; the stand-in renderer only names it. */
	public static Object m_172817_() {
		return "position_tex";
	}
}
