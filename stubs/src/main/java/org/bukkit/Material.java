// Stand-in for the Bukkit API's Material: a few items only, with their numeric ids and stack sizes.
package org.bukkit;

public enum Material {
    DIAMOND(264, 64), ENDER_PEARL(368, 16), DIAMOND_SWORD(276, 1);

    private final int id, maxStackSize;

    Material(int id, int maxStackSize) {
        this.id = id;
        this.maxStackSize = maxStackSize;
    }

    public static Material getMaterial(int id) {
        for (Material material : values()) {
            if (material.id == id) return material;
        }
        return null;
    }

    public int getMaxStackSize() {
        return maxStackSize;
    }
}
