/*
 * Holds static constants shared across the mod: a logger from LogUtils, a debug flag fixed at
 * false, the mod id "bingo" and an owner user name.
 */
package com.veltevia.bingo.utilities;

import com.mojang.logging.LogUtils;

import org.slf4j.Logger;

public class BingoUtilities {
	/**
	 * Holds global values for the mod.
	 */
	private BingoUtilities() {
	}
	
	public static final Logger LOG = LogUtils.getLogger();
	public static final boolean DEBUG_VERSION = false;
	
	public static final String MODID = "bingo";
	public static final String MOD_OWNER_MINECRAFT_USER = "ExampleOwner";
}
