// Stand-in for Minecraft's user.
package net.minecraft.client;

public record User(String getName) {
}
