/*
 * Keeps a shared list of lower-cased names of players marked AFK. The first move or interaction by
 * a listed player removes the name and calls Texts.AFK for that player. Quitting or being kicked
 * drops the name from this list and from ChatBot.logged. The list is public and static, and Chat
 * reads it to spot a message that names an AFK player.
 */
package com.fendara.chatbot.listener;

import com.fendara.chatbot.ChatBot;
import com.fendara.chatbot.languages.Texts;

import java.util.ArrayList;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerKickEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class AFK implements Listener {
	
	/**
	 * Entries must be lower-cased, because every check here lower-cases getName() before
	 * comparing.
	 */
	public static ArrayList<String> AFKs = new ArrayList<String>();
	
	public AFK(ChatBot pl) {
        this.plugin = pl;
    }
	private ChatBot plugin;

	/**
     * player move AFK
     * @param PlayerMoveEvent
     * @return void
     */
	
    @EventHandler //trigered event
	public void onAFKMove(PlayerMoveEvent e)
	{
			// Move events fire constantly, so this check limits Texts.AFK to the single event that
			// ends the AFK state.
			if (AFKs.contains(e.getPlayer().getName().toLowerCase())) 
				{
					AFKs.remove(e.getPlayer().getName().toLowerCase());
					Texts.AFK(e.getPlayer());
				}
	}
    
	@EventHandler //trigered event
	public void onAFKInteract(PlayerInteractEvent e)
	{
			if (AFKs.contains(e.getPlayer().getName().toLowerCase())) 
				{
					AFKs.remove(e.getPlayer().getName().toLowerCase());
					Texts.AFK(e.getPlayer());
				}
	}
	
	 /**
     * player quit
     * @param PlayerQuitEvent
     * @return void
     */
		
    @EventHandler
    public void onPlayerQuit(PlayerQuitEvent e) 
    {
    	// Both static lists outlive the session, so clearing them here stops a returning player
    	// from starting as AFK or logged in.
    	if (AFKs.contains(e.getPlayer().getName().toLowerCase())) 
    		{
    			AFKs.remove(e.getPlayer().getName().toLowerCase());
    		}
    	if (ChatBot.logged.contains(e.getPlayer().getName().toLowerCase()))
    		{
    			ChatBot.logged.remove(e.getPlayer().getName().toLowerCase());
    		}
    }
    
    /**
     * player kick
     * @param PlayerKickEvent
     * @return void
     */
    @EventHandler
    public void onPlayerKick(PlayerKickEvent e) 
    {
    	// A kick does the same cleanup as a quit.
    	if (AFKs.contains(e.getPlayer().getName().toLowerCase())) 
    		{
    			AFKs.remove(e.getPlayer().getName().toLowerCase());
    		}
    	if (ChatBot.logged.contains(e.getPlayer().getName().toLowerCase()))
    		{
    			ChatBot.logged.remove(e.getPlayer().getName().toLowerCase());
    		}
    }
}
