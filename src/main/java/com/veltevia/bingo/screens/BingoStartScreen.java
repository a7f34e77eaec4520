package com.veltevia.bingo.screens;

import com.veltevia.bingo.game.BingoGame;
import com.veltevia.bingo.network.BingoClientProxy;
import com.veltevia.bingo.network.BingoNetwork;
import com.veltevia.bingo.network.packets.BingoPacketSendJoinToServer;
import com.veltevia.bingo.network.packets.BingoPacketSendLeaveToServer;
import com.veltevia.bingo.network.packets.BingoPacketSendStartToServer;
import com.veltevia.bingo.network.packets.BingoPacketSendStopToServer;
import com.veltevia.bingo.network.packets.BingoPacketUpdateClientDataSendToServer;
import com.veltevia.bingo.network.packets.BingoPacketUpdateServerDataSendToServer;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.List;
import java.util.Map;

import net.minecraft.client.gui.components.Checkbox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.client.gui.widget.ExtendedButton;

/**
 * Lobby screen for a bingo game. It shows one tab's widgets at a time, mirrors game and option
 * state from BingoClientProxy, and sends every change to the server through BingoNetwork.
 * UpdateFrame is the only place widgets are freed and rebuilt.
 */
public class BingoStartScreen extends Screen
{
	// constructor
	public BingoStartScreen()
	{
		super(Component.m_237115_("Bingo Game"));
	}

	// image resources
	private static final ResourceLocation DIALOG_BOX = new ResourceLocation("bingo", "textures/screen/dialog.png");
	
	// global sizes
	protected static final int CHECK_X = 176;
	protected static final int CHECK_Y = 20;
	protected static final int DIALOG_SIZE = 176;
	protected static final int SQUARE_SIZE = 24;
	protected static final int LINE_SIZE = 3;
	protected static final int CHECK_SIZE = 20;
	protected static final int BUTTON_W = 64;
	protected static final int BUTTON_H = 24;
	protected static final int LBUTTON_W = 96;
	protected static final int SBUTTON_W = 48;
	protected static final int CHECK_SPACE = 32;
	protected static final int BUTTON_SPACE = 36;
	
	// game tabs
	protected static final int LOADING_TABS = -1;
	/**
	 * Tab values only need to be distinct. LOADING_TABS must differ from all of them so that
	 * opening the screen registers as a tab change.
	 */
	protected static final int MAIN_TAB = 0; // default
	protected static final int OPTIONS_TAB = 16;
	protected static final int JOIN_TAB = 32;
	protected static final int ADVANCEMENTS_TAB = 17;
	protected static final int CARDS_TAB = 18;
	protected static final int PROGRESS_TAB = 19;
	
	// refresh widgets
	protected boolean bRefreshTab = false;
	
	// game globals
	protected ExtendedButton kAdvancementsButton;
	protected ExtendedButton kCardsButton;
	protected ExtendedButton kProgressButton;
	protected ExtendedButton kOptionsButton;
	protected ExtendedButton kJoinButton;
	protected ExtendedButton kPlayButton;
	protected ExtendedButton kNeutralButton;
	protected ExtendedButton kRedButton;
	protected ExtendedButton kBlueButton;
	protected ExtendedButton kBackButton;
	
	protected Checkbox kUseRecipesOption;
	protected Checkbox kUseVanillaOption;
	protected Checkbox kUseCustomOption;
	protected Checkbox kUseTeamCardsOption;
	protected Checkbox kUseGlobalCardsOption;
	protected Checkbox kUseTeamProgressOption;
	protected Checkbox kUseGlobalProgressOption;
	protected Checkbox kUseLootGenerationOption;
	
	protected int checkbox_x;
	protected int checkbox_y;
	protected int iCheckCenter;
	protected int iButton_x;
	protected int iButton_y;
	protected int sButton_x;
	protected int lButton_x;
	protected int iButton0_y;
	protected int iButton1_y;
	protected int iButton2_y;
	protected int iButton3_y;
	protected int iTopOption_y;
	protected int iMiddleOption_y;
	protected int iBottomOption_y;
	protected int dialog_x;
	protected int dialog_y;
	
	// game data
	protected int iPrevTab = MAIN_TAB;
	protected int iGameTab = MAIN_TAB;
	
	protected boolean bUseRecipes = false;
	protected boolean bUseVanilla = false;
	protected boolean bUseCustom = false;
	protected boolean bTeamCards = false;
	protected boolean bGlobalCards = false;
	protected boolean bTeamProgress = false;
	protected boolean bGlobalProgress = false;
	protected boolean bGenerateLoot = false;
	protected boolean bGameJoined = false;
	protected boolean bGameStarted = false;
	protected boolean bGameEnded = false;
	
	/**
	 * TEAM_NULL means no team; the other BingoGame team ids are the ones sent by the join handlers.
	 */
	protected int iTeamColor = BingoGame.TEAM_NULL;
	
	protected Map<String, Integer> vkBingoPlayers;
	protected List<String> vkSessionPlayers;
	
	// client data
	protected Player kPlayer;
	protected String szPlayerID;
	
