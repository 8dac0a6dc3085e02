// Stand-in for Minecraft's text.
package net.minecraft.network.chat;

public interface Component {
    String getString();
}
