// Stand-in for Minecraft 1.20.1 FlyingMob.
package net.minecraft.world.entity;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class FlyingMob extends Mob {
    protected FlyingMob(EntityType<? extends FlyingMob> type, Level level) { super(type, level); }
    public boolean m_142535_(float distance, float multiplier, DamageSource source) { return false; }
    /**
     * Ignores ground friction and lava, unlike Minecraft.
     */
    public void m_7023_(Vec3 input) { m_19920_(0.02F, input); m_6478_(MoverType.SELF, m_20184_()); m_20256_(m_20184_().m_82490_(m_20069_() ? 0.8 : 0.91)); }
}