	@Override
	protected void m_7856_()
	{
		// allow super declared widgets
		super.m_7856_();
		
		// save center
		dialog_x = (f_96543_ - DIALOG_SIZE) / 2;
		// Everything is centered and then lifted by CHECK_SPACE / 2 = 16. On a 427 by 240 screen
		// the dialog starts at x = (427 - 176) / 2 = 125 and y = (240 - 176) / 2 - 16 = 16.
		// Integer division drops the odd pixel.
		dialog_y = (f_96544_ - DIALOG_SIZE) / 2 - CHECK_SPACE / 2;
		iButton_x = (f_96543_ - BUTTON_W) / 2;
		sButton_x = (f_96543_ - SBUTTON_W) / 2;
		lButton_x = (f_96543_ - LBUTTON_W) / 2;
		iButton_y = (f_96544_ - BUTTON_H) / 2 - CHECK_SPACE / 2;
		iCheckCenter = (f_96544_ - CHECK_SIZE) / 2 - CHECK_SPACE / 2;
		// Four button rows 36 apart, placed symmetrically around iButton_y. With height 240,
		// iButton_y = (240 - 24) / 2 - 16 = 92, which gives rows at 38, 74, 110 and 146. The main
		// tab uses the midpoints of neighbouring rows (56, 92 and 128), so its three buttons are
		// centered on the same block.
		iButton0_y = iButton_y - BUTTON_SPACE - BUTTON_SPACE / 2;
		iButton1_y = iButton_y - BUTTON_SPACE / 2;
		iButton2_y = iButton_y + BUTTON_SPACE / 2;
		iButton3_y = iButton_y + BUTTON_SPACE + BUTTON_SPACE / 2;
		
		// calculate top y pos
		checkbox_x = dialog_x + CHECK_SIZE;
		checkbox_y = (f_96544_ - CHECK_SIZE) / 2 - CHECK_SPACE / 2;
		// Three checkbox rows CHECK_SPACE apart. With height 240, iCheckCenter = (240 - 20) / 2 -
		// 16 = 94 and the middle row is 94 - (32 + 20) / 2 = 68, so top and bottom are 36 and 100.
		iMiddleOption_y = iCheckCenter - (CHECK_SPACE + CHECK_SIZE) / 2;
		iTopOption_y = iMiddleOption_y - CHECK_SPACE;
		iBottomOption_y = iMiddleOption_y + CHECK_SPACE;
		
		// initial game tab
		iPrevTab = LOADING_TABS;
		iGameTab = MAIN_TAB;
		bRefreshTab = true;
		
		// logic update
		UpdateFrame();
	}
	
	@Override
	public void m_6305_(PoseStack kPoseStack, int mouseX, int mouseY, float delta)
	{
		// render stuff
		RenderDialogBackground(kPoseStack, mouseX, mouseY, delta);
		RenderTabWidgets(kPoseStack, mouseX, mouseY, delta);
		super.m_6305_(kPoseStack, mouseX, mouseY, delta);
		
		// go through game frame
		if(BingoClientProxy.GetUpdateFrame())
			bRefreshTab = true;
		
		// logic update
		if(bRefreshTab)
		{
			UpdateFrame();
			// Cleared after UpdateFrame, not before. Handler-driven UpdateFrame calls leave the
			// flag set after a tab change, so each change gets one more rebuild on the following
			// frame. Clearing the proxy flag here keeps it from rebuilding on every frame.
			bRefreshTab = false;
			BingoClientProxy.SetUpdateFrame(false);
		}
	}

	// screen removed
	@Override
	public void m_7861_()
	{
		super.m_7861_();
	}
	
	// screen closed
	@Override
	public void m_7379_()
	{
		super.m_7379_();
	}

	// screen tick
	@Override
	public void m_86600_()
	{
		super.m_86600_();
	}
	
	/**
	 * Removes every tab's widgets, not only the previous tab's, so a rebuild never leaves stray
	 * widgets behind. Each field is nulled after removal, and the null checks then skip sets that
	 * are not present. This includes kBackButton, which all four sub tabs share.
	 */
	protected void FreePrevTabWidgets()
	{
		// previous tab widget frees
		RemoveAdvancementsWidgets();
		RemoveCardsWidgets();
		RemoveProgressWidgets();
		RemoveJoinButtons();
		RemoveOptionsButtons();
		RemoveMainButtons();
	}
	
	/**
	 * Any other value, such as LOADING_TABS, builds nothing.
	 */
	protected void CreateNewTabWidgets()
	{
		// current tab widget creations
		switch(iGameTab)
		{
			// main buttons
			case MAIN_TAB:
			{
				CreateMainButtons();
			} break;
			
			// options buttons
			case OPTIONS_TAB:
			{
				CreateOptionsButtons();
			} break;
			
			// advancements widgets
			case ADVANCEMENTS_TAB:
			{
				CreateAdvancementsWidgets();
			} break;
			
			// cards widgets
			case CARDS_TAB:
			{
				CreateCardsWidgets();
			} break;
			
			// progress widgets
			case PROGRESS_TAB:
			{
				CreateProgressWidgets();
			} break;
			
			// join buttons
			case JOIN_TAB:
			{
				CreateJoinButtons();
			} break;
		}
	}
	
