// Stand-in for NeoForge's player events.
package net.neoforged.neoforge.event.entity.player;

import net.minecraft.world.entity.LivingEntity;
import net.neoforged.bus.api.Event;

public class PlayerEvent extends Event {
    private final LivingEntity entity;

    /**
     * Holds any LivingEntity here; NeoForge's player events hold and return a Player.
     */
    public PlayerEvent(LivingEntity entity) {
        this.entity = entity;
    }

    public LivingEntity getEntity() {
        return entity;
    }

    public static class PlayerLoggedInEvent extends PlayerEvent {
        public PlayerLoggedInEvent(LivingEntity entity) {
            super(entity);
        }
    }

    public static class PlayerLoggedOutEvent extends PlayerEvent {
        public PlayerLoggedOutEvent(LivingEntity entity) {
            super(entity);
        }
    }
}
