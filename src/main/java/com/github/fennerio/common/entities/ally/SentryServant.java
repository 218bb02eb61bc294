/*
 * A slime-based servant that sleeps until an enemy lingers nearby, then fights by exploding next
 * to a target. On each tick where f_46443_ is false, updateAwake counts ticks with an enemy in
 * range and sets the synced Awake flag. The flag is passed, inverted, to m_21557_, and a null
 * target is handed over while asleep. Clients read the same flag to drive the jump animation
 * counter. Size is pinned to 2 with fixed attributes, and the Awake flag is saved to and loaded
 * from the entity tag.
 */
package com.github.fennerio.common.entities.ally;

import com.Polarice3.Goety.common.entities.ally.SlimeServant;
import com.Polarice3.Goety.common.entities.neutral.Owned;
import com.aetherteam.aether.block.AetherBlocks;
import com.aetherteam.aether.client.AetherSoundEvents;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

public class SentryServant extends SlimeServant {
    /**
     * Every setSize call passes this value to the parent, whatever size was asked for.
     */
    private static final int FIXED_SIZE = 2;
    /**
     * Synced boolean, false by default, written by updateAwake and read on both sides.
     */
    private static final EntityDataAccessor<Boolean> DATA_AWAKE;
    /**
     * Consecutive ticks with an enemy nearby while asleep; reset to 0 only when none are left, and
     * not written to the tag.
     */
    private float timeSpotted;
    /**
     * Countdown kept by handleJumpAnim; prevJumpAnim holds the value from the previous call, so
     * both are available through the getters.
     */
    private int jumpAnim;
    private int prevJumpAnim;

    public SentryServant(EntityType<? extends Owned> type, Level worldIn) {
        super((EntityType) type, worldIn);
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(DATA_AWAKE, false);
    }

    public boolean isAwake() {
        return this.f_19804_.m_135370_(DATA_AWAKE);
    }

    public void setAwake(boolean awake) {
        this.f_19804_.m_135381_(DATA_AWAKE, awake);
    }

    // Wakes up after an enemy has been nearby for a while; sleeps again once none are left.
    private void updateAwake() {
        LivingEntity owner = this.getTrueOwner();
        // Enemies are living entities within 8 blocks of the bounding box that pass m_6084_, other
        // than this entity and other sentries. With an owner, the owner and anything Owned by that
        // same owner are skipped; with no owner, every other such entity counts.
        List<LivingEntity> enemies = this.m_9236_().m_6443_(LivingEntity.class, this.m_20191_().m_82400_(8.0), e -> e != this
                && !(e instanceof SentryServant)
                && e.m_6084_()
                && (owner == null || (e != owner && (!(e instanceof Owned owned) || owned.getTrueOwner() != owner))));
        if (!enemies.isEmpty()) {
            if (!this.isAwake()) {
                // The check comes before the increment, so the flag is set on the 25th consecutive
                // tick: ticks 1 to 24 raise the count to 24, and tick 25 sees 24.
                if (this.timeSpotted >= 24.0F) {
                    this.setAwake(true);
                }
                this.timeSpotted++;
            }
        }
        else {
            // Any tick with no enemy ends the count, so a brief gap restarts the 25-tick wait.
            this.setAwake(false);
            this.timeSpotted = 0;
        }
        this.m_21557_(!this.isAwake());
        if (!this.isAwake()){
            this.m_6710_(null);
        }
    }

    public int getJumpAnim() {
        return jumpAnim;
    }

    public int getPrevJumpAnim() {
        return prevJumpAnim;
    }

    @Override
    public void m_8119_(){
        // Awake state is decided only here and reaches clients through the synced flag.
        if (!this.m_9236_().f_46443_){
            this.updateAwake();
        }
        super.m_8119_();
        // The animation counter is updated only where f_46443_ is true.
        if (this.m_9236_().f_46443_){
            handleJumpAnim();
        }
    }

    private void handleJumpAnim() {
        this.prevJumpAnim = this.jumpAnim;
        // While airborne and awake, the counter is set to 10 and dropped to 9 in the same call. It
        // holds at 9 in the air and counts down to 0 over nine ticks once m_20096_ is true.
        if (!this.m_20096_() && this.isAwake()){
            this.jumpAnim = 10;
        }
        if (this.jumpAnim > 0){
            --this.jumpAnim;
        }
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        // Only the Awake flag is added, so timeSpotted starts again from 0 after loading.
        tag.m_128379_("Awake", this.isAwake());
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        this.setAwake(tag.m_128471_("Awake"));
    }

