/*
 * Sends fixed English text for the plugin's commands and events to a command sender, a target
 * player or the whole server. Most methods just print constant lines, but several choose their
 * wording from state kept elsewhere: ChatBot.activate, ChatBot.firstjoin, Chat.muted, AFK.AFKs and
 * Jail.Prisoners. Those methods read that state at call time, so callers must update it before
 * calling them to report the new state. Most lines start with the shared prefix held in auto.
 */
package com.fendara.chatbot.languages;

import com.fendara.chatbot.ChatBot;
import com.fendara.chatbot.commands.Jail;
import com.fendara.chatbot.listener.AFK;
import com.fendara.chatbot.listener.Chat;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class eng {
	
	/**
	 * Copied from ChatBot.auto once, when this class is first initialized; ChatBot.auto must
	 * already hold its value by then, because a later reassignment there is not seen here.
	 */
	private static String auto = ChatBot.auto;
	
	public static void commands(CommandSender s) {
		// Continuation lines are padded with spaces so their text lines up under the entries after
		// the "Commands: " label.
		s.sendMessage(ChatColor.RED + "Commands: "+ ChatColor.WHITE + "/chatbot help - This help ;-)");
		s.sendMessage("          " + ChatColor.WHITE + "/chatbot test - Just a test command");
		s.sendMessage("          " + ChatColor.WHITE + "/chatbot about - About this plugin");
		s.sendMessage("          " + ChatColor.WHITE + "/chatbot changelog - changelog");
		s.sendMessage("          " + ChatColor.WHITE + "/chatbot version - Shows the currently used version");
		s.sendMessage("          " + ChatColor.WHITE + "/chatbot ison - Is chatbot on?");
		s.sendMessage("          " + ChatColor.WHITE + "/chatbot afk - AFK");
		s.sendMessage("          " + ChatColor.WHITE + "/welcome <player> - Welcome new connected player");
	}
	
	public static void about(CommandSender s) {
		// Players and the console each get their own box with different border lengths and
		// padding, so edit both branches together when changing the text.
		if (s instanceof Player) {
			s.sendMessage(ChatColor.GREEN + "-----------------------------");
			s.sendMessage(ChatColor.GREEN + "| " + ChatColor.RED + "         About " + ChatColor.BLUE + "ChatBot      " + ChatColor.GREEN + "  |");
			s.sendMessage(ChatColor.GREEN + "| " + ChatColor.RED + "Author: " + ChatColor.WHITE + "Halvor              " + ChatColor.GREEN + " |");
			s.sendMessage(ChatColor.GREEN + "| " + ChatColor.RED + "Description: " + ChatColor.WHITE + "This is ChatBot " + ChatColor.GREEN + " |");
			s.sendMessage(ChatColor.GREEN + "-----------------------------");
		}
		else {
			s.sendMessage(ChatColor.GREEN + "----------------------------------");
			s.sendMessage(ChatColor.GREEN + "| " + ChatColor.RED + "         About " + ChatColor.BLUE + "ChatBot        " + ChatColor.GREEN + "|");
			s.sendMessage(ChatColor.GREEN + "| " + ChatColor.RED + "Author: " + ChatColor.WHITE + "Halvor                " + ChatColor.GREEN + " |");
			s.sendMessage(ChatColor.GREEN + "| " + ChatColor.RED + "Description: " + ChatColor.WHITE + "This is ChatBot  " + ChatColor.GREEN + " |");
			s.sendMessage(ChatColor.GREEN + "----------------------------------");
		}
	}
	
	public static void test(CommandSender s) {
		// Works for any sender, console included, since it only uses getName().
		s.sendMessage(auto + ChatColor.BLUE +  "Hi, " + s.getName() + "!");
	}
	
	public static void changelog(CommandSender s) {
		s.sendMessage(auto + ChatColor.RED + "Change log: " + ChatColor.BLUE + "https://plugins.example/projects/chatbot");
	}
	
	public static void notplayer(CommandSender s) {
		s.sendMessage(auto + "You must be a player to use this command!");
	}
	
	public static void unknownarg(CommandSender s) {
		s.sendMessage(auto + ChatColor.RED + "Unknown argument");
		s.sendMessage("For more informations use /chatbot help or /chatbot ?");
	}
	
	public static void unknownargAdm(CommandSender s) {
		s.sendMessage(auto + ChatColor.RED + "Unknown admin argument");
	}
	
	public static void mucharg(CommandSender s) {
		s.sendMessage(auto + ChatColor.RED + "Too much arguments!");
	}

	public static void enougharg(CommandSender s) {
		s.sendMessage(auto + ChatColor.RED + "Not enough arguments!");
	}
	
	public static void unknownplayer(CommandSender s) {
		s.sendMessage(auto + ChatColor.RED + "Unknown player!");
	}
	
	public static void enoughperms(CommandSender s) {
		// Unlike the other messages, this one carries no auto prefix.
		s.sendMessage(ChatColor.RED + "Not enough permissions");
	}
	
	public static void activated(CommandSender s) {
		// Reads the shared on/off flag when called, so call this after toggling ChatBot.activate
		// to report the new state.
		if (ChatBot.activate) {
			s.sendMessage(auto + "Activated");
		}
		else {
			if (!ChatBot.activate) {
				s.sendMessage(auto + "Deactivated");
			}
		}
	}
	
	public static void ison(CommandSender s) {
		// Reads the same flag as activated, with different wording.
		if (ChatBot.activate) {
			s.sendMessage(auto + "Is ON :-)");
		}
		else {
			if (!ChatBot.activate) {
				s.sendMessage(auto + "Is OFF :-(");
			}
		}
	}
	
	public static void reload(CommandSender s) {
		s.sendMessage(auto + "Reloading plugin!");
	}

	public static void toEnglish(CommandSender s) {
		s.sendMessage(auto + "Changed to English");
	}

	public static void chatClear(CommandSender s) {
		s.sendMessage(auto + "Your chat was cleared by admin");
	}

	public static void chatClToPl(CommandSender s, Player target) {
		s.sendMessage(auto + "You successfully cleared " + target.getName() + "'s chat");
	}

	public static void latVer(CommandSender s) {
		s.sendMessage(auto + "You are using the latest version!");
	}

	public static void notNumber(CommandSender s) {
		s.sendMessage(auto + "Entered value is not number");
	}

	public static void sixSec(CommandSender s) {
		// This only reports the limit; it checks no value itself.
		s.sendMessage(auto + "Max 60 seconds");
	}

	public static void startTim(CommandSender s, Player target) {
		// Both sides are told: the sender gets a confirmation naming the target, and the target
		// gets its own notice.
		s.sendMessage(auto + "You started timer to player " + target.getName());
		target.sendMessage(auto + "Admin has started timer for You");
	}

	public static void badTimer(CommandSender s) {
		s.sendMessage(auto + "Usage: /chatbot admin timer <seconds> [player]");
	}

	public static void muted(CommandSender s, Player target) {
		// The message follows the list, not the requested action: a name present in Chat.muted
		// yields the muted lines. The caller must therefore add or remove the name before calling,
		// and the match is by exact name, case included.
		if (Chat.muted.contains(target.getName())) {
			s.sendMessage(auto + "Player " + target.getName() + " muted!");
			target.sendMessage(auto + "You have been muted");
		}
		else {
			s.sendMessage(auto + "Player " + target.getName() + " unmuted!");
			target.sendMessage(auto + "You have been unmuted");
		}
	}

	public static void update(Player p) {
		// Sent without the auto prefix and only to the given player; the name, version and link
		// are read from ChatBot each time.
		p.sendMessage("An update is available: " + ChatBot.name + ", for " + ChatBot.version + " available at " + ChatColor.BLUE + ChatBot.link);
		p.sendMessage("Type " + ChatColor.GREEN + "/ChatBot admin update" + ChatColor.WHITE + " if you would like to automatically update.");
	}

	public static void AFK(CommandSender s) {
        // AFK.AFKs is checked with the lowercased name, so entries there must be stored in
        // lowercase; for example sender "Steve" is found only as "steve".
        if(AFK.AFKs.contains(s.getName().toLowerCase())) {
        	s.sendMessage(auto + "You are now AFK");
        } else {
        	s.sendMessage(auto + "You are no longer AFK");
        }
    }

	public static void inJail(Player p) {
		p.sendMessage(auto + "You're still in Jail!");
	}

	public static void minTime(CommandSender s) {
		// Console senders receive nothing from this method.
		if (s instanceof Player) {
			s.sendMessage(auto + "You must enter at least 1 minute");
		}
	}

	public static void locFirst(CommandSender s) {
		s.sendMessage(auto + ChatColor.RED + "You have to set jail location first!");
	}

	public static void jailTeleported(CommandSender s) {
		s.sendMessage(auto + "You have been teleported to jail");
	}

	public static void imprisoned(CommandSender s, Player target) {
		// Same pattern as muted: whether the target's exact name is in Jail.Prisoners at call time
		// decides between the arrest and release messages.
		if (Jail.Prisoners.contains(target.getName())) {
			target.sendMessage(auto + ChatColor.DARK_RED + "Admin arrested you!");
			s.sendMessage(auto + "Player " + ChatColor.BLUE + target.getName() + ChatColor.WHITE + " has been arrested!");
		} else {
			target.sendMessage(auto + ChatColor.DARK_RED + "Admin released you from jail!");
			s.sendMessage(auto + "Player " + ChatColor.BLUE + target.getName() + ChatColor.WHITE + " has been released!");
		}
	}
	
	public static void welcome(String playername) {
		// Broadcast to every online player. ChatBot.firstjoin only picks the first line, and both
		// branches end with the same prompt naming the /welcome command for this player.
		if (ChatBot.firstjoin) {
            Bukkit.broadcastMessage(auto + "Player " + ChatColor.GREEN + playername + ChatColor.WHITE + " is new here!");
            Bukkit.broadcastMessage(auto + "The first who welcome him/her will get a reward! ( /welcome " + ChatColor.GREEN + playername + ChatColor.WHITE + " )");
        } else {
            Bukkit.broadcastMessage(auto + "Player " + ChatColor.GREEN + playername + ChatColor.WHITE + " has connected!");
            Bukkit.broadcastMessage(auto + "The first who welcome him/her will get a reward! ( /welcome " + ChatColor.GREEN + playername + ChatColor.WHITE + " )");
        }
	}
	
	public static void alreadyWelcomed(CommandSender s) {
		s.sendMessage(auto + ChatColor.RED + "This player was already welcomed!");
	}
	
	public static void sucWelcomed(Player player, Player target) {
		// Both players are notified, each message naming the other.
		player.sendMessage(auto + "You welcomed player " + ChatColor.GREEN + target.getName());
        target.sendMessage(auto + "You were welcomed by a player " + ChatColor.GREEN + player.getName());
	}
	
	public static void cantWelcome(Player player) {
		player.sendMessage(auto + ChatColor.RED + "You cannot welcome yourself");
	}
	
	public static void confirm(CommandSender s) {
		s.sendMessage(auto + "You need to confirm this command: "+ ChatColor.BLUE + "/chatbot admin confirm");
	}
	
}
