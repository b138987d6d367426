// Stand-in for the Bukkit API's Player: a name, op or not, a location and an inventory; every
// message sent to one is printed by the stand-in server with the player's name.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;

public class Player extends Entity implements CommandSender {
    private final Server server;
    private final String name;
    private final boolean op, playedBefore;
    private final PlayerInventory inventory = new PlayerInventory();
    private Location location;

    public Player(Server server, String name, boolean op, boolean playedBefore, Location location) {
        this.server = server;
        this.name = name;
        this.op = op;
        this.playedBefore = playedBefore;
        this.location = location;
    }

    public void sendMessage(String message) {
        server.print(name, message);
    }

    public String getName() {
        return name;
    }

    public boolean isOp() {
        return op;
    }

    public Server getServer() {
        return server;
    }

    public boolean hasPlayedBefore() {
        return playedBefore;
    }

    public Location getLocation() {
        return location;
    }

    public World getWorld() {
        return location.getWorld();
    }

    public boolean teleport(Location location) {
        // No PlayerTeleportEvent is fired, so this always succeeds, unlike in Bukkit.
        this.location = location;
        return true;
    }

    public PlayerInventory getInventory() {
        return inventory;
    }
}
