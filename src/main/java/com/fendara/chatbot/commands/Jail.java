/*
 * Handles the jail subcommand, whose keyword is in args[2]. It can set the jail location, list
 * prisoners, teleport the sender to the jail, or toggle a named online player in or out of jail,
 * with an optional sentence in minutes. doJail dispatches to private helpers that share static
 * fields (player, target, w, SpawnLoc, delka), and each call overwrites them, so the world saved
 * by getJailLoc and the spawn used by release come from the latest doJail. Prisoners is also read
 * by the join listener to re-jail returning players, and a timed sentence is a repeating scheduler
 * task that ends in release.
 */
package com.fendara.chatbot.commands;

import com.fendara.chatbot.ChatBot;
import com.fendara.chatbot.languages.Texts;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class Jail {
    private ChatBot plugin;

    public Jail(ChatBot plugin) {
        this.plugin = plugin;
    }

    private static String auto = ChatBot.auto;
    private static String language;
    private static Player player, target;
    private static int delka;
    public static String prisoner;
    public static World w;
    public static Location SpawnLoc;
    /**
     * Holds names exactly as getName returns them; a name is only added when absent, because
     * doJail releases a listed player instead of jailing them again.
     */
    public static ArrayList<String> Prisoners = new ArrayList<String>();


    public static void doJail(CommandSender sender, String[] args) {
        // Re-read on each call; getJailLoc and jailBadArg send nothing for a language other than
        // eng or cz.
        language = ChatBot.language.toLowerCase();
        if (args.length > 2) {

            // Set for every subcommand, not only set, so release falls back to the target's own
            // world spawn only while no player has run the command.
            if (sender instanceof Player) {
                player = (Player) sender;
                w = player.getWorld();
                SpawnLoc = w.getSpawnLocation();
            }
            // The first two arguments are not read here, and any word not matched below is taken
            // as a player name.
            switch (args[2].toLowerCase()) {
                case "set":
                    if (sender instanceof Player) {
                        getJailLoc(sender);
                    } else {
                        Texts.notPlayer(sender);
                    }
                    return;
                case "player":
                    sender.sendMessage(String.valueOf(Prisoners));
                    return;
                case "pl":
                    sender.sendMessage(String.valueOf(Prisoners));
                    return;
                case "players":
                    sender.sendMessage(String.valueOf(Prisoners));
                    return;
                case "teleport":
                case "tp":
                    if (sender instanceof Player) {
                        if (ChatBot.JailLoc != null) {
                            player.teleport(ChatBot.JailLoc);
                            Texts.jailTeleported(sender);
                        } else {
                            Texts.locFirst(sender);
                        }
                    } else {
                        Texts.notPlayer(sender);
                    }
                    return;

                default:
                    try {
                        target = Bukkit.getPlayer(args[2]);
                    } catch (Exception e) {
                    }
                    if (target != null) {
                        if (Prisoners.contains(target.getName())) {
                            release(sender, target);
                        } else {
                            // With exactly four arguments the fourth is the sentence in minutes;
                            // any other count jails with no timer, until the same command names
                            // the player again.
                            if (args.length == 4) {
                                // The optional minus lets negative input reach the minTime
                                // message: "-5" gives minTime, "abc" gives notNumber.
                                if (args[3].matches("-?\\d+")) {
                                    delka = Integer.parseInt(args[3]);
                                    if (delka < 1) {
                                        Texts.minTime(sender);
                                        return;
                                    }
                                } else {
                                    Texts.notNumber(sender);
                                    return;
                                }
                                putInJail(sender, target);
                                // putInJail adds nothing when the sender lacks permission, so this
                                // check keeps a timer from starting for someone who was never
                                // jailed.
                                if (Prisoners.contains(target.getName())) timer(sender, target, delka);
                            } else {
                                putInJail(sender, target);
                            }
                        }
                    } else {
                        Texts.unknownPl(sender);
                        return;
                    }
            }
        } else {
            jailBadArg(sender);
        }
    }

    /**
     * Stores the sender's position in ChatBot.JailLoc and in the config through changeJailLoc,
     * using the world w taken from the sender in doJail, then saves the config.
     */
    private static void getJailLoc(CommandSender sender) {
        if (sender instanceof Player) {
            player = (Player) sender;
            if (player.hasPermission("chatbot.admin.jail.set")) {
                ChatBot.JailLoc = player.getLocation();
                ChatBot.changeJailLoc(ChatBot.JailLoc.getX(), ChatBot.JailLoc.getY(), ChatBot.JailLoc.getZ(), w);
                JavaPlugin.getPlugin(ChatBot.class).saveConfig();
                switch (language) {
                    case "eng":
                        player.sendMessage(auto + "Jail location SUCCESFULLY set");
                        break;
                    case "cz":
                        player.sendMessage(auto + "Lokace vězení byla úspěšně nastavena");
                        break;
                }

            } else {
                Texts.enoughPerms(sender);
            }
        } else {
            Texts.notPlayer(sender);
        }
    }

    /**
     * Console senders skip the permission check; JailLoc is not checked here, unlike in the tp
     * subcommand.
     */
    private static void putInJail(CommandSender sender, Player target) {
        if (sender instanceof Player) {
            if (sender.hasPermission("chatbot.admin.jail.put")) {
                target.teleport(ChatBot.JailLoc);
                Prisoners.add(target.getName());
                Texts.arrested(sender, target);
            } else {
                Texts.enoughPerms(sender);
            }
        } else {
            target.teleport(ChatBot.JailLoc);
            Prisoners.add(target.getName());
            Texts.arrested(sender, target);
        }
    }

    /**
     * Mirrors putInJail, using the same jail.put permission and the same arrested message, but
     * sends the target to SpawnLoc and removes the name.
     */
    private static void release(CommandSender sender, Player target) {
        if (SpawnLoc == null) SpawnLoc = target.getWorld().getSpawnLocation();
        if (sender instanceof Player) {
            if (sender.hasPermission("chatbot.admin.jail.put")) {
                target.teleport(SpawnLoc);
                Prisoners.remove(target.getName());
                Texts.arrested(sender, target);
            } else {
                Texts.enoughPerms(sender);
            }
        } else {
            target.teleport(SpawnLoc);
            Prisoners.remove(target.getName());
            Texts.arrested(sender, target);
        }
    }

    /**
     * Example with delka 3: the runs at minutes zero, one and two count 3 down to 0, and the run
     * at minute three releases the target; sender and target are captured here, so later changes
     * to the static target do not affect it.
     */
    private static void timer(CommandSender sender, Player target, int delka) {
        final int[] taskID = {-1};
        // counts down once a minute, then releases the prisoner and stops; each sentence keeps its
        // own count and task id
        taskID[0] = Bukkit.getScheduler().scheduleSyncRepeatingTask(JavaPlugin.getPlugin(ChatBot.class), new Runnable() {
            private int howlong = delka;

            public void run() {
                if (howlong > 0) {
                    howlong = howlong - 1;
                } else if (howlong == 0) {
                    release(sender, target);
                    Bukkit.getScheduler().cancelTask(taskID[0]);
                }

            }
        }, 0L, 1200L);
    }

    /**
     * Reached when fewer than three arguments are given.
     */
    private static void jailBadArg(CommandSender sender) {

        switch (language.toLowerCase()) {
            case "eng":
                sender.sendMessage(auto + ChatColor.RED + "Unknown argument");
                break;
            case "cz":
                sender.sendMessage(auto + ChatColor.RED + "Neznamy argument");
                break;
        }
    }
}
