// Stand-in for The Aether EntityUtil.
package com.aetherteam.aether.entity;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.world.entity.Entity;

public final class EntityUtil {
    public static void spawnMovementExplosionParticles(Entity entity) {
        double x = entity.m_20185_() + (entity.f_19796_.m_188500_() - 0.5) * entity.m_20205_(), z = entity.m_20189_() + (entity.f_19796_.m_188500_() - 0.5) * entity.m_20205_();
        entity.m_9236_().m_7106_(ParticleTypes.f_123759_, x, entity.m_20186_() + entity.f_19796_.m_188500_() * entity.m_20206_(), z, 0.0, 0.0, 0.0);
    }
}
