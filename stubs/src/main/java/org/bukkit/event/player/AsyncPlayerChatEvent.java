// Stand-in for the Bukkit API's AsyncPlayerChatEvent: a player's line as typed.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class AsyncPlayerChatEvent extends PlayerEvent {
    /**
     * Final, with no setMessage or setFormat, unlike Bukkit's.
     */
    private final String message;

    public AsyncPlayerChatEvent(Player player, String message) {
        super(player);
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
