// Stand-in for the host: the example that loads the Bingo mod as Forge would, starts a server and plays typed lines.
package host;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.ChatFormatting;
import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.Criterion;
import net.minecraft.advancements.DisplayInfo;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.PlayerAdvancements;
import net.minecraft.server.ServerAdvancementManager;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.common.util.INBTSerializable;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.event.server.ServerStoppingEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;

/**
 * Loads com.veltevia.bingo.BingoMain the way Forge would, starts a server whose advancements come
 * from host/advancements.txt, then reads lines: join NAME [op] (an op stays one), leave NAME, as NAME, die NAME,
 * /command, grant NAME ID, key o, key b, use, render, click X Y, stop. It prints what the players
 * see and hear.
 */
public class BingoHost {
	private static final String MOD_CLASS = "com.veltevia.bingo.BingoMain";

	private final EventBus modBus = new EventBus();
	private final List<KeyMapping> keyMappings = new ArrayList<>();
	private final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();
	private final Map<String, PlayerAdvancements> advancements = new HashMap<>();
	private final Map<String, Map<ResourceLocation, CompoundTag>> savedData = new HashMap<>();
	private final Set<String> operators = new HashSet<>();
	private String modId;
	private MinecraftServer server;

	public static void main(String[] args) throws Exception {
		BingoHost host = new BingoHost();
		host.start();
		BufferedReader input = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		String line;
		while ((line = input.readLine()) != null && host.run(line)) {
		}
		host.stop();
	}

	public MinecraftServer getServer() {
		return server;
	}

	public ServerPlayer player(String name) {
		return server.m_6846_().getPlayerByName(name);
	}

	/** Loads the mod, then starts the server. */
	public void start() throws ReflectiveOperationException, IOException {
		((EventBus) MinecraftForge.EVENT_BUS).clear();
		Class<?> modClass = Class.forName(MOD_CLASS);
		modId = modClass.getAnnotation(Mod.class).value();
		FMLJavaModLoadingContext.set(new FMLJavaModLoadingContext(modBus));
		ModLoadingContext.get().setActiveModId(modId);
		modClass.getConstructor().newInstance();
		for (Class<?> nested : modClass.getDeclaredClasses()) {
			Mod.EventBusSubscriber subscriber = nested.getAnnotation(Mod.EventBusSubscriber.class);
			// Only classes nested in the mod class are scanned, and only those listed for the
			// client side; Forge registers annotated subscriber classes from anywhere in the mod
			// that match the running side.
			if (subscriber != null && List.of(subscriber.value()).contains(Dist.CLIENT))
				(subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(nested);
		}
		modBus.post(new RegisterEvent());
		modBus.post(new RegisterCapabilitiesEvent());
		MinecraftForge.EVENT_BUS.post(new RegisterCapabilitiesEvent());
		modBus.post(new FMLCommonSetupEvent());
		modBus.post(new RegisterKeyMappingsEvent(keyMappings));
		modBus.post(new FMLClientSetupEvent());
		MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(dispatcher));

		server = new MinecraftServer(loadAdvancements());
		Minecraft client = Minecraft.m_91087_();
		client.server = server;
		client.f_91074_ = null;
		client.screen = null;
		MinecraftForge.EVENT_BUS.post(new ServerStartingEvent(server));
		System.out.println("Server started with " + server.m_129889_().m_136028_().size() + " advancements.");
	}

	public void stop() {
		MinecraftForge.EVENT_BUS.post(new ServerStoppingEvent(server));
		System.out.println("Server stopped.");
	}

	/** Runs one typed line; false once the line is "stop". */
	public boolean run(String line) {
		line = line.strip();
		if (line.isEmpty() || line.startsWith("#")) return true;
		System.out.println("> " + line);
		String[] words = line.split(" +");
		try {
			switch (words[0]) {
				case "join" -> join(words[1], words.length > 2 && words[2].equals("op"));
				case "leave" -> leave(words[1]);
				case "as" -> as(words[1]);
				case "die" -> die(words[1]);
				case "grant" -> grant(words[1], words[2]);
				case "key" -> key(words[1]);
				case "use" -> use();
				case "render" -> render();
				case "click" -> click(Integer.parseInt(words[1]), Integer.parseInt(words[2]));
				case "stop" -> {
					return false;
				}
				default -> {
					if (line.startsWith("/")) command(line.substring(1));
					else System.out.println("Unknown line: " + line);
				}
			}
		} catch (RuntimeException e) {
			System.out.println("ERROR " + e);
		}
		return true;
	}

