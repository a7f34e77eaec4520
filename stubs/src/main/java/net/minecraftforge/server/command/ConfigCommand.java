// Stand-in for the host (Forge): written from the mod's calls, not from Forge.
package net.minecraftforge.server.command;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.config.ModConfig;

/** Adds "/config showfile <modid> <type>", which names the file a mod's config is kept in. */
public class ConfigCommand {
	public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
		dispatcher.register(Commands.m_82127_("config").then(Commands.m_82127_("showfile")
				.then(Commands.m_82129_("mod", StringArgumentType.string()).then(Commands.m_82129_("type", StringArgumentType.string()).executes(context -> {
					String mod = context.getArgument("mod", String.class);
					String type = context.getArgument("type", String.class);
					for (ModConfig config : ModLoadingContext.get().getConfigs()) {
						if (config.getModId().equals(mod) && config.getType().name().equalsIgnoreCase(type)) {
							context.getSource().m_243053_(Component.m_237113_("Config for " + mod + " of type " + type + " is in " + config.getFileName()));
							return Command.SINGLE_SUCCESS;
						}
					}
					context.getSource().m_243053_(Component.m_237113_("No " + type + " config for " + mod + " was found"));
					return 0;
				})))));
	}
}
