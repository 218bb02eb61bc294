/*
 * Implements a summoned ally that hovers without gravity, slides in straight lines toward a
 * target, hurts and flings whatever it touches and breaks blocks in its path. Its goals read and
 * write the state kept here: move direction, move delay, optional target point and attack
 * cooldown. The server AI step counts the delay and the cooldown down. The default move control is
 * swapped for one that does nothing, so motion comes only from velocity that goals set. Most hits
 * need a pickaxe-like weapon, and a successful hit tilts the body through three synced hurt-angle
 * values.
 */
package com.github.fennerio.common.entities.ally;

import com.aetherteam.aether.AetherTags;
import com.aetherteam.aether.client.AetherSoundEvents;
import com.github.fennerio.Config;
import com.github.fennerio.common.effects.GoetyAetherEffects;
import com.github.fennerio.common.entities.ai.AvoidObstaclesGoal;
import com.github.fennerio.common.entities.ai.BackOffAfterAttackGoal;
import com.github.fennerio.common.entities.ai.SetPathUpOrDownGoal;
import com.github.fennerio.common.entities.ai.SliderMoveGoal;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Vec3i;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.util.Mth;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraftforge.common.Tags;
import net.minecraftforge.common.ToolActions;
import net.minecraftforge.event.ForgeEventFactory;

public class Slider extends AetherSummoned {
    /**
     * Synced floats: an overall tilt amount plus X and Z signs. The hurt handler sets them on the
     * server, and the getters expose them.
     */
    private static final EntityDataAccessor<Float> DATA_HURT_ANGLE_ID = SynchedEntityData.m_135353_(Slider.class, EntityDataSerializers.f_135029_);
    private static final EntityDataAccessor<Float> DATA_HURT_ANGLE_X_ID = SynchedEntityData.m_135353_(Slider.class, EntityDataSerializers.f_135029_);
    private static final EntityDataAccessor<Float> DATA_HURT_ANGLE_Z_ID = SynchedEntityData.m_135353_(Slider.class, EntityDataSerializers.f_135029_);
    @Nullable
    private Direction moveDirection = null;
    /**
     * Ticks to wait before the next slide may start; m_8024_ lowers it by one per call and stops
     * at zero.
     */
    private int moveDelay = this.calculateMoveDelay();
    @Nullable
    private Vec3 targetPoint = null;
    /**
     * CollideGoal sets this to 20 after a hit. While it is above zero, that goal runs only if the
     * slider moves fast enough.
     */
    private int attackCooldown = 0;

    public Slider(EntityType<? extends Slider> type, Level level) {
        super(type, level);
        // The replacement control's tick is empty, so no steering overwrites the velocity that
        // goals assign.
        this.f_21342_ = new Slider.BlankMoveControl(this);
        this.f_21364_ = 0;
        // Keeps it hovering; m_20068_ also always returns true.
        this.m_20242_(true);
        // Yaw and pitch are pinned at zero, and m_146908_ keeps reporting a yaw of 0.
        this.m_146922_(0.0F);
        this.m_146926_(0.0F);
    }

    @Override
    protected void m_8099_() {
        super.m_8099_();
        // Lower numbers take precedence: collision checks first, then crushing, backing off,
        // vertical pathing, obstacle avoidance and finally the slide itself.
        this.f_21345_.m_25352_(1, new Slider.CollideGoal(this));
        this.f_21345_.m_25352_(2, new Slider.CrushGoal(this));
        this.f_21345_.m_25352_(3, new BackOffAfterAttackGoal(this));
        this.f_21345_.m_25352_(4, new SetPathUpOrDownGoal(this));
        this.f_21345_.m_25352_(5, new AvoidObstaclesGoal(this));
        this.f_21345_.m_25352_(6, new SliderMoveGoal(this));
    }

    public void followGoal() {
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(DATA_HURT_ANGLE_ID, 0.0F);
        this.f_19804_.m_135372_(DATA_HURT_ANGLE_X_ID, 0.0F);
        this.f_19804_.m_135372_(DATA_HURT_ANGLE_Z_ID, 0.0F);
    }

