// Stand-in for the Bukkit API's Location: a world and a point in it.
package org.bukkit;

public class Location {
    private final World world;
    private final double x, y, z;

    /**
     * Yaw and pitch are dropped here, unlike Bukkit's Location, which keeps them.
     */
    public Location(World world, double x, double y, double z, float yaw, float pitch) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public World getWorld() {
        return world;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double getZ() {
        return z;
    }

    @Override
    public String toString() {
        return (world == null ? "?" : world.getName()) + " " + x + ", " + y + ", " + z;
    }
}
