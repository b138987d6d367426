/*
 * Finds a project's newest file through a files API, checks whether its version is newer than the
 * running plugin's, and can download it into the plugins/update folder, all in the constructor.
 * The constructor loads plugins/Updater/config.yml and stops if the updater is disabled. It then
 * lets read fill the latest* fields, compares versions with newer and copies the file, storing
 * each outcome in result for getResult.
 */
package com.fendara.chatbot.updater;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.logging.Logger;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;

/**
 * Asks the files API for the newest file of a project, compares its version with the plugin's and
 * downloads it into the server's update folder. Its settings are in plugins/Updater/config.yml.
 */
public class Updater {

  /**
   * The constructor compares types with ==, so a null type both checks the version and downloads;
   * NO_VERSION_CHECK skips the check and NO_DOWNLOAD skips the download.
   */
  public enum UpdateType { NO_VERSION_CHECK, NO_DOWNLOAD }

  public enum UpdateResult {
    SUCCESS, NO_UPDATE, DISABLED, FAIL_DOWNLOAD, FAIL_DBO, FAIL_NOVERSION, FAIL_BADID, FAIL_APIKEY, UPDATE_AVAILABLE
  }

  private final Logger logger = Logger.getLogger("Minecraft");
  private final boolean announce;
  private UpdateResult result;
  /**
   * Filled by read from the newest entry; any field it did not reach stays null, as all three do
   * when the updater is disabled.
   */
  private String latestName, latestGameVersion, latestFileLink;

  public Updater(Plugin plugin, int id, File file, UpdateType type, boolean announce) {
    this.announce = announce;
    // The parent of the data folder is the plugins folder, which holds both the Updater config
    // folder and the update folder.
    File plugins = plugin.getDataFolder().getParentFile();
    File configFile = new File(new File(plugins, "Updater"), "config.yml");
    YamlConfiguration config = YamlConfiguration.loadConfiguration(configFile);
    config.addDefault("disable", false);
    config.addDefault("api-key", "");
    config.addDefault("host", "https://api.curseforge.com/servermods");
    // Missing keys are added so the save below writes a complete file on first run; values already
    // set are kept.
    config.options().copyDefaults(true);
    // A failed save is only announced; the values loaded or defaulted in memory are still used.
    try {
      config.save(configFile);
    } catch (IOException e) {
      announce("Cannot save " + configFile);
    }
    if (config.getBoolean("disable")) {
      result = UpdateResult.DISABLED;
      announce("Disabled in " + configFile);
      return;
    }
    // With id 103175 the request goes to the host followed by /files?projectIds=103175; a non-null
    // result from read is the final outcome.
    result = read(config.getString("host") + "/files?projectIds=" + id, config.getString("api-key"));
    if (result != null) {
      return;
    }
    if (type != UpdateType.NO_VERSION_CHECK) {
      // The version is whatever follows the last " v": for "ChatBot v1.1" at is 7 and substring(9)
      // gives "1.1".
      int at = latestName.lastIndexOf(" v");
      if (at < 0) {
        result = UpdateResult.FAIL_NOVERSION;
        announce("The file " + latestName + " has no version in its name");
        return;
      }
      String current = plugin.getDescription().getVersion();
      // Only a strictly newer version passes; equal versions end as NO_UPDATE.
      if (!newer(latestName.substring(at + 2), current)) {
        result = UpdateResult.NO_UPDATE;
        announce("No update: " + current + " is the latest version");
        return;
      }
    }
    if (type == UpdateType.NO_DOWNLOAD) {
      result = UpdateResult.UPDATE_AVAILABLE;
      announce("An update is available: " + latestName);
      return;
    }
    // Named after the given plugin file rather than the remote file, e.g.
    // plugins/update/ChatBot.jar.
    File update = new File(new File(plugins, "update"), file.getName());
    announce("Downloading " + latestName + " into " + update);
    try (InputStream in = new URL(latestFileLink).openStream()) {
      update.getParentFile().mkdirs();
      Files.copy(in, update.toPath(), StandardCopyOption.REPLACE_EXISTING);
      result = UpdateResult.SUCCESS;
    } catch (IOException e) {
      result = UpdateResult.FAIL_DOWNLOAD;
      announce("Download failed: " + e);
    }
  }

  /**
   * Reads the project's files, oldest first, and keeps the newest one's details; returns null when
   * there is one, or the failure.
   */
  private UpdateResult read(String address, String apiKey) {
    try {
      HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
      connection.setConnectTimeout(5000);
      connection.setReadTimeout(5000);
      if (!apiKey.isEmpty()) {
        connection.addRequestProperty("X-API-Key", apiKey);
      }
      // Only 403 counts as a refused key; any other error status makes getInputStream throw an
      // IOException, which ends as FAIL_DBO.
      if (connection.getResponseCode() == 403) {
        announce("The API key was refused");
        return UpdateResult.FAIL_APIKEY;
      }
      // A body that is not a JSON array, or an entry missing a field, throws a RuntimeException
      // and so also ends as FAIL_DBO.
      JsonArray files = JsonParser.parseReader(new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)).getAsJsonArray();
      if (files.size() == 0) {
        announce("The project has no files: bad project id");
        return UpdateResult.FAIL_BADID;
      }
      JsonObject latest = files.get(files.size() - 1).getAsJsonObject();
      latestName = latest.get("name").getAsString();
      latestGameVersion = latest.get("gameVersion").getAsString();
      latestFileLink = latest.get("downloadUrl").getAsString();
      return null;
    } catch (IOException | RuntimeException e) {
      announce("Cannot reach " + address + ": " + e);
      return UpdateResult.FAIL_DBO;
    }
  }

  /** Compares dotted versions part by part, as numbers where both parts are numbers. */
  private static boolean newer(String latest, String current) {
    // Splits on literal dots; latest "1.10" against current "1.9" compares 1 with 1, then 10 with
    // 9 as numbers, and returns true.
    String[] a = latest.split("\\."), b = current.split("\\.");
    for (int i = 0; i < Math.max(a.length, b.length); i++) {
      // The side with fewer parts is padded with "0", so "1.0" and "1.0.0" are equal while "1.0.1"
      // is newer than "1".
      String x = i < a.length ? a[i] : "0", y = i < b.length ? b[i] : "0";
      // If either part is not all digits the two are compared as text, so "1" against "1b" gives a
      // negative c.
      int c = x.matches("\\d+") && y.matches("\\d+") ? Long.compare(Long.parseLong(x), Long.parseLong(y)) : x.compareTo(y);
      if (c != 0) {
        return c > 0;
      }
    }
    return false;
  }

  private void announce(String message) {
    if (announce) {
      logger.info("[Updater] " + message);
    }
  }

  public UpdateResult getResult() {
    return result;
  }

  public String getLatestName() {
    return latestName;
  }

  public String getLatestGameVersion() {
    return latestGameVersion;
  }

  public String getLatestFileLink() {
    return latestFileLink;
  }
}
