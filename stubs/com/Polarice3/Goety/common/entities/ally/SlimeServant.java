// Stand-in for Goety SlimeServant.
package com.Polarice3.Goety.common.entities.ally;

import com.Polarice3.Goety.common.entities.neutral.Owned;
import java.util.EnumSet;
import javax.annotation.Nullable;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.phys.Vec3;

public class SlimeServant extends Summoned {
    private static final EntityDataAccessor<Integer> DATA_SIZE = SynchedEntityData.m_135353_(SlimeServant.class, EntityDataSerializers.f_135028_);

    public SlimeServant(EntityType<? extends Owned> type, Level level) { super(type, level); }

    public float squish, oSquish;
    public void m_8119_() { oSquish = squish; super.m_8119_(); squish *= 0.6F; }

    public static AttributeSupplier.Builder setCustomAttributes() { return Mob.m_21552_().m_22268_(Attributes.f_22276_, 4.0D).m_22268_(Attributes.f_22279_, 0.3D).m_22268_(Attributes.f_22281_, 1.0D); }

    protected void m_8097_() { super.m_8097_(); this.f_19804_.m_135372_(DATA_SIZE, 1); }
    protected void m_8099_() { super.m_8099_(); this.f_21345_.m_25352_(1, new HopGoal()); }

    public int getSize() { return this.f_19804_.m_135370_(DATA_SIZE); }
    public void setSize(int size, boolean resetHealth) {
        this.f_19804_.m_135381_(DATA_SIZE, size);
        this.m_21051_(Attributes.f_22276_).m_22100_(size * size);
        this.m_21051_(Attributes.f_22279_).m_22100_(0.2F + 0.1F * size);
        this.m_21051_(Attributes.f_22281_).m_22100_(size);
        if (resetHealth) this.m_21153_(this.m_21233_());
    }

    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType spawnType, @Nullable SpawnGroupData data, @Nullable CompoundTag tag) {
        this.setSize(1 << this.f_19796_.m_188503_(3), true);
        return super.m_6518_(level, difficulty, spawnType, data, tag);
    }

    protected void dealDamage(LivingEntity entity) {
        if (this.m_6084_() && entity.m_6469_(this.m_269291_().m_269333_(this), (float) this.m_21133_(Attributes.f_22281_)) && this.getAttackSound() != null) this.m_5496_(this.getAttackSound(), 1.0F, 1.0F);
    }
    protected ParticleOptions getParticleType() { return ParticleTypes.f_123759_; }
    @Nullable protected SoundEvent getSquishSound() { return null; }
    @Nullable protected SoundEvent getJumpSound() { return null; }
    @Nullable protected SoundEvent getAttackSound() { return null; }

    public void m_7380_(CompoundTag tag) { super.m_7380_(tag); tag.m_128405_("Size", this.getSize()); }
    public void m_7378_(CompoundTag tag) { if (tag.m_128441_("Size")) this.setSize(tag.m_128451_("Size"), false); super.m_7378_(tag); }

    class HopGoal extends Goal {
        private int jumpDelay;
        HopGoal() { this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.JUMP)); }
        public boolean m_8036_() { return true; }
        public void m_8037_() {
            SlimeServant self = SlimeServant.this;
            LivingEntity target = self.m_5448_();
            if (target != null && target.m_6084_() && self.m_20191_().m_82400_(0.2D).m_82381_(target.m_20191_())) self.dealDamage(target);
            if (!self.m_20096_() || --this.jumpDelay > 0) return;
            this.jumpDelay = (10 + self.f_19796_.m_188503_(20)) / (target != null ? 3 : 1);
            LivingEntity goal = target != null ? target : self.isFollowing() ? self.getTrueOwner() : null;
            Vec3 dir = goal != null && (goal == target || self.m_20280_(goal) > 4.0D) ? goal.m_20182_().m_82546_(self.m_20182_()).m_82541_() : self.isStaying() ? Vec3.f_82478_ : new Vec3(self.f_19796_.m_188500_() - 0.5D, 0, self.f_19796_.m_188500_() - 0.5D);
            self.m_20256_(new Vec3(dir.f_82479_ * self.m_21133_(Attributes.f_22279_), 0.42D, dir.f_82481_ * self.m_21133_(Attributes.f_22279_)));
            self.squish = 0.5F;
            if (self.getJumpSound() != null) self.m_5496_(self.getJumpSound(), 1.0F, 1.0F);
            if (self.m_9236_() instanceof ServerLevel serverLevel) serverLevel.m_8767_(self.getParticleType(), self.m_20185_(), self.m_20186_(), self.m_20189_(), 4, 0.3D, 0.0D, 0.3D, 0.0D);
        }
    }
}
