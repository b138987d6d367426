/*
 * Runs the subcommands under /chatbot admin: reload, update, language change with confirmation,
 * mute, jail, chat clearing, countdown timers and a debug dump. admin() picks the handler from
 * args[1], and each handler checks a permission only for player senders, so the console passes
 * every check. All state is static and shared across calls. The player field holds the latest
 * player sender, while whatdo, PtoConfr and toLang hold a pending language change that a later
 * confirm applies and stopConfirmTimer clears. Replies come from Texts, cz and eng, or are built
 * here in the language set in ChatBot.language.
 */
package com.fendara.chatbot.commands;

import com.fendara.chatbot.ChatBot;
import com.fendara.chatbot.events.PlayerJoin;
import com.fendara.chatbot.events.Timer;
import com.fendara.chatbot.languages.Texts;
import com.fendara.chatbot.languages.cz;
import com.fendara.chatbot.languages.eng;
import com.fendara.chatbot.listener.AFK;
import com.fendara.chatbot.listener.Chat;

import org.apache.commons.lang3.math.NumberUtils;
import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class AdminCmds {
	
	/**
	 * Set by the constructor; confirmTimer schedules against it, so an AdminCmds must be
	 * constructed before that runs.
	 */
	private static ChatBot plugin;
	
	/**
	 * Copied from ChatBot.auto when the class first loads, so a later change to ChatBot.auto is
	 * not seen here.
	 */
	private static String auto = ChatBot.auto;
	/**
	 * Lower-cased copy of ChatBot.language, refreshed at the start of each admin() call; confirm
	 * and mute read it, so they depend on admin() having run first.
	 */
	private static String language;
	
	/**
	 * Most recent player sender of admin(); the handlers check permissions against it, which for a
	 * player sender is the sender of the current call.
	 */
	private static Player player;
	
	/**
	 * Countdown read by the confirmTimer task; stopConfirmTimer resets it to 2.
	 */
	private static int howlong = 2;
	/**
	 * Pending action: "changl" marks a language change awaiting confirmation, and "" means nothing
	 * is pending.
	 */
	private static String whatdo = "";
	/**
	 * Player who asked for the pending change; null when nothing is pending or only the console
	 * has asked.
	 */
	private static Player PtoConfr = null;
	/**
	 * Target language of the pending change, "cz" or "eng".
	 */
	private static String toLang = "";
	
	/**
	 * Id of the last task scheduled by confirmTimer; -1 until one is scheduled.
	 */
	private static int taskID = -1;
	
	public AdminCmds(ChatBot instance) { plugin = instance; }
	
	/**
	 * Schedules a single run 2400 ticks later, which is two minutes at the normal 20 ticks per
	 * second. That run clears the pending change only if howlong is already 0; otherwise it just
	 * lowers howlong by one.
	 */
	private static void confirmTimer() {
		taskID = plugin.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {
		    	public void run() {
		    		if(howlong > 0) {
		    			howlong = howlong-1;
		    		}
		    		else if(howlong == 0) {
		    			whatdo = "";
		    			PtoConfr = null;
		    			toLang = "";}
		 	    } 
		    }, 2400L);
	}
	
	/**
	 * Drops any pending change, restores howlong to 2 and cancels the scheduled task, so the timer
	 * cannot clear state after a confirmed change.
	 */
	private static void stopConfirmTimer() {
		howlong = 2;
		whatdo = "";
		PtoConfr = null;
		toLang = "";
		Bukkit.getScheduler().cancelTask(taskID);
	}
	
	/**
	 * Applies the pending language change: it sets ChatBot.language, calls ChatBot.changelang and
	 * announces the switch in the new language. A player may confirm only a change that the same
	 * Player object requested, while the console may confirm any pending change. In every other
	 * case, including nothing pending, the sender is told there is nothing to confirm.
	 */
	private static void confirm(CommandSender sender) {
		switch(whatdo) {
		case "changl":
			if (sender instanceof Player) {
				if(player == PtoConfr) {
					switch(toLang.toLowerCase()) {
					case "cz":
						ChatBot.language = "cz";
						ChatBot.changelang("cz");
						stopConfirmTimer();
						cz.toCzech(sender);
						break;
					case "eng":
						ChatBot.language = "eng";
						ChatBot.changelang("eng");
						stopConfirmTimer();
						eng.toEnglish(sender);
						break;
					}
				}
				else {
					// A player who did not ask for the pending change gets the same reply as when
					// nothing is pending.
					switch(language.toLowerCase()) {
					case "cz":
						sender.sendMessage(auto + "Není co potrvzovat");
						break;
					case "eng":
						sender.sendMessage(auto + "Nothing to confirm");
						break;
					}
				}
			}
			else {
				switch(toLang.toLowerCase()) {
				case "cz":
					ChatBot.language = "cz";
					ChatBot.changelang("cz");
					stopConfirmTimer();
					cz.toCzech(sender);
					break;
				case "eng":
					ChatBot.language = "eng";
					ChatBot.changelang("eng");
					stopConfirmTimer();
					eng.toEnglish(sender);
					break;
				}
			}
			break;
		default:
			switch(language.toLowerCase()) {
			case "cz":
				sender.sendMessage(auto + "Není co potrvzovat");
				break;
			case "eng":
				sender.sendMessage(auto + "Nothing to confirm");
				break;
			}
			break;
		}
	}
	
	/**
	 * args[0] is "admin", and ChatBotCmds calls this only with two or more arguments ("/chatbot
	 * admin" alone gets the unknown-argument reply), so args[1] is read without a length check.
	 */
	public static void admin(CommandSender sender, String[] args) {
		// Refreshed on each call so that the replies built in this class follow the current
		// setting.
		language = ChatBot.language.toLowerCase();
		if(sender instanceof Player) {
			player = (Player)sender;
		}
		switch(args[1].toLowerCase()) {
		case "reload":
			if (sender instanceof Player) {
				if(player.hasPermission("chatbot.admin.reload")) {
					ChatBot.reload();
				}
				else Texts.enoughPerms(sender);
			}
			else {
				Texts.reload(sender);
				ChatBot.reload();
			}
			break;
		case "update":
			AdminCmds.update(sender);
			break;
		case "confirm":
			confirm(sender);
			break;
		// Both cz and eng only record the request and send the confirmation prompt; the language
		// switches later, in confirm, when "/chatbot admin confirm" is run.
		case "cz":
			if (sender instanceof Player) {
				if(player.hasPermission("chatbot.admin.changelang")) {
					whatdo = "changl";
					PtoConfr = player;
					if(args[1].equalsIgnoreCase("cz")) {
						toLang = "cz";
						cz.potvrzeni(sender);
					}
					else if(args[1].equalsIgnoreCase("eng")) {
						toLang = "eng";
						eng.confirm(sender);
					}
					else {
						confirmTimer();
					}
				}
				else Texts.enoughPerms(sender);
			}
			
			else {
				// A console request leaves PtoConfr as it was, so a player who asked earlier can
				// still confirm.
				whatdo = "changl";
				if(args[1].equalsIgnoreCase("cz")) {
					toLang = "cz";
					cz.potvrzeni(sender);
				}
				else if(args[1].equalsIgnoreCase("eng")) {
					toLang = "eng";
					eng.confirm(sender);
				}
				else {
					confirmTimer();
				}
			}
			break;
		case "eng":
			if (sender instanceof Player) {
				if(player.hasPermission("chatbot.admin.changelang")) {
					whatdo = "changl";
					PtoConfr = player;
					if(args[1].equalsIgnoreCase("cz")) {
						toLang = "cz";
						cz.potvrzeni(sender);
					}
					else if(args[1].equalsIgnoreCase("eng")) {
						toLang = "eng";
						eng.confirm(sender);
					}
					else {
						confirmTimer();
					}
				}
				else Texts.enoughPerms(sender);
			}
			
			else {
				whatdo = "changl";
				if(args[1].equalsIgnoreCase("cz")) {
					toLang = "cz";
					cz.potvrzeni(sender);
				}
				else if(args[1].equalsIgnoreCase("eng")) {
					toLang = "eng";
					eng.confirm(sender);
				}
				else {
					confirmTimer();
				}
			}
			break;
		case "mute":
			mute(sender, args);
			break;
		case "jail":
			Jail.doJail(sender, args);
			break;
		case "clear":
			doClear(sender, args);
			break;
		case "timer":
			doTimer(sender, args);
			break;
			
		case "debug":
			if (sender instanceof Player) {
				if(player.hasPermission("chatbot.admin.debug")) {
					getAll(sender);
				}
				else Texts.enoughPerms(sender);
			}
			else {
				getAll(sender);
			}
			break;
			
		default:
			Texts.unknownAdminArg(sender);
			break;
		}
	}
	
	
	/*		CLEAR   */
	
	public static void clear(CommandSender sender, int mode) {
		// Mode 0 sends 150 blank lines to everyone and then announces the clear. Mode 1 sends 200
		// blank lines to the sender only. Any other mode does nothing.
		if(mode == 0) {
			for(int i = 0; i < 150; i++) {Bukkit.broadcastMessage("");}
			Bukkit.broadcastMessage(auto + "Chat vymazán!");
		}
		
		else if(mode == 1) {
			for(int i = 0; i < 200; i++) {
				sender.sendMessage("");
			}
			Texts.clearChat(sender);
		}
	}
	
	/**
	 * Toggles the target's name in Chat.muted: a muted name is removed, any other name is added,
	 * and Texts.mute reports either way. Operators cannot be muted. With no name given it prints
	 * the usage line in the current language. The console gets the Czech text without diacritics,
	 * and a language other than cz or eng gets no reply.
	 */
	public static void mute(CommandSender sender, String[] args) {
		if(args.length >= 3 && !args[2].equalsIgnoreCase("")) {
			
			Player target = Bukkit.getPlayer(args[2]);
			
			if(target != null) {
				if(!target.isOp()) {
				if(sender instanceof Player) {
					if(sender.hasPermission("chatbot.admin.mute")) {
						if(Chat.muted.contains(target.getName())) {
							Chat.muted.remove(target.getName());
							Texts.mute(sender, target);
						}
						else {
							Chat.muted.add(target.getName());
							Texts.mute(sender, target);
						}
					}
					else {Texts.enoughPerms(sender); return;}
					
				}
				else {
					if(Chat.muted.contains(target.getName())) {
						Chat.muted.remove(target.getName());
						Texts.mute(sender, target);
						return;
					}
					else {
						Chat.muted.add(target.getName());
						Texts.mute(sender, target);
						return;
					}
				}
				}
				else {sender.sendMessage(auto + "Nemůžete umlčet hráče!"); return;}
			}
			
			else {Texts.unknownPl(sender); return;}
			
		}
		
		else {
			switch(language.toLowerCase()) {
			case "cz":
				if(sender instanceof Player) {
					sender.sendMessage(auto + "Použití : /chatbot admin mute <hráč>");
					return;
				}
				else {
					sender.sendMessage(auto + "Pouziti : /chatbot admin mute <hrac>");
					return;
				}
			case "eng":
				sender.sendMessage(auto + "Usage : /chatbot admin mute <player>");
				return;
			}
		}
	}
	
	/**
	 * With a player name in args[2], it clears only that player's chat (clear mode 1) and tells
	 * the sender. Without one, it clears everyone's chat (mode 0). An unknown name is reported
	 * through cz.neznamyhrac whatever the language.
	 */
	private static void doClear(CommandSender sender, String[] args) {
		if(args.length >= 3 && !args[2].equalsIgnoreCase("")) {
			Player target = sender.getServer().getPlayer(args[2]);
			if(sender instanceof Player) {
				if(player.hasPermission("chatbot.admin.clear")) {
					if(target != null) {
						AdminCmds.clear(target, 1);
						Texts.clearPlChat(sender, target);
						target = null;
					}
					else cz.neznamyhrac(sender);
				}
				else Texts.enoughPerms(sender);
			}
			else {
				if(target != null) {
					AdminCmds.clear(target, 1);
					Texts.clearPlChat(sender, target);
					target = null;
				}
				else cz.neznamyhrac(sender);
			}
		}
		else {
			if(sender instanceof Player) {
				if(player.hasPermission("chatbot.admin.clear")) {
					AdminCmds.clear(sender, 0);
				}
				else Texts.enoughPerms(sender);
			}
			else {
				AdminCmds.clear(sender, 0);
			}
		}
	}
	/**
	 * Seconds parsed by the latest doTimer call.
	 */
	private static int delka;
	/**
	 * Three arguments start a global countdown, and four start one for the player named in
	 * args[3]. args[2] is the length in seconds: digits only, at most 60. For example, "/chatbot
	 * admin timer 30" runs Timer.RunTimerGlobal(30), while "timer 75" gets the sixty-second
	 * notice. Any other argument count gets the timer usage reply.
	 */
	private static void doTimer(CommandSender sender, String[] args) {
		if(args.length == 3) {
			// isDigits rejects signs and decimal points, so "-5" or "1.5" reach notNumber instead
			// of parseInt.
			if(NumberUtils.isDigits(args[2])) {
				delka = Integer.parseInt(args[2]);
				if(delka > 60){ Texts.sixtySec(sender); return;}
				else 
					if (sender instanceof Player) {
						if(player.hasPermission("chatbot.admin.timer.global")) {
							Timer.RunTimerGlobal(delka);
						}
						else {Texts.enoughPerms(sender); return;}
					}
					else {
						Timer.RunTimerGlobal(delka);
					}
			}
			else {
				Texts.notNumber(sender);
				return;
			}
		}
		else if(args.length == 4) {
			// The target is looked up before the number is checked, so an unknown player is
			// reported even when the length is also invalid.
			Player target = Bukkit.getPlayer(args[3]);
			if(target != null) {
				if(NumberUtils.isDigits(args[2])) {
					delka = Integer.parseInt(args[2]);
					if(delka > 60){ Texts.sixtySec(sender); return;}
					else
					if (sender instanceof Player) {
						if(player.hasPermission("chatbot.admin.timer.player")) {
							Timer.RunTimerPlayer(sender, delka, target);
						}
						else {Texts.enoughPerms(sender); return;}
					}
					else {
						Timer.RunTimerPlayer(sender, delka, target);
					}
				}
				else {
					Texts.notNumber(sender);
					return;
				}
			}
			else {
				Texts.unknownPl(sender);
			}
		}
		else {
			Texts.badTimer(sender);
		}
		
	}
	
	/**
	 * Sends the raw values of the plugin's shared static state to the sender, one line each, for
	 * troubleshooting.
	 */
	private static void getAll(CommandSender sender) {
		sender.sendMessage(auto+"Debug: Start..................................");
		sender.sendMessage("Update: " + ChatBot.update);
		sender.sendMessage("Language: " + ChatBot.language);
		sender.sendMessage("Quantity: " + ChatBot.quantity);
		sender.sendMessage("Item: " + ChatBot.item);
		sender.sendMessage("FirstJoin: " + ChatBot.firstjoin);
		sender.sendMessage("Source: " + ChatBot.source);
		sender.sendMessage("HowLong: " + ChatBot.howlong);
		sender.sendMessage("Last: " + ChatBot.last);
		sender.sendMessage("Activate: " + ChatBot.activate);
		sender.sendMessage("Random: " + ChatBot.random);
		sender.sendMessage("Univers: " + PlayerJoin.univers);
		sender.sendMessage("PlayerName: " + PlayerJoin.playername);
		sender.sendMessage(auto+"Jail: Start...........................");
		sender.sendMessage("Prisoners: " + Jail.Prisoners);
		sender.sendMessage("World: " + Jail.w);
		sender.sendMessage("SpawnLoc: " + Jail.SpawnLoc);
		sender.sendMessage("JailLoc: " + ChatBot.JailLoc);
		sender.sendMessage("JailX: " + ChatBot.JailX);
		sender.sendMessage("JailY: " + ChatBot.JailY);
		sender.sendMessage("JailZ: " + ChatBot.JailZ);
		sender.sendMessage(auto+"Jail: End............................");
		sender.sendMessage("Muted: " + Chat.muted);
		sender.sendMessage("AFKs: " + AFK.AFKs);
		sender.sendMessage("Logged: " + ChatBot.logged);
		sender.sendMessage(auto+"Debug: End..................................");
	}
	
	/*		UPDATE  */
	
	public static void update(CommandSender sender) {
		// ChatBot.update chooses between running the update routine and the up-to-date reply. A
		// player without chatbot.admin.update gets a no-permission reply in the first case and no
		// reply at all in the second.
		if(ChatBot.update) {
			if(sender instanceof Player) {
				if(player.hasPermission("chatbot.admin.update")) {
					ChatBot.updatePlayer(player);
				}
				else Texts.enoughPerms(sender);
			}
			else ChatBot.updateCon(sender);
		}
		else {
			if(sender instanceof Player) {
				if(player.hasPermission("chatbot.admin.update")) {
					Texts.latestVer(sender);
				}
			}
			else Texts.latestVer(sender);
		}
	}
}
