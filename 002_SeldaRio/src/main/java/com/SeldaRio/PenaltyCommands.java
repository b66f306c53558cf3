/*
 * Handles the SimplePenalty command by reloading the configuration of the plugin instance passed
 * to the constructor. Non-player senders such as the console reload without a check; players need
 * the reload permission.
 */
package com.SeldaRio;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class PenaltyCommands implements CommandExecutor {
	private SimplePenalty plugin;
	public PenaltyCommands(SimplePenalty sp) {
		plugin = sp;
	}
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		if (cmd.getName().equalsIgnoreCase("SimplePenalty")) {
			if (!(sender instanceof Player)) {
				plugin.reloadConfig();
				sender.sendMessage(ChatColor.GREEN+"SimplePenalty reloaded!");
				return true;
			} else {
				if (sender.hasPermission("SimplePenalty.reload")) {
					plugin.reloadConfig();
					sender.sendMessage(ChatColor.GREEN+"SimplePenalty reloaded!");
					return true;
				}
			}
		}
		// Returning false, for players lacking permission or other commands, makes Bukkit show the
		// command's usage text.
		return false;
	}
	
}
