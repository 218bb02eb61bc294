// Stand-in for Minecraft 1.20.1 NearestAttackableTargetGoal.
package net.minecraft.world.entity.ai.goal.target;

import java.util.*;
import java.util.function.Predicate;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.player.Player;

public class NearestAttackableTargetGoal<T extends LivingEntity> extends Goal {
    protected final Mob f_26135_;
    protected final Class<T> f_26048_;
    private final boolean mustSee;
    private final Predicate<LivingEntity> selector;
    /**
     * Passes interval 0 where Minecraft passes 10, so here the search runs on every check.
     */
    public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, boolean mustSee) { this(mob, targetType, 0, mustSee, false, null); }
    /**
     * The interval and mustReach arguments are ignored here, while Minecraft uses them to throttle
     * searches and require a path.
     */
    public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, int interval, boolean mustSee, boolean mustReach, Predicate<LivingEntity> selector) { f_26135_ = mob; f_26048_ = targetType; this.mustSee = mustSee; this.selector = selector; m_7021_(EnumSet.of(Flag.TARGET)); }
    private boolean canTarget(LivingEntity t) {
        double r = f_26135_.m_21133_(Attributes.f_22277_);
        return t != null && t != f_26135_ && t.m_6084_() && !(t instanceof Player p && (p.m_7500_() || p.m_5833_())) && !f_26135_.m_7307_(t) && f_26135_.m_20280_(t) <= r * r && (!mustSee || f_26135_.m_142582_(t));
    }
    public boolean m_8036_() {
        double r = f_26135_.m_21133_(Attributes.f_22277_);
        LivingEntity t = f_26135_.m_9236_().m_6443_(f_26048_, f_26135_.m_20191_().m_82377_(r, 4.0, r), e -> canTarget(e) && (selector == null || selector.test(e))).stream().min(Comparator.comparingDouble(f_26135_::m_20280_)).orElse(null);
        if (t != null) f_26135_.m_6710_(t);
        return t != null;
    }
    public boolean m_8045_() { return canTarget(f_26135_.m_5448_()); }
    public void m_8041_() { f_26135_.m_6710_(null); }
}
