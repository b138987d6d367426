/*
 * Answers chat messages with delayed broadcast replies. Each message is lower-cased and stripped
 * of Czech accents and some punctuation, then matched against fixed phrases for ChatBot.language,
 * which is "cz" or "eng". A muted non-op has the message cancelled, and no replies are made while
 * ChatBot.activate is false. Replies run as sync scheduler tasks on the server's main thread
 * instead of the async chat thread. A message equal to an AFK player's name also makes the bot
 * announce that player as AFK.
 */
package com.fendara.chatbot.listener;

import com.fendara.chatbot.ChatBot;
import com.fendara.chatbot.commands.ChatBotCmds;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class Chat implements Listener {
	
	private ChatBot plugin;
	/**
	 * Copied from ChatBot.auto once, when the class loads.
	 */
	private static String auto = ChatBot.auto; //prefix + usermessage
	private static String language;
	/**
	 * Shared by every scheduled AFK task, so it holds whichever player was looked up last.
	 */
	private static Player vZprave;
	/**
	 * Holds names exactly as getName() returns them, not lower-cased like the AFK list.
	 */
	public static ArrayList<String> muted = new ArrayList<String>();
	
	/**
	 * Paired by index with bezdiakritik, so both arrays need the same length (24). For example "č"
	 * becomes "c", and "?" is removed.
	 */
	String [] diakritik = {"á","é","í","ó","ú","ý","č","ď","ě","ň","ř","š","ť","ž","ů","/",":","*","?","<",">","|","!",","};
	String [] bezdiakritik = {"a","e","i","o","u","y","c","d","e","n","r","s","t","z","u","","","","","","","","",""};

	public Chat(ChatBot pl) {
		this.plugin = pl;
	}

	/**
	 * Player chat replying
	 * @param AsyncPlayerChatEvent
	 */
	
	@EventHandler //trigered event
	public void onChatEvent(final AsyncPlayerChatEvent e) 
	{
		//vars define in main
		language = ChatBot.language.toLowerCase();
		// Main Player
		final Player p = e.getPlayer();
		
		// A muted op is not cancelled but also gets no bot replies, because the else-if below is
		// skipped.
		if (muted.contains(p.getName()))
			{
				if (!p.isOp())
					{
					e.setCancelled(true);
					p.sendMessage(auto+ ChatColor.RED + "You have been muted. You can not chat.");
					}
			}
		else if (ChatBot.activate == true)
		{
			//turn character with diacritics to character without; each message keeps its own text
			final String zprava = diakritika(e);
			
			//check AFK
			if (AFK.AFKs.contains(zprava)) // triger
			{	
				// The whole cleaned message must equal a stored name. For example "Steve!" becomes
				// "steve" and triggers only if "steve" is in the AFK list.
				Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() 
				{
			        public void run() 
			        {		  
			        	//Traider Player
						try
						{
			        	// Looks up the online player from the cleaned message; the broadcast reads
			        	// its name.
			        	vZprave = Bukkit.getPlayer(zprava); //try bcs if nick was corrupted
						}catch(Exception ne) {}
						// language is static and reassigned on each chat event, so the task uses
						// the value current when it runs.
						switch (language)
						{
							
						case "cz":
							Bukkit.broadcastMessage(auto+"Hráč "+vZprave.getName()+" je AFK!");
							break;
						case "eng":
							Bukkit.broadcastMessage(auto+"Player "+vZprave.getName()+" is AFK");
							break;
						}
			        }	
			    },5L);	//reply delay 5 ticks
			}
			
			// Phrase replies wait 10 ticks, twice the AFK task's 5 ticks, so an AFK notice for the
			// same message is broadcast first.
			switch (language) {
	
			//CZ
			
				case "cz":
					Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() 
					{
				        public void run() 
				        {
				            // contentEquals needs the whole message to be "chatbote". The contains
				            // checks below match anywhere in the message, so one message can
				            // trigger several replies.
				            if (zprava.contentEquals("chatbote")) 
							{
								if(p.isOp()) // they know eachother :D
								{
									Bukkit.broadcastMessage(auto+ "Jak Vám mohu pomoci můj pane?");
								}else
								{
									randomReply(); //rand reply / classic user
								}
							}
							if (zprava.contains("hicoria")) 
							{
								Bukkit.broadcastMessage(auto+ "Ehm...");
							}
							// The else-if gives a message that contains both word orders only one
							// greeting.
							if (zprava.contains("ahoj chatbote")){
								Bukkit.broadcastMessage(auto+ "Ahoj! :-)");
							}else if(zprava.contains("chatbote ahoj")){Bukkit.broadcastMessage(auto+ "Ahoj! :-)");}
							
							if (zprava.contains("chatbote jak se mas") || zprava.contains("jak se mas chatbote")){
								Bukkit.broadcastMessage(auto+ "Mám se dobře. Díky za optání");
								Bukkit.broadcastMessage(auto+ "Co ty?");
							}
							
							if (zprava.contains("chatbote co delas") || zprava.contains("co delas chatbote")){
								Bukkit.broadcastMessage(auto+ "Nudím se, co ty?");
							}
							// Only holders of chatbot.admin.activate reach ChatBotCmds.activate(0,
							// p). The "zapni se" phrase can only answer, because no replies are
							// made while the bot is off.
							if (zprava.contentEquals("chatbote vypni se")){
								if (p.hasPermission("chatbot.admin.activate"))
								{
									Bukkit.broadcastMessage(auto+ "Jak se přejete, můj pane");
									Bukkit.broadcastMessage(auto+"Vypínám se :-(");
									ChatBotCmds.activate(0, p);
								}else{
									Bukkit.broadcastMessage(auto+ "Je mi líto, ale na to nemáš oprávnění");
								}
							}
							if (zprava.contentEquals("chatbote zapni se")){
								Bukkit.broadcastMessage(auto+ "Už jsem zapnut");
							}
				        }
					}, 10L);
					break;
					
				//ENG
					
						case "eng":
							Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() 
							{
								public void run() 
								{
									// The English branch has no op check and no random reply.
									// Cleaning turns "Hello, chatbot!" into "hello chatbot", which
									// matches below.
									if (zprava.contentEquals("chatbot")) 
									{
										Bukkit.broadcastMessage(auto+ "How can I help You?");
									}
									if (zprava.contains("hicoria")) 
									{
										Bukkit.broadcastMessage(auto+ "Ehm...");
									}
									if (zprava.contains("hello chatbot")){
										Bukkit.broadcastMessage(auto+ "Hello! :-)");
									}else if(zprava.contains("chatbot hello")){Bukkit.broadcastMessage(auto+ "Hello! :-)");}
									else if(zprava.contains("hi chatbot")){Bukkit.broadcastMessage(auto+ "Hi! :-)");}
									
									if (zprava.contains("chatbot how are you")){
										Bukkit.broadcastMessage(auto+ "I'm fine, thank you");
										Bukkit.broadcastMessage(auto+ "And you?");
									}
									
									if (zprava.contains("chatbote what are you doing")){
										Bukkit.broadcastMessage(auto+ "Nothing interesting, you?");
									}
									if (zprava.contentEquals("chatbote turn off yourself")){
										if(p.hasPermission("chatbot.admin.activate"))
										{
											Bukkit.broadcastMessage(auto+ "OK :-(");
											ChatBotCmds.activate(0, p);
										}else{
											Bukkit.broadcastMessage(auto+ "You have not perrmission for this!");
										}
									}
								}
							}, 10L);
							break;
						}
		}
	}

	/**
	 * just some random answears
	 */
	private void randomReply(){
		// genRand(4) sets ChatBot.random; cases 0–3 pick a line, and any other value broadcasts
		// nothing.
		ChatBot.genRand(4);
		switch(ChatBot.random)
		{
		case 0:
			Bukkit.broadcastMessage(auto+ "Jak ti mohu pomoci, můj příteli?");
			break;
		case 1:
			Bukkit.broadcastMessage(auto+ "Ano?");
			break;
		case 2:
			Bukkit.broadcastMessage(auto+ "Copak potřebuješ?"); 
			break;
		case 3:
			Bukkit.broadcastMessage(auto+ "Jak ti mohu pomoci?"); 
			break;
		default:
			break;
		}
	}
	
	/**
	 * Diacritika
	 * @param e
	 */
	private String diakritika(AsyncPlayerChatEvent e)
	{
		// Lower-casing first turns "Č" into "č", so only lower-case entries are needed in the
		// table.
		String zprava = e.getMessage().toLowerCase();

		for (int i=0; i < diakritik.length; i++)
		{
			if (zprava.contains(diakritik[i])) 
			{
				// replace swaps every occurrence, so one pass per table entry is enough.
				zprava = zprava.replace(diakritik[i],bezdiakritik[i]);
			}
		}
		return zprava;
	}
}
