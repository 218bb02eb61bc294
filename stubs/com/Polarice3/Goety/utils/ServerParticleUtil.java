// Stand-in for Goety ServerParticleUtil.
package com.Polarice3.Goety.utils;

import com.Polarice3.Goety.client.particles.ShockwaveParticleOption;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class ServerParticleUtil {
    public static void addParticlesAroundSelf(ServerLevel level, ParticleOptions particle, Entity entity) {
        level.m_8767_(particle, entity.m_20185_(), entity.m_20186_() + entity.m_20206_() / 2.0D, entity.m_20189_(), 5, entity.m_20205_() / 2.0D, entity.m_20206_() / 2.0D, entity.m_20205_() / 2.0D, 0.0D);
    }
    public static void summonUndeadParticles(ServerLevel level, LivingEntity summoned, ColorUtil color, int innerColor, int outerColor) {
        for (ColorUtil c : new ColorUtil[]{color, new ColorUtil(innerColor), new ColorUtil(outerColor)})
            level.m_8767_(new ShockwaveParticleOption(c.red, c.green, c.blue, summoned.m_20205_() * 2.0F, 0, true), summoned.m_20185_(), summoned.m_20186_() + 0.25D, summoned.m_20189_(), 0, 0, 0, 0, 0);
    }
}
