// Stand-in for Bukkit's ChatColor: the colours the plugins use.
package org.bukkit;

public enum ChatColor {
    AQUA('b'), RED('c'), GREEN('a');

    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "\u00A7" + code;
    }
}
