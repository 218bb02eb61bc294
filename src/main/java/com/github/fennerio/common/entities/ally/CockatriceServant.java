/*
 * A rideable flying cockatrice servant that fights with a melee goal and a poison-needle ranged
 * goal, and glides instead of falling fast. Each tick first runs the MountableMob tick and rider
 * tick, then the parent tick. After that it updates shooting mode from the distance to its target,
 * animates the wings, refills and cools down jumps, mirrors the rider's crouch, caps the fall
 * speed and plays flap sounds. Jump, crouch, ground and auto-mode flags live in synced entity
 * data, while wing and cooldown values are plain fields. Only the true owner can ride it or toggle
 * auto mode, and auto mode stops it handing control to the rider.
 */
package com.github.fennerio.common.entities.ally;

import com.Polarice3.Goety.api.entities.IAutoRideable;
import com.aetherteam.aether.client.AetherSoundEvents;
import com.aetherteam.aether.entity.EntityUtil;
import com.aetherteam.aether.entity.MountableMob;
import com.aetherteam.aether.entity.NotGrounded;
import com.aetherteam.aether.entity.WingedBird;
import com.aetherteam.aether.entity.projectile.PoisonNeedle;
import com.github.fennerio.Config;
import com.github.fennerio.common.entities.ai.CockatriceServantMeleeGoal;
import com.github.fennerio.common.entities.ai.CockatriceServantRangedGoal;

import javax.annotation.Nullable;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.PlayerRideable;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.monster.RangedAttackMob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.ForgeMod;

