// Stand-in for Bukkit's ItemStack: durability is the damage taken; enchantments by name and level.
package org.bukkit.inventory;

import java.util.HashMap;
import java.util.Map;

public class ItemStack {
    private final int typeId;
    private final Map<String, Integer> enchantments = new HashMap<String, Integer>();
    private short durability;

    public ItemStack(int typeId) {
        this.typeId = typeId;
    }

    public int getTypeId() {
        return typeId;
    }

    public short getDurability() {
        return durability;
    }

    public void setDurability(short durability) {
        this.durability = durability;
    }

    public Map<String, Integer> getEnchantments() {
        return enchantments;
    }
}
