// Stand-in for the Bukkit API's EntityDamageEvent: what damaged an entity.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;

public class EntityDamageEvent {
    public enum DamageCause {
        FIRE, FIRE_TICK, LAVA, LIGHTNING, FALL, DROWNING, POISON, STARVATION, SUICIDE
    }

    private final DamageCause cause;

    public EntityDamageEvent(Entity entity, DamageCause cause) {
        // The entity is dropped; Bukkit's event keeps it for getEntity.
        this.cause = cause;
    }

    public DamageCause getCause() {
        return cause;
    }
}
