// Stand-in for Minecraft 1.20.1 PathNavigation.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.*;
import net.minecraft.world.level.Level;

public abstract class PathNavigation {
    protected final Mob f_26494_;
    protected final Level f_26495_;
    protected double f_26497_;
    private double x, y, z;
    private Entity targetEntity;
    private boolean active;
    public PathNavigation(Mob mob, Level level) { f_26494_ = mob; f_26495_ = level; }
    /**
     * Always returns true, with no path search, while Minecraft returns false when no path can be
     * made.
     */
    public boolean m_26519_(double x, double y, double z, double speed) { targetEntity = null; this.x = x; this.y = y; this.z = z; f_26497_ = speed; return active = true; }
    public boolean m_5624_(Entity entity, double speed) { m_26519_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), speed); targetEntity = entity; return true; }
    public boolean m_26571_() { return !active; }
    public void m_26573_() { active = false; targetEntity = null; }
    public void m_7638_() {
        if (!active) return;
        if (targetEntity != null) { if (!targetEntity.m_6084_()) { m_26573_(); return; } x = targetEntity.m_20185_(); y = targetEntity.m_20186_(); z = targetEntity.m_20189_(); }
        double dx = x - f_26494_.m_20185_(), dz = z - f_26494_.m_20189_(), reach = Math.max(0.5, f_26494_.m_20205_() / 2.0);
        if (dx * dx + dz * dz < reach * reach && Math.abs(y - f_26494_.m_20186_()) < 1.0) m_26573_();
        else f_26494_.m_21566_().m_6849_(x, y, z, f_26497_);
    }
}
