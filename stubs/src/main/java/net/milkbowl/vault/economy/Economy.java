// Stand-in for Vault's Economy: accounts by name.
package net.milkbowl.vault.economy;

public interface Economy {
    double getBalance(String name);

    void bankWithdraw(String name, double amount);

    void bankDeposit(String name, double amount);
}
