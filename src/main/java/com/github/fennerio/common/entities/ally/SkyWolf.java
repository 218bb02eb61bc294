package com.github.fennerio.common.entities.ally;

import com.Polarice3.Goety.common.entities.ally.BlackWolf;
import com.Polarice3.Goety.common.entities.neutral.Owned;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/**
 * The wild sky wolf: an ownerless BlackWolf that hunts players. It shares its attributes and
 * renderer with SkyWolfServant, but has no Sun Allergy bite. Enemy marks it as a foe for servants.
 */
public class SkyWolf extends BlackWolf implements Enemy {

    public SkyWolf(EntityType<? extends Owned> type, Level level) {
        super((EntityType) type, level);
    }

    @Override
    protected void m_8099_() {
        super.m_8099_();
        // BlackWolf's own melee goal does the biting; this picks the nearest player it can see.
        this.f_21346_.m_25352_(1, new NearestAttackableTargetGoal<>(this, Player.class, true));
    }
}
