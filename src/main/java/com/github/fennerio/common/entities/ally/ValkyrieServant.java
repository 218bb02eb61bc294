/*
 * A summoned melee ally that can be switched into an autonomous mode, held in a synced boolean.
 * The mode is registered in the data setup override and saved and restored under the "AutoMode"
 * tag. On the server, the true owner can flip it through the interaction override when the
 * held-stack and player checks pass. Turning the mode on also forces the inherited wandering flag
 * on and staying off. Spawn setup replaces two attribute base values with config values. dismiss
 * spawns particles on the server before its final call.
 */
package com.github.fennerio.common.entities.ally;

import com.aetherteam.aether.client.AetherSoundEvents;
import com.github.fennerio.Config;

import javax.annotation.Nullable;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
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

public class ValkyrieServant extends AetherSummoned {
    /**
     * Synced between sides and registered with a default of false in the data setup override
     * below, which has to run before setAutonomous or isAutonomous touch it.
     */
    private static final EntityDataAccessor<Boolean> AUTO_MODE = SynchedEntityData.m_135353_(ValkyrieServant.class, EntityDataSerializers.f_135035_);

    public ValkyrieServant(EntityType<? extends ValkyrieServant> type, Level level) {
        super(type, level);
        this.f_21364_ = 0;
    }

    @Override
    protected void m_8099_() {
        super.m_8099_();
        // A lower number means a higher priority, so the float goal (0) outranks melee (1), and
        // melee outranks strolling and both look goals.
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        // Speed modifier 1.5, and true keeps the goal following its target even when it is not
        // seen.
        this.f_21345_.m_25352_(1, new MeleeAttackGoal(this, 1.5D, true));
        this.f_21345_.m_25352_(2, new WaterAvoidingRandomStrollGoal(this, 1.0D));
        this.f_21345_.m_25352_(3, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.f_21345_.m_25352_(4, new RandomLookAroundGoal(this));
    }

    public static AttributeSupplier.Builder setCustomAttributes() {
        // These are defaults at registration; spawn setup later overwrites the 50.0 and 10.0
        // entries with the config values.
        return Mob.m_21552_().m_22268_(Attributes.f_22276_, 50.0D).m_22268_(Attributes.f_22277_, 16.0D).m_22268_(Attributes.f_22279_, 0.5D).m_22268_(Attributes.f_22281_, 10.0D).m_22268_(Attributes.f_22278_, 0.25D);
    }

    @Override
    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType spawnType, @Nullable SpawnGroupData spawnGroupData, @Nullable CompoundTag compoundTag) {
        // The result of super is dropped, and the incoming spawnGroupData is returned unchanged,
        // possibly null.
        super.m_6518_(level, difficulty, spawnType, spawnGroupData, compoundTag);
        // Base stats come from the config rather than the attribute defaults
        this.m_21051_(Attributes.f_22276_).m_22100_(Config.VALKYRIE_MAX_HEALTH.get());
        this.m_21051_(Attributes.f_22281_).m_22100_(Config.VALKYRIE_ATTACK_DAMAGE.get());
        // Placed after both base-value changes so the getter reads the attribute already updated
        // from config.
        this.m_21153_(this.m_21233_());
        return spawnGroupData;
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(AUTO_MODE, false);
    }

    /**
     * Only switching on changes the movement flags; switching off leaves wandering and staying as
     * they were, and if wandering is already on, staying is left untouched too.
     */
    public void setAutonomous(boolean autonomous){
        this.f_19804_.m_135381_(AUTO_MODE, autonomous);
        // Autonomous servants roam freely instead of staying put
        if (autonomous && !isWandering()){
            setWandering(true);
            setStaying(false);
        }
    }

    public boolean isAutonomous(){
        return this.f_19804_.m_135370_(AUTO_MODE);
    }

    @Override
    public void m_7380_(CompoundTag compound) {
        super.m_7380_(compound);
        // The key must match the one checked and read in the load override below.
        compound.m_128379_("AutoMode", this.isAutonomous());
    }

    @Override
    public void m_7378_(CompoundTag compound) {
        super.m_7378_(compound);
        // With no tag the default false stays; going through setAutonomous means a restored true
        // also reapplies the wandering and staying flags after super's read.
        if (compound.m_128441_("AutoMode")) {
            this.setAutonomous(compound.m_128471_("AutoMode"));
        }
    }

    @Override
    public InteractionResult m_6071_(Player player, InteractionHand hand) {
        // Toggling needs every check to pass: server side, the player is the true owner (compared
        // by reference), and both the held-stack and player checks; any failure falls through to
        // the parent's handling.
        if (!this.m_9236_().f_46443_ && this.getTrueOwner() == player){
            ItemStack itemstack = player.m_21120_(hand);
            if (itemstack.m_41619_()) {
                if (player.m_6047_()) {
                    this.setAutonomous(!this.isAutonomous());
                    return InteractionResult.SUCCESS;
                }
            }
        }
        return super.m_6071_(player, hand);
    }

    @Override
    protected SoundEvent m_7515_() {
        return AetherSoundEvents.ENTITY_VALKYRIE_INTERACT.get();
    }

    @Override
    protected SoundEvent m_7975_(DamageSource source) {
        return AetherSoundEvents.ENTITY_VALKYRIE_HURT.get();
    }

    @Override
    protected SoundEvent m_5592_() {
        return AetherSoundEvents.ENTITY_VALKYRIE_DEATH.get();
    }

    public void dismiss() {
        if (!this.m_9236_().f_46443_) {
            // Twenty sends of one particle each with 0.2 spread scatter them around the entity;
            // the ServerLevel cast depends on the side check above.
            for(int i = 0; i < 20; ++i) {
                ((ServerLevel)this.m_9236_()).m_8767_(ParticleTypes.f_123759_, this.m_20185_(), this.m_20188_(), this.m_20189_(), 1, 0.2D, 0.2D, 0.2D, 0.0D);
            }
        }
        // Sits outside the side check, so it runs on both client and server.
        this.m_146870_();
    }
}
