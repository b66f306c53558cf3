/*
 * Plugin entry point: on enable it stores the logger and plugin manager, then registers the
 * block-break listener, handing it this plugin instance.
 */
package com.SeldaRio;

import java.util.logging.Logger;

import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class InfTools extends JavaPlugin {

	private PluginManager pm;
	public Logger log;
	

	@Override
	public void onEnable() {
		log = this.getLogger();
		pm = this.getServer().getPluginManager();
		pm.registerEvents(new PlayerInteractListener(this), this);
		log.info("Enabled.");
	}

	@Override
	public void onDisable() {
		log.info("Plugin Disabled");
		pm.disablePlugin(this);
	}

}
