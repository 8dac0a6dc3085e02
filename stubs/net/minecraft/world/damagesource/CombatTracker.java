// Stand-in for Minecraft's combat tracker.
package net.minecraft.world.damagesource;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;

public class CombatTracker {
    private final LivingEntity mob;
    private String lastCause;

    public CombatTracker(LivingEntity mob) {
        this.mob = mob;
    }

    public void recordDamage(String cause) {
        lastCause = cause;
    }

    /**
     * Gives plain text, Name died: cause, here; Minecraft builds a translated message from
     * recorded damage.
     */
    public Component getDeathMessage() {
        return () -> mob.getName().getString() + " died: " + lastCause;
    }
}
