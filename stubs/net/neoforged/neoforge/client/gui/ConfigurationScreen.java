// Stand-in for NeoForge's config screen.
package net.neoforged.neoforge.client.gui;

import net.minecraft.client.gui.screens.Screen;
import net.neoforged.fml.ModContainer;

public class ConfigurationScreen extends Screen {
    public final ModContainer mod;

    /**
     * The parent is ignored here; NeoForge's keeps it as the screen to return to.
     */
    public ConfigurationScreen(ModContainer mod, Screen parent) {
        this.mod = mod;
    }
}
