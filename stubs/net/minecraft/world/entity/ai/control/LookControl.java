// Stand-in for Minecraft 1.20.1 LookControl.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.*;

public class LookControl {
    protected final Mob f_24937_;
    protected float f_24938_, f_24939_;
    protected int f_186068_;
    protected double f_24941_, f_24942_, f_24943_;
    public LookControl(Mob mob) { f_24937_ = mob; }
    public void m_24960_(Entity e, float yMax, float xMax) { m_24950_(e.m_20185_(), e.m_20188_(), e.m_20189_(), yMax, xMax); }
    public void m_24946_(double x, double y, double z) { m_24950_(x, y, z, 10.0F, 40.0F); }
    public void m_24950_(double x, double y, double z, float yMax, float xMax) { f_24941_ = x; f_24942_ = y; f_24943_ = z; f_24938_ = yMax; f_24939_ = xMax; f_186068_ = 2; }
    public void m_8128_() {
        // With no fresh look target this returns and does nothing, while Minecraft turns the head
        // back toward the body.
        if (f_186068_ <= 0) return;
        --f_186068_;
        double dx = f_24941_ - f_24937_.m_20185_(), dy = f_24942_ - f_24937_.m_20188_(), dz = f_24943_ - f_24937_.m_20189_();
        if (dx * dx + dz * dz > 1.0E-5) f_24937_.f_20885_ = turn(f_24937_.f_20885_, (float) Math.toDegrees(Math.atan2(dz, dx)) - 90.0F, f_24938_);
        f_24937_.m_146926_(turn(f_24937_.m_146909_(), (float) -Math.toDegrees(Math.atan2(dy, Math.sqrt(dx * dx + dz * dz))), f_24939_));
    }
    private static float turn(float from, float to, float max) { float d = ((to - from) % 360 + 540) % 360 - 180; return from + Math.max(-max, Math.min(max, d)); }
}
