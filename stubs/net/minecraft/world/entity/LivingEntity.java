// Stand-in for Minecraft's living entity.
package net.minecraft.world.entity;

import net.minecraft.network.chat.Component;

public class LivingEntity {
    private final String name;

    /**
     * Takes only a name here; Minecraft's entities are built from a type and level.
     */
    public LivingEntity(String name) {
        this.name = name;
    }

    public Component getName() {
        return () -> name;
    }
}
