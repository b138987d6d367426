/*
 * Reacts to each join by waiting until the player appears in ChatBot.logged, then re-jailing
 * listed prisoners and, depending on the firstjoin setting, opening a timed welcome window. Config
 * values are copied into static fields at the start of each join. welcomePl and univers are the
 * state that Welcome reads and clears. Holders of chatbot.admin.update get the update notice, and
 * ops or chatbot.admin holders are announced to everyone when ChatBot.activate is set.
 */
package com.fendara.chatbot.events;

import com.fendara.chatbot.ChatBot;
import com.fendara.chatbot.commands.Jail;
import com.fendara.chatbot.languages.Texts;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class PlayerJoin implements Listener {
    private ChatBot plugin;

    public PlayerJoin(ChatBot plugin) {
        this.plugin = plugin;
    }

    public static boolean univers;
    public static String playername;
    private static boolean firstjoin;
    private static String language;
    private static String auto = ChatBot.auto;
    private static int howlong;
    /**
     * p and playername are overwritten on every join; each timer acts on the player it was
     * started for.
     */
    public static Player p;
    /**
     * Holds lowercase names of players whose welcome window is open; a rejoin inside the window
     * adds a second entry, and ArrayList.remove takes out only one entry per call.
     */
    public static ArrayList<String> welcomePl = new ArrayList<String>();

    @EventHandler
    public void onPlayerJoin(PlayerJoinEvent event) {
        // Read from ChatBot on every join, so a new window uses the values current at that moment.
        language = ChatBot.language.toLowerCase();
        howlong = ChatBot.howlong;
        firstjoin = ChatBot.firstjoin;

        p = event.getPlayer();
        playername = p.getName();

        if (Jail.Prisoners.contains(p.getName())) {
            // A returning prisoner gets both the jail timer and the welcome timer; each task
            // cancels its own id.
            allTimer(event, 1);
        }
        allTimer(event, 2);


        if (p.hasPermission("chatbot.admin.update") && ChatBot.update) {
            Texts.update(p);
        }

        if ((p.isOp() || p.hasPermission("chatbot.admin")) && ChatBot.activate) {
            switch (language) {
                case "eng":
                    Bukkit.broadcastMessage(auto + "Warning! Admin " + playername + " has just connected!");
                    break;
                case "cz":
                    Bukkit.broadcastMessage(auto + "Pozor! Admin " + playername + " se připojil!");
                    break;
            }

        }
    }

    /**
     * Example with howlong 5: the runs at minutes zero to four count 5 down to 0, and the run at
     * minute five closes the window.
     */
    private static void welcomeTimer(final String playername) {
        welcomePl.add(playername.toLowerCase());
        univers = true;
        Texts.welcome(playername);
        final int[] TaskID = {-1};
        // Ticks every 1200 ticks (one minute at 20 tps); the window lasts howlong minutes from
        // ChatBot.howlong, counted down from the join, with its own count and task id.
        TaskID[0] = Bukkit.getScheduler().scheduleSyncRepeatingTask(JavaPlugin.getPlugin(ChatBot.class), new Runnable() {
            private int howlong = PlayerJoin.howlong;

            public void run() {
                if (howlong > 0) {
                    howlong = howlong - 1;
                } else if (howlong == 0) {
                    welcomePl.remove(playername.toLowerCase());
                    univers = !welcomePl.isEmpty();
                    Bukkit.getScheduler().cancelTask(TaskID[0]);

                }

            }
        }, 0L, 1200L);
    }

    /**
     * Polls every 20 ticks until the lowercase name shows up in ChatBot.logged. Then ver 1 sends
     * the player to the jail location and ver 2 opens the welcome window, and either way the task
     * cancels itself.
     */
    private static void allTimer(PlayerJoinEvent evt, int ver) {
        final int[] taskID = {-1};
        // waits until the player has logged in, then jails or welcomes them
        taskID[0] = Bukkit.getScheduler().scheduleSyncRepeatingTask(JavaPlugin.getPlugin(ChatBot.class), new Runnable() {
            public void run() {
                if (ChatBot.logged.contains(evt.getPlayer().getName().toLowerCase())) {
                    switch (ver) {

                        case 1:
                            evt.getPlayer().teleport(ChatBot.JailLoc);
                            Texts.inJail(evt.getPlayer());
                            Bukkit.getScheduler().cancelTask(taskID[0]);
                            break;
                        case 2:
                            // With firstjoin false every join opens a window; with it true only
                            // players who have not played before get one.
                            if (!firstjoin) {
                                welcomeTimer(evt.getPlayer().getName());
                            } else {
                                if (!evt.getPlayer().hasPlayedBefore()) welcomeTimer(evt.getPlayer().getName());
                            }
                            break;

                    }

                    Bukkit.getScheduler().cancelTask(taskID[0]);

                }
            }
        }, 0L, 20L);
    }
}
