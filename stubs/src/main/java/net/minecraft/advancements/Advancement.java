// Stand-in for the host (Minecraft): written from the mod's calls, not from Minecraft.
package net.minecraft.advancements;

import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public class Advancement {
	private final ResourceLocation id;
	private final DisplayInfo display;
	private final Map<String, Criterion> criteria;
	private final String[][] requirements;

	/** Each criterion is a requirement of its own, so all of them must be earned. */
	public Advancement(ResourceLocation id, DisplayInfo display, Map<String, Criterion> criteria) {
		this.id = id;
		this.display = display;
		this.criteria = criteria;
		this.requirements = criteria.keySet().stream().map(name -> new String[] {name}).toArray(String[][]::new);
	}

	public ResourceLocation m_138327_() {
		return id;
	}

	public DisplayInfo m_138320_() {
		return display;
	}

	public Map<String, Criterion> m_138325_() {
		return criteria;
	}

	public String[][] m_138329_() {
		return requirements;
	}

	@Override
	public String toString() {
		return "SimpleAdvancement{id=" + id + ", criteria=" + criteria.keySet() + "}";
	}
}
