// Stand-in for the Bukkit API's PlayerEvent: the player it is about, and whether a listener
// cancelled it.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerEvent {
    private final Player player;
    /**
     * Every event here can be cancelled; in Bukkit only Cancellable ones can, not join or quit.
     */
    private boolean cancelled;

    public PlayerEvent(Player player) {
        this.player = player;
    }

    public Player getPlayer() {
        return player;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }
}
