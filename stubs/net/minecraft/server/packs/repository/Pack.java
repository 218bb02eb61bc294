// Stand-in for Minecraft 1.20.1 Pack.
package net.minecraft.server.packs.repository;

import net.minecraft.network.chat.*;
import net.minecraft.server.packs.*;
import net.minecraft.world.flag.*;

public class Pack {
    private final String id;
    private final ResourcesSupplier resources;
    private Pack(String id, Component t, ResourcesSupplier r) { this.id = id; resources = r; }
    public static Pack m_245512_(String id, Component t, boolean r, ResourcesSupplier r2, Info i, PackType t2, Position p, boolean f, PackSource s) { return new Pack(id, t, r2); }
    public String m_10446_() { return id; }
    public PackResources m_10445_() { return resources.m_247679_(id); }
    public record Info(Component f, int f2, FeatureFlagSet f3) {}
    public enum Position { TOP }
    public interface ResourcesSupplier { PackResources m_247679_(String id); }
}
