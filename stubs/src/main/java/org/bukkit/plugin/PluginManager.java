// Stand-in for the Bukkit API's PluginManager: enables and disables plugins (disabling cancels
// their tasks and drops their listeners), and calls every @EventHandler that takes an event, in
// priority order.
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;
import org.bukkit.Server;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
    private final Server server;
    private final List<Plugin> plugins = new ArrayList<>();
    private final Map<Plugin, List<Listener>> listeners = new LinkedHashMap<>();

    public PluginManager(Server server) {
        this.server = server;
    }

    public List<Plugin> getPlugins() {
        return plugins;
    }

    public void addPlugin(Plugin plugin) {
        plugins.add(plugin);
    }

    public void registerEvents(Listener listener, Plugin plugin) {
        listeners.computeIfAbsent(plugin, p -> new ArrayList<>()).add(listener);
    }

    public void enablePlugin(Plugin plugin) {
        try {
            ((JavaPlugin) plugin).setEnabled(true);
        } catch (Throwable e) {
            Logger.getLogger("Minecraft").log(Level.SEVERE, "Error occurred while enabling " + plugin, e);
            disablePlugin(plugin);
        }
    }

    public void disablePlugin(Plugin plugin) {
        if (!((JavaPlugin) plugin).isEnabled()) return;
        ((JavaPlugin) plugin).setEnabled(false);
        server.getScheduler().cancelTasks(plugin);
        listeners.remove(plugin);
    }

    public void callEvent(Object event) {
        record Call(EventPriority priority, Listener listener, Method method) {}
        List<Call> calls = new ArrayList<>();
        for (List<Listener> list : listeners.values()) {
            for (Listener listener : list) {
                // Only public methods are found here, whereas Bukkit also registers private and
                // protected handlers declared on the listener's class.
                for (Method method : listener.getClass().getMethods()) {
                    EventHandler handler = method.getAnnotation(EventHandler.class);
                    if (handler != null && method.getParameterCount() == 1 && method.getParameterTypes()[0].isInstance(event)) {
                        calls.add(new Call(handler.priority(), listener, method));
                    }
                }
            }
        }
        calls.sort(Comparator.comparing(Call::priority));
        for (Call call : calls) {
            try {
                call.method().invoke(call.listener(), event);
            } catch (InvocationTargetException | IllegalAccessException e) {
                Logger.getLogger("Minecraft").log(Level.SEVERE, "Could not pass " + event.getClass().getSimpleName() + " to " + call.listener(), e.getCause());
            }
        }
    }
}
