// Stand-in for The Aether PoisonDart.
package com.aetherteam.aether.entity.projectile.dart;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class PoisonDart extends AbstractDart {
    public PoisonDart(EntityType<? extends PoisonDart> type, Level level) { super(type, level); }
    protected PoisonDart(EntityType<? extends PoisonDart> type, Level level, LivingEntity shooter) { super(type, level, shooter); }

    protected void m_7761_(LivingEntity target) { target.m_147207_(new MobEffectInstance(MobEffects.f_19614_, 100), m_19749_()); }
}
