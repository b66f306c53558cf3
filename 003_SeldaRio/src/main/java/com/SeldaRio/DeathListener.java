/*
 * Charges a player money when they die, using the plugin's shared economy and its loaded settings.
 * The amount is either the configured fixed sum or a share of the current balance, rounded to
 * hundredths. Exempt players get an optional notice instead of a charge. A successful withdrawal
 * can be passed on to a server account and is followed by up to two configurable chat messages.
 */
package com.SeldaRio;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;

public class DeathListener implements Listener
{
    private final SimplePenalty plugin;
 
    public DeathListener(SimplePenalty main)
    {
        plugin = main;
    }
 
    @EventHandler(
        priority = EventPriority.MONITOR,
        ignoreCancelled = true
    )
    public void onPlayerDeath(PlayerDeathEvent event)
    {
        Player player = event.getEntity();
        String playerName = player.getName();

        // The penalty is computed before the exemption check, so the no-penalty message can still
        // show the amount the player would have paid.
        double penalty = calcPenalty(SimplePenalty.econ.getBalance(playerName));
        // && binds tighter than ||, so the op exemption applies only when ignoreOPs is set, while
        // the permission and disabled-world checks always exempt.
        if (plugin.settings.ignoreOPs && player.isOp() || player.hasPermission("SimplePenalty.ignore") || !inEnabledWorld(player)) 
        {
            if (!plugin.settings.messages.get("death-no-penalty").equalsIgnoreCase("NODISPLAY"))
            {
            	 player.sendMessage(plugin.settings.messages.get("death-no-penalty").replaceAll("%amount%", Double.toString(penalty)));
            }
        } else {
            // withdraw the amount from the players account
            if (!SimplePenalty.econ.withdrawPlayer(playerName, penalty).transactionSuccess())
            {
                // A failed withdrawal ends handling here: nothing is deposited to the server
                // account and no penalty message is sent.
                return;
            }
            
            // if the server account is enabled deposit the money there
            if (plugin.settings.enableServerAccount)
            {
                SimplePenalty.econ.depositPlayer(plugin.settings.serverAccount, penalty);
            }

            if (!plugin.settings.messages.get("death-penalty").equalsIgnoreCase("NODISPLAY"))
            {
            	 player.sendMessage(plugin.settings.messages.get("death-penalty").replaceAll("%amount%", Double.toString(penalty)));
            }
            if (!plugin.settings.messages.get("death-penalty-amount").equalsIgnoreCase("NODISPLAY"))
            {
            	player.sendMessage(plugin.settings.messages.get("death-penalty-amount").replaceAll("%amount%", Double.toString(penalty)));
            }
        }
    }

    private double calcPenalty(double balance) {
        double penalty = 0;
        if (plugin.settings.staticPenalty) {
            penalty = plugin.settings.amount;
        } else {
            penalty = balance * plugin.settings.percent;
        }
        // Rounds to two decimals, e.g. balance 1234.567 at percent 0.25 gives 308.64175, times 100
        // is 30864.175, rounds to 30864, giving 308.64.
        penalty = Math.round(penalty * 100.0) / 100.0;
        return penalty;
    }
    
    private boolean inEnabledWorld(Player player)
    {
    	// Lower-cased because Settings stores disabled world names lower-cased, making the lookup
    	// case-insensitive.
    	String playerWorld = player.getWorld().getName().toLowerCase();
    	
    	if (plugin.settings.disabledWorlds.contains(playerWorld))
    	{
    		return false;
    	} 
    	return true;
    }
}
