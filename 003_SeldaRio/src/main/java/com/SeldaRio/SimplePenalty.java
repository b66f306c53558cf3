/*
 * On enable, copies the default config if none exists, loads Settings from it, fetches the Economy
 * service into the static econ, then registers the death listener and the SimplePenalty command
 * executor, each handed this plugin.
 */
package com.SeldaRio;

import java.util.logging.Logger;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.plugin.java.JavaPlugin;

public class SimplePenalty extends JavaPlugin {
    public static Economy econ;
    public Settings settings;
    public Logger log;

    @Override
    public void onEnable() {
        log = getLogger();
        saveDefaultConfig();
        settings = new Settings(this);
        settings.loadConfig();

        econ = getServer().getServicesManager().load(Economy.class);
        getServer().getPluginManager().registerEvents(new DeathListener(this), this);
        getCommand("SimplePenalty").setExecutor(new PenaltyCommands(this));
    }
}
