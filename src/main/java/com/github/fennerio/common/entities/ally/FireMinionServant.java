/*
 * Defines a summoned fire minion ally that fights in melee, carries a synced autonomous flag and
 * gives off fire particles. The flag is registered with a default of false, saved and restored
 * under the "AutoMode" key, and toggled on the server when the owner sneaks with an empty hand.
 * Turning it on plays a sound and switches the minion to wandering instead of staying. Base
 * attributes come from setCustomAttributes, but spawn setup overwrites max health and attack
 * damage from config and then heals the minion to full. dismiss shows a particle burst on the
 * server and removes the entity.
 */
package com.github.fennerio.common.entities.ally;

import com.github.fennerio.Config;

import javax.annotation.Nullable;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

public class FireMinionServant extends AetherSummoned {

    private static final EntityDataAccessor<Boolean> AUTO_MODE = SynchedEntityData.m_135353_(FireMinionServant.class, EntityDataSerializers.f_135035_);

    public FireMinionServant(EntityType<? extends FireMinionServant> type, Level level) {
        super(type, level);
        this.f_21364_ = 0;
    }

    @Override
    protected void m_8099_() {
        super.m_8099_();
        // Lower numbers take priority. Floating at 0 keeps the minion from sinking in water, and
        // passing true to the melee goal keeps it chasing a target it cannot see.
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(1, new MeleeAttackGoal(this, 1.5, true));
        this.f_21345_.m_25352_(2, new WaterAvoidingRandomStrollGoal(this, 1.0));
        this.f_21345_.m_25352_(3, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.f_21345_.m_25352_(4, new RandomLookAroundGoal(this));
    }

    public static AttributeSupplier.Builder setCustomAttributes() {
        // Base values are 40 max health, 40 follow range, 0.25 movement speed and 15 attack
        // damage. The health and damage values are replaced by config values at spawn.
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 40.0D)
                .m_22268_(Attributes.f_22277_, 40D)
                .m_22268_(Attributes.f_22279_, 0.25D)
                .m_22268_(Attributes.f_22281_, 15D);
    }

    @Override
    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType spawnType, @Nullable SpawnGroupData spawnGroupData, @Nullable CompoundTag tag) {
        super.m_6518_(level, difficulty, spawnType, spawnGroupData, tag);
        this.m_21051_(Attributes.f_22276_).m_22100_(Config.FIRE_MINION_MAX_HEALTH.get());
        this.m_21051_(Attributes.f_22281_).m_22100_(Config.FIRE_MINION_ATTACK_DAMAGE.get());
        // This runs after the max-health change so the minion starts full. For example, a config
        // max of 60 with current health 40 leaves it at 60.
        this.m_21153_(this.m_21233_());
        return spawnGroupData;
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(AUTO_MODE, false);
    }

    public void setAutonomous(boolean autonomous){
        this.f_19804_.m_135381_(AUTO_MODE, autonomous);
        if (autonomous){
            this.m_216990_(SoundEvents.f_11686_);
            // Movement mode only changes when the minion is not already wandering. Turning
            // autonomous off leaves wandering and staying as they are.
            if (!this.isWandering()){
                this.setWandering(true);
                this.setStaying(false);
            }
        }
    }

    public boolean isAutonomous(){
        return this.f_19804_.m_135370_(AUTO_MODE);
    }

    @Override
    public void m_7380_(CompoundTag compound) {
        super.m_7380_(compound);

        compound.m_128379_("AutoMode", this.isAutonomous());
    }

    @Override
    public void m_7378_(CompoundTag compound) {
        super.m_7378_(compound);

        // Saves without the key keep the default of false. Restoring true goes through
        // setAutonomous, so it replays the sound and forces wandering again.
        if (compound.m_128441_("AutoMode")) {
            this.setAutonomous(compound.m_128471_("AutoMode"));
        }
    }

    @Override
    public InteractionResult m_6071_(Player player, InteractionHand hand) {
        // The toggle happens only on the server, and the synced flag carries the change to
        // clients. Any other interaction falls through to the inherited handler.
        if (!this.m_9236_().f_46443_){
            if (this.getTrueOwner() == player){
                // Owner sneaking with an empty hand toggles autonomous mode
                ItemStack itemstack = player.m_21120_(hand);
                if (itemstack.m_41619_() && player.m_6047_()){
                    this.setAutonomous(!this.isAutonomous());
                    return InteractionResult.SUCCESS;
                }
            }
        }
        return super.m_6071_(player, hand);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // This runs only on the client, on about one tick in four (nextInt(4) == 0). The x and z
        // offsets stay within half the width on either side of the centre, and y falls between the
        // feet and the top.
        if (this.m_9236_().f_46443_ && this.f_19796_.m_188503_(4) == 0){
            this.m_9236_().m_7106_(ParticleTypes.f_123744_, this.m_20185_() + (this.f_19796_.m_188500_() - 0.5D) * this.m_20205_(), this.m_20186_() + this.f_19796_.m_188500_() * this.m_20206_(), this.m_20189_() + (this.f_19796_.m_188500_() - 0.5D) * this.m_20205_(), 0.0D, 0.0D, 0.0D);
        }
    }

    @Override
    protected SoundEvent m_7515_() {
        return SoundEvents.f_11701_;
    }

    protected SoundEvent m_7975_(DamageSource damageSourceIn) {
        return SoundEvents.f_11704_;
    }

    protected SoundEvent m_5592_() {
        return SoundEvents.f_11703_;
    }

    public void dismiss() {
        if (!this.m_9236_().f_46443_) {
            // Each of the twenty calls sends one particle with a 0.2 spread at eye height. The
            // cast holds because the client-side check excludes the client level.
            for (int i = 0; i < 20; ++i) {
                ((ServerLevel)this.m_9236_()).m_8767_(ParticleTypes.f_123759_, this.m_20185_(), this.m_20188_(), this.m_20189_(), 1, 0.2D, 0.2D, 0.2D, 0.0D);
            }
        }
        // Removal sits outside the server check, so it runs on both sides.
        this.m_146870_();
    }
}