public class CockatriceServant extends AetherSummoned implements RangedAttackMob, WingedBird, NotGrounded, PlayerRideable, IAutoRideable, MountableMob {
    /**
     * Flags kept in synced data so the MountableMob logic and the rendering see the same jump,
     * crouch and ground state on both sides.
     */
    private static final EntityDataAccessor<Boolean> DATA_ENTITY_ON_GROUND = SynchedEntityData.m_135353_(CockatriceServant.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> AUTO_MODE = SynchedEntityData.m_135353_(CockatriceServant.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Integer> DATA_REMAINING_JUMPS_ID = SynchedEntityData.m_135353_(CockatriceServant.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Boolean> DATA_PLAYER_JUMPED_ID = SynchedEntityData.m_135353_(CockatriceServant.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> DATA_MOUNT_JUMPING_ID = SynchedEntityData.m_135353_(CockatriceServant.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> DATA_PLAYER_CROUCHED_ID = SynchedEntityData.m_135353_(CockatriceServant.class, EntityDataSerializers.f_135035_);
    /**
     * Wing values are driven only by animateWings, which copies each current value into its prev
     * field before changing it.
     */
    private float wingRotation;
    private float prevWingRotation;
    private float wingDestPos;
    private float prevWingDestPos;
    /**
     * Counts ticks until the next flap sound. It is reset to 15 after each flap and zeroed by
     * onJump, so a mid-air jump can flap on the next tick.
     */
    private int flapCooldown;
    private int jumpCooldown;
    /**
     * Shooting mode, which can only flip once shootingCooldown has run down to zero.
     */
    private boolean shooting;
    private int shootingCooldown;
    public CockatriceServant(EntityType<? extends CockatriceServant> type, Level world) {
        super(type, world);
        this.f_21364_ = 0;
    }

    @Override
    protected void m_8099_() {
        // Lower numbers take precedence, so the ranged goal at 2 outranks the melee goal at 3 when
        // both want to run. The two look goals share priority 6.
        super.m_8099_();
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(2, new CockatriceServantRangedGoal(this, 1.0, 30, 15.0F));
        this.f_21345_.m_25352_(3, new CockatriceServantMeleeGoal(this, 1.2, true));
        this.f_21345_.m_25352_(5, new WaterAvoidingRandomStrollGoal(this, 1.0D));
        this.f_21345_.m_25352_(6, new LookAtPlayerGoal(this, Player.class, 5.0F));
        this.f_21345_.m_25352_(6, new RandomLookAroundGoal(this));
    }

    public static AttributeSupplier.Builder setCustomAttributes() {
        // Builder defaults: 20 for the attribute later set from COCKATRICE_MAX_HEALTH, 0.25 for a
        // second attribute, a default-valued one later set from COCKATRICE_ATTACK_DAMAGE, and 0.08
        // gravity, which tick checks before capping the fall speed.
        return Mob.m_21552_().m_22268_(Attributes.f_22276_, 20.0D).m_22268_(Attributes.f_22279_, 0.25D).m_22266_(Attributes.f_22281_).m_22268_(ForgeMod.ENTITY_GRAVITY.get(), 0.08);
    }

    @Override
    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType spawnType, @Nullable SpawnGroupData spawnGroupData, @Nullable CompoundTag tag) {
        super.m_6518_(level, difficulty, spawnType, spawnGroupData, tag);
        // The config values are applied after the parent setup, replacing the builder defaults at
        // spawn. m_21233_() is then copied through m_21153_ so the new value takes effect at once.
        this.m_21051_(Attributes.f_22276_).m_22100_(Config.COCKATRICE_MAX_HEALTH.get());
        this.m_21051_(Attributes.f_22281_).m_22100_(Config.COCKATRICE_ATTACK_DAMAGE.get());
        this.m_21153_(this.m_21233_());
        // The parent's return value is dropped, and the caller gets back the spawnGroupData it
        // passed in.
        return spawnGroupData;
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        // Jumps start at 0 and are only refilled to getMaxJumps on the first tick spent on the
        // ground.
        this.f_19804_.m_135372_(AUTO_MODE, false);
        this.f_19804_.m_135372_(DATA_ENTITY_ON_GROUND, true);
        this.f_19804_.m_135372_(DATA_REMAINING_JUMPS_ID, 0);
        this.f_19804_.m_135372_(DATA_PLAYER_JUMPED_ID, false);
        this.f_19804_.m_135372_(DATA_MOUNT_JUMPING_ID, false);
        this.f_19804_.m_135372_(DATA_PLAYER_CROUCHED_ID, false);
    }

    /**
     * Turning auto mode on also forces wandering on and staying off. Turning it off leaves both as
     * they were.
     */
    public void setAutonomous(boolean autonomous) {
        this.f_19804_.m_135381_(AUTO_MODE, autonomous);
        if (autonomous && !this.isWandering()) {
            this.setWandering(true);
            this.setStaying(false);
        }
    }

    public boolean isAutonomous() {
        return this.f_19804_.m_135370_(AUTO_MODE);
    }

    public boolean isShooting() {
        return shooting;
    }

    public float getWingRotation() {
        return this.wingRotation;
    }

    public void setWingRotation(float rotation) {
        this.wingRotation = rotation;
    }

    public float getPrevWingRotation() {
        return this.prevWingRotation;
    }

    public void setPrevWingRotation(float rotation) {
        this.prevWingRotation = rotation;
    }

    public float getWingDestPos() {
        return this.wingDestPos;
    }

    public void setWingDestPos(float pos) {
        this.wingDestPos = pos;
    }

    public float getPrevWingDestPos() {
        return this.prevWingDestPos;
    }

    public void setPrevWingDestPos(float pos) {
        this.prevWingDestPos = pos;
    }

    public int getFlapCooldown() {
        return this.flapCooldown;
    }

    public void setFlapCooldown(int flapCooldown) {
        this.flapCooldown = flapCooldown;
    }

    /**
     * Only a real change restarts the 10-tick cooldown, so repeated calls with the same value do
     * not keep pushing back the distance check in tick.
     */
    public void setShooting(boolean shooting) {
        if (this.shooting != shooting) {
            this.shooting = shooting;
            this.shootingCooldown = 10;
        }
    }

    @Override
    public void m_7380_(CompoundTag compound) {
        super.m_7380_(compound);
        // Only auto mode is saved here; the jump, wing and cooldown values are not written.
        compound.m_128379_("AutoMode", this.isAutonomous());
    }

    @Override
    public void m_7378_(CompoundTag compound) {
        super.m_7378_(compound);
        // Loading goes through setAutonomous, so a saved true also re-applies the wandering and
        // staying side effects. A missing key leaves the default of false.
        if (compound.m_128441_("AutoMode")) {
            this.setAutonomous(compound.m_128471_("AutoMode"));
        }
    }

    @Nullable
    public LivingEntity m_6688_() {
        // No controller is returned when m_21525_() is true, when auto mode is on, or when
        // m_146895_() is not a LivingEntity.
        if (this.m_21525_()) {
            return null;
        } else if (this.m_146895_() instanceof LivingEntity && !this.isAutonomous()) {
            return (LivingEntity)this.m_146895_();
        } else {
            return null;
        }
    }

    @Override
    public void m_7023_(Vec3 travelVector) {
        // Movement is routed through MountableMob's travel. travelWithInput lets that code reach
        // the parent's movement without calling back into this override and looping.
        travel(this, travelVector);
    }

    public void travelWithInput(Vec3 travelVec) {
        super.m_7023_(travelVec);
    }

    public boolean getPlayerJumped() {
        return this.f_19804_.m_135370_(DATA_PLAYER_JUMPED_ID);
    }

    public void setPlayerJumped(boolean playerJumped) {
        this.f_19804_.m_135381_(DATA_PLAYER_JUMPED_ID, playerJumped);
    }

    public boolean isMountJumping() {
        return this.f_19804_.m_135370_(DATA_MOUNT_JUMPING_ID);
    }

    public void setMountJumping(boolean isMountJumping) {
        this.f_19804_.m_135381_(DATA_MOUNT_JUMPING_ID, isMountJumping);
    }

    public boolean playerTriedToCrouch() {
        return this.f_19804_.m_135370_(DATA_PLAYER_CROUCHED_ID);
    }

    public void setPlayerTriedToCrouch(boolean playerTriedToCrouch) {
        this.f_19804_.m_135381_(DATA_PLAYER_CROUCHED_ID, playerTriedToCrouch);
    }

    public int getRemainingJumps() {
        return this.f_19804_.m_135370_(DATA_REMAINING_JUMPS_ID);
    }

    public void setRemainingJumps(int remainingJumps) {
        this.f_19804_.m_135381_(DATA_REMAINING_JUMPS_ID, remainingJumps);
    }

    /**
     * A fixed 8 mid-air jumps, refilled on every tick the mob stands on the ground.
     */
    public int getMaxJumps() {
        return 8;
    }

    public int getJumpCooldown() {
        return this.jumpCooldown;
    }

    public void setJumpCooldown(int jumpCooldown) {
        this.jumpCooldown = jumpCooldown;
    }

    /**
     * Both conditions are needed: at least one jump must be left and the 10-tick cooldown set by
     * onJump must have expired.
     */
    public boolean canJump() {
        return this.getRemainingJumps() > 0 && this.getJumpCooldown() == 0;
    }

    public double getMountJumpStrength() {
        // Jumps from the ground are slightly stronger: 0.95 on the ground, 0.9 in the air.
        return this.m_20096_() ? 0.95D : 0.9D;
    }

    public float getSteeringSpeed() {
        return 0.155F;
    }

    public double jumpFactor() {
        return this.m_20098_();
    }

    @Override
    public float m_6113_() {
        // While m_20160_() is true, the speed is fixed at 0.155. The method below uses 0.155 ×
        // 0.45, about 0.07.
        if(this.m_20160_()) {
            return this.getSteeringSpeed();
        } else {
            return super.m_6113_();
        }
    }

    @Override
    public float m_274460_() {
        if (this.m_20160_()) {
            return this.getSteeringSpeed() * 0.45F;
        } else {
            return super.m_274460_();
        }
    }

    /**
     * Every jump sets a 10-tick cooldown. Only jumps made off the ground use up one of the 8 jumps
     * and give off the particle burst, so ground jumps are free.
     */
    @Override
    public void onJump(Mob mob) {
        MountableMob.super.onJump(mob);
        this.setJumpCooldown(10);
        if (!this.m_20096_()) {
            this.setRemainingJumps(this.getRemainingJumps() - 1);
            this.spawnExplosionParticle();
        }
        this.setFlapCooldown(0);
    }

    public void spawnExplosionParticle() {
        // 20 calls, each one burst from EntityUtil.
        for (int i = 0; i < 20; ++i) {
            EntityUtil.spawnMovementExplosionParticles(this);
        }
    }

    protected void doPlayerRide(Player player) {
        // Runs on the server only. The player is given the mob's two rotation values before
        // m_20329_ is called with this mob.
        if (!this.m_9236_().f_46443_) {
            player.m_146922_(this.m_146908_());
            player.m_146926_(this.m_146909_());
            player.m_20329_(this);
        }
    }

    @Override
    public InteractionResult m_6071_(Player player, InteractionHand hand) {
        // Only the true owner with an empty hand is handled here. With m_6047_() true it toggles
        // auto mode; otherwise it mounts when m_20160_() is false. Every other case, including the
        // client side, falls through to the parent.
        if (!this.m_9236_().f_46443_) {
            if (this.getTrueOwner() == player) {
                ItemStack itemstack = player.m_21120_(hand);
                if (itemstack.m_41619_()) {
                    if (player.m_6047_()) {
                        this.setAutonomous(!this.isAutonomous());
                        return InteractionResult.SUCCESS;
                    } else if (!this.m_20160_()) {
                        this.doPlayerRide(player);
                        return InteractionResult.SUCCESS;
                    }
                }
            }
        }
        return super.m_6071_(player, hand);
    }

    public double m_6048_() {
        return 1.25D;
    }

    /**
     * Always returns false, whatever the distance, multiplier or source.
     */
    public boolean m_142535_(float distance, float damageMultiplier, DamageSource source) {
        return false;
    }

    @Override
    public void m_8119_() {
        // The mount and rider ticks run before the parent tick, and the code after it sees their
        // results.
        tick(this);
        riderTick(this);
        super.m_8119_();
        if (this.shootingCooldown > 0) {
            --this.shootingCooldown;
        }

        // Hysteresis on squared distance: beyond 8 blocks (64) it shoots, within 4 (16) it stops,
        // and between them the current mode stays. A target 6 away gives 36, so nothing changes.
        // No target, or a dead one, stops shooting.
        if (this.shootingCooldown <= 0 && !this.m_21525_()) {
            LivingEntity target = this.m_5448_();
            if (target != null && target.m_6084_()) {
                double distanceSq = this.m_20280_(target);
                if (distanceSq > 64.0) {
                    this.setShooting(true);
                } else if (distanceSq < 16.0) {
                    this.setShooting(false);
                }
            } else {
                this.setShooting(false);
            }
        }

        this.animateWings();

        // Standing on the ground refills all 8 jumps on every such tick.
        if (this.m_20096_()) {
            this.setEntityOnGround(true);
            this.setRemainingJumps(this.getMaxJumps());
        }

        // While the cooldown runs, the player-jumped flag is cleared on each tick. Once the
        // cooldown reaches 0, the mount-jumping flag is cleared instead.
        if (this.getJumpCooldown() > 0) {
            this.setJumpCooldown(this.getJumpCooldown() - 1);
            this.setPlayerJumped(false);
        } else if (this.getJumpCooldown() == 0) {
            this.setMountJumping(false);
        }

        // The crouch state is read only on the server and reaches the client through synced data,
        // so both sides apply the glide cap below the same way.
        if (!this.m_9236_().f_46443_) {
            if (this.m_146895_() instanceof Player player) {
                this.setPlayerTriedToCrouch(player.m_6144_());
            } else {
                this.setPlayerTriedToCrouch(false);
            }
        }

        // Cap the falling speed so the cockatrice glides, unless the rider is crouching
        AttributeInstance gravity = this.m_21051_(ForgeMod.ENTITY_GRAVITY.get());
        // A downward speed of -0.5 becomes -0.1, with the horizontal parts kept. Speeds at or
        // above -0.1 are left alone, and a crouching rider skips the cap entirely.
        if (gravity != null && !this.playerTriedToCrouch()) {
            double fallSpeed = -0.1D;
            if (this.m_20184_().m_7098_() < fallSpeed) {
                this.m_20334_(this.m_20184_().m_7096_(), fallSpeed, this.m_20184_().m_7094_());
                this.f_19812_ = true;
                this.setEntityOnGround(false);
            }
        }

        // The flap sound plays only in the air once the countdown is at 0. Its pitch is the sum of
        // two random draws, from 0.7–1.0 and 0.0–0.3, so it lands between 0.7 and 1.3. Then the
        // countdown waits 15 ticks.
        if (this.getFlapCooldown() > 0) {
            this.setFlapCooldown(this.getFlapCooldown() - 1);
        } else if (this.getFlapCooldown() == 0 && !this.m_20096_()) {
            this.m_9236_().m_6269_(null, this, AetherSoundEvents.ENTITY_COCKATRICE_FLAP.get(), SoundSource.NEUTRAL, 0.15F, Mth.m_216283_(this.f_19796_, 0.7F, 1.0F) + Mth.m_216283_(this.f_19796_, 0.0F, 0.3F));

            this.setFlapCooldown(15);
        }
    }

    /**
     * setShooting(true) restarts the 10-tick cooldown only when the mob was not already shooting.
     */
    public void m_6504_(LivingEntity living, float distanceFactor) {
        setShooting(true);
        PoisonNeedle needle = new PoisonNeedle(this.m_9236_(), this);
        double dx = living.m_20185_() - this.m_20185_();
        double dy = living.m_20227_(0.75D) - needle.m_20186_();
        double dz = living.m_20189_() - this.m_20189_();
        // The aim is raised by a fifth of the horizontal distance: a target 10 away gets +2. The
        // last argument is 14 − 4 × m_19028_(), e.g. 14 at 0 and 2 at 3.
        double horizontalDistance = Mth.m_14116_((float) (Mth.m_144952_(dx) + Mth.m_144952_(dz)));
        needle.m_6686_(dx, dy + horizontalDistance * 0.2D, dz, 1.0F, 14 - this.m_9236_().m_46791_().m_19028_() * 4);
        // The pitch is 1 divided by a value between 0.8 and 1.2, which gives about 0.83 to 1.25.
        this.m_5496_(AetherSoundEvents.ENTITY_COCKATRICE_SHOOT.get(), 2.0F, 1.0F / (this.f_19796_.m_188501_() * 0.4F + 0.8F));
        this.m_9236_().m_7967_(needle);
    }

    /**
     * In the air the destination value rises 0.45 per tick and is clamped to [0.01, 1], so from 0
     * it goes 0.45, 0.9, 1.0. On the ground both values reset to 0, but rotation still gains 3
     * afterwards, so it ends each ground tick at 3.
     */
    public void animateWings(){
        this.setPrevWingRotation(this.getWingRotation());
        this.setPrevWingDestPos(this.getWingDestPos());
        if (!this.m_20096_()) {
            this.setWingDestPos(this.getWingDestPos() + 0.45F);
            this.setWingDestPos(Math.min(1.0F, Math.max(0.01F, this.getWingDestPos())));
        } else {
            this.setWingDestPos(0.0F);
            this.setWingRotation(0.0F);
        }

        this.setWingRotation(this.getWingRotation() + 3.0F);
    }

    public boolean isEntityOnGround() {
        return this.f_19804_.m_135370_(DATA_ENTITY_ON_GROUND);
    }

    public void setEntityOnGround(boolean onGround) {
        this.f_19804_.m_135381_(DATA_ENTITY_ON_GROUND, onGround);
    }

    @Override
    public int m_8100_() {
        // Returns 14 while airborne; on the ground the parent's value is used.
        return this.m_20096_() ? super.m_8100_() : 14;
    }

    protected SoundEvent m_7515_() {
        return AetherSoundEvents.ENTITY_COCKATRICE_AMBIENT.get();
    }

    protected SoundEvent m_7975_(DamageSource source) {
        return AetherSoundEvents.ENTITY_COCKATRICE_HURT.get();
    }

    protected SoundEvent m_5592_() {
        return AetherSoundEvents.ENTITY_COCKATRICE_DEATH.get();
    }

    public void dismiss() {
        // Particles are spawned on the server only, 20 single-particle bursts at eye height. The
        // removal below runs on both sides.
        if (!this.m_9236_().f_46443_) {
            for (int i = 0; i < 20; i++) {
                ((ServerLevel) this.m_9236_()).m_8767_(ParticleTypes.f_123759_, this.m_20185_(), this.m_20188_(), this.m_20189_(), 1, 0.2D, 0.2D, 0.2D, 0.0D);
            }
        }
        this.m_146870_();
    }
}
