// Stand-in for Bukkit's PluginManager: enables and disables plugins, and hands each event to the
// listeners' @EventHandler methods that take it.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
    private final List<Listener> listeners = new ArrayList<Listener>();
    private final Set<JavaPlugin> enabled = new HashSet<JavaPlugin>();

    public void registerEvents(Listener listener, JavaPlugin plugin) {
        listeners.add(listener);
    }

    public void enablePlugin(JavaPlugin plugin) {
        if (enabled.add(plugin)) {
            plugin.onEnable();
        }
    }

    public void disablePlugin(JavaPlugin plugin) {
        if (enabled.remove(plugin)) {
            plugin.onDisable();
        }
    }

    /**
     * Ignores priority and ignoreCancelled and lets handler exceptions escape; Bukkit orders
     * handlers by priority and logs their exceptions.
     */
    public void callEvent(Object event) throws Exception {
        for (Listener listener : listeners) {
            for (Method method : listener.getClass().getMethods()) {
                if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
                    method.invoke(listener, event);
                }
            }
        }
    }
}
