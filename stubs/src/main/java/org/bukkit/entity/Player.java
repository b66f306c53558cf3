// Stand-in for Bukkit's Player: it holds only the permissions granted to it; its messages are printed.
package org.bukkit.entity;

import java.util.HashSet;
import java.util.Set;

import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;

public class Player implements CommandSender {
    private final String name;
    private final World world;
    private final Set<String> permissions = new HashSet<String>();
    private boolean op;
    private ItemStack itemInHand = new ItemStack(0);

    public Player(String name, World world) {
        this.name = name;
        this.world = world;
    }

    public String getName() {
        return name;
    }

    public boolean isOp() {
        return op;
    }

    public void setOp(boolean op) {
        this.op = op;
    }

    public void addPermission(String permission) {
        permissions.add(permission);
    }

    /**
     * Being op grants nothing here; in Bukkit an op holds every permission that is unregistered or
     * defaults to op.
     */
    @Override
    public boolean hasPermission(String permission) {
        return permissions.contains(permission);
    }

    @Override
    public void sendMessage(String message) {
        System.out.println("[" + name + "] " + message);
    }

    public World getWorld() {
        return world;
    }

    public ItemStack getItemInHand() {
        return itemInHand;
    }

    public void setItemInHand(ItemStack item) {
        itemInHand = item;
    }
}
