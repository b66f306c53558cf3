/*
 * Takes money from a player when they die, using settings and the economy handle held as static
 * fields on SimplePenalty. The handler works out the penalty first. It then either skips it for
 * exempt players and disabled worlds, or withdraws it, optionally credits the server account, and
 * sends the configured messages with %amount% filled in. A message set to NODISPLAY is never sent.
 */
package com.SeldaRio;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;

public class DeathListener implements Listener {

	@EventHandler(priority = EventPriority.MONITOR, ignoreCancelled = true)
	public void onPlayerDeath(PlayerDeathEvent event) {
		Player player = event.getEntity();
		String playerName = player.getName();

		//Calculate Penalty
		double penalty = this.calcPenalty(SimplePenalty.econ.getBalance(playerName));

		//IgnoreOP OR permission OR disabled world
		if ((SimplePenalty.ignoreOPs && player.isOp()) || player.hasPermission("SimplePenalty.ignore") || !inEnabledWorld(player)) {
			//NO PENALTY
			if (!SimplePenalty.deathNoPenaltyMessage.equalsIgnoreCase("NODISPLAY")) {
				// The amount shown is what would have been charged, since the penalty is computed
				// before the exemption check.
				player.sendMessage(SimplePenalty.deathNoPenaltyMessage.replaceAll("%amount%", Double.toString(penalty)));
			}
		} else {
			//Normal Penalty
			System.out.println(SimplePenalty.deathNoPenaltyMessage);
			System.out.println(SimplePenalty.deathPenaltyMessage);
			System.out.println(SimplePenalty.deathPenaltyAmountMessage);
			// If the withdrawal fails, nothing is deposited and no message is sent.
			if (!SimplePenalty.econ.withdrawPlayer(playerName, penalty).transactionSuccess()) {
				return;
			}
			if (SimplePenalty.enableServerAccount) {
				SimplePenalty.econ.depositPlayer(SimplePenalty.serverAccount, penalty);
			}

			if (!SimplePenalty.deathPenaltyMessage.equalsIgnoreCase("NODISPLAY")) {
				player.sendMessage(SimplePenalty.deathPenaltyMessage.replaceAll("%amount%", Double.toString(penalty)));
			}
			if (!SimplePenalty.deathPenaltyAmountMessage.equalsIgnoreCase("NODISPLAY")) {
				player.sendMessage(SimplePenalty.deathPenaltyAmountMessage.replaceAll("%amount%", Double.toString(penalty)));
			}
		}
	}

	private double calcPenalty(double balance) {
		double penalty = 0.0;

		if (SimplePenalty.staticPenalty) {
			penalty = SimplePenalty.amount;
		} else {
			penalty = balance * SimplePenalty.percent;
		}

		// Rounds to cents; for example, balance 1234.567 at percent 0.1 gives 123.4567, which
		// becomes 123.46.
		penalty = Math.round(penalty * 100.0) / 100.0;

		return penalty;
	}

	private boolean inEnabledWorld(Player player) {
		// The name is lower-cased before lookup, so disabledWorlds matches only lower-case
		// entries.
		String playerWorld = player.getWorld().getName().toLowerCase();

		if (SimplePenalty.disabledWorlds.contains(playerWorld)) {
			return false;
		} else {
			return true;
		}
	}

}
