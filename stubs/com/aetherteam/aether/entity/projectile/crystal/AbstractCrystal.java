// Stand-in for The Aether AbstractCrystal.
package com.aetherteam.aether.entity.projectile.crystal;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public abstract class AbstractCrystal extends Projectile {
    protected AbstractCrystal(EntityType<? extends AbstractCrystal> type, Level level) { super(type, level); m_20242_(true); }
    protected AbstractCrystal(EntityType<? extends AbstractCrystal> type, Level level, Entity shooter) {
        this(type, level);
        m_5602_(shooter);
        m_6034_(shooter.m_20185_(), shooter.m_20188_() - 0.1, shooter.m_20189_());
    }

    protected abstract float getDamage();

    public void m_8119_() {
        super.m_8119_();
        if (m_9236_().f_46443_) return;
        if (f_19797_ > 300) { m_146870_(); return; }
        HitResult hit = hitAlongMovement();
        if (hit.m_6662_() != HitResult.Type.MISS) m_6532_(hit);
        if (m_213877_()) return;
        Vec3 dm = m_20184_();
        m_6034_(m_20185_() + dm.f_82479_, m_20186_() + dm.f_82480_, m_20189_() + dm.f_82481_);
    }

    protected void m_5790_(EntityHitResult result) {
        if (result.m_82443_() instanceof LivingEntity target) target.m_6469_(m_269291_().m_269104_(this, m_19749_()), getDamage());
        m_146870_();
    }

    protected void m_8060_(BlockHitResult result) { m_146870_(); }
}