    public void setSize(int size, boolean resetHealth) {
        // The size argument is ignored. The attributes below are set after the parent call, so
        // they replace whatever it set for size 2.
        super.setSize(FIXED_SIZE, resetHealth);
        this.m_21051_(Attributes.f_22276_).m_22100_(10.0);
        this.m_21051_(Attributes.f_22279_).m_22100_(0.6);
        this.m_21051_(Attributes.f_22281_).m_22100_(2.0);
        if (resetHealth) {
            // Health is set to m_21233_ only when asked, so a resize during play keeps current
            // health.
            this.m_21153_(this.m_21233_());
        }
    }

    public SpawnGroupData m_6518_(ServerLevelAccessor accessor, DifficultyInstance difficulty, MobSpawnType spawnType, @Nullable SpawnGroupData data, @Nullable CompoundTag tag) {
        this.setSize(FIXED_SIZE, true);
        return super.m_6518_(accessor, difficulty, spawnType, data, tag);
    }

    @Override
    public void m_142687_(Entity.RemovalReason removalReason) {
        // On the server, a sentry above size 1 for which m_21224_ is true is shrunk to 1 before
        // the parent removal handling runs. This goes through the parent setSize, so this class's
        // attribute overrides are skipped.
        if (!this.m_9236_().f_46443_ && this.getSize() > 1 && this.m_21224_()) {
            super.setSize(1, false);
        }

        super.m_142687_(removalReason);
    }

    protected void dealDamage(LivingEntity entity) {
        if (this.m_6084_() && !this.m_9236_().f_46443_) {
            // No explosion while f_19797_ is at most 20.
            if (this.f_19797_ > 20){
                this.explodeAt(entity);
            }
        }
    }

    protected void explodeAt(LivingEntity entity){
        // The checks short-circuit in order, with the m_6469_ hurt call last. Damage is attempted
        // only after the range, m_6084_ and m_142582_ checks pass, and everything below runs only
        // if that call returns true.
        if (this.m_20280_(entity) < 2.25 && this.m_6084_() && this.m_142582_(entity) && entity.m_6469_(this.m_269291_().m_269333_(this), 1.0F)) {
            entity.m_5997_(0.3, 0.4, 0.3);
            this.m_9236_().m_254849_(this, this.m_20185_(), this.m_20186_(), this.m_20189_(), 1.0F, Level.ExplosionInteraction.MOB);
            // Pitch is 1 plus 0.2 times the difference of two random floats in [0, 1), so it falls
            // between 0.8 and 1.2.
            this.m_5496_(SoundEvents.f_11913_, 1.0F, 0.2F * (this.f_19796_.m_188501_() - this.f_19796_.m_188501_()) + 1.0F);
            if (this.m_9236_() instanceof ServerLevel serverLevel){
                serverLevel.m_7605_(this, (byte)70);
                serverLevel.m_8767_(ParticleTypes.f_123812_, this.m_20185_(), this.m_20186_(), this.m_20189_(), 1, 0, 0, 0, 0.0);
            }
            // The sentry removes itself after one successful blast, so each sentry hits at most
            // once.
            this.m_146870_();
        }
    }

    protected ParticleOptions getParticleType() {
        // Particles use the default block state of the Aether sentry stone.
        return new BlockParticleOption(ParticleTypes.f_123794_, AetherBlocks.SENTRY_STONE.get().m_49966_());
    }

    protected SoundEvent m_7975_(DamageSource ignored) {
        return AetherSoundEvents.ENTITY_SENTRY_HURT.get();
    }

    protected SoundEvent m_5592_() {
        return AetherSoundEvents.ENTITY_SENTRY_DEATH.get();
    }

    @Override
    protected SoundEvent getSquishSound() {
        return AetherSoundEvents.ENTITY_SENTRY_SQUISH.get();
    }

    @Override
    protected SoundEvent getJumpSound() {
        return AetherSoundEvents.ENTITY_SENTRY_JUMP.get();
    }

    @Override
    protected SoundEvent getAttackSound() {
        // The attack reuses the squish sound.
        return AetherSoundEvents.ENTITY_SENTRY_SQUISH.get();
    }

    static {
        DATA_AWAKE = SynchedEntityData.m_135353_(SentryServant.class, EntityDataSerializers.f_135035_);
    }
}
