/*
 * Runs chat countdowns that tick once a second: one broadcast to the whole server, and one sent
 * privately to a sender and a target. Each method announces the start in the configured language,
 * then schedules a repeating task that shows the count, marks zero with "!!!", and cancels itself
 * on the run after zero.
 */
package com.fendara.chatbot.events;

import com.fendara.chatbot.ChatBot;
import com.fendara.chatbot.languages.cz;
import com.fendara.chatbot.languages.eng;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class Timer {
    /**
     * Looked up once, when the class is first initialised, and shared by both countdowns.
     */
    private static ChatBot plugin = JavaPlugin.getPlugin(ChatBot.class);
    private static String language;
    private static String auto = ChatBot.auto;

    public static void RunTimerGlobal(int count) {
        language = ChatBot.language.toLowerCase();

        switch (language) {
            case "eng":

                Bukkit.broadcastMessage(auto + "The timer was started");
                break;
            case "cz":

                Bukkit.broadcastMessage(auto + "Byl spuštěn časovač!");
                break;
            default:
                break;

        }
        // Example with count 3: the runs at seconds zero to three show 3, 2, 1 and "0!!!", and the
        // run at second four sees -1 and cancels; the array lets the Runnable read the id that is
        // only returned after scheduling.
        final int[] taskID = {-1};
        // Each timer keeps its own count and task id.
        taskID[0] = Bukkit.getScheduler().scheduleSyncRepeatingTask(plugin, new Runnable() {
            private int number = count;

            @Override
            public void run() {
                if (number != -1) {
                    if (number != 0) {
                        Bukkit.broadcastMessage(auto + number);
                        number--;
                    } else {
                        Bukkit.broadcastMessage(auto + number + "!!!");
                        number--;
                    }
                } else {
                    stopTimerGlobal(taskID[0]);
                }
            }
        }, 0L, 20L);
    }

    private static void stopTimerGlobal(int taskID) {
        Bukkit.getScheduler().cancelTask(taskID);
    }

    public static void RunTimerPlayer(final CommandSender sender, int count, final Player target) {
        language = ChatBot.language.toLowerCase();

        // For a language other than eng or cz no start message is sent, but the countdown still
        // runs.
        switch (language) {
            case "eng":
                eng.startTim(sender, target);

                break;
            case "cz":
                cz.starTim(sender, target);

                break;
            default:
                break;

        }

        final int[] taskID = {-1};
        taskID[0] = Bukkit.getScheduler().scheduleSyncRepeatingTask(plugin, new Runnable() {
            private int number = count;

            @Override
            public void run() {
                if (number != -1) {
                    if (number != 0) {
                        // The sender sees the target's name with each number, so several player
                        // timers can be told apart, while the target sees only the number.
                        sender.sendMessage(auto + target.getName() + ": " + number);
                        target.sendMessage(auto + number);
                        number--;
                    } else {
                        sender.sendMessage(auto + target.getName() + ": " + number + "!!!");
                        target.sendMessage(auto + number + "!!!");
                        number--;
                    }
                } else {
                    stopTimerPlayer(taskID[0]);
                }
            }
        }, 0L, 20L);
    }

    private static void stopTimerPlayer(int taskID) {
        Bukkit.getScheduler().cancelTask(taskID);
    }

}
