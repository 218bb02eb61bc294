// Stand-in for Minecraft 1.20.1 Pack.
package net.minecraft.server.packs.repository;

import net.minecraft.network.chat.*;
import net.minecraft.server.packs.*;
import net.minecraft.world.flag.*;

public class Pack {
    private final String id;
    private final ResourcesSupplier resources;
    private Pack(String id, Component title, ResourcesSupplier resources) { this.id = id; this.resources = resources; }
    /**
     * Keeps only the id and resources, while Minecraft's Pack also keeps the title, position and
     * source.
     */
    public static Pack m_245512_(String id, Component title, boolean required, ResourcesSupplier resources, Info info, PackType type, Position position, boolean fixed, PackSource source) { return new Pack(id, title, resources); }
    public String m_10446_() { return id; }
    public PackResources m_10445_() { return resources.m_247679_(id); }
    public record Info(Component description, int format, FeatureFlagSet features) {}
    public enum Position { TOP }
    public interface ResourcesSupplier { PackResources m_247679_(String id); }
}
