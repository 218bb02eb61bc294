// Stand-in for Goety Summoned.
package com.Polarice3.Goety.common.entities.ally;

import com.Polarice3.Goety.common.entities.neutral.Owned;
import com.Polarice3.Goety.utils.MobUtil;
import java.util.EnumSet;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.level.Level;

public class Summoned extends Owned {
    private boolean wandering, staying, hasLifespan;
    private int limitedLifeTicks;

    public Summoned(EntityType<? extends Owned> type, Level level) { super(type, level); }

    protected void m_8099_() {
        this.followGoal();
        this.f_21346_.m_25352_(1, new NearestAttackableTargetGoal<>(this, LivingEntity.class, 10, true, false, e -> e instanceof Enemy && this.getTrueOwner() != null && !MobUtil.areAllies(this, e)));
    }
    public void followGoal() { this.f_21345_.m_25352_(2, new FollowOwnerGoal()); }

    public boolean isWandering() { return this.wandering; }
    public boolean isStaying() { return this.staying; }
    public boolean isFollowing() { return !this.wandering && !this.staying; }
    public void setWandering(boolean wandering) { this.wandering = wandering; }
    public void setStaying(boolean staying) { this.staying = staying; }
    public void setLimitedLife(int ticks) { this.hasLifespan = true; this.limitedLifeTicks = ticks; }
    public void setHasLifespan(boolean hasLifespan) { this.hasLifespan = hasLifespan; }
    public int getLimitedLife() { return this.limitedLifeTicks; }

    public void healServant() {
        if (this.m_21223_() < this.m_21233_() && this.f_19797_ % 200 == 0) this.m_5634_(1.0F);
    }

    public void m_8119_() {
        super.m_8119_();
        if (this.m_9236_().f_46443_ || !this.m_6084_()) return;
        if (this.staying) this.m_21573_().m_26573_();
        if (this.f_19797_ % 20 == 0) this.healServant();
        if (this.hasLifespan && --this.limitedLifeTicks <= 0) this.m_6074_();
    }

    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128379_("Wandering", this.wandering); tag.m_128379_("Staying", this.staying);
        tag.m_128379_("HasLifespan", this.hasLifespan); tag.m_128405_("LifeTicks", this.limitedLifeTicks);
    }
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        this.wandering = tag.m_128471_("Wandering"); this.staying = tag.m_128471_("Staying");
        this.hasLifespan = tag.m_128471_("HasLifespan"); this.limitedLifeTicks = tag.m_128451_("LifeTicks");
    }

    class FollowOwnerGoal extends Goal {
        FollowOwnerGoal() { this.m_7021_(EnumSet.of(Goal.Flag.MOVE)); }
        public boolean m_8036_() {
            LivingEntity owner = Summoned.this.getTrueOwner();
            return Summoned.this.isFollowing() && Summoned.this.m_5448_() == null && owner != null && Summoned.this.m_20280_(owner) > 36.0D;
        }
        public void m_8037_() {
            LivingEntity owner = Summoned.this.getTrueOwner();
            if (owner == null) return;
            if (Summoned.this.m_20280_(owner) > 576.0D) Summoned.this.m_6034_(owner.m_20185_(), owner.m_20186_(), owner.m_20189_());
            else Summoned.this.m_21573_().m_5624_(owner, 1.2D);
        }
        public void m_8041_() { Summoned.this.m_21573_().m_26573_(); }
    }
}
