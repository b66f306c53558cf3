/*
 * Charges a player a fee on death through the economy handle and static settings held on
 * SimplePenalty. The handler runs at monitor priority, computes the fee from the current balance,
 * withdraws it, and only after a successful withdrawal credits the server account if enabled and
 * tells the player.
 */
package com.SeldaRio;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;

public class DeathListener implements Listener {
	@EventHandler (priority=EventPriority.MONITOR, ignoreCancelled=true)
	public void onPlayerDeath(PlayerDeathEvent event) {
		Player player = event.getEntity();
		// Ops are exempt only while ignoreOPs is set, but the ignore permission exempts anyone.
		if ((SimplePenalty.ignoreOPs && player.isOp())||(player.hasPermission("SimplePenalty.ignore"))) {
			player.sendMessage(ChatColor.AQUA+"The Gods have excused your death due to your importance.");
		} else {
			String playerName = player.getName();
			double penalty = calcPenalty(SimplePenalty.econ.getBalance(playerName));
			// A failed withdrawal ends the handler silently, with no deposit and no message.
			if (!SimplePenalty.econ.withdrawPlayer(playerName,penalty).transactionSuccess()) {
				return;
			}
			if (SimplePenalty.enableServerAccount) {
				SimplePenalty.econ.depositPlayer(SimplePenalty.serverAccount,penalty);
			}
			player.sendMessage(ChatColor.RED+"The Gods have taken a fee for your ressurection!");
			player.sendMessage(ChatColor.RED+Double.toString(penalty)+" dollars have been subtracted from your account.");
		}
	}
	
	private double calcPenalty(double balance) {
		double penalty = 0;
		if (SimplePenalty.staticPenalty) {
			penalty=SimplePenalty.amount;
		} else {
			penalty = balance * SimplePenalty.percent;
		}
		//Round to nearest cent
		penalty = Math.round(penalty*100)/100.0;
		return penalty;
	}

}
