/*
 * Melee attack goal for the cockatrice servant that starts and continues only while isShooting is
 * false. CockatriceServantRangedGoal needs the opposite flag, so the isShooting flag decides which
 * of the two attack styles can run.
 */
package com.github.fennerio.common.entities.ai;

import com.github.fennerio.common.entities.ally.CockatriceServant;

import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;

public class CockatriceServantMeleeGoal extends MeleeAttackGoal {
    private final CockatriceServant cockatrice;

    public CockatriceServantMeleeGoal(CockatriceServant cockatrice, double speed, boolean memory) {
        super(cockatrice, speed, memory);
        this.cockatrice = cockatrice;
    }

    @Override
    public boolean m_8036_() {
        return super.m_8036_() && !this.cockatrice.isShooting();
    }

    @Override
    public boolean m_8045_() {
        return super.m_8045_() && !this.cockatrice.isShooting();
    }
}
