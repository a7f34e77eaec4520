package com.veltevia.bingo;

import com.veltevia.bingo.card.BingoCardProvider;
import com.veltevia.bingo.game.BingoSave;
import com.veltevia.bingo.init.BingoItems;
import com.veltevia.bingo.network.BingoClientProxy;
import com.veltevia.bingo.network.BingoCommonProxy;
import com.veltevia.bingo.network.BingoNetwork;
import com.veltevia.bingo.network.packets.BingoPacketOpenCardScreenToServer;
import com.veltevia.bingo.network.packets.BingoPacketOpenStartScreenToServer;
import com.veltevia.bingo.utilities.BingoClientConfig;
import com.veltevia.bingo.utilities.BingoCommandDebug;
import com.veltevia.bingo.utilities.BingoCommandGame;
import com.veltevia.bingo.utilities.BingoCommonConfig;
import com.veltevia.bingo.utilities.BingoKeyBindings;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.event.entity.player.AdvancementEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.event.server.ServerStoppingEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.server.command.ConfigCommand;

/**
 * <h1>The Main Mod Class</h1>
 *
 */
@Mod("bingo")
public class BingoMain{

	//	Commands
	static BingoCommandDebug kCommandDebug;
	static BingoCommandGame kCommandGame;

	/**
	 *	Setup mod 
	 */
	public BingoMain( ){
		
		//	Register methods with the mod and Forge event buses
        IEventBus kEventBus = FMLJavaModLoadingContext.get( ).getModEventBus( );
        // Setup handlers go on the mod bus. register(this) below puts the @SubscribeEvent instance
        // methods (server start and stop, advancements) on the Forge bus instead.
        kEventBus.addListener(this::CommonSetup);
        kEventBus.addListener(this::ClientSetup);
        MinecraftForge.EVENT_BUS.register(this);
        
        //	Register all items
        BingoItems.ITEMS.register( kEventBus );
        
        //	Register configs
        ModLoadingContext.get().registerConfig(ModConfig.Type.CLIENT, BingoClientConfig.SPEC, "bingo-client.toml");
        // Client and common settings are kept in separate files. A CLIENT config is only loaded on
        // the client side.
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, BingoCommonConfig.SPEC, "bingo-common.toml");
        
	}
	
    /**
     * Define any methods required to register with the client proxy
     * @param event FMLClientSetupEvent 
     */
    private void ClientSetup(final FMLClientSetupEvent event ){
    	BingoClientProxy.Init( );
    };

    /**
	 * Define any methods requried to register with the common proxy
     * @param event FMLCommonSetupEvent
     */
    private void CommonSetup(final FMLCommonSetupEvent event ){
    	BingoNetwork.Register( );
    	BingoCommonProxy.Init( );
    };
    
    /**
     * Method to be called when a server stopping event occurs
     * @param event
     */
    @SubscribeEvent
    public void onServerStopping(ServerStoppingEvent event) { }

    /**
     * Method to be called when a server starting event occurs
     * @param event
     */
    @SubscribeEvent
    public void onServerStarting(ServerStartingEvent event) {
    	MinecraftServer kServer = event.getServer( );
    	// Advancement data is loaded again at every server start.
    	BingoCommonProxy.LoadAdvancements( kServer );
    }

    /**
     * Method to be called when an advancement trigger event occurs
     * @param event AdvancementEvent
     */
    @SubscribeEvent
    public void advancementTrigger( AdvancementEvent event ) {
    	// Only server-side players are passed on. An event for any other player object is ignored.
    	if( event.getEntity( ) instanceof ServerPlayer kPlayer ) {
        	MinecraftServer kServer = kPlayer.m_20194_( );
        	BingoCommonProxy.UpdatePlayerAdvancement( kServer, kPlayer, event.getAdvancement( ) );    		
    	}
    }
    
    
    /**
     * <h1>Commmon Registry Events</h1>
     *
     */
    @Mod.EventBusSubscriber( modid = "bingo" )
    public static class CommonRegisterEvents{

    	/**
    	 * Register all commands for the mod
    	 */
        @SubscribeEvent
        public static void onCommandsRegister(RegisterCommandsEvent event){
    		// This event can fire more than once in a session, once each time the command
    		// dispatcher is rebuilt. These static fields then hold the instances built on the
    		// latest dispatcher.
    		kCommandDebug = new BingoCommandDebug( event.getDispatcher( ) );
    		kCommandGame = new BingoCommandGame( event.getDispatcher( ) );
    		ConfigCommand.register( event.getDispatcher( ) );
        }
        
        
        /**
         * Attach player specific info
         * @param event
         */
        @SubscribeEvent
        public static void onAttachCapabilitiesPlayer(AttachCapabilitiesEvent<Entity> event) {
            // Attach events fire for every entity, but only players get the provider. The presence
            // check stops a second provider being added under the same key when one is already
            // attached.
            if (event.getObject() instanceof Player && !event.getObject( ).getCapability(BingoCardProvider.BINGO_SAVE).isPresent()) {
                event.addCapability(new ResourceLocation("bingo", "properties"), new BingoCardProvider());
            }
        }

        /**
         * on player cloned
         * @param event
         */
        @SubscribeEvent
        public static void onPlayerCloned(PlayerEvent.Clone event) {
            // The save is copied to the new player on every clone, a death or a return from the
            // End. If either the old or the new player lacks the capability, nothing is copied.
            event.getOriginal().getCapability(BingoCardProvider.BINGO_SAVE).ifPresent(oldStore -> {
                event.getEntity().getCapability(BingoCardProvider.BINGO_SAVE).ifPresent(newStore -> {
                    newStore.Copy(oldStore);
                });
            });
        }

        /**
         * Register the bingo save capability
         * @param event
         */
        @SubscribeEvent
        public static void onRegisterCapabilities(RegisterCapabilitiesEvent event) {
            // BINGO_SAVE in BingoCardProvider only resolves once BingoSave has been registered
            // here.
            event.register(BingoSave.class);
        }

        /**
         * when player joins the world
         * @param event
         */
        @SubscribeEvent
        public static void onPlayerJoinWorld( EntityJoinLevelEvent event ) {
        	if( event.getLevel( ).f_46443_ ) return;
        	// This event fires on every level join, such as respawns and dimension changes, so
        	// UpdatePlayerGame can run several times for one player.
        	if( event.getEntity( ) instanceof ServerPlayer kPlayer ) {
            	MinecraftServer kServer = kPlayer.m_20194_( );
            	BingoCommonProxy.UpdatePlayerGame( kServer, kPlayer );
        	} //if( event.getEntity( ) instanceof ServerPlayer ){
        }
   	
    } //public static class CommonRegisterEvents{

    
    /**
     * <h1>Client Registration Events</h1>
     *
     */
    @Mod.EventBusSubscriber( modid = "bingo", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.MOD )
    public static class ClientRegisterBusEvents {
       

        /**
         * Key registration
         * @param event
         */
        @SubscribeEvent
        public static void onKeyRegister(final RegisterKeyMappingsEvent event) {
            // Key mappings are registered on the mod bus. Presses are read in ClientRegisterEvents
            // on the Forge bus.
            event.register(BingoKeyBindings.OPEN_CARD_KEY);
            event.register(BingoKeyBindings.START_SCREEN_KEY);
        }
                
    }

    
    /**
     * <h1>Client Registration Events</h1>
     *
     */
    @Mod.EventBusSubscriber( modid = "bingo", value = Dist.CLIENT)
    public static class ClientRegisterEvents {
    	
        @SubscribeEvent
        public static void onKeyInput(final InputEvent.Key event) {
            // The two checks are independent, so one input event can send both requests.
            if( BingoKeyBindings.OPEN_CARD_KEY.m_90859_( ) ){
            	Player kPlayer = Minecraft.m_91087_( ).f_91074_;
            	// The string from m_5446_() is sent as the player id. BingoCardItem looks boards
            	// up on the server by the same string.
            	BingoNetwork.SendToServer( new BingoPacketOpenCardScreenToServer( kPlayer.m_5446_( ).getString( ) ) );
            }
            
            if( BingoKeyBindings.START_SCREEN_KEY.m_90859_( ) ){
            	Player kPlayer = Minecraft.m_91087_( ).f_91074_;
            	BingoNetwork.SendToServer( new BingoPacketOpenStartScreenToServer( kPlayer.m_5446_( ).getString( ) ) );
            }
        
        }
        
    }

    
} //public class BingoMain{
