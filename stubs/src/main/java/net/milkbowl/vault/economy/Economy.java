// Stand-in for Vault's Economy: accounts by name.
package net.milkbowl.vault.economy;

public interface Economy {
    double getBalance(String name);

    EconomyResponse withdrawPlayer(String name, double amount);

    /**
     * Returns nothing in this stub, unlike Vault, where it gives an EconomyResponse.
     */
    void depositPlayer(String name, double amount);
}
