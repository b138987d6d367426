// Stand-in for the Bukkit API's ItemStack: an item and an amount.
package org.bukkit.inventory;

import org.bukkit.Material;

public class ItemStack {
    final Material type;
    final int amount;

    public ItemStack(Material type, int amount) {
        this.type = type;
        this.amount = amount;
    }
}
