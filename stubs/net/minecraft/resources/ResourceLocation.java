// Stand-in for Minecraft 1.20.1 ResourceLocation.
package net.minecraft.resources;

public class ResourceLocation {
    private final String namespace, path;
    public ResourceLocation(String n, String p) { namespace = n; path = p; }
    /**
     * Nothing checks the characters here, while Minecraft rejects an invalid id with an exception.
     */
    public ResourceLocation(String id) { this(id.contains(":") ? id.substring(0, id.indexOf(':')) : "minecraft", id.substring(id.indexOf(':') + 1)); }
    public String m_135827_() { return namespace; }
    public String m_135815_() { return path; }
    public String toString() { return namespace + ":" + path; }
    public boolean equals(Object o) { return o instanceof ResourceLocation r && r.toString().equals(toString()); }
    public int hashCode() { return toString().hashCode(); }
}
