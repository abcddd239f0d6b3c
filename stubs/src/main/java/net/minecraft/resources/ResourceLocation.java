// Stand-in for Minecraft's ResourceLocation.
package net.minecraft.resources;

public record ResourceLocation(String namespace, String path) {
    /**
     * No character check here, where Minecraft rejects invalid characters.
     */
    public static ResourceLocation m_135820_(String location) {
        int colon = location.indexOf(':');
        if (colon < 0) {
            return new ResourceLocation("minecraft", location);
        }
        return new ResourceLocation(location.substring(0, colon), location.substring(colon + 1));
    }

    @Override
    public String toString() { return namespace + ":" + path; }
}
