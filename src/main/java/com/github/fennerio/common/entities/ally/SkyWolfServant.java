/*
 * A black-wolf servant whose melee hits also inflict sun allergy. The parent performs the attack,
 * and this class adds the effect only when that attack reports a hit on a living entity.
 */
package com.github.fennerio.common.entities.ally;

import com.Polarice3.Goety.common.effects.GoetyEffects;
import com.Polarice3.Goety.common.entities.ally.BlackWolf;
import com.Polarice3.Goety.common.entities.neutral.Owned;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class SkyWolfServant extends BlackWolf {

    public SkyWolfServant(EntityType<? extends Owned> type, Level level) {
        super((EntityType) type, level);
    }

    @Override
    public boolean m_7327_(Entity entity) {
        boolean hit = super.m_7327_(entity);
        if (hit){
            if (entity instanceof LivingEntity livingEntity){
                // 40 ticks is two seconds at 20 ticks per second; amplifier 0 is the first level,
                // and this wolf is given as the source.
                livingEntity.m_147207_(new MobEffectInstance(GoetyEffects.SUN_ALLERGY.get(), 40, 0), this);
            }
        }
        return hit;
    }

}
