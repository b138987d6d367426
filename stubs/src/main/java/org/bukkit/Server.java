// Stand-in for a Minecraft server and the Bukkit API's Server. It loads each jar in
// <root>/plugins/ by its plugin.yml, keeps one world, the online players and the plugins'
// commands, and acts on typed lines (see run). Every message it prints is marked with who got it:
// [console], [<player>], [everyone], or [log] for the server log.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerKickEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

public class Server {
    /** Every line printed, in order, as it was printed. */
    public final List<String> output = new ArrayList<>();
    private final File root;
    private final Logger logger = Logger.getLogger("Minecraft");
    private final World world = new World("world");
    private final Map<String, Player> players = new LinkedHashMap<>();
    private final Set<String> played = new HashSet<>();
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private final PluginManager pluginManager = new PluginManager(this);
    private final BukkitScheduler scheduler = new BukkitScheduler();
    private final CommandSender console = new CommandSender() {
        public void sendMessage(String message) {
            print("console", message);
        }

        public String getName() {
            return "CONSOLE";
        }

        public boolean isOp() {
            return true;
        }

        public Server getServer() {
            return Server.this;
        }
    };

    public Server(File root) {
        this.root = root;
        Bukkit.server = this;
        logger.setUseParentHandlers(false);
        for (Handler handler : logger.getHandlers()) logger.removeHandler(handler);
        logger.addHandler(new Handler() {
            public void publish(LogRecord record) {
                print("log", record.getMessage());
                if (record.getThrown() != null) record.getThrown().printStackTrace(System.out);
            }

            public void flush() {
            }

            public void close() {
            }
        });
    }

    public synchronized void print(String who, String message) {
        String line = "[" + who + "] " + message.replaceAll("\u00a7.", "");
        output.add(line);
        System.out.println(line);
    }

    public void loadPlugins() throws Exception {
        File[] jars = new File(root, "plugins").listFiles((dir, name) -> name.endsWith(".jar"));
        for (File jar : jars == null ? new File[0] : jars) {
            URLClassLoader loader = new URLClassLoader(new URL[] {jar.toURI().toURL()}, Server.class.getClassLoader());
            Map<String, Object> yml;
            try (InputStream in = loader.findResource("plugin.yml").openStream()) {
                yml = new Yaml().load(in);
            }
            PluginDescriptionFile description = new PluginDescriptionFile(yml);
            JavaPlugin plugin = (JavaPlugin) loader.loadClass(description.getMain()).getDeclaredConstructor().newInstance();
            plugin.init(this, description, jar);
            for (String name : description.getCommands().keySet()) commands.put(name.toLowerCase(), new PluginCommand(name, plugin));
            pluginManager.addPlugin(plugin);
            logger.info("Enabling " + plugin);
            // Each plugin is enabled as soon as its jar is loaded, in listFiles order. Bukkit
            // instead loads every plugin first and then enables them in dependency order.
            pluginManager.enablePlugin(plugin);
        }
    }

