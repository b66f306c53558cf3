/*
 * Handles the SimplePenalty command: a sender with the reload permission makes the plugin re-read
 * its config file and refill the Settings fields, with a message before and after.
 */
package com.SeldaRio;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class PenaltyCommands implements CommandExecutor {
    private SimplePenalty plugin;

    public PenaltyCommands(SimplePenalty sp) {
            plugin = sp;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
        // reload config command
        if (cmd.getName().equalsIgnoreCase("SimplePenalty") && sender.hasPermission("SimplePenalty.reload")) {
            sender.sendMessage(ChatColor.GREEN + "Attempting to reload config...");
            
            // reloadConfig must run first so that loadConfig reads the freshly loaded file, not
            // the cached copy.
            plugin.reloadConfig();
            plugin.settings.loadConfig();
            
            sender.sendMessage(ChatColor.GREEN + "SimplePenalty reloaded!");
            return true;
        }
        // Returning false for senders without permission lets Bukkit show the command's usage
        // text.
        return false;
    }
}
