/*
 * Handles the /chatbot command. A single argument selects a user-level action: about, help,
 * changelog, version, test, number, activation toggles or AFK. A first argument of admin followed
 * by more arguments goes to AdminCmds.admin after the chatbot.admin permission check, and anything
 * else gets the unknown-argument reply. The class keeps static fields for the lower-cased language
 * and the latest player sender, both refreshed on each call.
 */
package com.fendara.chatbot.commands;

import com.fendara.chatbot.ChatBot;
import com.fendara.chatbot.languages.Texts;
import com.fendara.chatbot.languages.cz;
import com.fendara.chatbot.languages.eng;
import com.fendara.chatbot.listener.AFK;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class ChatBotCmds implements CommandExecutor {
	
	private static ChatBot plugin;
	
	/**
	 * Copied from ChatBot.versioninyml when the class loads; the version reply shows this value.
	 */
	private static String version = ChatBot.versioninyml;
	private static String auto = ChatBot.auto;
	private static Player player;
	
	private static String language;
	
	public ChatBotCmds(ChatBot instance) { plugin = instance; }
	
	/**
	 * Returns true for every chatbot call, unknown arguments included, so Bukkit never prints the
	 * usage text for it; it returns false only for other command names.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		language = ChatBot.language.toLowerCase();
		
		
		if(cmd.getName().equalsIgnoreCase("chatbot")) {
			
			if (sender instanceof Player) {
				player = (Player) sender;
			}
			
			if(args.length == 1) {
				switch(args[0].toLowerCase()) {
				case "about":
					Texts.about(sender);
					return true;
					
					//	COMMANDS
					
				case "?":
					Texts.commands(sender);
					return true;
					
				case "help":
					Texts.commands(sender);
					return true;
					
				case "changelog":
					eng.changelog(sender);
					return true;
					
					//	ACTIVATE / DEACTIVATE
						
				case "deactivate":
					if (!(sender instanceof Player)) {
						activate(0, sender);
					}
					else {
						if(!player.hasPermission("chatbot.admin.activate")) {Texts.enoughPerms(sender);return true;}
						activate(0, player);
					}
					return true;
				// ison and isoff give the same reply.
				case "ison":
					Texts.ison(sender);	return true;
					
				case "isoff":
					Texts.ison(sender); return true;
					
				case "on":
					if (!(sender instanceof Player)) {
						activate(1, sender);
					}
					else {
						if(!player.hasPermission("chatbot.admin.activate")) {Texts.enoughPerms(sender);return true;}
						activate(1, player);
					}
					return true;
				case "off":
					if (!(sender instanceof Player)) {
						activate(0, sender);
					}
					else {
						if(!player.hasPermission("chatbot.admin.activate")) {Texts.enoughPerms(sender);return true;}
						activate(0, player);
					}
					return true;
					
				case "version":
					switch(language.toLowerCase()) {
					case "cz":
						if (sender instanceof Player) {
							player.sendMessage(auto+"Aktuálně používaná verze je: "+ChatColor.GREEN+version);
							return true;
						}
						else {
							sender.sendMessage(auto+"Aktualne pouzivana verze je: "+ChatColor.GREEN+version);
							return true;
						}
					case "eng":
						sender.sendMessage(auto+"Version: "+ChatColor.GREEN+version);
						return true;
					}
					// an unknown language falls through to the following cases
					
				case "test":
					// If the language is neither cz nor eng, a player sender falls through to
					// number and from there into activate, which turns the bot on if the player
					// has permission.
					if (!(sender instanceof Player)) {
						Texts.notPlayer(sender);
						return true;
					}
					else {
					switch(language.toLowerCase()) {
					case "cz":
						cz.test(sender);
						// The Czech branch also calls ChatBot.genRand(5), which the English branch
						// does not.
						ChatBot.genRand(5);
						return true;
						
					case "eng":
						eng.test(sender);
						return true;
					}
					}
					
				case "number":
					switch(language.toLowerCase()) {
					case "cz":
						if (sender instanceof Player) {
							// The reply reads ChatBot.random right after genRand(100), so it
							// relies on genRand to store its result there.
							ChatBot.genRand(100);
							sender.sendMessage(auto+"Náhodné číslo: "+ChatBot.random);
							return true;
						}
						else {
							ChatBot.genRand(100);
							sender.sendMessage(auto+"Nahodne cislo: "+ChatBot.random);
							return true;
						}
					case "eng":
						ChatBot.genRand(100);
						sender.sendMessage(auto+"Random number: "+ChatBot.random);
						return true;
					}
					
				case "activate":
					if (!(sender instanceof Player)) {
						activate(1, sender);
					}
					else {
						if(!player.hasPermission("chatbot.admin.activate")) {Texts.enoughPerms(sender);return true;}
						activate(1, player);
					}
					return true;
				
				case "afk":
					doAFK(sender);
					return true;
				
				default:
					Texts.unknownArg(sender);
					return true;
				}
			}
			
			else if(args.length == 0 || args[0] == "") {
				Texts.unknownArg(sender);
			}
			
			else if(args[0].equalsIgnoreCase("admin")) {
				if (sender instanceof Player) {
					if(player.hasPermission("chatbot.admin")) {
						AdminCmds.admin(sender, args);
					}
					else {Texts.enoughPerms(sender);}
				}
				else {
					AdminCmds.admin(sender, args);
				}
			}
			
			else {
				Texts.unknownArg(sender);
			}
			
			return true;
		}
		return false;
	}
	
	/**
	 * Mode 0 turns the bot off and 1 turns it on, each followed by Texts.activated; other modes
	 * change nothing and send no reply.
	 */
	public static void activate(int mode, CommandSender sender) {
		if(mode == 0) {
			ChatBot.activate = false;
			Texts.activated(sender);
		}
		else if(mode == 1) {
			ChatBot.activate = true;
			Texts.activated(sender);
		}
	}

	/**
	 * Toggles the sender in AFK.AFKs by lower-cased name, so differences in case do not create
	 * duplicate entries; the console gets the not-a-player reply.
	 */
	public static void doAFK(CommandSender sender) {
		if(sender instanceof Player) {
			if(AFK.AFKs.contains(sender.getName().toLowerCase())) {
				AFK.AFKs.remove(sender.getName().toLowerCase());
				Texts.AFK(sender);
			}
			else {
				AFK.AFKs.add(sender.getName().toLowerCase());
				Texts.AFK(sender);
			}
		}
		else Texts.notPlayer(sender);
	}

}
