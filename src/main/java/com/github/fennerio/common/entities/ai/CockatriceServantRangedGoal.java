/*
 * Ranged attack goal for the cockatrice servant that starts and continues only while isShooting is
 * true. CockatriceServantMeleeGoal requires false, so the two goals never run together and
 * toggling isShooting switches between them.
 */
package com.github.fennerio.common.entities.ai;

import com.github.fennerio.common.entities.ally.CockatriceServant;

import net.minecraft.world.entity.ai.goal.RangedAttackGoal;

public class CockatriceServantRangedGoal extends RangedAttackGoal {
    private final CockatriceServant cockatrice;

    public CockatriceServantRangedGoal(CockatriceServant cockatrice, double speed, int interval, float range) {
        super(cockatrice, speed, interval, range);
        this.cockatrice = cockatrice;
    }

    @Override
    public boolean m_8036_() {
        return super.m_8036_() && this.cockatrice.isShooting();
    }

    @Override
    public boolean m_8045_() {
        return super.m_8045_() && this.cockatrice.isShooting();
    }
}
