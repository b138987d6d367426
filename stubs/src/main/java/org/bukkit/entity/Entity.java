// Stand-in for the Bukkit API's Entity: only what ChatBot reads of one, the last damage it took.
package org.bukkit.entity;

import org.bukkit.event.entity.EntityDamageEvent;

public class Entity {
    private EntityDamageEvent lastDamageCause;

    public EntityDamageEvent getLastDamageCause() {
        return lastDamageCause;
    }

    public void setLastDamageCause(EntityDamageEvent event) {
        lastDamageCause = event;
    }
}
