// Stand-in for Minecraft 1.20.1 RangedAttackGoal.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.monster.RangedAttackMob;

public class RangedAttackGoal extends Goal {
    private final Mob mob;
    private final RangedAttackMob rangedAttackMob;
    private LivingEntity target;
    private int attackTime = -1, seeTime;
    private final double speedModifier;
    private final int interval;
    private final float attackRadius;
    public RangedAttackGoal(RangedAttackMob mob, double speedModifier, int interval, float attackRadius) {
        // A RangedAttackMob that is not a Mob fails here with ClassCastException, while Minecraft
        // rejects a non-living one with IllegalArgumentException.
        rangedAttackMob = mob; this.mob = (Mob) mob; this.speedModifier = speedModifier; this.interval = interval; this.attackRadius = attackRadius; m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }
    public boolean m_8036_() { LivingEntity t = mob.m_5448_(); if (t == null || !t.m_6084_()) return false; target = t; return true; }
    public boolean m_8045_() { return m_8036_() || target.m_6084_() && !mob.m_21573_().m_26571_(); }
    public void m_8041_() { target = null; seeTime = 0; attackTime = -1; }
    public void m_8037_() {
        double d = mob.m_20280_(target);
        boolean canSee = mob.m_142582_(target);
        seeTime = canSee ? seeTime + 1 : 0;
        if (d <= attackRadius * attackRadius && seeTime >= 5) mob.m_21573_().m_26573_(); else mob.m_21573_().m_5624_(target, speedModifier);
        mob.m_21563_().m_24960_(target, 30.0F, 30.0F);
        float f = (float) Math.sqrt(d) / attackRadius;
        if (--attackTime == 0) {
            if (!canSee) return;
            rangedAttackMob.m_6504_(target, Math.max(0.1F, Math.min(1.0F, f)));
            attackTime = interval;
        } else if (attackTime < 0) attackTime = interval;
    }
}
