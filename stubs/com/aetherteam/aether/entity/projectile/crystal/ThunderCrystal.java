// Stand-in for The Aether ThunderCrystal.
package com.aetherteam.aether.entity.projectile.crystal;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class ThunderCrystal extends AbstractCrystal {
    private Entity target;

    public ThunderCrystal(EntityType<? extends ThunderCrystal> type, Level level) { super(type, level); }
    public ThunderCrystal(EntityType<? extends ThunderCrystal> type, Level level, Entity shooter, Entity target) { super(type, level, shooter); this.target = target; }

    protected float getDamage() { return 5.0F; }

    public void m_8119_() {
        if (target != null && target.m_6084_()) m_20256_(target.m_146892_().m_82546_(m_20182_()).m_82541_().m_82490_(0.3));
        super.m_8119_();
    }
}
