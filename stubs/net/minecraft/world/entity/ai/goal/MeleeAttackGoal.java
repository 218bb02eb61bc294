// Stand-in for Minecraft 1.20.1 MeleeAttackGoal.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.Player;

public class MeleeAttackGoal extends Goal {
    protected final PathfinderMob f_25540_;
    private final double speedModifier;
    private final boolean followingTargetEvenIfNotSeen;
    private int ticksUntilNextPathRecalculation, ticksUntilNextAttack;
    public MeleeAttackGoal(PathfinderMob mob, double speedModifier, boolean followingTargetEvenIfNotSeen) {
        f_25540_ = mob; this.speedModifier = speedModifier; this.followingTargetEvenIfNotSeen = followingTargetEvenIfNotSeen; m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }
    private static boolean valid(LivingEntity t) { return t != null && t.m_6084_() && !(t instanceof Player p && (p.m_7500_() || p.m_5833_())); }
    /**
     * Only the target is checked, while Minecraft also needs a path or the target within reach,
     * and checks at most once a second.
     */
    public boolean m_8036_() { return valid(f_25540_.m_5448_()); }
    public boolean m_8045_() { return valid(f_25540_.m_5448_()) && (followingTargetEvenIfNotSeen || !f_25540_.m_21573_().m_26571_()); }
    public void m_8056_() { f_25540_.m_21573_().m_5624_(f_25540_.m_5448_(), speedModifier); ticksUntilNextPathRecalculation = ticksUntilNextAttack = 0; }
    public void m_8041_() { if (!valid(f_25540_.m_5448_())) f_25540_.m_6710_(null); f_25540_.m_21573_().m_26573_(); }
    public void m_8037_() {
        LivingEntity t = f_25540_.m_5448_();
        if (t == null) return;
        f_25540_.m_21563_().m_24960_(t, 30.0F, 30.0F);
        if (--ticksUntilNextPathRecalculation <= 0 && (followingTargetEvenIfNotSeen || f_25540_.m_142582_(t))) {
            // Uses a fixed 4 to 10 tick delay, while Minecraft adds delay for far targets and
            // waits for the target to move.
            ticksUntilNextPathRecalculation = 4 + f_25540_.m_217043_().m_188503_(7);
            f_25540_.m_21573_().m_5624_(t, speedModifier);
        }
        ticksUntilNextAttack = Math.max(ticksUntilNextAttack - 1, 0);
        m_6739_(t, f_25540_.m_20280_(t));
    }
    protected void m_6739_(LivingEntity target, double distSqr) {
        if (distSqr <= m_6639_(target) && ticksUntilNextAttack <= 0) { ticksUntilNextAttack = 20; f_25540_.m_6674_(InteractionHand.MAIN_HAND); f_25540_.m_7327_(target); }
    }
    protected double m_6639_(LivingEntity target) { return f_25540_.m_20205_() * 2.0F * f_25540_.m_20205_() * 2.0F + target.m_20205_(); }
}
