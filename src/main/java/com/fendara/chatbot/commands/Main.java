/*
 * Handles the chatbot command. On every call it reads the Language setting from the plugin config
 * and answers in Czech for "cz" or English for "eng". Two or more arguments get a
 * too-many-arguments message. A single argument prints either the changelog link or an
 * unknown-argument notice. No arguments print a help box. Players and non-player senders such as
 * the console get separate help boxes, and the console text is written without Czech diacritics.
 * The only state kept is the plugin reference given to the constructor.
 */
package com.fendara.chatbot.commands;

import com.fendara.chatbot.ChatBot;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Main implements CommandExecutor {

    /**
     * Owning plugin, used only to read its configuration when a command runs.
     */
    private ChatBot plugin;

    public Main(ChatBot pl){
        this.plugin = pl;
    }

    /**
     * Returns true whenever a reply was sent. It returns false, which makes Bukkit show the
     * command's usage, when the command name differs, or when zero or several arguments arrive
     * with a Language value other than cz or eng.
     */
    public boolean onCommand(CommandSender sender, Command cmd,
                             String label, String[] args) {
        // Read on each call rather than cached, so the value in the config held at that moment
        // decides the reply language.
        String language=plugin.getConfig().getString("Language");

        // Any other command routed to this executor skips every branch and returns false.
        if (cmd.getName().equalsIgnoreCase("chatbot")) {
            // With a Language other than cz or eng, neither branch returns. For example, /chatbot
            // a b then fails the single-argument check and falls into the help section below.
            if(args.length > 1){
                if (language.equals("cz")){
                    sender.sendMessage(ChatColor.RED + "Příliš mnoho argumentů!");
                    return true;

                }else if (language.equals("eng")){
                    sender.sendMessage(ChatColor.RED + "Too much arguments!");
                    return true;
                }
            }
            // Exactly one argument, compared case-insensitively, so CHANGELOG and changelog both
            // print the link.
            if(args.length == 1){
                if (args[0].equalsIgnoreCase("changelog")) {
                    sender.sendMessage(ChatColor.RED + "Change log: " + ChatColor.BLUE + "www.plugin-notes.example");
                    return true;
                }else if(!args[0].equalsIgnoreCase("changelog")){
                    if (language.equals("cz")){
                        sender.sendMessage(ChatColor.RED + "Neznámý argument");
                        return true;
                    }else if (language.equals("eng")){
                        sender.sendMessage(ChatColor.RED + "Unknown argument");
                        return true;
                    }

                }
                // Reached only when the argument was not changelog and Language is neither cz nor
                // eng. The command is still reported as handled even though nothing was sent.
                return true;
            }else if (sender instanceof Player) {
                    Player player = (Player) sender;
                    if (language.equals("cz")) {
                        player.sendMessage(ChatColor.GREEN +
                                "------------------------------");
                        player.sendMessage(ChatColor.GREEN + "| " + ChatColor.RED + "Seznam příkazů pro " + ChatColor.BLUE + "ChatBota! " + ChatColor.GREEN + "|");
                        player.sendMessage(ChatColor.GREEN + "| " + ChatColor.RED + "Autor: " + ChatColor.WHITE + "Ostrak               " + ChatColor.GREEN + " |");
                        player.sendMessage(ChatColor.GREEN + "| " + ChatColor.RED + "Popis: " + ChatColor.WHITE + "Toto je ChatBot      " + ChatColor.GREEN + " |");
                        player.sendMessage(ChatColor.GREEN + "------------------------------");
                        player.sendMessage(ChatColor.RED + "Příkazy: " + ChatColor.WHITE + "/chatbot <changelog> - Toto");
                        player.sendMessage("        " + ChatColor.WHITE + "/welcome <player>  - Pozdravit nově připojeného hráče");
                        player.sendMessage("        " + ChatColor.WHITE + "/test  - Pouze testovací příkaz");
                        return true;
                    } else if (language.equals("eng")) {
                        player.sendMessage(ChatColor.GREEN +
                                "--------------------------------");
                        player.sendMessage(ChatColor.GREEN + "| " + ChatColor.RED + "This is main help for " + ChatColor.BLUE + "ChatBot! " + ChatColor.GREEN + "|");
                        player.sendMessage(ChatColor.GREEN + "| " + ChatColor.RED + "Author: " + ChatColor.WHITE + "Ostrak                " + ChatColor.GREEN + " |");
                        player.sendMessage(ChatColor.GREEN + "| " + ChatColor.RED + "Description: " + ChatColor.WHITE + "This is ChatBot  " + ChatColor.GREEN + " |");
                        player.sendMessage(ChatColor.GREEN + "--------------------------------");
                        player.sendMessage(ChatColor.RED + "Commands: " + ChatColor.WHITE + "/chatbot <changelog> - This help ;-)");
                        player.sendMessage("          " + ChatColor.WHITE + "/welcome <player> - Welcome new connected player");
                        player.sendMessage("          " + ChatColor.WHITE + "/test - Just a test command");
                        return true;
                    }
            }
            // Console and other non-player senders get a help box with the Czech text spelled
            // without diacritics and slightly wider border lines. Each language branch returns
            // true, so control passes to the final false only when Language matches neither.
            if (!(sender instanceof Player)){
                if (language.equals("cz")){
                    sender.sendMessage(ChatColor.GREEN +
                            "--------------------------------");
                            sender.sendMessage(ChatColor.GREEN + "| " + ChatColor.RED + "Seznam prikazu pro " + ChatColor.BLUE + "ChatBota! " + ChatColor.GREEN + "|");
                            sender.sendMessage(ChatColor.GREEN + "| " + ChatColor.RED + "Autor: " + ChatColor.WHITE + "Ostrak               " + ChatColor.GREEN +" |");
                            sender.sendMessage(ChatColor.GREEN + "| " + ChatColor.RED + "Popis: " + ChatColor.WHITE + "Toto je ChatBot      " + ChatColor.GREEN +" |");
                            sender.sendMessage(ChatColor.GREEN +
                                    "--------------------------------");
                            sender.sendMessage(ChatColor.RED + "Prikazy: " + ChatColor.WHITE + "/chatbot <changelog> - Toto");
                            sender.sendMessage("        " + ChatColor.WHITE + "/welcome <player>  - Pozdravit nove pripojeneho hrace");
                            sender.sendMessage("        " + ChatColor.WHITE + "/test  - Pouze testovaci prikaz");
                            return true;
                        } else if (language.equals("eng")) {
                            sender.sendMessage(ChatColor.GREEN +
                                    "----------------------------------");
                            sender.sendMessage(ChatColor.GREEN + "| " + ChatColor.RED + "This is main help for " + ChatColor.BLUE + "ChatBot! " + ChatColor.GREEN + "|");
                            sender.sendMessage(ChatColor.GREEN + "| " + ChatColor.RED + "Author: " + ChatColor.WHITE + "Ostrak                " + ChatColor.GREEN + " |");
                            sender.sendMessage(ChatColor.GREEN + "| " + ChatColor.RED + "Description: " + ChatColor.WHITE + "This is ChatBot  " + ChatColor.GREEN + " |");
                            sender.sendMessage(ChatColor.GREEN + "----------------------------------");
                            sender.sendMessage(ChatColor.RED + "Commands: " + ChatColor.WHITE + "/chatbot <changelog> - This help ;-)");
                            sender.sendMessage("          " + ChatColor.WHITE + "/welcome <player> - Welcome new connected player");
                            sender.sendMessage("          " + ChatColor.WHITE + "/test - Just a test command");
                            return true;
                        }
            }
        }
        return false;
    }
}
