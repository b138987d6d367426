// Stand-in for the Bukkit API's PlayerInventory: holds the amount of each item that addItem gives.
package org.bukkit.inventory;

import java.util.Map;
import java.util.TreeMap;
import org.bukkit.Material;

public class PlayerInventory {
    private final Map<Material, Integer> items = new TreeMap<>();

    public void addItem(ItemStack... stacks) {
        for (ItemStack stack : stacks) {
            // No slots or stack limits; Bukkit's addItem returns what did not fit.
            if (stack.type != null && stack.amount > 0) items.merge(stack.type, stack.amount, Integer::sum);
        }
    }

    @Override
    public String toString() {
        return items.toString();
    }
}
