/*
 * Defines two client key mappings in one bingo category, for opening a card (default O) and a
 * start screen (default B). KeyConflictContext.IN_GAME limits both to in-game use. The strings are
 * translation keys, and the private constructor keeps the class static-only.
 */
package com.veltevia.bingo.utilities;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;
import net.minecraftforge.client.settings.KeyConflictContext;

import org.lwjgl.glfw.GLFW;

public class BingoKeyBindings {
	private BingoKeyBindings() {};

	public static final String KEY_CATEGORY_BINGO = "key.category.bingo.game";
	public static final String KEY_OPEN_CARD = "key.bingo.open_card";
    public static final String KEY_START_SCREEN = "key.bingo.start_screen";
    
    public static final KeyMapping OPEN_CARD_KEY = new KeyMapping(KEY_OPEN_CARD, KeyConflictContext.IN_GAME, InputConstants.Type.KEYSYM, GLFW.GLFW_KEY_O, KEY_CATEGORY_BINGO);
    public static final KeyMapping START_SCREEN_KEY = new KeyMapping(KEY_START_SCREEN, KeyConflictContext.IN_GAME, InputConstants.Type.KEYSYM, GLFW.GLFW_KEY_B, KEY_CATEGORY_BINGO);

    
}