	/**
	 * The option tabs also push checkbox changes on every frame, so a toggle reaches the server
	 * without leaving the tab. The render methods dereference the current tab's widgets, so any
	 * change to iGameTab must be followed by UpdateFrame before the next frame.
	 */
	protected void RenderTabWidgets(PoseStack kPoseStack, int mouseX, int mouseY, float delta)
	{
		// current tab widget renders
		switch(iGameTab)
		{
			// main buttons
			case MAIN_TAB:
			{
				RenderMainDialog(kPoseStack, mouseX, mouseY, delta);
			} break;
			
			// options buttons
			case OPTIONS_TAB:
			{
				RenderOptionsDialog(kPoseStack, mouseX, mouseY, delta);
			} break;
			
			// advancements widgets
			case ADVANCEMENTS_TAB:
			{
				// current tab widget renders
				RenderAdvancementsDialog(kPoseStack, mouseX, mouseY, delta);
				
				// update options
				UpdateAdvancementOptions();
			} break;
		
			// cards widgets
			case CARDS_TAB:
			{
				// current tab widget renders
				RenderCardsDialog(kPoseStack, mouseX, mouseY, delta);
				
				// update options
				UpdateCardsOptions();
			} break;
			
			// progress widgets  
			case PROGRESS_TAB:
			{
				// current tab widget renders
				RenderProgressDialog(kPoseStack, mouseX, mouseY, delta);
				
				// update option
				UpdateProgressOptions();
			} break;
					
			// join buttons
			case JOIN_TAB:
			{
				RenderJoinDialog(kPoseStack, mouseX, mouseY, delta);
			} break;
		}
	}
	
	// logic widget creations
	protected void CreateMainButtons()
	{
		// options button
		kOptionsButton = m_142416_(new ExtendedButton(lButton_x, (iButton0_y + iButton1_y) / 2, LBUTTON_W, BUTTON_H, Component.m_237115_("OPTIONS"), button -> HandleOptionsButtonClick()));
		
		// join button
		kJoinButton = m_142416_(new ExtendedButton(lButton_x, (iButton1_y + iButton2_y) / 2, LBUTTON_W, BUTTON_H, Component.m_237115_("JOIN"), button -> HandleJoinButtonClick()));
		
		// play button
		kPlayButton = m_142416_(new ExtendedButton(lButton_x, (iButton2_y + iButton3_y) / 2, LBUTTON_W, BUTTON_H, Component.m_237115_("START"), button -> HandlePlayButtonClick()));
	}
	
	protected void CreateOptionsButtons()
	{
		// advancements dialog button
		kAdvancementsButton = m_142416_(new ExtendedButton(lButton_x, iButton0_y, LBUTTON_W, BUTTON_H, Component.m_237115_("ADVANCEMENTS"), button -> HandleAdvancementsButtonClick()));
		
		// cards dialog button
		kCardsButton = m_142416_(new ExtendedButton(lButton_x, iButton1_y, LBUTTON_W, BUTTON_H, Component.m_237115_("CARDS"), button -> HandleCardsButtonClick()));
		
		// progress dialog button
		kProgressButton = m_142416_(new ExtendedButton(lButton_x, iButton2_y, LBUTTON_W, BUTTON_H, Component.m_237115_("PROGRESS"), button -> HandleProgressButtonClick()));

		// back button
		kBackButton = m_142416_(new ExtendedButton(lButton_x, iButton3_y, LBUTTON_W, BUTTON_H, Component.m_237115_("BACK"), button -> HandleBackButtonClick()));
	}
	
	protected void CreateAdvancementsWidgets()
	{
		// options toggles
		kUseRecipesOption = m_142416_(new Checkbox(checkbox_x, iTopOption_y, CHECK_SIZE, CHECK_SIZE, Component.m_237115_("RECIPE ADVANCEMENTS"), bUseRecipes));
		kUseVanillaOption = m_142416_(new Checkbox(checkbox_x, iMiddleOption_y, CHECK_SIZE, CHECK_SIZE, Component.m_237115_("VANILLA ADVANCEMENTS"), bUseVanilla));
		kUseCustomOption = m_142416_(new Checkbox(checkbox_x, iBottomOption_y, CHECK_SIZE, CHECK_SIZE, Component.m_237115_("CUSTOM ADVANCEMENTS"), bUseCustom));
		
		// back button
		kBackButton = m_142416_(new ExtendedButton(lButton_x, iButton3_y, LBUTTON_W, BUTTON_H, Component.m_237115_("BACK"), button -> HandleBackButtonClick()));
	}
	
	protected void CreateCardsWidgets()
	{
		// options toggles
		kUseTeamCardsOption = m_142416_(new Checkbox(checkbox_x, iTopOption_y, CHECK_SIZE, CHECK_SIZE, Component.m_237115_("TEAM CARDS"), bTeamCards));
		kUseGlobalCardsOption = m_142416_(new Checkbox(checkbox_x, iMiddleOption_y, CHECK_SIZE, CHECK_SIZE, Component.m_237115_("GLOBAL CARDS"), bGlobalCards));
		
		// back button
		kBackButton = m_142416_(new ExtendedButton(lButton_x, iButton3_y, LBUTTON_W, BUTTON_H, Component.m_237115_("BACK"), button -> HandleBackButtonClick()));
	}
	
