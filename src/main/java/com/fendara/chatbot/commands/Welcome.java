/*
 * Lets a player welcome a newcomer whose welcome window from PlayerJoin is still open: both
 * players receive the configured item stack, and the newcomer leaves the window. It reads and
 * updates the shared welcomePl list and univers flag that PlayerJoin's timers also change, so a
 * welcome and a window expiry work on the same state.
 */
package com.fendara.chatbot.commands;

import com.fendara.chatbot.ChatBot;
import com.fendara.chatbot.events.PlayerJoin;
import com.fendara.chatbot.languages.Texts;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class Welcome implements CommandExecutor {
    private ChatBot plugin;

    public Welcome(ChatBot plugin) {
        this.plugin = plugin;
    }

    /**
     * Reused by every invocation; they only hold the current sender's and target's inventories
     * during one call.
     */
    private PlayerInventory PInventory, TInventory;

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (label.equalsIgnoreCase("welcome")) {
            if (!(sender instanceof Player)) {
                Texts.notPlayer(sender);
                return true;
            }
            Player player = (Player) sender;
            if (args.length == 0 || args[0] == "") {
                Texts.enoughArgs(sender);
                return true;
            } else if (args.length > 1) {
                Texts.muchArgs(sender);
                return true;
            } else if (args.length == 1) {
                // Bukkit.getPlayer matches online players only, so an offline name gets the
                // unknownPl message.
                Player target = Bukkit.getPlayer(args[0]);
                if (target != null) {
                    if (player.getName() == target.getName()) {
                        Texts.cantWelcome(player);

                        return true;
                    } else {
                        // univers stays set while any newcomer's window is open.
                        if ((PlayerJoin.welcomePl.contains(target.getName().toLowerCase()) && PlayerJoin.univers)) {
                            PInventory = player.getInventory();
                            TInventory = target.getInventory();
                            // The configured item name is looked up with Material.getMaterial, and
                            // each player gets ChatBot.quantity of it; addItem does not place
                            // items that do not fit.
                            PInventory.addItem(new ItemStack(Material.getMaterial(ChatBot.item), ChatBot.quantity));
                            TInventory.addItem(new ItemStack(Material.getMaterial(ChatBot.item), ChatBot.quantity));
                            // Removing the lowercase name means the same newcomer cannot be
                            // welcomed twice within one window.
                            PlayerJoin.welcomePl.remove(target.getName().toLowerCase());
                            PlayerJoin.univers = !PlayerJoin.welcomePl.isEmpty();
                            Texts.sucWelcome(player, target);
                            return true;
                        } else {
                            Texts.AlreadyWelcomed(sender);
                            return true;
                        }
                    }
                } else {
                    Texts.unknownPl(sender);

                    return true;
                }
            }
            return true;
        }
        // Returning false for any other label lets Bukkit show the command's usage.
        return false;
    }
}
