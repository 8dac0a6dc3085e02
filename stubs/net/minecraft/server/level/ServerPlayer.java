// Stand-in for Minecraft's server player.
package net.minecraft.server.level;

import net.minecraft.world.damagesource.CombatTracker;
import net.minecraft.world.entity.LivingEntity;

public class ServerPlayer extends LivingEntity {
    private final CombatTracker combatTracker = new CombatTracker(this);

    /**
     * Built from a name alone here; Minecraft's needs server, level and profile.
     */
    public ServerPlayer(String name) {
        super(name);
    }

    public CombatTracker getCombatTracker() {
        return combatTracker;
    }
}
