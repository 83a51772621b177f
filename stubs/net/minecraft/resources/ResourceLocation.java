// Stand-in of the game.
package net.minecraft.resources;

public class ResourceLocation {
    private final String id;

    public ResourceLocation(String namespace, String path) { id = namespace + ":" + path; }

    public static ResourceLocation m_135820_(String text) {
        String[] parts = ("minecraft:" + text).split(":");
        return text.matches("([a-z0-9_.-]+:)?[a-z0-9_./-]+") ? new ResourceLocation(parts[parts.length - 2], parts[parts.length - 1]) : null;
    }

    @Override
    public String toString() { return id; }
}
