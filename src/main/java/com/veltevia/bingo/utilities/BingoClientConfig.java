/*
 * Holds eight distinct integer codes, 1 to 8, and a Forge config spec with one named section that
 * has no entries.
 */
package com.veltevia.bingo.utilities;

import net.minecraftforge.common.ForgeConfigSpec;

public class BingoClientConfig {
    public static final int ADVANCEMENTS_RECIPES = 1;
    public static final int ADVANCEMENTS_VANILLA = 2;
    public static final int ADVANCEMENTS_CUSTOM = 3;
    public static final int TEAM_CARDS = 4;
    public static final int TEAM_PROGRESS = 5;
    public static final int GLOBAL_CARDS = 6;
    public static final int GLOBAL_PROGRESS = 7;
    public static final int LOOT_GENERATION = 8;

    public static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();

    static {
        BUILDER.push("Bingo! Configuration Settings");
        BUILDER.pop();
    }

    /**
     * Static initializers run in textual order, so the push and pop above finish before build()
     * creates SPEC.
     */
    public static final ForgeConfigSpec SPEC = BUILDER.build();
}