	protected void CreateProgressWidgets()
	{
		// options toggles
		kUseTeamProgressOption = m_142416_(new Checkbox(checkbox_x, iTopOption_y, CHECK_SIZE, CHECK_SIZE, Component.m_237115_("TEAM PROGRESS"), bTeamProgress));
		kUseGlobalProgressOption = m_142416_(new Checkbox(checkbox_x, iMiddleOption_y, CHECK_SIZE, CHECK_SIZE, Component.m_237115_("GLOBAL PROGRESS"), bGlobalProgress));
		// The loot box sits a quarter of the row spacing below the bottom row. With a 240 high
		// screen the middle and bottom rows are 68 and 100, so it lands at 100 + (32 >> 2) = 108.
		kUseLootGenerationOption = m_142416_(new Checkbox(checkbox_x, iBottomOption_y + ((iBottomOption_y - iMiddleOption_y) >> 2), CHECK_SIZE, CHECK_SIZE, Component.m_237115_("GENERATE LOOT"), bGenerateLoot));
		
		// back button
		kBackButton = m_142416_(new ExtendedButton(lButton_x, iButton3_y, LBUTTON_W, BUTTON_H, Component.m_237115_("BACK"), button -> HandleBackButtonClick()));
	}
	
	
	protected void CreateJoinButtons()
	{
		// join neutral button
		kNeutralButton = m_142416_(new ExtendedButton(lButton_x, iButton0_y, LBUTTON_W, BUTTON_H, Component.m_237115_("NEUTRAL"), button -> HandleJoinNeutralButtonClick()));
		
		// join red team button
		kRedButton = m_142416_(new ExtendedButton(lButton_x, iButton1_y, LBUTTON_W, BUTTON_H, Component.m_237115_("TEAM RED"), button -> HandleJoinRedButtonClick()));
	
		// join blue team button
		kBlueButton = m_142416_(new ExtendedButton(lButton_x, iButton2_y, LBUTTON_W, BUTTON_H, Component.m_237115_("TEAM BLUE"), button -> HandleJoinBlueButtonClick()));
	
		// back button
		kBackButton = m_142416_(new ExtendedButton(lButton_x, iButton3_y, LBUTTON_W, BUTTON_H, Component.m_237115_("BACK"), button -> HandleBackButtonClick()));
	}
	
	// logic widget removals
	protected void RemoveAdvancementsWidgets()
	{
		// options toggles
		if(kUseRecipesOption != null)
		{
			m_169411_(kUseRecipesOption);
			kUseRecipesOption = null;
		}
		if(kUseVanillaOption != null)
		{
			m_169411_(kUseVanillaOption);
			kUseVanillaOption = null;
		}
		if(kUseCustomOption != null)
		{
			m_169411_(kUseCustomOption);
			kUseCustomOption = null;
		}
		
		// back button
		if(kBackButton != null)
		{
			m_169411_(kBackButton);
			kBackButton = null;
		}
	}
	
	protected void RemoveCardsWidgets()
	{
		// options toggles
		if(kUseTeamCardsOption != null)
		{
			m_169411_(kUseTeamCardsOption);
			kUseTeamCardsOption = null;
		}
		if(kUseGlobalCardsOption != null)
		{
			m_169411_(kUseGlobalCardsOption);
			kUseGlobalCardsOption = null;
		}
		
		// back button
		if(kBackButton != null)
		{
			m_169411_(kBackButton);
			kBackButton = null;
		}
	}
	
	protected void RemoveProgressWidgets()
	{
		// options toggles
		if(kUseTeamProgressOption != null)
		{
			m_169411_(kUseTeamProgressOption);
			kUseTeamProgressOption = null;
		}
		if(kUseGlobalProgressOption != null)
		{
			m_169411_(kUseGlobalProgressOption);
			kUseGlobalProgressOption = null;
		}
		if(kUseLootGenerationOption != null)
		{
			m_169411_(kUseLootGenerationOption);
			kUseLootGenerationOption = null;
		}
		
		// back button
		if(kBackButton != null)
		{
			m_169411_(kBackButton);
			kBackButton = null;
		}
	}
	
	protected void RemoveJoinButtons()
	{
		// join neutral button
		if(kNeutralButton != null)
		{
			m_169411_(kNeutralButton);
			kNeutralButton = null;
		}
		
		// join red team button
		if(kRedButton != null)
		{
			m_169411_(kRedButton);
			kRedButton = null;
		}
	
		// join blue team button
		if(kBlueButton != null)
		{
			m_169411_(kBlueButton);
			kBlueButton = null;
		}
	
		// back button
		if(kBackButton != null)
		{
			m_169411_(kBackButton);
			kBackButton = null;
		}
	}
	
	protected void RemoveOptionsButtons()
	{
		// advancements dialog button
		if(kAdvancementsButton != null)
		{
			m_169411_(kAdvancementsButton);
			kAdvancementsButton = null;
		}
		
		// cards dialog button
		if(kCardsButton != null)
		{
			m_169411_(kCardsButton);
			kCardsButton = null;
		}
		
		// progress dialog button
		if(kProgressButton != null)
		{
			m_169411_(kProgressButton);
			kProgressButton = null;
		}
		
		// back button
		if(kBackButton != null)
		{
			m_169411_(kBackButton);
			kBackButton = null;
		}
	}
	
	protected void RemoveMainButtons()
	{
		// options button
		if(kOptionsButton != null)
		{
			m_169411_(kOptionsButton);
			kOptionsButton = null;
		}
		
		// join button
		if(kJoinButton != null)
		{
			m_169411_(kJoinButton);
			kJoinButton = null;
		}
		
		// play button
		if(kPlayButton != null)
		{
			m_169411_(kPlayButton);
			kPlayButton = null;
		}
	}
	
	// visual widget renders
	protected void BindTexture(ResourceLocation kTextureLocation)
	{
		RenderSystem.m_157427_(GameRenderer::m_172817_);
		RenderSystem.m_157429_(1.0F, 1.f, 1.0F, 1.0F);
		RenderSystem.m_157456_(0, kTextureLocation);
	}
	