    public World getWorld(String name) {
        // Only the single world named "world" exists in this stub, whereas Bukkit looks the name
        // up among all loaded worlds.
        return world.getName().equals(name) ? world : null;
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public BukkitScheduler getScheduler() {
        return scheduler;
    }

    public PluginCommand getCommand(String name) {
        return commands.get(name.toLowerCase());
    }

    public Player getPlayer(String name) {
        // Only a whole name matches here, in any case, unlike Bukkit, whose getPlayer also accepts
        // the start of an online player's name.
        return players.get(name.toLowerCase());
    }

    public int broadcastMessage(String message) {
        print("everyone", message);
        return players.size();
    }

    public void tick() {
        scheduler.tick();
    }

    /** Runs a command line as the sender types it, without its slash. */
    public void dispatch(CommandSender sender, String line) {
        String[] words = line.trim().split(" +");
        PluginCommand command = commands.get(words[0].toLowerCase());
        // A command with no executor set counts as unknown here, whereas in Bukkit the owning
        // plugin itself is the default executor.
        if (command == null || command.getExecutor() == null) {
            sender.sendMessage("Unknown command. Type \"/help\" for help.");
        } else if (!((JavaPlugin) command.getPlugin()).isEnabled()) {
            sender.sendMessage("Cannot execute command '" + words[0] + "': " + command.getPlugin() + " is disabled.");
        } else {
            try {
                // The executor's result is ignored and no permission from plugin.yml is checked.
                // Bukkit shows the command's usage when the executor returns false, and refuses a
                // sender who lacks the permission.
                command.getExecutor().onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length));
            } catch (Throwable e) {
                sender.sendMessage("An internal error occurred while attempting to perform this command");
                logger.log(Level.SEVERE, "Unhandled exception executing '" + line + "'", e);
            }
        }
    }

    /**
     * Runs one typed line: "join NAME [op]"; "chat NAME TEXT"; "cmd NAME /COMMAND ..."; "move NAME
     * [X Y Z]"; "interact NAME"; "quit NAME"; "kick NAME"; "death NAME [CAUSE]"; "look NAME";
     * anything else is a console command.
     */
    public void run(String line) {
        String[] words = line.trim().split(" +", 3);
        String rest = words.length > 2 ? words[2] : "";
        switch (words[0]) {
            case "join" -> join(words[1], rest.equals("op"));
            case "chat", "cmd", "move", "interact", "quit", "kick", "death", "look" -> {
                Player player = words.length > 1 ? getPlayer(words[1]) : null;
                if (player == null) print("console", "That player is not online");
                else act(player, words[0], rest);
            }
            case "" -> { }
            default -> dispatch(console, line.trim().replaceFirst("^/", ""));
        }
    }

    private void join(String name, boolean op) {
        Player player = new Player(this, name, op, !played.add(name.toLowerCase()), world.getSpawnLocation());
        players.put(name.toLowerCase(), player);
        print("everyone", name + " joined the game");
        pluginManager.callEvent(new PlayerJoinEvent(player));
    }

    private void act(Player player, String action, String rest) {
        switch (action) {
            case "chat" -> {
                if (!call(new AsyncPlayerChatEvent(player, rest))) print("everyone", "<" + player.getName() + "> " + rest);
            }
            case "cmd" -> {
                String command = rest.startsWith("/") ? rest : "/" + rest;
                if (!call(new PlayerCommandPreprocessEvent(player, command))) dispatch(player, command.substring(1));
            }
            case "move" -> {
                String[] xyz = rest.split(" +");
                if (!call(new PlayerMoveEvent(player)) && xyz.length == 3) {
                    player.teleport(new Location(world, Double.parseDouble(xyz[0]), Double.parseDouble(xyz[1]), Double.parseDouble(xyz[2]), 0f, 0f));
                }
            }
            case "interact" -> call(new PlayerInteractEvent(player));
            case "quit" -> {
                call(new PlayerQuitEvent(player));
                players.remove(player.getName().toLowerCase());
                print("everyone", player.getName() + " left the game");
            }
            case "kick" -> {
                if (!call(new PlayerKickEvent(player))) {
                    print("everyone", player.getName() + " was kicked");
                    act(player, "quit", "");
                }
            }
            case "death" -> {
                // With no cause, the player dies as by a command or plugin, with no damage recorded.
                player.setLastDamageCause(rest.isBlank() ? null : new EntityDamageEvent(player, EntityDamageEvent.DamageCause.valueOf(rest.trim().toUpperCase())));
                pluginManager.callEvent(new EntityDeathEvent(player));
                print("everyone", player.getName() + " died");
            }
            default -> print("console", player.getName() + " is at " + player.getLocation() + ", holding " + player.getInventory());
        }
    }

    /** Calls the event's handlers and tells whether one of them cancelled it. */
    private boolean call(PlayerEvent event) {
        pluginManager.callEvent(event);
        return event.isCancelled();
    }

    public void stop() {
        for (Plugin plugin : new ArrayList<>(pluginManager.getPlugins())) pluginManager.disablePlugin(plugin);
    }

    /**
     * Starts the server in the folder given first (default "server"), with the plugin jars given
     * after it copied into its plugins folder. It ticks 20 times a second and runs each line typed
     * on standard input between two ticks; "stop", or the end of the input, stops it.
     */
    public static void main(String[] args) throws Exception {
        File root = new File(args.length > 0 ? args[0] : "server");
        Path plugins = new File(root, "plugins").toPath();
        Files.createDirectories(plugins);
        for (int i = 1; i < args.length; i++) {
            Files.copy(Path.of(args[i]), plugins.resolve(Path.of(args[i]).getFileName()), StandardCopyOption.REPLACE_EXISTING);
        }
        Server server = new Server(root);
        server.loadPlugins();
        BlockingQueue<String> lines = new LinkedBlockingQueue<>();
        Thread reader = new Thread(() -> {
            try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in))) {
                for (String line; (line = in.readLine()) != null; ) lines.add(line);
            } catch (IOException e) {
                e.printStackTrace();
            }
            lines.add("stop");
        });
        reader.setDaemon(true);
        reader.start();
        while (true) {
            long next = System.nanoTime() + 50_000_000L;
            for (String line; (line = lines.poll()) != null; ) {
                if (line.trim().equals("stop")) {
                    server.stop();
                    return;
                }
                try {
                    server.run(line);
                } catch (RuntimeException e) {
                    server.print("console", "Cannot run \"" + line + "\": " + e);
                }
            }
            server.tick();
            Thread.sleep(Math.max(0, (next - System.nanoTime()) / 1_000_000L));
        }
    }
}