	private ServerAdvancementManager loadAdvancements() throws IOException {
		ServerAdvancementManager manager = new ServerAdvancementManager();
		try (InputStream stream = BingoHost.class.getResourceAsStream("advancements.txt")) {
			for (String line : new String(stream.readAllBytes(), StandardCharsets.UTF_8).split("\n")) {
				if (line.isBlank() || line.startsWith("#")) continue;
				String[] fields = line.split("\\|", -1);
				String title = fields[1].strip();
				String description = fields[2].strip();
				// Advancements come from pipe-separated lines of id, title, description and
				// comma-separated criterion names, and each criterion is a blank Criterion;
				// Minecraft loads them from JSON in data packs, with a trigger for each criterion.
				DisplayInfo display = title.isEmpty() ? null : new DisplayInfo(Component.m_237115_(title), description.isEmpty() ? null : Component.m_237115_(description));
				Map<String, Criterion> criteria = new LinkedHashMap<>();
				for (String criterion : fields[3].split(",")) if (!criterion.isBlank()) criteria.put(criterion.strip(), new Criterion());
				manager.add(new Advancement(new ResourceLocation(fields[0].strip()), display, criteria));
			}
		}
		return manager;
	}

	private void join(String name, boolean op) {
		if (player(name) != null) {
			System.out.println(name + " is already on the server");
			return;
		}
		if (op) operators.add(name);
		ServerPlayer player = new ServerPlayer(server, name, operators.contains(name) ? 4 : 0, advancements.computeIfAbsent(name, key -> new PlayerAdvancements()));
		attachCapabilities(player);
		Map<ResourceLocation, CompoundTag> saved = savedData.getOrDefault(name, Map.of());
		for (Map.Entry<ResourceLocation, ICapabilityProvider> entry : player.getCapabilityProviders().entrySet())
			if (entry.getValue() instanceof INBTSerializable<?> && saved.containsKey(entry.getKey())) deserialize(entry.getValue(), saved.get(entry.getKey()));
		server.m_6846_().m_11314_().add(player);
		if (Minecraft.m_91087_().f_91074_ == null) as(name);
		System.out.println(name + " joined the game");
		MinecraftForge.EVENT_BUS.post(new EntityJoinLevelEvent(player, player.f_19853_));
	}

	@SuppressWarnings("unchecked")
	private static void deserialize(ICapabilityProvider provider, CompoundTag tag) {
		((INBTSerializable<CompoundTag>) provider).deserializeNBT(tag);
	}

	private void attachCapabilities(Entity entity) {
		AttachCapabilitiesEvent<Entity> event = new AttachCapabilitiesEvent<>(entity);
		MinecraftForge.EVENT_BUS.post(event);
		entity.getCapabilityProviders().putAll(event.getCapabilities());
	}

	private void leave(String name) {
		ServerPlayer player = online(name);
		Map<ResourceLocation, CompoundTag> saved = new HashMap<>();
		for (Map.Entry<ResourceLocation, ICapabilityProvider> entry : player.getCapabilityProviders().entrySet())
			if (entry.getValue() instanceof INBTSerializable<?> serializable && serializable.serializeNBT() instanceof CompoundTag tag) saved.put(entry.getKey(), tag);
		savedData.put(name, saved);
		server.m_6846_().m_11314_().remove(player);
		System.out.println(name + " left the game");
	}

	/** The client's player becomes NAME. */
	private void as(String name) {
		Minecraft client = Minecraft.m_91087_();
		client.f_91074_ = new Player(new Level(true), online(name).m_7755_().getString());
		client.screen = null;
	}