	protected void RenderDialogBackground(PoseStack kPoseStack, int mouseX, int mouseY, float delta)
	{
		BindTexture(DIALOG_BOX);
		m_93228_(kPoseStack, dialog_x, dialog_y, 0, 0, DIALOG_SIZE, DIALOG_SIZE);
	}
	
	protected void RenderAdvancementsDialog(PoseStack kPoseStack, int mouseX, int mouseY, float delta)
	{
		// back button offset
		kBackButton.f_93620_ = lButton_x;
		
		// render options toggles
		if(kUseRecipesOption != null)
			kUseRecipesOption.m_6305_(kPoseStack, mouseX, mouseY, delta);
		if(kUseVanillaOption != null)
			kUseVanillaOption.m_6305_(kPoseStack, mouseX, mouseY, delta);
		if(kUseCustomOption != null)
			kUseCustomOption.m_6305_(kPoseStack, mouseX, mouseY, delta);
		
		// render options back button
		if(kBackButton != null)
			kBackButton.m_6305_(kPoseStack, mouseX, mouseY, delta);
	}
		
	protected void RenderCardsDialog(PoseStack kPoseStack, int mouseX, int mouseY, float delta)
	{
		// render options toggles
		if(kUseTeamCardsOption != null)
			kUseTeamCardsOption.m_6305_(kPoseStack, mouseX, mouseY, delta);
		if(kUseGlobalCardsOption != null)
			kUseGlobalCardsOption.m_6305_(kPoseStack, mouseX, mouseY, delta);
		
		// render options back button
		if(kBackButton != null)
			kBackButton.m_6305_(kPoseStack, mouseX, mouseY, delta);
	}

	protected void RenderProgressDialog(PoseStack kPoseStack, int mouseX, int mouseY, float delta)
	{
		// render options toggles
		if(kUseTeamProgressOption != null)
			kUseTeamProgressOption.m_6305_(kPoseStack, mouseX, mouseY, delta);
		if(kUseGlobalProgressOption != null)
			kUseGlobalProgressOption.m_6305_(kPoseStack, mouseX, mouseY, delta);
		if(kUseLootGenerationOption != null)
			kUseLootGenerationOption.m_6305_(kPoseStack, mouseX, mouseY, delta);
		
		// render options back button
		if(kBackButton != null)
			kBackButton.m_6305_(kPoseStack, mouseX, mouseY, delta);
	}

	
	/**
	 * iTeamColor uses the same ids the join handlers send: neutral, red, blue, and TEAM_NULL or any
	 * other value for no team. The current team's button gets f_93623_ false and the others get
	 * true. The join buttons must exist, so this is only reached while the JOIN_TAB widgets are
	 * built.
	 */
	protected void RenderJoinDialog(PoseStack kPoseStack, int mouseX, int mouseY, float delta)
	{
		// determine current color and set
		switch(iTeamColor)
		{
			// neutral team
			case BingoGame.TEAM_NEUTRAL:
			{
				kRedButton.f_93623_ = true;
				kBlueButton.f_93623_ = true;
				kNeutralButton.f_93623_ = false;
			} break;
			
			// red team
			case BingoGame.TEAM_RED:
			{
				kRedButton.f_93623_ = false;
				kBlueButton.f_93623_ = true;
				kNeutralButton.f_93623_ = true;
			} break;
			
			// blue team
			case BingoGame.TEAM_BLUE:
			{
				kRedButton.f_93623_ = true;
				kBlueButton.f_93623_ = false;
				kNeutralButton.f_93623_ = true;
			} break;
			
			// no team
			default:
			{
				kRedButton.f_93623_ = true;
				kBlueButton.f_93623_ = true;
				kNeutralButton.f_93623_ = true;
			} break;
		}
		
		// render join buttons
		kNeutralButton.m_6305_(kPoseStack, mouseX, mouseY, delta);
		kRedButton.m_6305_(kPoseStack, mouseX, mouseY, delta);
		kBlueButton.m_6305_(kPoseStack, mouseX, mouseY, delta);
		
		// render back button
		kBackButton.m_6305_(kPoseStack, mouseX, mouseY, delta);
	}
	
	protected void RenderOptionsDialog(PoseStack kPoseStack, int mouseX, int mouseY, float delta)
	{
		// activate options buttons
		if(bGameStarted)
		{
			// disable options buttons if game started
			kAdvancementsButton.f_93623_ = false;
			kCardsButton.f_93623_ = false;
			kProgressButton.f_93623_ = false;
		}
		else
		{
			// enable options buttons
			kAdvancementsButton.f_93623_ = true;
			kCardsButton.f_93623_ = true;
			kProgressButton.f_93623_ = true;
		}
		
		// render options buttons
		kAdvancementsButton.m_6305_(kPoseStack, mouseX, mouseY, delta);
		kCardsButton.m_6305_(kPoseStack, mouseX, mouseY, delta);
		kProgressButton.m_6305_(kPoseStack, mouseX, mouseY, delta);
		
		// render back button
		kBackButton.m_6305_(kPoseStack, mouseX, mouseY, delta);
	}
	
