// Stand-in for a Minecraft server running Bukkit, Vault and an economy plugin (balances in memory): it loads
// the plugin jars named on its command line, enables them, takes console lines (see README) until "stop" or
// the end of input, then disables them. The console holds every permission. It is its own services manager.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.milkbowl.vault.economy.Economy;
import net.milkbowl.vault.economy.EconomyResponse;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Server implements CommandSender {
    private final PluginManager pluginManager = new PluginManager();
    private final List<JavaPlugin> plugins = new ArrayList<JavaPlugin>();
    private final Map<String, Player> players = new HashMap<String, Player>();
    private final Map<String, Double> balances = new HashMap<String, Double>();
    private final Economy economy = new Economy() {
        public double getBalance(String name) {
            return balances.containsKey(name) ? balances.get(name) : 0;
        }

        public EconomyResponse withdrawPlayer(String name, double amount) {
            boolean success = getBalance(name) >= amount;
            if (success) {
                balances.put(name, getBalance(name) - amount);
            }
            return new EconomyResponse(success);
        }

        public void depositPlayer(String name, double amount) {
            balances.put(name, getBalance(name) + amount);
        }
    };

    public static void main(String[] args) throws Exception {
        new Server().run(args, new BufferedReader(new InputStreamReader(System.in)));
    }

    public void run(String[] jars, BufferedReader console) throws Exception {
        for (String jar : jars) {
            plugins.add(JavaPlugin.load(this, new File(jar)));
        }
        for (JavaPlugin plugin : plugins) {
            pluginManager.enablePlugin(plugin);
        }
        for (String line; (line = console.readLine()) != null && !line.trim().equals("stop");) {
            take(line.trim().split(" +"));
        }
        for (JavaPlugin plugin : plugins) {
            pluginManager.disablePlugin(plugin);
        }
    }

    private void take(String[] a) throws Exception {
        Player player = a.length > 1 ? players.get(a[1]) : null;
        switch (a[0]) {
        case "join":
            players.put(a[1], new Player(a[1], new World(a.length > 2 ? a[2] : "world")));
            break;
        case "op":
            player.setOp(true);
            break;
        case "perm":
            player.addPermission(a[2]);
            break;
        case "give":
            ItemStack item = new ItemStack(Integer.parseInt(a[2]));
            for (int i = 3; i < a.length; i++) {
                item.getEnchantments().put(a[i], 1);
            }
            player.setItemInHand(item);
            break;
        case "break":
            pluginManager.callEvent(new BlockBreakEvent(player));
            ItemStack tool = player.getItemInHand();
            // Adds one damage after the listeners run, whatever the item or its enchantments;
            // Bukkit also applies Unbreaking's chance and breaks worn-out tools.
            tool.setDurability((short) (tool.getDurability() + 1));
            System.out.println(a[1] + ": durability " + tool.getDurability());
            break;
        case "kill":
            pluginManager.callEvent(new PlayerDeathEvent(player));
            break;
        case "money":
            if (a.length > 2) {
                balances.put(a[1], Double.valueOf(a[2]));
            }
            System.out.println(a[1] + ": " + Math.round(economy.getBalance(a[1]) * 100) / 100.0);
            break;
        case "sudo":
            command(player, Arrays.copyOfRange(a, 2, a.length));
            break;
        default:
            command(this, a);
        }
    }

    private void command(CommandSender sender, String[] a) {
        for (JavaPlugin plugin : plugins) {
            Command command = plugin.getCommand(a[0]);
            if (command != null) {
                if (!command.execute(sender, a[0], Arrays.copyOfRange(a, 1, a.length))) {
                    // Prints a fixed failure line when the executor returns false; Bukkit instead
                    // sends the command's usage text from plugin.yml, if it has one.
                    sender.sendMessage("Command failed: " + a[0]);
                }
                return;
            }
        }
        sender.sendMessage("Unknown command: " + a[0]);
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public Server getServicesManager() {
        return this;
    }

    /**
     * Casts the one economy to whatever class is asked for; Bukkit's ServicesManager.load gives
     * null when no provider is registered.
     */
    public <T> T load(Class<T> service) {
        return service.cast(economy);
    }

    @Override
    public void sendMessage(String message) {
        System.out.println(message);
    }

    @Override
    public boolean hasPermission(String permission) {
        return true;
    }
}
