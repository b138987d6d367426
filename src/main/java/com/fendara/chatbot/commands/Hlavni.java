/*
 * Handles the /chatbot command. It reads the Language setting from the plugin's configuration,
 * checks how many arguments were given, picks a subcommand from the first one and replies to the
 * sender in English or Czech. Replies are built from literals here plus three static strings held
 * by ChatBot: a message prefix, the version text and the reply for an unsupported language. The
 * executor keeps no state besides the plugin reference, so each call depends only on its arguments
 * and the current configuration.
 */
package com.fendara.chatbot.commands;

import com.fendara.chatbot.ChatBot;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Hlavni implements CommandExecutor {

	/**
	 * Plugin instance, used here only to reach its configuration.
	 */
	private ChatBot plugin;
	
	/**
	 * The running plugin must be passed in, because every command invocation reads the Language
	 * setting through this reference.
	 */
	public Hlavni(ChatBot plugin) {
		this.plugin = plugin;		
	}
	
	/**
	 * Every path for the chatbot command returns true, so Bukkit never adds its own usage message
	 * for it.
	 */
	public boolean onCommand(CommandSender sender, Command cmd,
			String label, String[] args) {
		
		// Read again on each call rather than cached in this class. The value is compared
		// case-insensitively with "eng" and "cz", and any other value makes every localized reply
		// the badLang text. A missing key yields null, and the later toLowerCase calls would then
		// throw, so the key must be set.
		String language = plugin.getConfig().getString("Language");
		String version = ChatBot.versioninyml;
		// Prefixed to most replies, but the help and about tables are sent without it.
		String auto = ChatBot.auto;
		String badLang = ChatBot.badLang;
		
		// Only the chatbot command is handled. For any other command name, control skips to the
		// final return false.
		if (cmd.getName().equalsIgnoreCase("chatbot")) {
			if (args.length == 1) {
				// Subcommands are matched in lower case, so "/chatbot HELP" also works, and "help"
				// and "?" share one branch. For example, "/chatbot Version" with Language set to
				// "ENG" is lowered to "version" and "eng", and the reply is the prefix, then
				// "Version: ", then the version text in green.
				switch (args[0].toLowerCase()) {
				case "help":
				case "?":
					switch (language.toLowerCase()) {
					case "eng":
						sender.sendMessage(ChatColor.RED + "Commands: " + ChatColor.WHITE + "/chatbot help - This help ;-)");
						sender.sendMessage("          " + ChatColor.WHITE + "/chatbot test - Just a test command");
						sender.sendMessage("          " + ChatColor.WHITE + "/chatbot about - About this plugin");
						sender.sendMessage("          " + ChatColor.WHITE + "/chatbot changelog - changelog");
						sender.sendMessage("          " + ChatColor.WHITE + "/chatbot version - Shows the currently used version");
						sender.sendMessage("          " + ChatColor.WHITE + "/welcome <player> - Welcome new connected player");
						return true;
					case "cz":
						sender.sendMessage(ChatColor.RED + "Příkazy: " + ChatColor.WHITE + "/chatbot help - Toto");
						sender.sendMessage("        " + ChatColor.WHITE + "/chatbot test  - Pouze testovací příkaz");
						sender.sendMessage("        " + ChatColor.WHITE + "/chatbot about  - O pluginu");
						sender.sendMessage("        " + ChatColor.WHITE + "/chatbot changelog  - Seznam změn");
						sender.sendMessage("        " + ChatColor.WHITE + "/chatbot version - Používaná verze");
						sender.sendMessage("        " + ChatColor.WHITE + "/welcome <player>  - Pozdravit nově připojeného hráče");
						return true;
					default:
						sender.sendMessage(badLang);
						return true;
					}
				case "test":
					// Only players get the greeting, because it is built from the player's name.
					// Consoles and other senders get a refusal in the configured language.
					if (sender instanceof Player){
						Player player = (Player) sender;
						switch (language.toLowerCase()) {
						case "eng":
							player.sendMessage(auto + ChatColor.BLUE + "Hi, " + player.getName() + "!");
							return true;
						case "cz":
							player.sendMessage(auto + ChatColor.BLUE + "Ahoj, " + player.getName() + "!");
							return true;
						default:
							sender.sendMessage(badLang);
							return true;
						}
					} else if (!(sender instanceof Player)) {
						switch (language.toLowerCase()) {
						case "eng":
							sender.sendMessage(auto + "You must be a player to use this command!");
							return true;
						case "cz":
							sender.sendMessage(auto + "Pouze hrac muze pouzit tento prikaz!");
							return true;
						default:
							sender.sendMessage(badLang);
							return true;
						}
					}
				case "version":
					switch(language.toLowerCase()) {
					case "eng":
						sender.sendMessage(auto + "Version: " + ChatColor.GREEN + version);
						return true;
					case "cz":
						sender.sendMessage(auto + "Aktuálně používaná verze je: " + ChatColor.GREEN + version);
						return true;
					default:
						sender.sendMessage(badLang);
						return true;
					}
				case "about":
						// Players and other senders both get a bordered about box. The two forms
						// differ only in the number of dashes and padding spaces, and in the Czech
						// version the title color also differs.
						if (sender instanceof Player){
							Player player = (Player) sender;
							switch(language.toLowerCase()) {
							case "eng":
								player.sendMessage(ChatColor.GREEN + "-----------------------------");
								player.sendMessage(ChatColor.GREEN + "| " + ChatColor.RED + "         About " + ChatColor.BLUE + "ChatBot      " + ChatColor.GREEN + "|");
								player.sendMessage(ChatColor.GREEN + "| " + ChatColor.RED + "Author: " + ChatColor.WHITE + "Bramble              " + ChatColor.GREEN + " |");
								player.sendMessage(ChatColor.GREEN + "| " + ChatColor.RED + "Description: " + ChatColor.WHITE + "This is ChatBot " + ChatColor.GREEN + " |");
								player.sendMessage(ChatColor.GREEN + "-----------------------------");
								return true;
							case "cz":
								player.sendMessage(ChatColor.GREEN + "---------------------------");
								player.sendMessage(ChatColor.GREEN + "| " + ChatColor.RED + "        Chatbot           " + ChatColor.GREEN + "|");
								player.sendMessage(ChatColor.GREEN + "| " + ChatColor.RED + "Autor: " + ChatColor.WHITE + "Bramble             " + ChatColor.GREEN + " |");
								player.sendMessage(ChatColor.GREEN + "| " + ChatColor.RED + "Popis: " + ChatColor.WHITE + "Toto je ChatBot    " + ChatColor.GREEN + " |");
								player.sendMessage(ChatColor.GREEN + "---------------------------");
								return true;
							default:
								sender.sendMessage(badLang);
								return true;
							}
						} else if (!(sender instanceof Player)){
							switch(language.toLowerCase()) {
							case "eng":
								sender.sendMessage(ChatColor.GREEN + "----------------------------------");
								sender.sendMessage(ChatColor.GREEN + "| " + ChatColor.RED + "         About " + ChatColor.BLUE + "ChatBot        " + ChatColor.GREEN + "|");
								sender.sendMessage(ChatColor.GREEN + "| " + ChatColor.RED + "Author: " + ChatColor.WHITE + "Bramble                " + ChatColor.GREEN + " |");
								sender.sendMessage(ChatColor.GREEN + "| " + ChatColor.RED + "Description: " + ChatColor.WHITE + "This is ChatBot  " + ChatColor.GREEN + " |");
								sender.sendMessage(ChatColor.GREEN + "----------------------------------");
								return true;
							case "cz":
								sender.sendMessage(ChatColor.GREEN + "----------------------------");
								sender.sendMessage(ChatColor.GREEN + "| " + ChatColor.BLUE + "        ChatBot          " + ChatColor.GREEN + "|");
								sender.sendMessage(ChatColor.GREEN + "| " + ChatColor.RED + "Autor: " + ChatColor.WHITE + "Bramble           " + ChatColor.GREEN + " |");
								sender.sendMessage(ChatColor.GREEN + "| " + ChatColor.RED + "Popis: " + ChatColor.WHITE + "Toto je ChatBot  " + ChatColor.GREEN + " |");
								sender.sendMessage(ChatColor.GREEN + "----------------------------");
								return true;
							default:
								sender.sendMessage(badLang);
								return true;
							}
						} 
				// The reply is the same for every Language value, and this branch never sends
				// badLang.
				case "changelog":
					sender.sendMessage(auto + ChatColor.RED + "Change log: " + ChatColor.BLUE + "https://plugins.example/projects/chatbot");
					return true;
				// Any other single word is reported as unknown, with a pointer to the help
				// subcommand.
				default:
					switch (language.toLowerCase()){
					case "eng":
						sender.sendMessage(auto + ChatColor.RED + "Unknown argument");
						sender.sendMessage("For more informations use /chatbot help ");
						return true;
					case "cz":
						sender.sendMessage(auto + ChatColor.RED + "Neznámý argument");
						sender.sendMessage("Pro více informací použijte /chatbot help ");
						return true;
					default:
						sender.sendMessage(badLang);
						return true;
					}
				}
			}else if (args.length > 1){
				switch (language.toLowerCase()){
				case "eng":
					sender.sendMessage(auto + ChatColor.RED + "Too much arguments!");
					return true;
				case "cz":
					sender.sendMessage(auto + ChatColor.RED + "Příliš mnoho argumentů!");
					return true;
				default:
					sender.sendMessage(badLang);
					return true;
				}
			}else if (args.length == 0 || args[0] == ""){
				switch (language.toLowerCase()){
				case "eng":
					sender.sendMessage(auto + ChatColor.RED + "Unknown argument");
					sender.sendMessage("For more informations use /chatbot help or /chatbot ?");
					return true;
				case "cz":
					sender.sendMessage(auto + ChatColor.RED + "Neznámý argument");
					sender.sendMessage("Pro více informací použijte /chatbot help nebo /chatbot ?");
					return true;
				default:
					sender.sendMessage(badLang);
					return true;
				}
			}
		
	}
		// Returning false tells Bukkit the command was not handled, and Bukkit then sends the
		// sender the usage text configured for that command.
		return false;
	}

}