	/**
	 * Texts and f_93623_ flags follow the last values read from the proxy. Before a start, options
	 * and join get true and play shows START. Once started, options gets false, play shows RESET
	 * if the game has ended and STOP otherwise, and the join button, then showing QUIT, gets true
	 * only for a joined player.
	 */
	protected void RenderMainDialog(PoseStack kPoseStack, int mouseX, int mouseY, float delta)
	{
		// determine if game joined
		if(bGameJoined)
		{
			// set game button to quit
			kJoinButton.m_93666_(Component.m_237115_("QUIT"));
		}
		else
		{
			// set game button to join
			kJoinButton.m_93666_(Component.m_237115_("JOIN"));
		}
		
		// determine game state
		if(bGameStarted)
		{
			// set game button
			if(bGameEnded)
				kPlayButton.m_93666_(Component.m_237115_("RESET"));
			else kPlayButton.m_93666_(Component.m_237115_("STOP"));
			
			// toggle game buttons
			kOptionsButton.f_93623_ = false;
			
			// toggle button if joined
			if(bGameJoined)
				kJoinButton.f_93623_ = true;
			else kJoinButton.f_93623_ = false;
		}
		else
		{
			// set game button
			kPlayButton.m_93666_(Component.m_237115_("START"));
			
			// toggle game buttons
			kOptionsButton.f_93623_ = true;
			kJoinButton.f_93623_ = true;
		}
		
		// render game buttons
		kOptionsButton.m_6305_(kPoseStack, mouseX, mouseY, delta);
		kJoinButton.m_6305_(kPoseStack, mouseX, mouseY, delta);
		kPlayButton.m_6305_(kPoseStack, mouseX, mouseY, delta);
	}
	
	// logic update
	protected void UpdateFrame()
	{
		// detect dialog change
		if(iPrevTab != iGameTab)
			bRefreshTab = true;
		
		// update client data
		UpdateClientDataFromServer();
		
		// update bingo data
		UpdateClientGameData();
		
		// update client for rule re-creation
		UpdateClientOptionsData();
		
		// free previous tab widgets
		FreePrevTabWidgets();
		
		// create current tab widgets
		CreateNewTabWidgets();
		
		// update options when moving between them
		switch(iGameTab)
		{
			// do front end auto update when going to back end
			case ADVANCEMENTS_TAB:
			{
				// These run only after CreateNewTabWidgets, because the Update*Options methods
				// read the tab's checkboxes without null checks.
				UpdateAdvancementOptions();
			} break;
			
			// do front end auto update when going to back end
			case CARDS_TAB:
			{
				UpdateCardsOptions();
			} break;
			
			// do front end auto update when going to back end
			case PROGRESS_TAB:
			{
				UpdateProgressOptions();
			} break;
		}
		
		// save prev tab
		iPrevTab = iGameTab;
	}
	
	/**
	 * One request packet goes out on every UpdateFrame: on open, on each tab change and on every
	 * refresh.
	 */
	protected void UpdateClientDataFromServer()
	{
		// request server data
		BingoNetwork.SendToServer(new BingoPacketUpdateClientDataSendToServer());
	}
	
	/**
	 * Refreshes players and game state from the proxy. The team color is only taken while joined;
	 * otherwise it is TEAM_NULL, which RenderJoinDialog treats as no team.
	 */
	protected void UpdateClientGameData()
	{
		// update players
		vkBingoPlayers = BingoClientProxy.GetBingoPlayers();
		
		// update game states
		bGameStarted = BingoClientProxy.GetGameStarted();
		bGameEnded = BingoClientProxy.GetGameEnded();
		bGameJoined = BingoClientProxy.GetGameJoined();
		
		// determine if team is actually joined
		if(bGameJoined)
		{
			// set join color
			iTeamColor = BingoClientProxy.GetTeamColor();
		}
		else
		{
			// deflag join game
			iTeamColor = BingoGame.TEAM_NULL;
		}
	}
	
	/**
	 * Overwrites every local option with the proxy's copy. A checkbox change not yet sent is
	 * dropped here, which is why the back handler pushes the open tab's options before calling
	 * UpdateFrame.
	 */
	protected void UpdateClientOptionsData()
	{
		// update bingo data
		bUseRecipes = BingoClientProxy.GetUseRecipes();
		bUseVanilla = BingoClientProxy.GetUseVanilla();
		bUseCustom = BingoClientProxy.GetUseCustom();
		bTeamCards = BingoClientProxy.GetTeamCards();
		bGlobalCards = BingoClientProxy.GetGlobalCards();
		bTeamProgress = BingoClientProxy.GetTeamProgress();
		bGlobalProgress = BingoClientProxy.GetGlobalProgress();
		bGenerateLoot = BingoClientProxy.GetLootGeneration();
	}
	
	protected void UpdateTabOptions()
	{
		// update specific tab options
		switch(iGameTab)
		{
			// do front end update
			case ADVANCEMENTS_TAB:
			{
				UpdateAdvancementOptions();
			} break;
			
			// do front end update
			case CARDS_TAB:
			{
				UpdateCardsOptions();
			} break;
			
			// do front end update
			case PROGRESS_TAB:
			{
				UpdateProgressOptions();
			} break;
		}
	}
	
	protected void UpdateCardsOptions()
	{
		// determine note data state
		boolean bDirty = false;
		
		// team cards
		if(bTeamCards != kUseTeamCardsOption.m_93840_())
		{
			bTeamCards = kUseTeamCardsOption.m_93840_();
			bDirty = true;
		}
		
		// global cards
		if(bGlobalCards != kUseGlobalCardsOption.m_93840_())
		{
			bGlobalCards = kUseGlobalCardsOption.m_93840_();
			bDirty = true;
		}
		
		// send packet to server
		if(bDirty)
			UpdateServerDataFromClient();
	}
	