    public static AttributeSupplier.Builder setCustomAttributes() {
        // Base values: 400 health, 64 follow range, 6 attack damage and full knockback resistance.
        // Health and damage are replaced from config when the mob spawns.
        return Mob.m_21552_().m_22268_(Attributes.f_22276_, 400.0D).m_22268_(Attributes.f_22277_, 64.0D).m_22268_(Attributes.f_22281_, 6.0D).m_22268_(Attributes.f_22278_, 1.0D);
    }

    @Override
    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType spawnType, @Nullable SpawnGroupData spawnGroupData, @Nullable CompoundTag tag) {
        super.m_6518_(level, difficulty, spawnType, spawnGroupData, tag);
        // Config values override the base attributes, and health is then refilled to the new
        // maximum. For example, a config maximum of 600 starts the slider at 600 instead of 400.
        this.m_21051_(Attributes.f_22276_).m_22100_(Config.SLIDER_MAX_HEALTH.get());
        this.m_21051_(Attributes.f_22281_).m_22100_(Config.SLIDER_ATTACK_DAMAGE.get());
        this.m_21153_(this.m_21233_());
        return spawnGroupData;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // Runs every tick; breakBlocks itself returns early on the client or when mob griefing is
        // denied.
        this.breakBlocks();
        LivingEntity target = this.m_5448_();
        if (target instanceof Player player) {
            // Player targets in creative or spectator mode are dropped.
            if (player.m_7500_() || player.m_5833_()) {
                this.m_6710_(null);
            }
        }

    }

    @Override
    public void m_8024_() {
        super.m_8024_();
        if (this.moveDelay > 0) {
            --this.moveDelay;
        }

        if (this.attackCooldown > 0) {
            --this.attackCooldown;
        }

    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // Damage types in this tag go straight to normal handling and skip the weapon rules below.
        if (source.m_269533_(DamageTypeTags.f_268738_)) {
            return super.m_6469_(source, amount);
        } else if (this.m_9236_().f_46443_) {
            return false;
        } else {
            // The rules branch on the direct source entity: a living attacker, a projectile, or
            // neither.
            Entity entity = source.m_7640_();
            if (entity instanceof LivingEntity attacker) {
                if (this.canDamage(attacker)) {
                    if (super.m_6469_(source, amount)) {
                        // A successful hit keeps 75% of the current velocity.
                        this.m_20256_(this.m_20184_().m_82490_(0.75D));
                        // Tilt away from the attacker along the axis with the larger offset
                        double absDx = Math.abs(this.m_20182_().m_7096_() - attacker.m_20182_().m_7096_());
                        double absDz = Math.abs(this.m_20182_().m_7094_() - attacker.m_20182_().m_7094_());
                        // Example: slider at x=10, attacker at x=7, and z values 1 apart. absDx 3
                        // beats absDz 1, so the Z angle is set, and it becomes -1 because the
                        // slider's x is larger.
                        if (absDx > absDz) {
                            this.setHurtAngleZ(1.0F);
                            this.setHurtAngleX(0.0F);
                            if (this.m_20182_().m_7096_() > attacker.m_20182_().m_7096_()) {
                                this.setHurtAngleZ(-1.0F);
                            }
                        } else {
                            this.setHurtAngleX(1.0F);
                            this.setHurtAngleZ(0.0F);
                            if (this.m_20182_().m_7094_() > attacker.m_20182_().m_7094_()) {
                                this.setHurtAngleX(-1.0F);
                            }
                        }
                        // Uses health after the hit, so the tilt grows as health drops. At 400
                        // health it is 0.7 - 400/875 ≈ 0.243; at 100 it is ≈ 0.586.
                        this.setHurtAngle(0.7F - this.m_21223_() / 875.0F);
                        return true;
                    } else {
                        return false;
                    }
                } else {
                    if (attacker instanceof Player player) {
                        // Only players get a notice, shown as an overlay message, when their
                        // weapon can't hurt the slider.
                        player.m_5661_(Component.m_237115_("gui.aether.slider.message.attack.invalid"), true);
                        return false;
                    } else {
                        return false;
                    }
                }
            } else if (entity instanceof Projectile projectile) {
                // The projectile's owner is tested with the same weapon rule. Only the tilt amount
                // changes, so the X/Z signs from the last melee hit remain.
                if (projectile.m_19749_() instanceof LivingEntity livingOwner) {
                    if (this.canDamage(livingOwner)) {
                        if (super.m_6469_(source, amount)) {
                            this.m_20256_(this.m_20184_().m_82490_(0.75D));
                            this.setHurtAngle(0.7F - this.m_21223_() / 875.0F);
                            return true;
                        } else {
                            return false;
                        }
                    } else {
                        return false;
                    }
                } else {
                    // A projectile without a living owner deals a tenth of its damage, e.g. 8
                    // becomes 0.8.
                    return super.m_6469_(source, amount * 0.1F);
                }
            } else if (entity instanceof LivingEntity) {
                return super.m_6469_(source, amount * 0.1F);
            } else {
                // With no direct entity, the hit is ignored.
                return false;
            }
        }
    }

    /**
     * Damage is allowed if the attacker has the pickaxe-attack effect, if its main-hand item can
     * dig like a pickaxe or is in the slider-damaging tag, or if its entity type is in the bosses
     * tag.
     */
    private boolean canDamage(LivingEntity attacker) {
        if (attacker.m_21023_(GoetyAetherEffects.PICKAXE_ATTACK.get())) {
            return true;
        } else {
            ItemStack stack = attacker.m_21205_();
            if (!stack.canPerformAction(ToolActions.PICKAXE_DIG) && !stack.m_204117_(AetherTags.Items.SLIDER_DAMAGING_ITEMS)) {
                return attacker.m_6095_().m_204039_(Tags.EntityTypes.BOSSES);
            } else {
                return true;
            }
        }
    }

    @Override
    public void m_6667_(DamageSource source) {
        // Particles are spawned before the normal death handling runs.
        this.explode();
        super.m_6667_(source);
    }

    private void explode() {
        // 16 particles when health is at or below zero (the usual case on death), otherwise 48.
        // Each particle is offset up to ±1.5 on each axis around a point 1.75 above the box top.
        for (int i = 0; i < (this.m_21223_() <= 0.0F ? 16 : 48); ++i) {
            double x = this.m_20182_().m_7096_() + (this.f_19796_.m_188500_() - this.f_19796_.m_188500_()) * 1.5D;
            double y = this.m_20191_().f_82292_ + 1.75D + (this.f_19796_.m_188500_() - this.f_19796_.m_188500_()) * 1.5D;
            double z = this.m_20182_().m_7094_() + (this.f_19796_.m_188500_() - this.f_19796_.m_188500_()) * 1.5D;
            this.m_9236_().m_7106_(ParticleTypes.f_123744_, x, y, z, 0.0D, 0.0D, 0.0D);
        }

    }

    /**
     * Left empty, so knockback never moves it.
     */
    public void m_147240_(double strength, double x, double z) {
    }

    public boolean m_6094_() {
        return false;
    }

    public boolean m_20068_() {
        return true;
    }

    protected SoundEvent m_7515_() {
        return AetherSoundEvents.ENTITY_SLIDER_AMBIENT.get();
    }

    protected SoundEvent m_7975_(DamageSource damageSourceIn) {
        return AetherSoundEvents.ENTITY_SLIDER_HURT.get();
    }

    protected SoundEvent m_5592_() {
        return AetherSoundEvents.ENTITY_SLIDER_DEATH.get();
    }

    public SoundSource m_5720_() {
        return SoundSource.HOSTILE;
    }

    public boolean m_6128_() {
        return true;
    }

    public boolean m_21532_() {
        return true;
    }

    public float getHurtAngleX() {
        return this.f_19804_.m_135370_(DATA_HURT_ANGLE_X_ID);
    }

    public void setHurtAngleX(float hurtAngleX) {
        this.f_19804_.m_135381_(DATA_HURT_ANGLE_X_ID, hurtAngleX);
    }

    public float getHurtAngleZ() {
        return this.f_19804_.m_135370_(DATA_HURT_ANGLE_Z_ID);
    }

    public void setHurtAngleZ(float hurtAngleZ) {
        this.f_19804_.m_135381_(DATA_HURT_ANGLE_Z_ID, hurtAngleZ);
    }

    public float getHurtAngle() {
        return this.f_19804_.m_135370_(DATA_HURT_ANGLE_ID);
    }

    public void setHurtAngle(float hurtAngle) {
        this.f_19804_.m_135381_(DATA_HURT_ANGLE_ID, hurtAngle);
    }

    @Nullable
    public Direction getMoveDirection() {
        return this.moveDirection;
    }

    public void setMoveDirection(@Nullable Direction moveDirection) {
        this.moveDirection = moveDirection;
    }

    public int getMoveDelay() {
        return this.moveDelay;
    }

    public void setMoveDelay(int moveDelay) {
        this.moveDelay = moveDelay;
    }

    /**
     * Returns the explicit point if one is set, otherwise the target's position, and null if
     * neither exists.
     */
    @Nullable
    public Vec3 findTargetPoint() {
        Vec3 pos = this.targetPoint;
        if (pos != null) {
            return pos;
        } else {
            LivingEntity target = this.m_5448_();
            return target == null ? null : target.m_20182_();
        }
    }

    @Nullable
    public Vec3 getTargetPoint() {
        return this.targetPoint;
    }

    public void setTargetPoint(@Nullable Vec3 targetPoint) {
        this.targetPoint = targetPoint;
    }

    public int attackCooldown() {
        return this.attackCooldown;
    }

    public void setAttackCooldown(int attackCooldown) {
        this.attackCooldown = attackCooldown;
    }

    public int calculateMoveDelay() {
        // m_188503_(n) returns 0 to n-1, so critical delays range 1–10 ticks and normal ones 2–15.
        return this.isCritical() ? 1 + this.f_19796_.m_188503_(10) : 2 + this.f_19796_.m_188503_(14);
    }

    @Override
    public InteractionResult m_6071_(Player player, InteractionHand hand) {
        return super.m_6071_(player, hand);
    }

    /**
     * Picks the dominant axis. Y must be strictly larger than both others, and an X/Z tie goes to
     * Z. Example: (3, 1, -3) gives NORTH, and a zero vector also gives NORTH.
     */
    public static Direction calculateDirection(double x, double y, double z) {
        double absX = Math.abs(x);
        double absY = Math.abs(y);
        double absZ = Math.abs(z);
        if (absY > absX && absY > absZ) {
            return y > 0.0D ? Direction.UP : Direction.DOWN;
        } else if (absX > absZ) {
            return x > 0.0D ? Direction.EAST : Direction.WEST;
        } else {
            return z > 0.0D ? Direction.SOUTH : Direction.NORTH;
        }
    }

    /**
     * Builds a one-block-thick slab flush against the chosen face. Any direction not matched
     * above, meaning WEST, extends toward negative x. Example: x from 0 to 2 with EAST gives x
     * from 2 to 3.
     */
    public static AABB calculateAdjacentBox(AABB box, Direction direction) {
        double minX = box.f_82288_;
        double minY = box.f_82289_;
        double minZ = box.f_82290_;
        double maxX = box.f_82291_;
        double maxY = box.f_82292_;
        double maxZ = box.f_82293_;
        if (direction == Direction.UP) {
            minY = maxY;
            maxY += 1.0D;
        } else if (direction == Direction.DOWN) {
            maxY = minY;
            minY -= 1.0D;
        } else if (direction == Direction.NORTH) {
            maxZ = minZ;
            minZ -= 1.0D;
        } else if (direction == Direction.SOUTH) {
            minZ = maxZ;
            maxZ += 1.0D;
        } else if (direction == Direction.EAST) {
            minX = maxX;
            maxX += 1.0D;
        } else {
            maxX = minX;
            minX -= 1.0D;
        }

        return new AABB(minX, minY, minZ, maxX, maxY, maxZ);
    }

    public float getVelocityIncrease() {
        // Acceleration per step falls as health rises. At 400 health (normal) it is 0.035 -
        // 400/30000 ≈ 0.0217; at 100 (critical) it is 0.045 - 0.01 = 0.035; at 50 it is 0.04.
        return this.isCritical() ? 0.045F - this.m_21223_() / 10000.0F : 0.035F - this.m_21223_() / 30000.0F;
    }

    public float getMaxVelocity() {
        return 1.5F;
    }

    public boolean isCritical() {
        // At 100 health or below, shorter move delays and the critical acceleration formula apply.
        return this.m_21223_() <= 100.0F;
    }

    public SoundEvent getCollideSound() {
        return AetherSoundEvents.ENTITY_SLIDER_COLLIDE.get();
    }

    public SoundEvent getMoveSound() {
        return AetherSoundEvents.ENTITY_SLIDER_MOVE.get();
    }

    public void dismiss() {
        // Particles are sent only from the server level; removal on the next line happens on both
        // sides.
        if (!this.m_9236_().f_46443_) {
            for (int i = 0; i < 20; ++i) {
                ((ServerLevel) this.m_9236_()).m_8767_(ParticleTypes.f_123759_, this.m_20185_(), this.m_20188_(), this.m_20189_(), 1, 0.2D, 0.2D, 0.2D, 0.0D);
            }
        }

        this.m_146870_();
    }

    public boolean m_6060_() {
        return false;
    }

    public boolean m_5825_() {
        return true;
    }

    @Override
    public float m_146908_() {
        return 0.0F;
    }

    public float m_213816_() {
        return 0.0F;
    }

    @Override
    public void m_7380_(CompoundTag compound) {
        super.m_7380_(compound);

    }

    private void breakBlocks() {
        // Block breaking is server-only and honours the mob griefing event.
        if (!this.m_9236_().f_46443_ && ForgeEventFactory.getMobGriefingEvent(this.m_9236_(), this)) {
            Direction direction = this.getMoveDirection();
            // With no active slide, it aims at the target point using the same dominant-axis rule
            // as the movement code.
            if (direction == null && this.targetPoint != null) {
                direction = calculateDirection(this.targetPoint.f_82479_ - this.m_20185_(), this.targetPoint.f_82480_ - this.m_20186_(), this.targetPoint.f_82481_ - this.m_20189_());
            }

            if (direction != null) {
                // Check the blocks ahead first, then the ones the slider occupies
                for (int i = 0; i < 2; ++i) {
                    // First pass offsets by the direction's unit vector; second pass uses the zero
                    // vector.
                    Vec3i vector = i == 0 ? direction.m_122436_() : Vec3i.f_123288_;
                    // Eye-level and feet-level blocks are checked, upper first. Because of the
                    // else-if, each pass breaks at most one block, so at most two break per tick.
                    BlockPos upperPosition = BlockPos.m_274446_(this.m_146892_()).m_121955_(vector);
                    BlockPos lowerPosition = this.m_20183_().m_121955_(vector);
                    BlockState upperState = this.m_9236_().m_8055_(upperPosition);
                    BlockState lowerState = this.m_9236_().m_8055_(lowerPosition);
                    // Besides passing isBreakable, the block needs an empty collision shape or
                    // must fail the second state test.
                    if (this.isBreakable(upperState) && (upperState.m_60812_(this.m_9236_(), upperPosition).equals(Shapes.m_83040_()) || !upperState.m_60796_(this.m_9236_(), upperPosition))) {
                        this.m_9236_().m_46953_(upperPosition, true, this);
                        // The arm swing plays whenever a block is destroyed.
                        this.m_6674_(InteractionHand.MAIN_HAND);
                    } else if (this.isBreakable(lowerState) && (lowerState.m_60812_(this.m_9236_(), lowerPosition).equals(Shapes.m_83040_()) || !lowerState.m_60796_(this.m_9236_(), lowerPosition))) {
                        this.m_9236_().m_46953_(lowerPosition, true, this);
                        this.m_6674_(InteractionHand.MAIN_HAND);
                    }
                }

            }
        }
    }

    /**
     * Air is excluded, and hardness must be at least 0 and below 100, so negative-hardness blocks
     * are kept. Hardness is read at the slider's own position, not the block's.
     */
    private boolean isBreakable(BlockState blockState) {
        return !blockState.m_60795_() && blockState.m_60800_(this.m_9236_(), this.m_20183_()) >= 0.0F && blockState.m_60800_(this.m_9236_(), this.m_20183_()) < 100.0F;
    }

    @Override
    public void m_7378_(CompoundTag compound) {
        super.m_7378_(compound);
    }

    static class BlankMoveControl extends MoveControl {
        public BlankMoveControl(Mob mob) {
            super(mob);
        }

        public void m_8126_() {
        }
    }

    public class CollideGoal extends Goal {
        private final Slider slider;

        public CollideGoal(Slider slider) {
            this.slider = slider;
        }

        /**
         * Runs while alive when the cooldown has ended or when squared speed exceeds 0.08, about
         * 0.28 blocks per tick. A fast slide therefore hits again even during cooldown.
         */
        public boolean m_8036_() {
            if (this.slider.m_21224_()) {
                return false;
            } else {
                return this.slider.attackCooldown() <= 0 || this.slider.m_20184_().m_82556_() > 0.08;
            }
        }

        public void m_8037_() {
            // The bounding box is widened by 0.1 on every side so entities that only touch the
            // slider are found.
            Vec3 min = new Vec3(this.slider.m_20191_().f_82288_ - 0.1D, this.slider.m_20191_().f_82289_ - 0.1D, this.slider.m_20191_().f_82290_ - 0.1D);
            Vec3 max = new Vec3(this.slider.m_20191_().f_82291_ + 0.1D, this.slider.m_20191_().f_82292_ + 0.1D, this.slider.m_20191_().f_82293_ + 0.1D);
            AABB collisionBounds = new AABB(min, max);

            for (Entity entity : slider.m_9236_().m_45933_(slider, collisionBounds)) {
                if (entity instanceof LivingEntity living && !(entity instanceof Slider)) {
                    // Everything below happens only when the attack damage is accepted or a
                    // shield blocks it.
                    if (living.m_6469_(slider.m_269291_().m_269333_(slider), (float) slider.m_21133_(Attributes.f_22281_)) || living.m_21254_()) {
                        // A blocking player's shield gets a 100-tick item cooldown, the player's
                        // use state is updated, and an entity event is broadcast.
                        if (living instanceof Player player && player.m_21254_()) {
                            player.m_36335_().m_41524_(Items.f_42740_, 100);
                            player.m_36384_(true);
                            slider.m_9236_().m_7605_(player, (byte) 30);
                        }

                        // Horizontal velocity is multiplied by 4 and 0.25 is added upward,
                        // flinging the victim.
                        entity.m_20256_(entity.m_20184_().m_82542_(4.0D, 1.0D, 4.0D).m_82520_(0.0D, 0.25D, 0.0D));
                        // After a hit, the slider waits a new delay, starts a 20-tick cooldown,
                        // clears its direction and stops. The sound pitch 1/(r*0.2+0.9) lies
                        // between about 0.91 and 1.11.
                        this.slider.setMoveDelay(this.slider.calculateMoveDelay());
                        this.slider.setAttackCooldown(20);
                        this.slider.setMoveDirection(null);
                        this.slider.m_5496_(this.slider.getCollideSound(), 2.5F, 1.0F / (this.slider.m_217043_().m_188501_() * 0.2F + 0.9F));
                        this.slider.m_20256_(Vec3.f_82478_);
                    }
                } else {
                    if (entity instanceof Player player) {
                        if (!player.m_7500_()) {
                        }
                    } else if (!(entity instanceof Slider)) {
                        // Non-living entities other than sliders are flung the same way but take
                        // no damage.
                        entity.m_20256_(entity.m_20184_().m_82542_(4.0D, 1.0D, 4.0D).m_82520_(0.0D, 0.25D, 0.0D));
                    }
                }
            }

        }

        /**
         * Requests an update every game tick so contact is never missed.
         */
        public boolean m_183429_() {
            return true;
        }
    }

    public class CrushGoal extends Goal {
        private final Slider slider;

        public CrushGoal(Slider slider) {
            this.slider = slider;
        }

        /**
         * Starts only with a target, and only when the slider has collided horizontally or
         * vertically or when breakable blocks lie between it and the target.
         */
        public boolean m_8036_() {
            if (this.slider.m_5448_() == null) {
                return false;
            } else {
                return this.slider.f_19862_ || this.slider.f_19863_ || this.blocksBetween();
            }
        }

        /**
         * Never continues, so each activation is one burst of work in m_8056_.
         */
        public boolean m_8045_() {
            return false;
        }

        public void m_8056_() {
            // One-element array so the lambda below can set the flag.
            boolean[] crushed = new boolean[1];
            // Every block overlapping the box grown by 0.2 is broken when griefing is allowed, and
            // each break sends a level event carrying the block's state id.
            AABB crushBox = this.slider.m_20191_().m_82400_(0.2D);
            boolean griefing = ForgeEventFactory.getMobGriefingEvent(this.slider.m_9236_(), this.slider);
            BlockPos.m_121976_(Mth.m_14107_(crushBox.f_82288_), Mth.m_14107_(crushBox.f_82289_), Mth.m_14107_(crushBox.f_82290_), Mth.m_14107_(crushBox.f_82291_), Mth.m_14107_(crushBox.f_82292_), Mth.m_14107_(crushBox.f_82293_)).forEach((pos) -> {
                BlockState blockState = this.slider.m_9236_().m_8055_(pos);
                if (griefing && this.isBreakable(blockState)) {
                    this.slider.m_9236_().m_46953_(pos, true, this.slider);
                    this.slider.m_9236_().m_46796_(2001, pos, Block.m_49956_(blockState));
                    crushed[0] = true;
                }

            });
            if (crushed[0]) {
                this.slider.m_5496_(this.slider.getCollideSound(), 2.5F, 1.0F / (this.slider.m_217043_().m_188501_() * 0.2F + 0.9F));
            }

            // The delay is reset and the slider stops only when something broke or it is colliding.
            if (crushed[0] || this.slider.f_19862_ || this.slider.f_19863_) {
                this.slider.setMoveDelay(this.slider.calculateMoveDelay());
                this.slider.m_20256_(Vec3.f_82478_);
            }
        }

        /**
         * Scans the whole axis-aligned box between the two block positions, inclusive. Offsets of
         * 10, 5 and 10 mean 11×6×11 = 726 lookups. It returns on the first breakable block.
         */
        private boolean blocksBetween() {
            LivingEntity target = this.slider.m_5448_();
            if (target == null) {
                return false;
            } else {
                BlockPos start = BlockPos.m_274446_(this.slider.m_20182_());
                BlockPos end = BlockPos.m_274446_(target.m_20182_());

                for (BlockPos pos : BlockPos.m_121976_(Math.min(start.m_123341_(), end.m_123341_()), Math.min(start.m_123342_(), end.m_123342_()), Math.min(start.m_123343_(), end.m_123343_()), Math.max(start.m_123341_(), end.m_123341_()), Math.max(start.m_123342_(), end.m_123342_()), Math.max(start.m_123343_(), end.m_123343_()))) {
                    if (this.isBreakable(this.slider.m_9236_().m_8055_(pos))) {
                        return true;
                    }
                }

                return false;
            }
        }

        /**
         * Unlike the outer isBreakable, there is no upper hardness limit here. Hardness is still
         * sampled at the slider's position.
         */
        private boolean isBreakable(BlockState blockState) {
            return !blockState.m_60795_() && blockState.m_60800_(this.slider.m_9236_(), BlockPos.m_274446_(this.slider.m_20182_())) >= 0.0F;
        }

        public boolean m_183429_() {
            return true;
        }
    }
}
