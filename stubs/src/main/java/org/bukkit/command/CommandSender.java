// Stand-in for the Bukkit API's CommandSender: the console or a player.
package org.bukkit.command;

import org.bukkit.Server;

public interface CommandSender {
    void sendMessage(String message);

    String getName();

    boolean isOp();

    /** An op has every permission, anyone else none. */
    default boolean hasPermission(String permission) {
        return isOp();
    }

    Server getServer();
}
