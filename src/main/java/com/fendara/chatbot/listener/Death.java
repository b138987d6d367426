/*
 * Announces player deaths in Czech. On any entity death while ChatBot.activate is true and the
 * language is "cz", it waits 20 ticks and calls the cz method for the cause of the entity's last
 * damage. Non-player deaths, causes not listed, and the "eng" setting produce nothing.
 */
package com.fendara.chatbot.listener;

import com.fendara.chatbot.ChatBot;
import com.fendara.chatbot.languages.cz;

import org.bukkit.Bukkit;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.event.entity.EntityDeathEvent;

public class Death implements Listener{
	
	private ChatBot plugin;
	private static String language;
	
	
	public Death(ChatBot pl) {
        this.plugin = pl;
    }

		@EventHandler(priority = EventPriority.NORMAL)
		public void onPlayerdeath(EntityDeathEvent event)
		{
			language = ChatBot.language.toLowerCase();
			
			final Entity ent = event.getEntity();
			EntityDamageEvent ede = ent.getLastDamageCause();
			// getLastDamageCause may return null. dc then stays null and matches no branch below.
			final EntityDamageEvent.DamageCause dc = ede == null ? null : ede.getCause();
			
			
			if (ChatBot.activate == true)
			{	
				switch(language)
				{
				
					//CZ
					
					case "cz":
						// EntityDeathEvent fires for every entity, so this check limits the
						// messages to players.
						if(ent instanceof Player)
						{
							// ent and dc are final so the Runnable can read them 20 ticks after
							// the handler returns.
							Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() 
							{
						        public void run() 
						        {
						        	//Player
									Player player = (Player) ent;
									// FIRE and FIRE_TICK share cz.fire(), which takes no player,
									// as cz.poison() does not.
									if (dc == DamageCause.FIRE || dc == DamageCause.FIRE_TICK)
									{
										cz.fire();
									}else if (dc == DamageCause.LAVA)
									{
										cz.lava(player);
									}else if (dc == DamageCause.LIGHTNING)
									{
										cz.lightning(player);
									}else if (dc == DamageCause.FALL)
									{
										cz.fall(player);
									}else if (dc == DamageCause.DROWNING)
									{
										cz.drown(player);
									}else if (dc == DamageCause.POISON)
									{
										cz.poison();
									}else if (dc == DamageCause.STARVATION)
									{
										cz.starve(player);
									}else if (dc == DamageCause.SUICIDE)
									{
										cz.suicide(player);
									}
						        }
							}, 20L);
						}
						break;
						
					//ENG
							
					case "eng":
						//unavailable now
						
						break;
				}
			}
		}
	}
