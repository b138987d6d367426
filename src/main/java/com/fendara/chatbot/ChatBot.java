/*
 * Bootstraps a Bukkit chat plugin. On enable it asks the Updater whether a newer release exists,
 * registers two commands and five listeners, and copies the default config. It then loads config
 * values into public static fields and validates them, disabling itself if any check fails. Static
 * helpers let other code change the language or jail location, restart the plugin through reload,
 * and trigger an update that downloads and reports its result to a player or the console. Config
 * values live in static fields, so every re-enable overwrites them from the config.
 */
package com.fendara.chatbot;

import com.fendara.chatbot.commands.ChatBotCmds;
import com.fendara.chatbot.commands.Welcome;
import com.fendara.chatbot.events.PlayerJoin;
import com.fendara.chatbot.languages.Texts;
import com.fendara.chatbot.listener.AFK;
import com.fendara.chatbot.listener.Chat;
import com.fendara.chatbot.listener.Death;
import com.fendara.chatbot.listener.OthersCmds;
import com.fendara.chatbot.updater.Updater;

import java.util.ArrayList;
import java.util.Random;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class ChatBot extends JavaPlugin {

  public Logger logger = Logger.getLogger("Minecraft");
  public static ArrayList<String> logged = new ArrayList<String>();
  /**
   * Names of failed config checks collected by controlConfig; onEnable reports only the first one.
   */
  private static ArrayList<String> ConfigErrors = new ArrayList<String>();
  /**
   * Key that disable uses to pick its log message: one of the check names, or "???" when reading
   * the config threw.
   */
  private static String Cause;
  public static boolean update = false;
  public static String name = "";
  public static String version = "";
  public static String link = "";
  public static Updater up;
  public static int quantity;
  public static int item;
  public static boolean firstjoin = true;
  public static int source = 0;
  public static int howlong;
  public static String versioninyml;
  /**
   * Green tag prefix for chat messages; badLang is built from it, which works because static
   * initialisers run in textual order.
   */
  public static String auto = ChatColor.GREEN + "[ChatBot] " + ChatColor.WHITE;
  public static String badLang = auto + "Bad language in config file!";
  /**
   * Output of genRand; last keeps the previous draw so the next call can reroll one repeat.
   */
  public static int random = 0;
  public static int last = -1;
  public static boolean activate = false;
  public static Double JailX;
  public static Double JailY;
  public static Double JailZ;
  public static World JailWorld;
  public static Location JailLoc;
  
  @Override
  public void onEnable(){
    PluginDescriptionFile pdfFile = this.getDescription();
    versioninyml = pdfFile.getVersion();
    // NO_DOWNLOAD only checks for a newer file; the result and the latest name, game version and
    // link are cached in static fields.
    up = new Updater(this, 103175, this.getFile(), Updater.UpdateType.NO_DOWNLOAD, false);
    update = up.getResult() == Updater.UpdateResult.UPDATE_AVAILABLE;
    name = up.getLatestName();
    version = up.getLatestGameVersion();
    link = up.getLatestFileLink();
    // Defaults must be copied before getConfigAll reads them, and controlConfig inspects the
    // fields getConfigAll fills, so these calls must stay in this order.
    registerCommands();
    registerConfig();
    registerEvents();
    getConfigAll();
    controlConfig();
    if(ConfigErrors.size() > 0){
      Cause = ConfigErrors.get(0);
      disable();
    } else {
      logger.info("[" + pdfFile.getName() + "] has been enabled! (v." + pdfFile.getVersion() + ")");
    }
  }
  
  @Override
  public void onDisable(){
    logger.info("[ChatBot] has been disabled! Goodbye!");
  }

  public void registerCommands(){
    getCommand("chatbot").setExecutor(new ChatBotCmds(this));
    getCommand("welcome").setExecutor(new Welcome(this));
  }

  private void registerEvents(){
    PluginManager pm = getServer().getPluginManager();
    pm.registerEvents(new PlayerJoin(this), this);
    pm.registerEvents(new Death(this), this);
    pm.registerEvents(new Chat(this), this);
    pm.registerEvents(new AFK(this), this);
    pm.registerEvents(new OthersCmds(this), this);
  }

  private void registerConfig(){
    getConfig().options().copyDefaults(true);
    saveConfig();
  }
  
  private void controlConfig(){

    // HowLong is accepted only from 2 to 59; for example, 60 or 1 records "HowLong".
    if(howlong > 59 || howlong < 2){
      ConfigErrors.add("HowLong");
    }

    if(!firstjoin && firstjoin){
      ConfigErrors.add("FirstTime");
    }

    // Quantity must be at least 1 and fit in one stack of the configured item id; an item whose
    // max stack is 16 rejects 17.
    if((quantity > Material.getMaterial(item).getMaxStackSize()) || quantity < 1){
      ConfigErrors.add("Quantity");
    }

    // Only "eng" and "cz" are accepted language codes.
    switch(language){
      case "eng":
        break;
      case "cz":
        break;
      default:
        ConfigErrors.add("Language");
        break;
    }
  }

  private void getConfigAll(){
    try{
      language = getConfig().getString("Language");
      item = getConfig().getInt("Item");
      quantity = getConfig().getInt("Quantity");
      firstjoin = getConfig().getBoolean("FirstTime");
      howlong = getConfig().getInt("HowLong");
      // Any exception while reading these values disables the plugin with the generic "???" cause.
      JailLoc = new Location(Bukkit.getServer().getWorld(getConfig().getString("JailWorld")), getConfig().getDouble("JailX"), getConfig().getDouble("JailY"), getConfig().getDouble("JailZ"), 0f, 0f);
      JailWorld = Bukkit.getServer().getWorld(getConfig().getString("JailWorld"));
      JailX = getConfig().getDouble("JailX");
      JailY = getConfig().getDouble("JailY");
      JailZ = getConfig().getDouble("JailZ");
    } catch(Exception e){
      e.printStackTrace();
      Cause = "???"; 
      disable();
    }
  }

  /**
   * Draws a number from 0 to a-1 into random, so a must be positive. If the draw equals the
   * previous one it rerolls once, which makes a repeat less likely but still possible: for a=3,
   * last=1 and a first draw of 1, the second draw may again be 1.
   */
  public static void genRand(int a){
    Random rand = new Random();
    random = rand.nextInt(a);
    if(random == last){
      random = rand.nextInt(a);
    }
    if(random > a){
      random = rand.nextInt(a);
    }
    last = random;
  }

  /**
   * Saves the new language to the config file and hands it to Texts; callers set the static
   * language field themselves.
   */
  public static void changelang(String lang){
    Texts.lang = lang;
    JavaPlugin.getPlugin(ChatBot.class).getConfig().set("Language", lang);
    JavaPlugin.getPlugin(ChatBot.class).saveConfig();
  }

  /**
   * Writes the new jail coordinates and world name into the config, then reloads so onEnable runs
   * getConfigAll and rebuilds JailLoc from them.
   */
  public static void changeJailLoc(double x, double y, double z, World world){
    JavaPlugin.getPlugin(ChatBot.class).getConfig().set("JailX", x);
    JavaPlugin.getPlugin(ChatBot.class).getConfig().set("JailY", y);
    JavaPlugin.getPlugin(ChatBot.class).getConfig().set("JailZ", z);
    JavaPlugin.getPlugin(ChatBot.class).getConfig().set("JailWorld", world.getName());
    reload();
  }

  /**
   * Logs the message matching Cause, then disables the plugin; onDisable still prints its goodbye
   * line.
   */
  private void disable(){
    switch(Cause){
      case "Language":
        logger.info("[ChatBot] Bad language in config file!");
        break;
      case "Quantity":
        logger.info("[ChatBot] Bad Quantity in config file!");
        break;
      case "FirstTime":
        logger.info("[ChatBot] Bad value for FirstTime in config file!");
        break;
      case "HowLong":
        logger.info("[ChatBot] Bad value for HowLong in config file! (Min. 1, Max. 59");
        break;
      case "???":
        logger.info("[ChatBot] Error! Error with what? Error with Config! Oh. Try to repair it!");
        break;
    }
    getServer().getPluginManager().disablePlugin(this);
  }

  /**
   * Disabling and then enabling the same instance re-runs onEnable, which re-reads and re-checks
   * the config.
   */
  public static void reload(){
    PluginManager pm = Bukkit.getServer().getPluginManager();
    pm.disablePlugin(JavaPlugin.getPlugin(ChatBot.class));
    pm.enablePlugin(JavaPlugin.getPlugin(ChatBot.class));
  }

  /**
   * Runs a fresh Updater that skips the version comparison and downloads, then tells the sender
   * the result in colour.
   */
  public static void updatePlayer(CommandSender s){
    Updater up = new Updater(getPlugin(ChatBot.class), 103175, getPlugin(ChatBot.class).getFile(), Updater.UpdateType.NO_VERSION_CHECK, true);
    switch(up.getResult()){
      case SUCCESS:
        s.sendMessage(ChatColor.GREEN + "Success: Restart or Reload the server");
        break;
      case NO_UPDATE:
        s.sendMessage(ChatColor.RED + "Update not found");
        break;
      case DISABLED:
        s.sendMessage(ChatColor.RED + "Updater is disable in config file");
        break;
      case FAIL_DOWNLOAD:
        s.sendMessage(ChatColor.RED + "Update found, but anable to download it.");
        break;
      case FAIL_DBO:
        s.sendMessage(ChatColor.RED + "Unable to cantact bukkit.org");
        break;
      case FAIL_NOVERSION:
        s.sendMessage(ChatColor.RED + "Plugin has bad name");
        break;
      case FAIL_BADID:
        s.sendMessage(ChatColor.RED + "Bad ID in plugin");
        break;
      case FAIL_APIKEY:
        s.sendMessage(ChatColor.RED + "Bad API key");
        break;
      case UPDATE_AVAILABLE:
        s.sendMessage(ChatColor.RED + "Update found, but unable to download it by settings");
        break;
      default:
        break;
    }
  }

  /**
   * Same update run and messages as updatePlayer, but without colour codes, for senders such as
   * the console.
   */
  public static void updateCon(CommandSender s){
      Updater up = new Updater(getPlugin(ChatBot.class), 103175, getPlugin(ChatBot.class).getFile(), Updater.UpdateType.NO_VERSION_CHECK, true);
    switch(up.getResult()){
      case SUCCESS:
        s.sendMessage("Success: Restart or Reload the server");
        break;
      case NO_UPDATE:
        s.sendMessage("Update not found");
        break;
      case DISABLED:
        s.sendMessage("Updater is disable in config file");
        break;
      case FAIL_DOWNLOAD:
        s.sendMessage("Update found, but anable to download it.");
        break;
      case FAIL_DBO:
        s.sendMessage("Unable to cantact bukkit.org");
        break;
      case FAIL_NOVERSION:
        s.sendMessage("Plugin has bad name");
        break;
      case FAIL_BADID:
        s.sendMessage("Bad ID in plugin");
        break;
      case FAIL_APIKEY:
        s.sendMessage("Bad API key");
        break;
      case UPDATE_AVAILABLE:
        s.sendMessage("Update found, but unable to download it by settings");
        break;
      default:
        break;
    }
  }

  /**
   * Language code read from the config; controlConfig checks it, and changelang stores a new
   * value.
   */
  public static String language;
}
