/*
 * Draws a five-by-five bingo card from one texture, centred on the window, using the board that
 * BingoClientProxy.GetBoard() returns in m_7856_. m_7856_ fixes the card and grid origins and
 * clears the selection. m_6305_ draws the background, then each of the 24 non-centre squares with
 * its number. m_6375_ turns a mouse position into the column and row that DrawUserSquare
 * highlights and DrawToolTip describes. The selection (iTipI, iTipJ, bToolTip) is the only state
 * shared between clicks and frames, and it lasts until the next click.
 */
package com.veltevia.bingo.screens;

import com.veltevia.bingo.game.BingoAdvancement;
import com.veltevia.bingo.game.BingoBoard;
import com.veltevia.bingo.game.BingoSquare;
import com.veltevia.bingo.network.BingoClientProxy;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public class BingoCardScreen extends Screen {
    public BingoCardScreen() {
        super(Component.m_237115_("Bingo Card"));
    }
    
    private static final ResourceLocation BINGO_CARD = new ResourceLocation("bingo", "textures/screen/bingo_card.png");
    /**
     * CARD_SIZE is both the card's edge and the texture column where the square pieces begin; grid
     * cells repeat every SQUARE_SIZE + LINE_SIZE = 27 pixels.
     */
    protected static final int CARD_SIZE = 192;
    protected static final int SQUARE_SIZE = 24;
    protected static final int LINE_SIZE = 3;

    protected int x;
    protected int y;
    /**
     * Column and row of the last clicked square, meaningful only while bToolTip is true.
     */
    protected int iTipI;
    protected int iTipJ;
    protected int iGridX;
    protected int iGridY;
    protected boolean bToolTip;
    protected BingoBoard kBingoBoard;

    @Override
    protected void m_7856_() {
        super.m_7856_();
        // Example: with f_96543_ = 480 and f_96544_ = 270, x = 144 and y = 23, so the card sits 16
        // pixels above true centre.
        x = (this.f_96543_ - CARD_SIZE) / 2;
        y = (this.f_96544_ - CARD_SIZE) / 2 - 16;
        // The grid starts one 27-pixel cell in from the card edge, and column i's square starts at
        // iGridX + 27 * i + 3, so the centre column lands at x + 84, matching renderBg.
        iGridX = x + SQUARE_SIZE + LINE_SIZE;
        iGridY = y + SQUARE_SIZE + LINE_SIZE;
        iTipI = -1;
        iTipJ = -1;
        bToolTip = false;
        // The board is fetched once here, and every later GetSquare call reads this reference.
        kBingoBoard = BingoClientProxy.GetBoard();
    }

    protected void BindTexture(ResourceLocation kTextureLocation) {
        RenderSystem.m_157427_(GameRenderer::m_172817_);
        RenderSystem.m_157429_(1.0f, 1.0f, 1.0f, 1.0f);
        RenderSystem.m_157456_(0, kTextureLocation);
    }

    protected void renderBg(PoseStack kPoseStack) {
        BindTexture(BINGO_CARD);
        this.m_93228_(kPoseStack, x, y, 0, 0, CARD_SIZE, CARD_SIZE);
        // Covers the free centre square, which the grid loop skips, with the piece at texture
        // column 192, row 0.
        this.m_93228_(kPoseStack, x + 84, y + 84, CARD_SIZE, 0, SQUARE_SIZE, SQUARE_SIZE);        
    }

    @Override
    public void m_6305_(PoseStack kPoseStack, int mouseX, int mouseY, float delta) {
        super.m_6305_(kPoseStack, mouseX, mouseY, delta);
        this.renderBg(kPoseStack);
        for (int j = 0; j < 5; j++) {
            for (int i = 0; i < 5; i++) {
                // (2, 2) is the centre square.
                if (i != 2 || j != 2) {
                    DrawUserSquare(kPoseStack, i, j);
                    // The tooltip is drawn again after each square; because the last call follows
                    // the final square, it ends up above the whole grid.
                    if (bToolTip) {
                        DrawToolTip(kPoseStack, iTipI, iTipJ);
                    }
                }
            }
        }
    }

    protected void DrawUserSquare(PoseStack kPoseStack, int i, int j) {
        BingoSquare kSquare = kBingoBoard.GetSquare(i, j);
        // Done squares use texture row 24, at column 216 when selected and 192 otherwise; undone
        // squares take nothing from the texture unless selected, then column 216, row 0.
        if (kSquare.bDone) {
            BindTexture(BINGO_CARD);
            if (bToolTip && (i == iTipI) && (j == iTipJ)) {
                this.m_93228_(kPoseStack, iGridX + i * (SQUARE_SIZE + LINE_SIZE) + LINE_SIZE, iGridY + j * (SQUARE_SIZE + LINE_SIZE) + LINE_SIZE, CARD_SIZE + SQUARE_SIZE, SQUARE_SIZE, SQUARE_SIZE, SQUARE_SIZE);
            } else {
                this.m_93228_(kPoseStack, iGridX + i * (SQUARE_SIZE + LINE_SIZE) + LINE_SIZE, iGridY + j * (SQUARE_SIZE + LINE_SIZE) + LINE_SIZE, CARD_SIZE, SQUARE_SIZE, SQUARE_SIZE, SQUARE_SIZE);
            }
        } else {
            if (bToolTip && (i == iTipI) && (j == iTipJ)) {
                BindTexture(BINGO_CARD);
                this.m_93228_(kPoseStack, iGridX + i * (SQUARE_SIZE + LINE_SIZE) + LINE_SIZE, iGridY + j * (SQUARE_SIZE + LINE_SIZE) + LINE_SIZE, CARD_SIZE + SQUARE_SIZE, 0, SQUARE_SIZE, SQUARE_SIZE);
            }
        }
        if (bToolTip && (i == iTipI) && (j == iTipJ)) {
            // The number is placed 12 pixels right of the square's left edge and 8 down, grey when
            // selected and white otherwise.
            m_93208_(kPoseStack, this.f_96547_, "" + kSquare.iBingoID, iGridX + i * (SQUARE_SIZE + LINE_SIZE) + LINE_SIZE + (SQUARE_SIZE >> 1), iGridY + j * (SQUARE_SIZE + LINE_SIZE) + LINE_SIZE + 8, 0xAAAAAA);
        } else {
            m_93208_(kPoseStack, this.f_96547_, "" + kSquare.iBingoID, iGridX + i * (SQUARE_SIZE + LINE_SIZE) + LINE_SIZE + (SQUARE_SIZE >> 1), iGridY + j * (SQUARE_SIZE + LINE_SIZE) + LINE_SIZE + 8, 0xFFFFFF);            
        }
    }

    protected void DrawToolTip(PoseStack kPoseStack, int i, int j) {
        BingoSquare kSquare = kBingoBoard.GetSquare(i, j);
        BingoAdvancement kAdvancement = kSquare.kAdvancement;
        List<Component> vkToolTip = new ArrayList<Component>();
        // The title is green for done squares and red for undone ones; the description follows as
        // a second line.
        if (kSquare.bDone) {
            vkToolTip.add(Component.m_237115_(kAdvancement.szTitle).m_130940_(ChatFormatting.GREEN));
        } else {
            vkToolTip.add(Component.m_237115_(kAdvancement.szTitle).m_130940_(ChatFormatting.RED));
        }
        vkToolTip.add(Component.m_237115_(kAdvancement.szDescription));                 
        // Anchored 16 pixels right and 28 down from the square's top-left corner.
        this.m_96597_(kPoseStack, vkToolTip, iGridX + i * (SQUARE_SIZE + LINE_SIZE) + LINE_SIZE + 16, iGridY + j * (SQUARE_SIZE + LINE_SIZE) + LINE_SIZE + 28);
    }
    
    @Override
    public boolean m_6375_(double fMouseX, double fMouseY, int iButton) {
        int iPosX, iPosY;
        iPosX = (int) (fMouseX - iGridX);
        iPosY = (int) (fMouseY - iGridY);
        // Integer division by 27 picks the cell; e.g. a click at 230 with iGridX = 171 gives 59 /
        // 27 = 2. Each cell includes the 3-pixel line before its square.
        iTipI = iPosX / (SQUARE_SIZE + LINE_SIZE);
        iTipJ = iPosY / (SQUARE_SIZE + LINE_SIZE);
        bToolTip = true;
        // Division truncates toward zero, so -10 / 27 would be 0; these sign checks stop clicks
        // left of or above the grid from selecting column or row 0.
        if (iPosX < 0) {
            bToolTip = false;
        }
        if (iPosY < 0) {
            bToolTip = false;
        }
        if (iTipI < 0) {
            bToolTip = false;
        }
        if (iTipJ < 0) {
            bToolTip = false;
        }
        // Clicks past column or row 4, or on the centre, clear the selection rather than move it.
        if (iTipI > 4) {
            bToolTip = false;
        }
        if (iTipJ > 4) {
            bToolTip = false;
        }
        if (iTipI == 2 && iTipJ == 2) {
            bToolTip = false;
        }
        // The click still goes to the superclass whether or not it hit a square.
        return super.m_6375_(fMouseX, fMouseY, iButton);
    }   
}
