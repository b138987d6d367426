/*
 * Czech-language messages for the chat bot plugin, as static methods that send fixed text to a
 * command sender or a target player, or broadcast it to the whole server. Most methods check
 * whether the sender is a Player: players get text with Czech diacritics, and other senders, such
 * as the console, get an unaccented version of the same sentence. Most messages start with the
 * auto prefix copied from ChatBot. Several methods read shared state (ChatBot.activate,
 * ChatBot.firstjoin, Chat.muted, AFK.AFKs, Jail.Prisoners) to choose their wording, so callers
 * must update that state before calling them. The death-message methods call ChatBot.genRand,
 * store the drawn number in ChatBot.last and pick a line from it.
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

public class cz {
    /**
     * Both fields are copied once, when the class is first initialised, so later changes to
     * ChatBot.auto or ChatBot.source are not seen by any method here.
     */
    private static String auto = ChatBot.auto;
    private static int source = ChatBot.source;
    
    /**
     * Prints the user command list, one line per command, indented by spaces under the red header.
     * The two branches hold the same list, accented and unaccented, so a command added to one must
     * also be added to the other.
     */
    public static void prikazy(CommandSender sender){
        if(sender instanceof Player){
            sender.sendMessage(ChatColor.RED + "Příkazy: " + ChatColor.WHITE + "/chatbot help - Toto");
            sender.sendMessage("         " + ChatColor.WHITE + "/chatbot test  - Pouze testovací příkaz");
            sender.sendMessage("         " + ChatColor.WHITE + "/chatbot about  - O pluginu");
            sender.sendMessage("         " + ChatColor.WHITE + "/chatbot changelog  - Seznam změn");
            sender.sendMessage("         " + ChatColor.WHITE + "/chatbot version - Používaná verze");
            sender.sendMessage("         " + ChatColor.WHITE + "/chatbot ison - Je chatbot zapnut?");
            sender.sendMessage("         " + ChatColor.WHITE + "/chatbot afk - AFK");
            sender.sendMessage("         " + ChatColor.WHITE + "/welcome <player>  - Pozdravit nově připojeného hráče");
        } else {
            sender.sendMessage(ChatColor.RED + "Prikazy: " + ChatColor.WHITE + "/chatbot help - Toto");
            sender.sendMessage("         " + ChatColor.WHITE + "/chatbot test  - Pouze testovaci prikaz");
            sender.sendMessage("         " + ChatColor.WHITE + "/chatbot about  - O pluginu");
            sender.sendMessage("         " + ChatColor.WHITE + "/chatbot changelog  - Seznam zmen");
            sender.sendMessage("         " + ChatColor.WHITE + "/chatbot version - Pouzivana verze");
            sender.sendMessage("         " + ChatColor.WHITE + "/chatbot ison - Je chatbot zapnut?");
            sender.sendMessage("         " + ChatColor.WHITE + "/chatbot afk - AFK");
            sender.sendMessage("         " + ChatColor.WHITE + "/welcome <player>  - Pozdravit nove pripojeneho hrace");
        }
    }
    
    /**
     * Prints a bordered "about" box. Trailing spaces in each row pad it toward the width of the
     * dash lines. The branches use different widths and title colours, so an edit to one box does
     * not carry over to the other.
     */
    public static void o(CommandSender sender){
        if(sender instanceof Player){
            sender.sendMessage(ChatColor.GREEN + "---------------------------");
            sender.sendMessage(ChatColor.GREEN + "| " + ChatColor.RED + "        Chatbot           " + ChatColor.GREEN + "|");
            sender.sendMessage(ChatColor.GREEN + "| " + ChatColor.RED + "Autor: " + ChatColor.WHITE + "Barton             " + ChatColor.GREEN + " |");
            sender.sendMessage(ChatColor.GREEN + "| " + ChatColor.RED + "Popis: " + ChatColor.WHITE + "Toto je ChatBot    " + ChatColor.GREEN + " |");
            sender.sendMessage(ChatColor.GREEN + "---------------------------");   
        } else {
            sender.sendMessage(ChatColor.GREEN + "----------------------------");
            sender.sendMessage(ChatColor.GREEN + "| " + ChatColor.BLUE  + "        ChatBot          " + ChatColor.GREEN + "|");
            sender.sendMessage(ChatColor.GREEN + "| " + ChatColor.RED + "Autor: " + ChatColor.WHITE + "Barton           " + ChatColor.GREEN + " |");
            sender.sendMessage(ChatColor.GREEN + "| " + ChatColor.RED + "Popis: " + ChatColor.WHITE + "Toto je ChatBot  " + ChatColor.GREEN + " |");
            sender.sendMessage(ChatColor.GREEN + "----------------------------");
        }
        
    }

    /**
     * Sends the same greeting to players and console alike, built from the sender's name; there is
     * no Player check.
     */
    public static void test(CommandSender sender){
        sender.sendMessage(auto + ChatColor.BLUE + "Ahoj, " + sender.getName() + "!");
    }

    /**
     * The second hint line is sent without the auto prefix or a colour, so it appears as plain
     * chat text.
     */
    public static void neznamyarg(CommandSender sender){
        if(sender instanceof Player){
            sender.sendMessage(auto + ChatColor.RED + "Neznámý argument");
            sender.sendMessage("Pro více informací použijte /chatbot help nebo /chatbot ?");
        } else {
            sender.sendMessage(auto + ChatColor.RED + "Neznamy argument");
            sender.sendMessage("Pro vice informaci pouzijte /chatbot help nebo /chatbot ?");
        }

    }
    /**
     * Used for unknown arguments under the admin subcommand; unlike neznamyarg it adds no help
     * hint.
     */
    public static void neznamyargAdm(CommandSender sender){
        if(sender instanceof Player){
            sender.sendMessage(auto + ChatColor.RED + "Neznámý admin argument");
        } else {
            sender.sendMessage(auto + ChatColor.RED + "Neznamy admin argument");
        }
    }
    /**
     * Reports too many arguments; counting them is left to the caller.
     */
    public static void mocarg(CommandSender sender){
        if(sender instanceof Player){
            sender.sendMessage(auto + ChatColor.RED + "Příliš mnoho argumentů!");
        } else {
            sender.sendMessage(auto + ChatColor.RED + "Prilis mnoho argumentu!");
        }
        
    }
    /**
     * Reports too few arguments; the caller decides when that applies.
     */
    public static void maloarg(CommandSender sender){
        if(sender instanceof Player){
            sender.sendMessage(auto + ChatColor.RED + "Bylo zadáno málo argumentů!");
        } else {
            sender.sendMessage(auto + ChatColor.RED + "Bylo zadano malo argumentu!");
        }
        
    }
    public static void neznamyhrac(CommandSender sender){
        if(sender instanceof Player){
            sender.sendMessage(auto + ChatColor.RED + "Neznámý hráč!");
        } else {
            sender.sendMessage(auto + ChatColor.RED + "Neznamy hrac!");
        }
    }

    /**
     * Has no prefix and no Player check, so the console also receives the accented text.
     */
    public static void maloprav(CommandSender sender){
        sender.sendMessage(ChatColor.RED + "Nemáš dostatečná oprávnění!");
    }
    
    /**
     * Reads ChatBot.activate at the moment of the call, so it must run after the flag has been
     * changed to report the new state.
     */
    public static void aktivovano(CommandSender sender){
        if(sender instanceof Player){
            if(ChatBot.activate == true){
                sender.sendMessage(auto + "Aktivován");
            } else if(ChatBot.activate == false){
                sender.sendMessage(auto + "Deaktivován");
            }
        } else {
            if(ChatBot.activate == true){
                sender.sendMessage(auto + "Aktivovan");
            } else if(ChatBot.activate == false){
                sender.sendMessage(auto + "Deaktivovan");
            }
        }
    }
    /**
     * Uses the same flag as aktivovano but answers the "ison" query with on/off wording instead of
     * activated/deactivated.
     */
    public static void ison(CommandSender sender){
        if(sender instanceof Player){
            if(ChatBot.activate == true){
                sender.sendMessage(auto + "Je zapnutý :-)");
            } else if(ChatBot.activate == false){
                sender.sendMessage(auto + "Je vypnutý :-(");
            }
        } else {
            if(ChatBot.activate == true){
                sender.sendMessage(auto + "Je zapnuty :-)");
            } else if(ChatBot.activate == false){
                sender.sendMessage(auto + "Je vypnuty :-(");
            }
        }
    }
    /**
     * Broadcasts the quote attribution to everyone online; fire calls it right after a quote when
     * source equals 1.
     */
    public static void zdroj(){
            Bukkit.broadcastMessage(auto + "Tento citát byl zkopírován z autentickch citátů");
    }
    /**
     * Only announces the restart; the reload itself is done by the caller.
     */
    public static void reload(CommandSender sender){
        sender.sendMessage(auto + "Restartuji plugin!");
    }

    /**
     * Confirms the switch to Czech; the language change itself is made by the caller.
     */
    public static void toCzech(CommandSender sender){
        if(sender instanceof Player){
            sender.sendMessage(auto + "Změněno na češtinu");
        } else {
            sender.sendMessage(auto + "Zmeneno na cestinu");
        }
    }
    public static void chatVym(CommandSender sender){
        sender.sendMessage(auto + "Tvůj chat byl vymazán adminem");
    }
    /**
     * Calls target.getName(), so target must not be null; the cleared player gets no message from
     * this method, which chatVym covers.
     */
    public static void chatToPl(CommandSender sender, Player target){
        if(sender instanceof Player){
        sender.sendMessage(auto + "Úspěšně jsi vymazal chat hráči " + target.getName());
        } else {
            sender.sendMessage(auto + "Uspesne jsi vymazal chat hraci " + target.getName());
        }
    }
    /**
     * Sent to report that the running version is the newest one.
     */
    public static void nejVerz(CommandSender sender){
        if(sender instanceof Player){
        sender.sendMessage(auto + "Používáte nejnovější verzi!");
        } else {
            sender.sendMessage(auto + "Pouzivate nejnovejsi verzi!");
        }
    }
    /**
     * Sent when a value the caller expected to be a number does not parse as one.
     */
    public static void neniCislo(CommandSender sender){
        if(sender instanceof Player){
        sender.sendMessage(auto + "Zadaná hodnota není číslo!");
        } else {
            sender.sendMessage(auto + "Zadana hodnota neni cislo!");
        }
    }
    /**
     * Only states the 60-second limit; the caller must enforce it and call this when it is
     * exceeded.
     */
    public static void sedSec(CommandSender sender){
        if(sender instanceof Player){
        sender.sendMessage(auto + "Maximálně 60 sekund");
        } else {
            sender.sendMessage(auto + "Maximalne 60 sekund");
        }
    }
    /**
     * The sender line follows the Player check, but the target always gets the accented line,
     * since a target is always a Player.
     */
    public static void starTim(CommandSender sender, Player target){
        if(sender instanceof Player){
        sender.sendMessage(auto + "Spustil jsi časovač hráči " + target.getName() );
        } else {
            sender.sendMessage(auto + "Spustil jsi casovac hraci " + target.getName());
        }
        target.sendMessage(auto + "Admin ti spustil časovač!");
    }
    /**
     * The usage text here is fixed, so it must be updated if the timer subcommand syntax changes.
     */
    public static void badTimer(CommandSender sender){
        if(sender instanceof Player){
        sender.sendMessage(auto + "Málo argumentů: /chatbot admin timer <seconds> [player]");
        } else {
            sender.sendMessage(auto + "Malo argumentu: /chatbot admin timer <seconds> [player]");
        }
    }
    /**
     * Reports the state after a toggle: if the target's exact name is in Chat.muted, both parties
     * hear "muted", otherwise "no longer muted". The caller must change the list first, or the
     * message states the opposite of what happened. The target's lines are accented in both
     * branches.
     */
    public static void muted(CommandSender sender, Player target){
        if(sender instanceof Player){
        if(Chat.muted.contains(target.getName())){
            sender.sendMessage(auto + "Hráč " + target.getName() + " byl utišen!");
            target.sendMessage(auto + "Byl jsi utišen!");
        } else {
            sender.sendMessage(auto + "Hráč " + target.getName() + " již není utišen!");
            target.sendMessage(auto + "Nadále NEjsi utišen!");
        }
        } else {
            if(Chat.muted.contains(target.getName())){
            sender.sendMessage(auto + "Hrac " + target.getName() + " byl utisen!");
            target.sendMessage(auto + "Byl jsi utišen!");
            } else {
                sender.sendMessage(auto + "Hrac " + target.getName() + " jiz neni utisen!");
                target.sendMessage(auto + "Nadále NEjsi utišen!");
            }
        }
    }

    /**
     * Builds both lines from ChatBot.name, version and link without the auto prefix; it takes a
     * Player, so it is meant for in-game notices only.
     */
    public static void update(Player player){
        player.sendMessage("Je dostupná aktualizace: " + ChatBot.name + " pro " + ChatBot.version + " dostupné z: " + ChatColor.BLUE + ChatBot.link);
        player.sendMessage("Napište " + ChatColor.GREEN + "/ChatBot admin update" + ChatColor.WHITE + " pokud chcete automaticky aktualizovat.");

    }
    /**
     * Looks up the sender's name lowercased, so AFK.AFKs must hold lowercase names. For example,
     * sender "Steve" is checked as "steve". If that name is present the sender is told they are
     * now AFK, otherwise that they no longer are, so it must be called after the list changes.
     */
    public static void AFK(CommandSender sender){
        if(AFK.AFKs.contains(sender.getName().toLowerCase())){
            sender.sendMessage(auto + "Nyní jsi AFK");
        } else {
            sender.sendMessage(auto + "Už nejsi AFK");
        }
    }
    /**
     * Sent to a player who is still serving a jail sentence.
     */
    public static void inJail(Player player){
        player.sendMessage(auto + "Stále jsi ve vězení!");
    }
    /**
     * Sent when the given jail time is under one minute; the check is the caller's.
     */
    public static void minTime(CommandSender sender){
        if(sender instanceof Player){
            sender.sendMessage(auto + "Musíte zadat minimálně 1 minutu");
        } else {
            sender.sendMessage(auto + "Musite zadat minimalne 1 minutu");
        }
    }
    /**
     * Sent when a jail command runs before a jail location has been set.
     */
    public static void locFirst(CommandSender sender){
        sender.sendMessage(auto + ChatColor.RED + "Nejdříve musíš nastavit lokaci vězení");
    }
    /**
     * Sent to the player who has just been moved into the jail.
     */
    public static void jailTeleported(CommandSender sender){
        sender.sendMessage(auto + "Byl jsi teleportován do vězení");
    }
    /**
     * Sent to non-player senders, so only an unaccented version exists.
     */
    public static void nenihrac(CommandSender sender){
        sender.sendMessage(auto + "Pouze hrac muze pouzit tento prikaz!");
    }
    /**
     * Broadcasts to every player. ChatBot.firstjoin selects "is new here" or "has joined" for the
     * first line; the reward prompt with the /welcome command is the same in both cases.
     */
    public static void welcome(String playername){
        if(ChatBot.firstjoin == true){
            Bukkit.broadcastMessage(auto + "Hráč " + ChatColor.GREEN + playername + ChatColor.WHITE + " je tu nový!");
            Bukkit.broadcastMessage(auto + "První, kdo ho/ji přivítá dostane odměnu! ( /welcome " + ChatColor.GREEN + playername + ChatColor.WHITE + " )");
        } else {
            Bukkit.broadcastMessage(auto + "Hráč " + ChatColor.GREEN + playername + ChatColor.WHITE + " se připojil!");
            Bukkit.broadcastMessage(auto + "První, kdo ho/ji přivítá dostane odměnu! ( /welcome " + ChatColor.GREEN + playername + ChatColor.WHITE + " )");
        }
    }
    /**
     * Sent when a player tries to greet someone who has already been welcomed.
     */
    public static void alreadyWelcomed(CommandSender sender){
        sender.sendMessage(auto + ChatColor.RED + "Tento hráč byl již přivítán!");
    }
    /**
     * Notifies both sides: the greeter learns whom they greeted, and the greeted player learns who
     * greeted them.
     */
    public static void sucWelcome(Player player, Player target){
        player.sendMessage(auto + "Pozdravil si hráče " + ChatColor.GREEN + target.getName());
        target.sendMessage(auto + "Byl jsi pozdraven hráčem " + ChatColor.GREEN + player.getName());
    }
    /**
     * Sent when a player tries to welcome themselves.
     */
    public static void cantWelcome(Player player){
        player.sendMessage(auto + ChatColor.RED + "Nemůžeš přívítat sám sebe!");
    }
    /**
     * Tells the sender that the requested admin action needs a follow-up confirm command before it
     * takes effect.
     */
    public static void potvrzeni(CommandSender sender){
        if(sender instanceof Player){
            sender.sendMessage(auto + "Je nutné tento příkaz potvrdit: " + ChatColor.BLUE + "/chatbot admin confirm");
        } else {
            sender.sendMessage(auto + "Je nutne tento prikaz potvrdit: " + ChatColor.BLUE + "/chatbot admin confirm");
        }
    }
    /**
     * Picks one of three fire-death quotes from the number ChatBot.genRand(3) leaves in
     * ChatBot.random. The cases cover 0, 1 and 2; any other value broadcasts nothing. For example,
     * random 1 broadcasts the second quote and, when source is 1, the attribution line after it.
     */
    public static void fire(){
        ChatBot.genRand(3);
        // The drawn number is stored in ChatBot.last before it is used here.
        ChatBot.last = ChatBot.random;
        // Both branches of each case broadcast the same quote; source only decides whether zdroj
        // follows it.
        switch(ChatBot.random){
            case 0:
                if(source==1){
                    Bukkit.broadcastMessage(auto + "Au to pálí -Jan Hus");
                    zdroj();
                } else {
                    Bukkit.broadcastMessage(auto + "Au to pálí -Jan Hus");
                }
                break;
            case 1:
                if(source==1){
                    Bukkit.broadcastMessage(auto + "Zapalují se mi lýtka -Johanka z Arku");
                    zdroj();
                } else {
                    Bukkit.broadcastMessage(auto + "Zapalují se mi lýtka -Johanka z Arku");
                }
                break;
            case 2:
                if(source==1){
                    Bukkit.broadcastMessage(auto + "Okupace je dost ožehavé téma -Jan Palach");
                    zdroj();
                } else {
                    Bukkit.broadcastMessage(auto + "Okupace je dost ožehavé téma -Jan Palach");
                }
                break;
        }
    }
    /**
     * The player's name starts the line so everyone online sees who died in lava.
     */
    public static void lava(Player player){
        Bukkit.broadcastMessage(auto + player.getName() + "? Láva docela pálí že?");
    }
    /**
     * Broadcasts a line naming the player for a lightning death.
     */
    public static void lightning(Player player){
        Bukkit.broadcastMessage(auto + player.getName() + "? Však blesk má jenom 100 milinů voltů, že?");
    }
    /**
     * Same pattern as fire, with two cases: random 0 gives the bungee line and 1 the height line,
     * and any other value sends nothing.
     */
    public static void fall(Player player){
        ChatBot.genRand(2);
        ChatBot.last = ChatBot.random;
        switch(ChatBot.random){
            case 0:
                
                Bukkit.broadcastMessage(auto + player.getName() + "? Bungee jumping bez lana?");
                break;
            case 1:
                
                Bukkit.broadcastMessage(auto + player.getName() + "? Prý moc vysoko že?");
                break;
        }
    }
    /**
     * Broadcasts a line naming the player for a drowning death.
     */
    public static void drown(Player player){
        Bukkit.broadcastMessage(auto + player.getName() + "? Glo Glo Glo?");
    }
    /**
     * Takes no player, so unlike the other death lines this broadcast names nobody.
     */
    public static void poison(){
        Bukkit.broadcastMessage(auto + "To je jedovatý jak moje ex");
    }
    /**
     * Broadcasts a line naming the player for a starvation death.
     */
    public static void starve(Player player){
        Bukkit.broadcastMessage(auto + player.getName() + "? Si hraješ na děti v Africe?");
    }
    /**
     * Broadcasts a line naming the player for a death they caused themselves.
     */
    public static void suicide(Player player){
        Bukkit.broadcastMessage(auto + player.getName() + "? To už jsi na tom tak špatně?");
    }

    /**
     * Reads Jail.Prisoners after the change: if it contains the target's exact name, both are told
     * the target was jailed, otherwise that they were released. The target always gets the
     * accented line, while the sender's line follows the Player check.
     */
    public static void imprisoned(CommandSender sender, Player target){
        if(Jail.Prisoners.contains(target.getName())){
            target.sendMessage(auto + ChatColor.DARK_RED + "Admin tě uvěznil do vězení");
            if(sender instanceof Player){
                sender.sendMessage(auto + "Hráč " + ChatColor.BLUE + target.getName() + ChatColor.WHITE + " byl uvězněn!");
            } else {
                sender.sendMessage(auto + "Hrac " + ChatColor.BLUE + target.getName() + ChatColor.WHITE + " byl uveznen");
            }
            
        } else {
            target.sendMessage(auto + ChatColor.DARK_RED + "Admin tě propustil z vězení");
            if(sender instanceof Player){
                sender.sendMessage(auto + "Hráč " + ChatColor.BLUE + target.getName() + ChatColor.WHITE + " byl propuštěn z vězení");
            } else {
                sender.sendMessage(auto + "Hrac " + ChatColor.BLUE + target.getName() + ChatColor.WHITE + " byl propusten z vezeni");
            }
        }

    }
}
