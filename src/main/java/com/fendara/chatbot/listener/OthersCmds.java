/*
 * Watches every typed command before it runs, at HIGHEST priority. The first word is taken after
 * removing slashes and lower-casing. "afk" calls ChatBotCmds.doAFK. "register" and "login" add the
 * lower-cased name to ChatBot.logged, and "logout" removes it. For non-ops listed in
 * Jail.Prisoners, every command except r, msg, tell, ? and help is cancelled with a message in the
 * configured language.
 */
package com.fendara.chatbot.listener;

import com.fendara.chatbot.ChatBot;
import com.fendara.chatbot.commands.ChatBotCmds;
import com.fendara.chatbot.commands.Jail;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;

public class OthersCmds implements Listener {

	public OthersCmds(ChatBot pl) {
        this.plugin = pl;
    }
	private ChatBot plugin;
	private static String auto = ChatBot.auto;
	private static String language;
	private String other;
	private String[] pomocna;

	/**
	 * ChatBot Commands
	 * @param PlayerCommandPreprocessEvent
	 * @return void
	 */
	
	@EventHandler (priority = EventPriority.HIGHEST) // final action triger
	public void onOthersCommands(PlayerCommandPreprocessEvent e) 
	{
		//vars defined in Main
		language = ChatBot.language.toLowerCase();
		
		Player p = e.getPlayer();
		other = e.getMessage().toLowerCase();
		// Removes every slash, not just the leading one, so "/afk" becomes "afk".
		other = other.replace("/", "");
		// Splits on spaces, so "/msg bob hi" gives pomocna[0] = "msg".
		pomocna = other.split(" ");
		
		//Other Cmds
		switch(pomocna[0])
		{
			
			case "afk":
				ChatBotCmds.doAFK(p);
				break;
			case "register":
				// The name is recorded when the command is typed, before the command itself runs.
				ChatBot.logged.add(e.getPlayer().getName().toLowerCase());
			break;
			case "login":
				ChatBot.logged.add(e.getPlayer().getName().toLowerCase());
			break;
			case "logout":
				ChatBot.logged.remove(e.getPlayer().getName().toLowerCase());
			break;
		}
		//kazdy prikaz co je zakazany pro vezneho hrace
		if(!p.isOp()){
			// Prisoners is checked with getName() unchanged, not lower-cased.
			if (Jail.Prisoners.contains(p.getName()))
			{
				switch(pomocna[0])
				{
				//povolene prikazy pro vezne
					case "r":
						break;
					case "msg":
						break;
					case "tell":
						break;
					case "?":
						break;
					case "help":
						break;
					default:	//default vsech ostatnich
						// Cancelling stops the command from running. With a language other than cz
						// or eng it is cancelled without a message.
						e.setCancelled(true);
						//prefixes
						switch(language)
						{
							//CZ
							
							case "cz":
								p.sendMessage(auto+"Nemůžeš používat příkazy, když jsi ve vězení!");																
								break;
								
							//ENG
								
							case "eng":
								p.sendMessage(auto+"You can't use commands when you are imprisoned");
								break;
						}
				}
			}
		}
	}
}
