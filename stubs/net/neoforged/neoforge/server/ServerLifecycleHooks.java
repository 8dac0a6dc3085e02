// Stand-in for NeoForge's server hooks.
package net.neoforged.neoforge.server;

import net.minecraft.server.MinecraftServer;

public class ServerLifecycleHooks {
    /**
     * Public and settable here; NeoForge sets it itself during server start.
     */
    public static MinecraftServer currentServer;

    public static MinecraftServer getCurrentServer() {
        return currentServer;
    }
}
