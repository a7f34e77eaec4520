/*
 * Checks how BingoAdvancement.CreateBingoAdvancement derives the title, description and vanilla,
 * recipe and custom flags from an Advancement's id, display info and criteria names. The create
 * helper builds an Advancement with empty criteria under the given names and always passes bingo
 * id 7, so each test varies only the id, display and criteria.
 */
package com.veltevia.bingo.game;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.Criterion;
import net.minecraft.advancements.DisplayInfo;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

import org.junit.jupiter.api.Test;

class BingoAdvancementTest {
	private static BingoAdvancement create(String szID, DisplayInfo kDisplay, String... vszCriteria) {
		// A LinkedHashMap keeps criteria in the given order, which fixes the order they appear in
		// a description built from them.
		Map<String, Criterion> vkCriteria = new LinkedHashMap<>();
		for (String szCriterion : vszCriteria) vkCriteria.put(szCriterion, new Criterion());
		return BingoAdvancement.CreateBingoAdvancement(7, new Advancement(new ResourceLocation(szID), kDisplay, vkCriteria));
	}

	@Test
	void namesVanillaRecipesByTheirItem() {
		// With no display info a vanilla recipe gets a fixed title, and its description comes from
		// the last path segment: "oak_planks" becomes "Oak planks"; the criteria are not used.
		BingoAdvancement kAdvancement = create("minecraft:recipes/misc/oak_planks", null, "has_log", "has_the_recipe");
		assertEquals(7, kAdvancement.iBingoID);
		assertEquals("minecraft:recipes/misc/oak_planks", kAdvancement.szMinecraftID);
		assertEquals("minecraft recipe:", kAdvancement.szTitle);
		assertEquals("Oak planks", kAdvancement.szDescription);
		assertTrue(kAdvancement.bVanilla && kAdvancement.bRecipe && !kAdvancement.bCustom);
	}

	@Test
	void turnsAdvancementTitleKeysIntoTitlesAndCriteriaIntoDescriptions() {
		// Translation keys are not looked up: the title is rebuilt from the id's path and the
		// description from the single criterion, "get_stone" becoming "Get stone".
		BingoAdvancement kAdvancement = create("minecraft:story/mine_stone",
				new DisplayInfo(Component.m_237115_("advancements.story.mine_stone.title"), Component.m_237115_("advancements.story.mine_stone.description")), "get_stone");
		assertEquals("Story : mine stone", kAdvancement.szTitle);
		assertEquals("Get stone", kAdvancement.szDescription);
	}

	@Test
	void keepsADisplayedTitleAndDescription() {
		// Literal display text is kept as it is.
		BingoAdvancement kAdvancement = create("ironworks:story/hot_metal", new DisplayInfo(Component.m_237113_("Hot Metal"), Component.m_237113_("Pour molten iron")), "poured_iron");
		assertEquals("Hot Metal", kAdvancement.szTitle);
		assertEquals("Pour molten iron", kAdvancement.szDescription);
		assertTrue(kAdvancement.bCustom && !kAdvancement.bVanilla && !kAdvancement.bRecipe);
	}

	@Test
	void namesAnotherModsRecipesByModAndItem() {
		BingoAdvancement kAdvancement = create("ironworks:recipes/tools/iron.works/iron_hammer", null, "has_iron");
		// Here the title comes from the path segment before the item, "iron.works" shown as
		// "iron-works", not from the namespace.
		assertEquals("iron-works recipe:", kAdvancement.szTitle);
		assertEquals("Iron hammer", kAdvancement.szDescription);
		assertTrue(kAdvancement.bCustom && kAdvancement.bRecipe);
	}

	@Test
	void describesAnotherModsGoalsByTheirCriteria() {
		BingoAdvancement kAdvancement = create("ironworks:quests/master_smith", null, "forged_ten_tools", "forged_armor");
		assertEquals("ironworks quests:", kAdvancement.szTitle);
		// Several criteria are joined with ". ": the first is capitalised, "forged_ten_tools"
		// becoming "Forged ten tools", and the rest stay lower case.
		assertEquals("Forged ten tools. forged armor", kAdvancement.szDescription);
		assertFalse(kAdvancement.bRecipe);
	}

	@Test
	void fallsBackToTheTitleWithoutCriteriaAndToNullWithoutAnAdvancement() {
		BingoAdvancement kAdvancement = create("ironworks:first_forge", null);
		// With neither display nor criteria, both fields fall back to "ironworks:".
		assertEquals("ironworks:", kAdvancement.szTitle);
		assertEquals("ironworks:", kAdvancement.szDescription);
		assertNull(BingoAdvancement.CreateBingoAdvancement(1, null));
	}
}
