// Stand-in for the Bukkit API's BukkitTask: a task the stand-in scheduler runs when it falls due.
package org.bukkit.scheduler;

import org.bukkit.plugin.Plugin;

/**
 * Has no cancel() here, unlike Bukkit's task.
 */
public class BukkitTask {
    final int id;
    final Plugin plugin;
    final Runnable task;
    final long period;
    long next;

    BukkitTask(int id, Plugin plugin, Runnable task, long next, long period) {
        this.id = id;
        this.plugin = plugin;
        this.task = task;
        this.next = next;
        this.period = period;
    }

    public int getTaskId() {
        return id;
    }
}
