// Stand-in for FML's mod container.
package net.neoforged.fml;

import java.util.HashMap;
import java.util.Map;

/**
 * Concrete and built from a bare mod id here, unlike FML's abstract container, which takes mod
 * info.
 */
public class ModContainer {
    private final String modId;
    private final Map<Class<?>, Object> extensionPoints = new HashMap<>();

    public ModContainer(String modId) {
        this.modId = modId;
    }

    public String getModId() {
        return modId;
    }

    public <T> void registerExtensionPoint(Class<T> point, T extension) {
        extensionPoints.put(point, extension);
    }

    public <T> T getExtensionPoint(Class<T> point) {
        return point.cast(extensionPoints.get(point));
    }
}
