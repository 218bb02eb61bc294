/*
 * A flying summoned ally that drifts at random and fires ZephyrSnowball projectiles at its target.
 * A synced charge counter links the parts: the shoot goal raises it while the target qualifies,
 * plays a sound at 10, fires at 20 and drops it to -40 as a cooldown. The client tick reads the
 * same counter to grow the cloud scale during a charge. A custom move control nudges velocity
 * toward the wanted point in short bursts after testing the path for collisions. The random float
 * goal feeds it new points up to 16 blocks away on each axis.
 */
package com.github.fennerio.common.entities.ally;

import com.aetherteam.aether.client.AetherSoundEvents;
import com.aetherteam.aether.entity.projectile.ZephyrSnowball;

import java.util.EnumSet;

import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.FlyingMob;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class ZephyrServant extends AetherSummoned {
    /**
     * Synced so the client tick can animate it: 0 is idle, 1 to 19 is charging, 20 fires, and
     * negative values are a cooldown that counts up toward 0.
     */
    private static final EntityDataAccessor<Integer> DATA_CHARGE_TIME_ID = SynchedEntityData.m_135353_(ZephyrServant.class, EntityDataSerializers.f_135028_);
    /**
     * The four animation fields below change only in the client branch of the tick and are exposed
     * through getters.
     */
    private int cloudScale;
    private int cloudScaleAdd;
    private float tailRot;
    private float tailRotAdd;
    public ZephyrServant(EntityType<? extends AetherSummoned> type, Level level) {
        super(type, level);
        this.f_21364_ = 0;
        // Replaces the default move control so that MOVE_TO requests go through
        // ZephyrMoveControl's burst movement.
        this.f_21342_ = new ZephyrMoveControl(this);
        this.m_20242_(true);
    }

    @Override
    protected void m_8099_() {
        super.m_8099_();
        // Look and shoot share priority 7; the shoot goal sets no flags, so it never competes with
        // the look goal for LOOK.
        this.f_21345_.m_25352_(5, new RandomFloatAroundGoal(this));
        this.f_21345_.m_25352_(7, new ZephyrLookGoal(this));
        this.f_21345_.m_25352_(7, new ZephyrShootSnowballGoal(this));
    }

    public static AttributeSupplier.Builder setCustomAttributes() {
        return FlyingMob.m_21552_().m_22268_(Attributes.f_22276_, 5.0D).m_22268_(Attributes.f_22277_, 50.0D);
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(DATA_CHARGE_TIME_ID, 0);
    }

    public boolean m_142535_(float distance, float damageMultiplier, DamageSource source) {
        return false;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();

        // Client-side animation state for the charge cloud and tail
        if (this.m_9236_().f_46443_) {

            // The increments are applied before new ones are chosen, so any change takes effect
            // one tick later.
            this.cloudScale += this.cloudScaleAdd;
            this.tailRot += this.tailRotAdd;

            // The cloud grows by 1 per tick only while the charge is 1 to 19; at 0, 20 or any
            // negative value it snaps back to 0, so it resets as soon as a shot drops the charge
            // to -40.
            if (this.getChargeTime() < 20 && this.getChargeTime() > 0) {
                this.cloudScaleAdd = 1;
            } else {
                this.cloudScaleAdd = 0;
                this.cloudScale = 0;
            }

            this.tailRotAdd = 0.015F;

            // Wraps the rotation once it passes 2π; at 0.015 per tick, a full turn takes about 419
            // ticks.
            if (this.tailRot >= (float) (Math.PI * 2F)) {
                this.tailRot -= (float) (Math.PI * 2F);
            }
        }
    }

    public int getChargeTime() {
        return this.f_19804_.m_135370_(DATA_CHARGE_TIME_ID);
    }

    public void setChargeTime(int chargeTime) {
        this.f_19804_.m_135381_(DATA_CHARGE_TIME_ID, chargeTime);
    }

    public int getCloudScale() {
        return this.cloudScale;
    }

    public int getCloudScaleAdd() {
        return this.cloudScaleAdd;
    }

    public float getTailRot() {
        return this.tailRot;
    }

    public float getTailRotAdd() {
        return this.tailRotAdd;
    }

    @Override
    protected SoundEvent m_7515_() {
        return AetherSoundEvents.ENTITY_ZEPHYR_AMBIENT.get();
    }

    @Override
    protected SoundEvent m_7975_(DamageSource damageSource) {
        return AetherSoundEvents.ENTITY_ZEPHYR_HURT.get();
    }

    @Override
    protected SoundEvent m_5592_() {
        return AetherSoundEvents.ENTITY_ZEPHYR_DEATH.get();
    }

    @Override
    protected float m_6121_() {
        // Also passed as the second argument of both sound calls in the shoot goal.
        return 3.0F;
    }

    @Override
    public boolean m_6785_(double distanceToClosestPlayer) {
        return false;
    }

    protected static class ZephyrMoveControl extends MoveControl {
        private final ZephyrServant zephyr;

        private int floatDuration;

        public ZephyrMoveControl(ZephyrServant zephyr) {
            super(zephyr);
            this.zephyr = zephyr;
        }

        /**
         * Acts only for MOVE_TO. The post-decrement fires a burst when the counter was 0 or less:
         * 0 becomes -1, then adding 2 to 6 leaves 1 to 5, so the next burst comes 2 to 6 ticks
         * later.
         */
        public void m_8126_() {
            if (this.f_24981_ == MoveControl.Operation.MOVE_TO) {

                if (this.floatDuration-- <= 0) {
                    this.floatDuration += this.zephyr.m_217043_().m_188503_(5) + 2;

                    // The offset from the current position to the wanted point gives the distance,
                    // then it is normalised to a one-block step.
                    Vec3 vec3d = new Vec3(this.m_25000_() - this.zephyr.m_20185_(), this.m_25001_() - this.zephyr.m_20186_(), this.m_25002_() - this.zephyr.m_20189_());

                    double distance = vec3d.m_82553_();

                    vec3d = vec3d.m_82541_();

                    // The distance becomes an int step count for the path check. If the path is
                    // clear, a tenth of the unit vector is added to velocity; otherwise the
                    // operation switches to WAIT and movement stops until a new point is set.
                    if (this.canReach(vec3d, Mth.m_14165_(distance))) {
                        this.zephyr.m_20256_(this.zephyr.m_20184_().m_82549_(vec3d.m_82490_(0.1D)));
                    } else {
                        this.f_24981_ = MoveControl.Operation.WAIT;
                    }
                }

            }
        }

        // Steps the bounding box along the path and checks each step for collisions
        private boolean canReach(Vec3 step, int steps) {
            // Starts from the current box and shifts it one unit step per pass; because the loop
            // starts at 1, a step count of 1 or less checks nothing and returns true.
            AABB axisalignedbb = this.zephyr.m_20191_();

            for (int i = 1; i < steps; ++i) {
                axisalignedbb = axisalignedbb.m_82383_(step);

                // The first shifted box that fails the level check ends the search with false.
                if (!this.zephyr.m_9236_().m_45756_(this.zephyr, axisalignedbb)) {
                    return false;
                }
            }

            return true;
        }
    }

    protected static class ZephyrLookGoal extends Goal {
        private final ZephyrServant zephyr;

        public ZephyrLookGoal(ZephyrServant zephyr) {
            this.zephyr = zephyr;
            this.m_7021_(EnumSet.of(Goal.Flag.LOOK));
        }

        public boolean m_8036_() {
            // Always eligible, so the facing logic runs on every tick that the goal selector
            // grants LOOK.
            return true;
        }

        public void m_8037_() {
            // With no target, yaw follows the horizontal velocity (atan2 of x and z, negated, in
            // degrees) and the other rotation field copies it. With a target under 4096 squared
            // distance (64 blocks) it faces the target, and beyond that nothing changes.
            if (this.zephyr.m_5448_() == null) {
                Vec3 vec3d = this.zephyr.m_20184_();

                this.zephyr.m_146922_(-((float) Mth.m_14136_(vec3d.f_82479_, vec3d.f_82481_)) * (180F / (float) Math.PI));
                this.zephyr.f_20883_ = this.zephyr.m_146908_();
            } else {
                LivingEntity livingEntity = this.zephyr.m_5448_();

                if (livingEntity.m_20280_(this.zephyr) < 4096D) {
                    double dx = livingEntity.m_20185_() - this.zephyr.m_20185_();
                    double dz = livingEntity.m_20189_() - this.zephyr.m_20189_();

                    this.zephyr.m_146922_(-((float) Mth.m_14136_(dx, dz)) * (180F / (float) Math.PI));
                    this.zephyr.m_5616_(this.zephyr.m_146908_());
                }
            }
        }
    }

    protected static class ZephyrShootSnowballGoal extends Goal {
        private final ZephyrServant zephyr;

        public ZephyrShootSnowballGoal(ZephyrServant zephyr) {
            this.zephyr = zephyr;
        }

        public boolean m_8036_() {
            // Runs only while a target exists; start and stop both zero the charge, so a new
            // engagement starts fresh and losing the target clears any cooldown.
            return this.zephyr.m_5448_() != null;
        }

        public void m_8056_() {
            this.zephyr.setChargeTime(0);
        }

        public void m_8041_() {
            this.zephyr.setChargeTime(0);
        }

        public void m_8037_() {
            LivingEntity livingEntity = this.zephyr.m_5448_();
            if (livingEntity != null) {
                if (livingEntity.m_20280_(this.zephyr) < 1600.0D && this.zephyr.m_142582_(livingEntity)) {
                    Level level = this.zephyr.m_9236_();
                    // Counting up from -40 after a shot, 60 qualifying ticks pass before the next
                    // one fires at 20.
                    this.zephyr.setChargeTime(this.zephyr.getChargeTime() + 1);
                    if (this.zephyr.getChargeTime() == 10) {
                        // At charge 10 the ambient sound plays at volume 3.0, with the pitch
                        // randomised to between 0.8 and 1.2.
                        if (this.zephyr.m_7515_() != null) {
                            this.zephyr.m_5496_(this.zephyr.m_7515_(), this.zephyr.m_6121_(), (level.f_46441_.m_188501_() - level.f_46441_.m_188501_()) * 0.2F + 1.0F);
                        }
                    } else if (this.zephyr.getChargeTime() == 20) {
                        Vec3 look = this.zephyr.m_20252_(1.0F);

                        // The aim runs from a muzzle point 4 blocks ahead along the look X and Z
                        // to the target, and Y compares the two mid-height points, offset by 0.5.
                        double accelX = livingEntity.m_20185_() - (this.zephyr.m_20185_() + look.f_82479_ * 4.0D);
                        double accelY = livingEntity.m_20227_(0.5D) - (0.5D + this.zephyr.m_20227_(0.5D));
                        double accelZ = livingEntity.m_20189_() - (this.zephyr.m_20189_() + look.f_82481_ * 4.0D);

                        this.zephyr.m_5496_(AetherSoundEvents.ENTITY_ZEPHYR_SHOOT.get(), this.zephyr.m_6121_(), (level.f_46441_.m_188501_() - level.f_46441_.m_188501_()) * 0.2F + 1.0F);

                        ZephyrSnowball zephyrSnowball = new ZephyrSnowball(level, this.zephyr, accelX, accelY, accelZ);
                        // Spawns at the same muzzle point used for the aim, so the vector starts
                        // where the snowball does.
                        zephyrSnowball.m_6034_(this.zephyr.m_20185_() + look.f_82479_ * 4.0D, this.zephyr.m_20227_(0.5D) + 0.5D, this.zephyr.m_20189_() + look.f_82481_ * 4.0D);
                        level.m_7967_(zephyrSnowball);

                        // Negative charge time acts as a cooldown before the next shot
                        this.zephyr.setChargeTime(-40);
                    }
                } else if (this.zephyr.getChargeTime() > 0) {
                    // When the target is out of range or fails the second check, a positive charge
                    // decays by 1 per tick, so a partial charge unwinds while a negative cooldown
                    // stays frozen.
                    this.zephyr.setChargeTime(this.zephyr.getChargeTime() - 1);
                }
            }
        }
    }

    protected static class RandomFloatAroundGoal extends Goal {
        private final ZephyrServant zephyr;

        public RandomFloatAroundGoal(ZephyrServant zephyr) {
            this.zephyr = zephyr;
            this.m_7021_(EnumSet.of(Goal.Flag.MOVE));
        }

        public boolean m_8036_() {
            // A new wander starts when the move control's check fails, or when the wanted point is
            // under 1 block away or beyond 3600 squared distance (60 blocks).
            MoveControl moveControl = this.zephyr.m_21566_();
            if (!moveControl.m_24995_()) {
                return true;
            } else {
                double dx = moveControl.m_25000_() - this.zephyr.m_20185_();
                double dy = moveControl.m_25001_() - this.zephyr.m_20186_();
                double dz = moveControl.m_25002_() - this.zephyr.m_20189_();
                double distanceSq = dx * dx + dy * dy + dz * dz;
                return distanceSq < 1.0D || distanceSq > 3600.0D;
            }
        }

        public boolean m_8045_() {
            // Never continues, so each activation just picks a point in start and leaves the
            // moving to the move control.
            return false;
        }

        public void m_8056_() {
            RandomSource random = this.zephyr.m_217043_();
            // Each axis offset is uniform in [-16, 16); for example, a random value of 0.75 gives
            // +8 blocks.
            double x = this.zephyr.m_20185_() + (random.m_188501_() * 2.0F - 1.0F) * 16.0F;
            double y = this.zephyr.m_20186_() + (random.m_188501_() * 2.0F - 1.0F) * 16.0F;
            double z = this.zephyr.m_20189_() + (random.m_188501_() * 2.0F - 1.0F) * 16.0F;
            this.zephyr.m_21566_().m_6849_(x, y, z, 1.0D);
        }
    }
}
