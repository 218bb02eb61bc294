// Stand-in for Minecraft 1.20.1 WaterAvoidingRandomStrollGoal.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;
import net.minecraft.world.entity.PathfinderMob;

public class WaterAvoidingRandomStrollGoal extends Goal {
    protected final PathfinderMob f_25725_;
    protected final double f_25729_;
    public WaterAvoidingRandomStrollGoal(PathfinderMob mob, double speedModifier) { f_25725_ = mob; f_25729_ = speedModifier; m_7021_(EnumSet.of(Flag.MOVE)); }
    public boolean m_8036_() { return !f_25725_.m_20160_() && f_25725_.m_217043_().m_188503_(120) == 0; }
    public boolean m_8045_() { return !f_25725_.m_21573_().m_26571_() && !f_25725_.m_20160_(); }
    /**
     * Takes any offset up to 10 blocks, where Minecraft looks for a land position away from water.
     */
    public void m_8056_() { var r = f_25725_.m_217043_(); f_25725_.m_21573_().m_26519_(f_25725_.m_20185_() + r.m_188503_(21) - 10, f_25725_.m_20186_(), f_25725_.m_20189_() + r.m_188503_(21) - 10, f_25729_); }
    public void m_8041_() { f_25725_.m_21573_().m_26573_(); }
}