	protected void UpdateProgressOptions()
	{
		// determine note data state
		boolean bDirty = false;
		
		// team progress
		if(bTeamProgress != kUseTeamProgressOption.m_93840_())
		{
			bTeamProgress = kUseTeamProgressOption.m_93840_();
			bDirty = true;
		}
		
		// global progress
		if(bGlobalProgress != kUseGlobalProgressOption.m_93840_())
		{
			bGlobalProgress = kUseGlobalProgressOption.m_93840_();
			bDirty = true;
		}
				
		// loot generation
		if(bGenerateLoot != kUseLootGenerationOption.m_93840_())
		{
			bGenerateLoot = kUseLootGenerationOption.m_93840_();
			bDirty = true;
		}
		
		// send packet to server
		if(bDirty)
			UpdateServerDataFromClient();
	}
	
	/**
	 * All three Update*Options methods follow this rule: copy each changed checkbox into its field
	 * and send at most one packet per call. That packet carries all eight options, not just the
	 * changed ones. The checkboxes must exist.
	 */
	protected void UpdateAdvancementOptions()
	{
		// determine note data state
		boolean bDirty = false;
		
		// use recipes
		if(bUseRecipes != kUseRecipesOption.m_93840_())
		{
			bUseRecipes = kUseRecipesOption.m_93840_();
			bDirty = true;
		}
		
		// use vanilla
		if(bUseVanilla != kUseVanillaOption.m_93840_())
		{
			bUseVanilla = kUseVanillaOption.m_93840_();
			bDirty = true;
		}
		
		// use custom
		if(bUseCustom != kUseCustomOption.m_93840_())
		{
			bUseCustom = kUseCustomOption.m_93840_();
			bDirty = true;
		}
		
		// send packet to server
		if(bDirty)
			UpdateServerDataFromClient();
	}
	
	/**
	 * Argument order must match the packet constructor. SendStartDataFromClient passes the same
	 * eight values in the same order.
	 */
	protected void UpdateServerDataFromClient()
	{
		// update bingo server data
		BingoNetwork.SendToServer(new BingoPacketUpdateServerDataSendToServer(bUseRecipes, bUseVanilla, bUseCustom, bTeamCards, bGlobalCards, bTeamProgress, bGlobalProgress, bGenerateLoot));
	}
	
	protected void SendStartDataFromClient()
	{
		// update bingo server data
		BingoNetwork.SendToServer(new BingoPacketSendStartToServer(bUseRecipes, bUseVanilla, bUseCustom, bTeamCards, bGlobalCards, bTeamProgress, bGlobalProgress, bGenerateLoot));
	}
	
	protected void SendStopFromClient()
	{
		// stop bingo server game
		BingoNetwork.SendToServer(new BingoPacketSendStopToServer());
	}

	// visual handling button clicks
	protected void HandleAdvancementsButtonClick()
	{
		// disable if not allowed
		if(!OptionsPageEnabled())
			return;
		
		// inbound to advancements tab
		iGameTab = ADVANCEMENTS_TAB;
		
		// logic update
		UpdateFrame();
	}
	
	protected void HandleCardsButtonClick()
	{
		// disable if not allowed
		if(!OptionsPageEnabled())
			return;
		
		// inbound to cards tab
		iGameTab = CARDS_TAB;
		
		// logic update
		UpdateFrame();
	}
	
	protected void HandleProgressButtonClick()
	{
		// disable if not allowed
		if(!OptionsPageEnabled())
			return;
		
		// inbound to progress tab
		iGameTab = PROGRESS_TAB;
		
		// logic update
		UpdateFrame();
	}
	
	/**
	 * One button with two roles. When joined, it sends leave and stays on the main tab; otherwise
	 * it opens JOIN_TAB, where the team is picked. The guards are checked again here even though
	 * RenderMainDialog already sets this button's f_93623_ flag from the same state.
	 */
	protected void HandleJoinButtonClick()
	{
		// refresh frame
		bRefreshTab = true;

		// determine if game is joined
		if(bGameJoined)
		{
			// quit button
			if(!QuitButtonEnabled())
				return;
			
			// quit team
			HandleLeaveButtonClick();
		}
		else
		{
			// join button
			if(!JoinButtonEnabled())
				return;
			
			// tab to join
			iGameTab = JOIN_TAB;
		}
		
		// logic update
		UpdateFrame();
	}
	
	protected void HandleLeaveButtonClick()
	{
		// quit team
		BingoNetwork.SendToServer(new BingoPacketSendLeaveToServer());
	}
	
	/**
	 * Skips the packet when already on this team. TEAM_NEUTRAL is the id RenderJoinDialog maps to
	 * the neutral button. The screen stays on JOIN_TAB after a join.
	 */
	protected void HandleJoinNeutralButtonClick()
	{
		// disable if not allowed
		if(!JoinPageEnabled())
			return;
		
		// already on team
		if(iTeamColor == BingoGame.TEAM_NEUTRAL)
			return;
				
		// join neutral team
		BingoNetwork.SendToServer(new BingoPacketSendJoinToServer(BingoGame.TEAM_NEUTRAL));
		
		// logic update
		UpdateFrame();
	}

	/**
	 * Same pattern as the neutral handler, with TEAM_RED.
	 */
	protected void HandleJoinRedButtonClick()
	{
		// disable if not allowed
		if(!JoinPageEnabled())
			return;
		
		// already on team
		if(iTeamColor == BingoGame.TEAM_RED)
			return;
		
		// join red team
		BingoNetwork.SendToServer(new BingoPacketSendJoinToServer(BingoGame.TEAM_RED));
		
		// logic update
		UpdateFrame();
	}
	
