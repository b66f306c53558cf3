// Stand-in for Bukkit's EventHandler: marks the listener methods that the plugin manager calls.
package org.bukkit.event;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface EventHandler {
    /**
     * Required here, unlike Bukkit's default NORMAL.
     */
    EventPriority priority();

    boolean ignoreCancelled() default false;
}
