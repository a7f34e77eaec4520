/*
 * Draws a winners list on a card texture: a header, then one line per player ID from the map that
 * BingoClientProxy.GetBingoWinners() returns in m_7856_, each coloured by the team value it maps
 * to. m_7856_ computes the card origin the same way as the bingo card screen. m_6305_ redraws
 * everything each frame from the stored map.
 */
package com.veltevia.bingo.screens;

import com.veltevia.bingo.game.BingoGame;
import com.veltevia.bingo.network.BingoClientProxy;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.Map;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public class BingoWinnersScreen extends Screen {
    public BingoWinnersScreen() {
        super(Component.m_237115_("Bingo Winners"));
    }
    
    private static final ResourceLocation BINGO_CARD = new ResourceLocation("bingo", "textures/screen/winner_card.png");
    protected static final int CARD_SIZE = 192;
    protected static final int SQUARE_SIZE = 24;
    protected static final int LINE_SIZE = 3;

    protected int x;
    protected int y;
    protected int iGridX;
    protected int iGridY;
    protected Map<String, Integer> vkBingoWinners;

    @Override
    protected void m_7856_() {
        super.m_7856_();
        // Example: with f_96543_ = 480 and f_96544_ = 270, x = 144 and y = 23.
        x = (this.f_96543_ - CARD_SIZE) / 2;
        y = (this.f_96544_ - CARD_SIZE) / 2 - 16;
        iGridX = x + SQUARE_SIZE + LINE_SIZE;
        iGridY = y + SQUARE_SIZE + LINE_SIZE;
        // The map is read once here, and every frame iterates whatever this reference holds.
        vkBingoWinners = BingoClientProxy.GetBingoWinners();
    }

    protected void BindTexture(ResourceLocation kTextureLocation) {
        RenderSystem.m_157427_(GameRenderer::m_172817_);
        RenderSystem.m_157429_(1.0f, 1.0f, 1.0f, 1.0f);
        RenderSystem.m_157456_(0, kTextureLocation);
    }

    @Override
    public void m_6305_(PoseStack kPoseStack, int mouseX, int mouseY, float delta) {
        super.m_6305_(kPoseStack, mouseX, mouseY, delta);
        BindTexture(BINGO_CARD);
        this.m_93228_(kPoseStack, x, y, 0, 0, CARD_SIZE, CARD_SIZE);
        // The header sits 32 pixels below the card top, and names start 24 below it, 12 apart:
        // with y = 23, the header is at 55 and names at 79, 91, 103. Nothing limits the count, so
        // a long map runs past the 192-pixel card.
        int iNamePos = y + 32;
        // Every line is centred at f_96543_ >> 1, half of the value used to centre the card.
        m_93215_(kPoseStack, this.f_96547_, Component.m_237115_("-- WINNERS --").m_130940_(ChatFormatting.DARK_GREEN), (this.f_96543_ >> 1), iNamePos, 0xffffff);      
        iNamePos += 24;
        // Rows follow the map's key iteration order. The value picks the colour: red, blue, anything
        // else white.
        for (String szPlayerID : vkBingoWinners.keySet()) {
            // The Integer value is unboxed for the switch, so a null value throws
            // NullPointerException; the case labels require BingoGame's team fields to be
            // compile-time constants.
            switch (vkBingoWinners.get(szPlayerID)) {
                case BingoGame.TEAM_RED:
                    m_93215_(kPoseStack, this.f_96547_, Component.m_237113_(szPlayerID).m_130940_(ChatFormatting.RED), (this.f_96543_ >> 1), iNamePos, 0xffffff);                                    
                    break;
                case BingoGame.TEAM_BLUE:
                    m_93215_(kPoseStack, this.f_96547_, Component.m_237113_(szPlayerID).m_130940_(ChatFormatting.BLUE), (this.f_96543_ >> 1), iNamePos, 0xffffff);                                    
                    break;
                default:
                    m_93215_(kPoseStack, this.f_96547_, Component.m_237113_(szPlayerID).m_130940_(ChatFormatting.WHITE), (this.f_96543_ >> 1), iNamePos, 0xffffff);                                    
                    break;
            }
            iNamePos += 12;
        }
    }
}