	/**
	 * Same pattern as the neutral handler, with TEAM_BLUE.
	 */
	protected void HandleJoinBlueButtonClick()
	{
		// disable if not allowed
		if(!JoinPageEnabled())
			return;
		
		// already on team
		if(iTeamColor == BingoGame.TEAM_BLUE)
			return;
		
		// join blue team
		BingoNetwork.SendToServer(new BingoPacketSendJoinToServer(BingoGame.TEAM_BLUE));
		
		// logic update
		UpdateFrame();
	}
	
	/**
	 * The action follows bGameStarted as last read, so STOP and RESET both send the stop packet.
	 * Setting bRefreshTab makes the next render pass rebuild once more after the UpdateFrame
	 * below.
	 */
	protected void HandlePlayButtonClick()
	{
		// refresh frame
		bRefreshTab = true;

		// determine action based on state
		if(bGameStarted)
		{
			// reset game
			HandleStopButtonClick();
		}
		else
		{
			// start the game
			HandleStartButtonClick();
		}
		
		// logic update
		UpdateFrame();
	}
	
	/**
	 * The start packet goes out in every case with the current local options. Both branches can
	 * only choose MAIN_TAB.
	 */
	protected void HandleStartButtonClick()
	{
		// start bingo server-side
		if(vkBingoPlayers.size() > 0)
		{
			iGameTab = MAIN_TAB;
		}
		else
		{
			// outbound to main screen
			if(bGameJoined)
				iGameTab = MAIN_TAB;
		}
		SendStartDataFromClient();
	}
	
	protected void HandleStopButtonClick()
	{
		// outbound to main screen
		iGameTab = MAIN_TAB;
		
		// stop active bingo session
		SendStopFromClient();
	}
	
	protected void HandleOptionsButtonClick()
	{
		// disable if not allowed
		if(!OptionsButtonEnabled())
			return;
		
		// trigger refresh
		bRefreshTab = true;
		
		// inbound to options tab
		iGameTab = OPTIONS_TAB;
		
		// logic update
		UpdateFrame();
	}
	
	/**
	 * Leaving an option tab first copies its checkboxes into the fields and sends them if they
	 * changed, since UpdateFrame then reloads the fields from the proxy and removes those
	 * checkboxes. The options and join tabs go back to main, option tabs go back to options, and
	 * any other tab value falls back to main.
	 */
	protected void HandleBackButtonClick()
	{
		// trigger refresh
		bRefreshTab = true;
		
		// specific back button logic
		switch(iGameTab)
		{
			// outbound to main screen
			case OPTIONS_TAB:
			{
				iGameTab = MAIN_TAB;
			} break;
			
			// update options screen
			case ADVANCEMENTS_TAB:
			{
				// update advancements options
				UpdateAdvancementOptions();
				
				// outbound to options page
				iGameTab = OPTIONS_TAB;
			} break;
			
			// update options screen
			case CARDS_TAB:
			{
				// update cards options
				UpdateCardsOptions();
				
				// outbound to options page
				iGameTab = OPTIONS_TAB;
			} break;
			
			// update options screen
			case PROGRESS_TAB:
			{
				// update progress options
				UpdateProgressOptions();
				
				// outbound to options page
				iGameTab = OPTIONS_TAB;
			} break;
			
			// outbound to main screen
			case JOIN_TAB:
			{
				iGameTab = MAIN_TAB;
			} break;
			
			// back to main screen
			default:
			{
				iGameTab = MAIN_TAB;
			} break;
		}
		
		// logic update
		UpdateFrame();
	}
	
	// specific client data check
	protected boolean DirtyClientData()
	{
		// double check data
		if(BingoClientProxy.GetUseRecipes() != bUseRecipes)
			return true;
		if(BingoClientProxy.GetUseVanilla() != bUseVanilla)
			return true;
		if(BingoClientProxy.GetUseCustom() != bUseCustom)
			return true;
		if(BingoClientProxy.GetTeamCards() != bTeamCards)
			return true;
		if(BingoClientProxy.GetGlobalCards() != bGlobalCards)
			return true;
		if(BingoClientProxy.GetTeamProgress() != bTeamProgress)
			return true;
		if(BingoClientProxy.GetGlobalProgress() != bGlobalProgress)
			return true;
		
		// data matches
		return false;
	}
	
	// visual button enablers
	protected boolean OptionsPageEnabled()
	{
		// options page only
		if(iGameTab == OPTIONS_TAB && !bGameStarted)
			return true;
		return false;
	}
	
	/**
	 * These checks repeat the render conditions. Options works only from main before a start, join
	 * only when neither joined nor started, quit whenever joined on the main tab, and the sub tab
	 * and team buttons only from their own page before a start.
	 */
	protected boolean OptionsButtonEnabled()
	{
		// main dialog only
		if(iGameTab == MAIN_TAB && !bGameStarted)
			return true;
		return false;
	}
	
	protected boolean JoinButtonEnabled()
	{
		// main dialog only
		if(iGameTab == MAIN_TAB && !bGameStarted && !bGameJoined)
			return true;
		return false;
	}
	
	protected boolean QuitButtonEnabled()
	{
		// main dialog only
		if(iGameTab == MAIN_TAB && bGameJoined)
			return true;
		return false;
	}
	
	protected boolean JoinPageEnabled()
	{
		// join dialog only
		if(iGameTab == JOIN_TAB && !bGameStarted)
			return true;
		return false;
	}
}
