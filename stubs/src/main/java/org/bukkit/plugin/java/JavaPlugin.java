// Stand-in for Bukkit's JavaPlugin and its loader: a plugin from a jar (or classes folder) with a plugin.yml,
// its data folder beside it, named after the plugin.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.util.Map;
import java.util.TreeMap;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

public class JavaPlugin {
    private final Map<String, Command> commands = new TreeMap<String, Command>(String.CASE_INSENSITIVE_ORDER);
    private Server server;
    private String name;
    private File dataFolder;
    private FileConfiguration config;

    public static JavaPlugin load(Server server, File jar) throws Exception {
        URLClassLoader loader = new URLClassLoader(new URL[] {jar.toURI().toURL()}, JavaPlugin.class.getClassLoader());
        Map<?, ?> description;
        try (InputStream in = loader.findResource("plugin.yml").openStream()) {
            description = new Yaml().load(in);
        }
        JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).newInstance();
        plugin.server = server;
        plugin.name = (String) description.get("name");
        plugin.dataFolder = new File(jar.getAbsoluteFile().getParentFile(), plugin.name);
        Map<?, ?> commands = (Map<?, ?>) description.get("commands");
        if (commands != null) {
            for (Object command : commands.keySet()) {
                plugin.commands.put((String) command, new Command((String) command));
            }
        }
        return plugin;
    }

    public void onEnable() {
    }

    public void onDisable() {
    }

    /**
     * A plain named logger; Bukkit's plugin logger also prefixes each message with the plugin's
     * name.
     */
    public Logger getLogger() {
        return Logger.getLogger(name);
    }

    public Server getServer() {
        return server;
    }

    public Command getCommand(String name) {
        return commands.get(name);
    }

    public void saveDefaultConfig() {
        File file = new File(dataFolder, "config.yml");
        if (!file.exists()) {
            dataFolder.mkdirs();
            try (InputStream in = getClass().getResourceAsStream("/config.yml")) {
                Files.copy(in, file.toPath());
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }

    public FileConfiguration getConfig() {
        if (config == null) {
            reloadConfig();
        }
        return config;
    }

    /**
     * Only the data-folder file is read; Bukkit also sets the jar's config.yml as defaults, so
     * keys missing from the file fall back there but give 0, false or null here.
     */
    public void reloadConfig() {
        config = new FileConfiguration(new File(dataFolder, "config.yml"));
    }
}
