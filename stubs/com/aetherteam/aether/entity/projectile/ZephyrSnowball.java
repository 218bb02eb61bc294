// Stand-in for The Aether ZephyrSnowball.
package com.aetherteam.aether.entity.projectile;

import com.aetherteam.aether.entity.AetherEntityTypes;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public class ZephyrSnowball extends Projectile {
    private Vec3 power = Vec3.f_82478_;

    public ZephyrSnowball(EntityType<? extends ZephyrSnowball> type, Level level) { super(type, level); m_20242_(true); }
    public ZephyrSnowball(Level level, LivingEntity shooter, double accelX, double accelY, double accelZ) {
        this(AetherEntityTypes.ZEPHYR_SNOWBALL.get(), level);
        m_5602_(shooter);
        m_6034_(shooter.m_20185_(), shooter.m_20186_(), shooter.m_20189_());
        power = new Vec3(accelX, accelY, accelZ).m_82541_().m_82490_(0.1);
    }

    public void m_8119_() {
        super.m_8119_();
        if (m_9236_().f_46443_) return;
        if (f_19797_ > 300) { m_146870_(); return; }
        HitResult hit = hitAlongMovement();
        if (hit.m_6662_() != HitResult.Type.MISS) { m_6532_(hit); m_146870_(); return; }
        Vec3 dm = m_20184_();
        m_6034_(m_20185_() + dm.f_82479_, m_20186_() + dm.f_82480_, m_20189_() + dm.f_82481_);
        m_20256_(dm.m_82549_(power).m_82490_(0.95));
    }

    protected void m_5790_(EntityHitResult result) {
        Vec3 push = m_20184_().m_82541_();
        result.m_82443_().m_20256_(result.m_82443_().m_20184_().m_82520_(push.f_82479_, 0.5, push.f_82481_));
    }
}
