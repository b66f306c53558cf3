package com.SeldaRio;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;

public class DeathListener implements Listener {

	/**
	 * MONITOR runs after the other handlers, and cancelled deaths are skipped.
	 */
	@EventHandler(priority = EventPriority.MONITOR, ignoreCancelled = true)
	public void onPlayerDeath(PlayerDeathEvent event) {

		Player p = event.getEntity();

		/*
		 * if the player is an op and op deaths are exempt, return with message
		 * if the player has the ignore permission return with message
		 * 
		 * 
		 * If the method hasn't returned beyond this point, the player is fair game
		 * 
		 * 
		 */
		if ((SimplePenalty.ignoreOPs && p.isOp()) 
				|| p.hasPermission("SimplePenalty.ignore")) {

			p.sendMessage(ChatColor.AQUA + "The Gods have excused your death due to your importance.");
			return;

		} else {

			String playerName = p.getName();

			double penalty = calcPenalty(SimplePenalty.econ.getBalance(playerName));

			// A failed withdrawal ends silently, so players are only told of fees actually taken.
			if (!SimplePenalty.econ.withdrawPlayer(playerName, penalty).transactionSuccess()) return;

			p.sendMessage(ChatColor.RED + "The Gods have taken a fee for your ressurection!");
			p.sendMessage(ChatColor.RED + Double.toString(penalty) + " dollars have been subtracted from your account.");

		}
	}

	private double calcPenalty(double balance) {
		double penalty = 0;
		// A static penalty charges the flat amount whatever the balance. Otherwise it takes a
		// share, e.g. 250.37 * 0.05 = 12.5185, which rounds to 12.52.
		if (SimplePenalty.staticPenalty) penalty = SimplePenalty.amount;
		else penalty = balance * SimplePenalty.percent;

		// round to two decimal places
		penalty = (double) Math.round(penalty*100)/100;

		return penalty;
	}
}
