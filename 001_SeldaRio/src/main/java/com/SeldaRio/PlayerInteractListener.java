/*
 * Listens for block breaks at monitor priority; when the breaking player holds one of the four
 * listed tool types with at most one enchantment and has the donator permission, it lowers the
 * tool's damage by one and puts it back in hand.
 */
package com.SeldaRio;

import java.util.HashSet;
import java.util.Set;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.inventory.ItemStack;

public class PlayerInteractListener implements Listener {

	private final Set<Integer> allowedIds = new HashSet<Integer>();
	private final InfTools plugin;

	public PlayerInteractListener(InfTools plugin) {
		this.plugin = plugin;
		this.allowedIds.add(277); // diamond spade
		this.allowedIds.add(278); // diamond pick
		this.allowedIds.add(279); // diamond axe
		this.allowedIds.add(293); // diamond hoe
	}

	@EventHandler(priority = EventPriority.MONITOR)
	public void onBlockBreak(BlockBreakEvent event) {
		Player player = event.getPlayer();
		ItemStack usedTool = player.getItemInHand();
		// Any tool carrying two or more enchantments is skipped, even when its type is listed.
		if (usedTool.getEnchantments().size() > 1) return;
		if (allowedIds.contains(usedTool.getTypeId()) && player.hasPermission("seldario.donator")) {
			usedTool.setDurability((short) (usedTool.getDurability() - 1));
			player.setItemInHand(usedTool);
		}
	}

}
