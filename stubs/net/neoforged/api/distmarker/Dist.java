// Stand-in for NeoForge's sides.
package net.neoforged.api.distmarker;

public enum Dist {
    CLIENT
}
