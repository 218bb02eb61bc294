// Stand-in for Minecraft 1.20.1 ServerLevel.
package net.minecraft.server.level;

import java.util.*;
import net.minecraft.core.particles.*;
import net.minecraft.resources.*;
import net.minecraft.server.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;

public class ServerLevel extends Level implements ServerLevelAccessor {
    private final MinecraftServer server;
    public ServerLevel() { this(f_46428_); }
    public ServerLevel(ResourceKey<Level> d) { this(new MinecraftServer(), d); }
    public ServerLevel(MinecraftServer s, ResourceKey<Level> d) { super(d, false); server = s; }
    public MinecraftServer m_7654_() { return server; }
    public Entity m_8791_(UUID u) { for (Entity e : m_142646_().m_142273_()) if (e.m_20148_().equals(u)) return e; return null; }
    public void m_8606_(int c, int r, boolean r2, boolean t) { raining = r2; thundering = t; }
    /**
     * Only records the particle and returns 1, unlike Minecraft, which sends it to players and
     * returns how many.
     */
    public <T extends ParticleOptions> int m_8767_(T p, double x, double y, double z, int c, double dx, double dy, double dz, double s) { particles.add(p); return 1; }
}
