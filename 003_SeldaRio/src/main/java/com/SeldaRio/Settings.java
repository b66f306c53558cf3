package com.SeldaRio;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class Settings {
    private final SimplePenalty plugin;
    // Latest version of the the config
    private int latestConfigVersion = 5;

    /**
     * true if fixedprice penalty is being used
     */
    public boolean staticPenalty;
    
    /**
     * what percentage in double to take as the penalty
     * EX: percent = .25 will take 25% of the users total balance
     */
    public double percent;
    
    /**
     * what the amount of the penalty is
     */
    public int amount;
    
    /**
     * ignore ops from having penalties
     */
    public boolean ignoreOPs;
    
    /**
     * set the bool for enabling the server account
     */
    public boolean enableServerAccount;
    
    /**
     * name of the account to use
     */
    public String serverAccount;
    
    /**
     * keep all disabled worlds in here
     */
    public Set<String> disabledWorlds = new HashSet<String>();
    
    /**
     * all the important messages for SimplePenalty
     */
    public Map<String,String> messages = new HashMap<String,String>();

    public Settings(SimplePenalty main) {
        plugin = main;
    }

    public void loadConfig() {
        int configVersion = plugin.getConfig().getInt("config-revision");
        // An outdated or missing revision (read as 0) only logs a warning; loading continues with
        // whatever keys exist.
        if (latestConfigVersion > configVersion) {
            plugin.log.warning("Your config.yml is out of date!");
            plugin.log.warning("SimplePenalty will try to keep running, but you need to regenerate your configuration file.");
        }

        staticPenalty = plugin.getConfig().getBoolean("fixed-price");
        percent = plugin.getConfig().getDouble("percent-penalty");
        // Stored as an int, so a fixed penalty is always a whole amount.
        amount = plugin.getConfig().getInt("amount-penalty");
        ignoreOPs = plugin.getConfig().getBoolean("ignore-ops");
        enableServerAccount = plugin.getConfig().getBoolean("enable-server-account");
        serverAccount = plugin.getConfig().getString("serverAccount");

        // Cleared first so that a reload drops worlds removed from the config; names are
        // lower-cased to make the lookup case-insensitive.
        disabledWorlds.clear();
        for (String world : plugin.getConfig().getStringList("disabled-worlds")) {
            disabledWorlds.add(world.toLowerCase());
        }
        
        // Replaces & with the section sign, the chat colour code prefix; put overwrites the
        // previous text on reload.
        messages.put("death-no-penalty", plugin.getConfig().getString("messages.death-no-penalty").replaceAll("&",Character.toString((char) 0x00A7)));
        messages.put("death-penalty", plugin.getConfig().getString("messages.death-penalty").replaceAll("&",Character.toString((char) 0x00A7)));
        messages.put("death-penalty-amount", plugin.getConfig().getString("messages.death-penalty-amount").replaceAll("&",Character.toString((char) 0x00A7)));
    }
}