	private void die(String name) {
		ServerPlayer old = online(name);
		ServerPlayer respawned = new ServerPlayer(server, name, operators.contains(name) ? 4 : 0, old.m_8960_());
		attachCapabilities(respawned);
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(respawned, old, true));
		List<ServerPlayer> players = server.m_6846_().m_11314_();
		players.set(players.indexOf(old), respawned);
		System.out.println(name + " died and respawned");
		MinecraftForge.EVENT_BUS.post(new EntityJoinLevelEvent(respawned, respawned.f_19853_));
	}

	private void command(String command) {
		ServerPlayer player = localPlayer();
		try {
			dispatcher.execute(command, new CommandSourceStack(player));
		} catch (CommandSyntaxException e) {
			player.m_213846_(Component.m_237113_(e.getMessage()).m_130940_(ChatFormatting.RED));
		}
	}

	/** NAME earns every criterion of the advancement. */
	private void grant(String name, String id) {
		ServerPlayer player = online(name);
		Advancement advancement = server.m_129889_().get(new ResourceLocation(id));
		if (advancement == null) throw new IllegalArgumentException("Unknown advancement " + id);
		for (String criterion : advancement.m_138325_().keySet()) player.m_8960_().m_135988_(advancement, criterion);
	}

	/** A letter key: GLFW's key codes for letters are their capitals. */
	private void key(String letter) {
		int code = Character.toUpperCase(letter.charAt(0));
		for (KeyMapping mapping : keyMappings) if (mapping.getKey() == code) mapping.press();
		MinecraftForge.EVENT_BUS.post(new InputEvent.Key(code));
	}

	/** The client's player right-clicks holding the mod's card: first on the client, then on the server. */
	private void use() {
		Item card = ForgeRegistries.ITEMS.getValue(new ResourceLocation(modId, "bingo_card"));
		ServerPlayer player = localPlayer();
		Player client = Minecraft.m_91087_().f_91074_;
		client.setItemInHand(new ItemStack(card, 1));
		player.setItemInHand(new ItemStack(card, 1));
		// Both sides run the item's use with a fresh one-card stack put in the main hand; in
		// Minecraft the client's use sends a packet, and the server runs it for whatever the
		// player really holds.
		card.m_7203_(client.f_19853_, client, InteractionHand.MAIN_HAND);
		card.m_7203_(player.f_19853_, player, InteractionHand.MAIN_HAND);
	}

	/** Draws the open screen once; what is drawn twice in one frame shows once. */
	private void render() {
		Minecraft client = Minecraft.m_91087_();
		Screen screen = client.screen;
		if (screen == null) {
			System.out.println("No screen is open.");
			return;
		}
		PrintStream out = System.out;
		ByteArrayOutputStream frame = new ByteArrayOutputStream();
		System.setOut(new PrintStream(frame, true, StandardCharsets.UTF_8));
		try {
			// The mouse is passed as -1,-1 with a partial tick of 0, so no widget is under the
			// cursor; Minecraft passes the real cursor position.
			screen.m_6305_(new PoseStack(), -1, -1, 0f);
		} finally {
			System.setOut(out);
		}
		System.out.println("[" + client.f_91074_.m_7755_().getString() + "] " + screen.title.getString() + ":");
		for (String drawn : new LinkedHashSet<>(List.of(frame.toString(StandardCharsets.UTF_8).split("\n")))) if (!drawn.isEmpty()) System.out.println(drawn);
	}

	private void click(int x, int y) {
		Screen screen = Minecraft.m_91087_().screen;
		if (screen == null) System.out.println("No screen is open.");
		else screen.m_6375_(x, y, 0);
	}

	private ServerPlayer online(String name) {
		ServerPlayer player = player(name);
		if (player == null) throw new IllegalArgumentException(name + " is not on the server");
		return player;
	}

	private ServerPlayer localPlayer() {
		Player client = Minecraft.m_91087_().f_91074_;
		if (client == null) throw new IllegalStateException("No player has joined yet");
		return online(client.m_7755_().getString());
	}
}
