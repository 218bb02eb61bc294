/*
 * Runs an owned summon that fights with a set of prioritised goals: teleporting up to a target it
 * can't reach, firing ThunderCrystal shots, lunging at the top of a jump and gliding, melee, then
 * idle wandering and looking. A synced AUTO_MODE flag is toggled by the owner and saved under
 * "AutoMode". Each tick the entity may break blocks in its path while it has a target, then
 * softens its fall by comparing the current vertical speed with lastMotionY, which m_7023_ records
 * and LungeGoal also reads. LungeGoal and the entity share lungeCooldown. On death with an owner
 * it drops a codex item that carries the owner and the summon data.
 */
package com.github.fennerio.common.entities.ally;

import com.aetherteam.aether.client.AetherSoundEvents;
import com.aetherteam.aether.entity.AetherEntityTypes;
import com.aetherteam.aether.entity.projectile.crystal.ThunderCrystal;
import com.github.fennerio.Config;
import com.github.fennerio.Fennerio;
import com.github.fennerio.common.items.revive.ReviveServantItem;

import java.util.EnumSet;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Vec3i;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.event.ForgeEventFactory;

public class ZombieValkyrieQueen extends AetherSummoned {

    /**
     * Synced boolean flag, registered with the default false in m_8097_; setAutonomous and
     * isAutonomous are its only writer and reader here.
     */
    private static final EntityDataAccessor<Boolean> AUTO_MODE = SynchedEntityData.m_135353_(ZombieValkyrieQueen.class, EntityDataSerializers.f_135035_);

    /**
     * LungeGoal starts only while this is zero or below, and its stop method sets it to
     * lungeCooldownMax; with the 0 passed in m_8099_ it goes back to 0 each time.
     */
    protected int lungeCooldown;
    /**
     * Vertical velocity as it was when the last m_7023_ began, so at a later point in the tick it
     * can be compared with the current value to see how much this tick's movement changed it.
     */
    protected double lastMotionY;

    public ZombieValkyrieQueen(EntityType<? extends ZombieValkyrieQueen> type, Level level) {
        super(type, level);
        this.f_21364_ = 0;
    }

    @Override
    protected void m_8099_() {
        super.m_8099_();
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(1, new ZombieValkyrieQueen.GetUnstuckGoal(this));
        // With an interval of 450 the first shot comes after 450 ticks in range, and later shots
        // after 411 to 450 ticks, because the counter restarts at a random 0 to 39.
        this.f_21345_.m_25352_(2, new ZombieValkyrieQueen.ThunderCrystalAttackGoal(this, 450, 28.0F));
        // The cooldown maximum of 0 means a finished lunge never delays the next one.
        this.f_21345_.m_25352_(3, new ZombieValkyrieQueen.LungeGoal(this, 0.65D, 0));
        this.f_21345_.m_25352_(4, new MeleeAttackGoal(this, 1.5D, true));
        this.f_21345_.m_25352_(5, new WaterAvoidingRandomStrollGoal(this, 1.0D));
        this.f_21345_.m_25352_(6, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.f_21345_.m_25352_(7, new RandomLookAroundGoal(this));
    }

    /**
     * The 500 and 13.5 base values are replaced at spawn by the config values set in m_6518_.
     */
    public static AttributeSupplier.Builder setCustomAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 500.0D)
                .m_22268_(Attributes.f_22279_, 0.3D)
                .m_22268_(Attributes.f_22277_, 40.0D)
                .m_22268_(Attributes.f_22281_, 13.5D);
    }

    @Override
    public SpawnGroupData m_6518_(ServerLevelAccessor world, DifficultyInstance difficulty, MobSpawnType spawnReason, @Nullable SpawnGroupData spawnData, @Nullable CompoundTag dataTag) {
        // super runs first so that the config values set next are not overwritten; the m_21153_
        // call comes after both replacements so it reads the updated m_21233_. The incoming
        // spawnData is returned, not super's result.
        super.m_6518_(world, difficulty, spawnReason, spawnData, dataTag);
        this.m_21051_(Attributes.f_22276_).m_22100_(Config.ZOMBIE_VALKYRIE_QUEEN_MAX_HEALTH.get());
        this.m_21051_(Attributes.f_22281_).m_22100_(Config.ZOMBIE_VALKYRIE_QUEEN_ATTACK_DAMAGE.get());
        this.m_21153_(this.m_21233_());
        return spawnData;
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(AUTO_MODE, false);
    }

    /**
     * Turning autonomy on also switches to wandering and clears staying, unless the entity is
     * already wandering; turning it off leaves both flags as they are.
     */
    public void setAutonomous(boolean autonomous) {
        this.f_19804_.m_135381_(AUTO_MODE, autonomous);
        if (autonomous && !this.isWandering()) {
            setWandering(true);
            setStaying(false);
        }
    }

    public boolean isAutonomous() {
        return this.f_19804_.m_135370_(AUTO_MODE);
    }

    @Override
    public void m_7380_(CompoundTag compound) {
        super.m_7380_(compound);
        compound.m_128379_("AutoMode", isAutonomous());
    }

    @Override
    public void m_7378_(CompoundTag compound) {
        // super reads first, so a saved AutoMode of true can then override the loaded wandering
        // and staying state through setAutonomous. Tags without the key keep the default false.
        super.m_7378_(compound);
        if (compound.m_128441_("AutoMode")) {
            setAutonomous(compound.m_128471_("AutoMode"));
        }
    }

    public MobType m_6336_() {
        return MobType.f_21641_;
    }

    protected ResourceLocation m_7582_() {
        return new ResourceLocation("fennerio", "entities/zombie_valkyrie_queen");
    }

    protected boolean m_6125_() {
        return true;
    }

    /**
     * The drop is built before super runs, while the owner and the summon data are still readable;
     * an entity with no owner drops no codex.
     */
    public void m_6667_(DamageSource pCause) {
        if (this.getTrueOwner() != null){
            ItemStack itemStack = new ItemStack(Fennerio.ARKENZUS_CODEX.get());
            ReviveServantItem.setOwnerName(this.getTrueOwner(), itemStack);
            ReviveServantItem.setSummon(this, itemStack);
            ItemEntity itemEntity = this.m_19983_(itemStack);
            if (itemEntity != null) {
                itemEntity.m_32064_();
            }
        }
        super.m_6667_(pCause);
    }

    @Override
    public InteractionResult m_6071_(Player player, InteractionHand hand) {
        // Only the true owner can interact, and only on the server. With an empty hand and m_6047_
        // true, autonomy toggles; an empty hand otherwise falls through to super.
        if (!this.m_9236_().f_46443_ && this.getTrueOwner() == player) {
            ItemStack itemstack = player.m_21120_(hand);
            if (itemstack.m_41619_()) {
                if (player.m_6047_()) {
                    setAutonomous(!isAutonomous());
                    return InteractionResult.SUCCESS;
                }
            } else if (itemstack.m_150930_(Items.f_42583_)){
                // Healing needs m_21223_ below m_21233_. One item is used up unless f_35937_ is
                // set, the entity heals 4.0, and the pitch 1.0 + (a - b) * 0.4, with two random
                // floats in [0, 1), lies between 0.6 and 1.4.
                if (this.m_21223_() < this.m_21233_()) {
                    if (!player.m_150110_().f_35937_) {
                        itemstack.m_41774_(1);
                    }
                    this.m_5634_(4.0F);
                    this.m_9236_().m_6269_(null, this, SoundEvents.f_11912_, SoundSource.NEUTRAL, 1.0F, 1.0F + (this.m_217043_().m_188501_() - this.m_217043_().m_188501_()) * 0.4F);
                    return InteractionResult.SUCCESS;
                }
            }
        }

        return super.m_6071_(player, hand);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // Block breaking runs after super's tick and before the fall push.
        breakBlocks();

        // Give a small upward push while airborne to slow the fall
        double motionY = this.m_20184_().m_7098_();
        // Fires only when vertical speed changed by 0.07 to 0.09 in this tick's move, about one tick
        // of ordinary falling; landing, knockback or a lunge fall outside that window. The 0.055
        // push cancels most of that tick's drop, e.g. 0 to -0.078 becomes about -0.023.
        if (!this.m_20096_() && Math.abs(motionY - lastMotionY) > 0.07D && Math.abs(motionY - lastMotionY) < 0.09D) {
            this.m_20256_(this.m_20184_().m_82520_(0, 0.055D, 0));
        }
    }

    @Override
    public void m_7023_(Vec3 travelVector) {
        // Recorded as the movement is applied, after the goals have run this tick.
        this.lastMotionY = this.m_20184_().m_7098_();
        super.m_7023_(travelVector);
    }

    /**
     * Server only, and only with a target and a mob griefing event that allows it. The first pass
     * offsets by the facing direction's vector and the second by Vec3i.f_123288_. Each pass checks
     * one block at eye level and one at the feet, breaks at most one of them (the upper one first)
     * and swings the main hand, so up to two blocks go per tick. A block qualifies if it is
     * breakable and its shape equals Shapes.m_83040_() or m_60796_ is false.
     */
    private void breakBlocks() {
        LivingEntity target = this.m_5448_();
        if (!this.m_9236_().f_46443_ && target != null && ForgeEventFactory.getMobGriefingEvent(this.m_9236_(), this)) {
            for (int i = 0; i < 2; i++) {
                Vec3i vector = (i == 0) ? m_6350_().m_122436_() : Vec3i.f_123288_;
                BlockPos upperPosition = BlockPos.m_274446_(this.m_146892_()).m_121955_(vector);
                BlockPos lowerPosition = this.m_20183_().m_121955_(vector);
                BlockState upperState = this.m_9236_().m_8055_(upperPosition);
                BlockState lowerState = this.m_9236_().m_8055_(lowerPosition);
                if (isBreakable(upperState) && (upperState.m_60812_(this.m_9236_(), upperPosition).equals(Shapes.m_83040_()) || !upperState.m_60796_(this.m_9236_(), upperPosition))) {
                    this.m_9236_().m_46953_(upperPosition, true, this);
                    m_6674_(InteractionHand.MAIN_HAND);
                } else if (isBreakable(lowerState) && (lowerState.m_60812_(this.m_9236_(), lowerPosition).equals(Shapes.m_83040_()) || !lowerState.m_60796_(this.m_9236_(), lowerPosition))) {
                    this.m_9236_().m_46953_(lowerPosition, true, this);
                    m_6674_(InteractionHand.MAIN_HAND);
                }
            }
        }
    }

    private boolean isBreakable(BlockState blockState) {
        // Needs m_60795_ false and an m_60800_ value in [0, 100), taken at the entity's own
        // position: -1 and 100 fail, 50 passes.
        return !blockState.m_60795_() && blockState.m_60800_(this.m_9236_(), m_20183_()) >= 0 && blockState.m_60800_(this.m_9236_(), m_20183_()) < 100;
    }

    /**
     * Teleports the entity onto its target after the target has stayed above it for a run of
     * consecutive checks.
     */
    static class GetUnstuckGoal extends Goal {
        private final ZombieValkyrieQueen valkyrie;

        protected int stuckTimer;

        public GetUnstuckGoal(ZombieValkyrieQueen valkyrie) {
            this.valkyrie = valkyrie;
        }

        public boolean m_8036_() {
            LivingEntity target = this.valkyrie.m_5448_();

            if (target == null) {
                return false;
            }

            // The counter is compared before it is incremented, so values 0 to 74 fail and the
            // 76th straight check fires and resets it. Any check with the target not higher resets
            // it; a null target returns early and leaves it unchanged.
            if (target.m_20186_() > this.valkyrie.m_20186_()) {
                if (this.stuckTimer++ >= 75) {
                    this.stuckTimer = 0;
                    return true;
                }
            } else {
                this.stuckTimer = 0;
            }

            return false;
        }

        /**
         * The target is fetched again because it may have changed since the check.
         */
        public void m_8056_() {
            LivingEntity target = this.valkyrie.m_5448_();

            if (target != null) {
                this.valkyrie.teleportUnstuck(target);
            }
        }
    }

    protected void teleportUnstuck(Entity target) {
        // Moves to the target's exact feet position, with no search for free space.
        this.m_6021_(target.m_20185_(), target.m_20186_(), target.m_20189_());
    }

    /**
     * Jumps toward the target when upward speed falls through 0.2, then caps the fall speed for 8
     * ticks.
     */
    static class LungeGoal extends Goal {
        private final ZombieValkyrieQueen valkyrie;
        private final double speedModifier;
        private int flyingTicks;
        private final int lungeCooldownMax;

        public LungeGoal(ZombieValkyrieQueen valkyrie, double speedModifier, int lungeCooldownMax) {
            this.valkyrie = valkyrie;
            this.speedModifier = speedModifier;
            this.lungeCooldownMax = lungeCooldownMax;
            // Claims the MOVE flag, so it can't run at the same time as another goal that also
            // claims MOVE.
            this.m_7021_(EnumSet.of(Goal.Flag.MOVE));
        }

        @Override
        public boolean m_8036_() {
            // Starts only while airborne, so a lunge can only come from a jump or a fall.
            return !this.valkyrie.m_20096_() && this.valkyrie.lungeCooldown <= 0;
        }

        @Override
        public void m_8037_() {
            LivingEntity target = this.valkyrie.m_5448_();

            double motionY = this.valkyrie.m_20184_().m_7098_();
            if (target != null) {
                // Lunge towards the target at the peak of a jump
                if (motionY < 0.2D && this.valkyrie.lastMotionY >= 0.2D && this.valkyrie.m_20270_(target) <= 16.0F) {
                    double dx = target.m_20185_() - this.valkyrie.m_20185_();
                    double dz = target.m_20189_() - this.valkyrie.m_20189_();
                    motionY -= 0.1D;
                    // atan2(dx, dz) pairs sin with dx and cos with dz, giving 0.3 horizontal speed
                    // toward the target. For a target straight along +x the angle is pi/2 and the
                    // velocity is (0.3, y, 0).
                    double angle = Math.atan2(dx, dz);
                    this.valkyrie.m_20334_(Math.sin(angle) * 0.3D, motionY, Math.cos(angle) * 0.3D);
                    // Converts the same angle from radians to degrees for m_146922_, e.g. pi/2
                    // gives 90.
                    this.valkyrie.m_146922_((float) angle * 57.295776F);
                    // Sets the glide window below to 8 ticks.
                    this.flyingTicks = 8;
                }

                // Cap the fall speed while gliding
                if (this.flyingTicks > 0) {
                    this.flyingTicks--;
                    double fallSpeed;
                    AttributeInstance gravity = this.valkyrie.m_21051_(ForgeMod.ENTITY_GRAVITY.get());

                    if (gravity != null) {
                        // The cap scales with the gravity attribute and is never lower than
                        // -0.275; a gravity of 0.08 gives -0.05. It is compared with the speed
                        // read at the start of this tick, which is 0.1 lower on a lunge tick.
                        fallSpeed = Math.max(gravity.m_22135_() * -0.625D, -0.275D);
                    } else {
                        fallSpeed = -0.275D;
                    }

                    if (motionY < fallSpeed) {
                        // Only the vertical part is clamped; the horizontal lunge velocity is
                        // kept.
                        this.valkyrie.m_20334_(this.valkyrie.m_20184_().m_7096_(), fallSpeed, this.valkyrie.m_20184_().m_7094_());
                        this.valkyrie.m_6853_(false);
                    }
                }

                Vec3 position = target.m_20182_();
                // Path is renewed every tick toward where the target is now, at the 0.65 speed
                // modifier.
                this.valkyrie.m_21573_().m_26519_(position.m_7096_(), position.m_7098_(), position.m_7094_(), this.speedModifier);
            }
        }

        @Override
        public boolean m_183429_() {
            return true;
        }

        @Override
        public void m_8041_() {
            // Resets the shared cooldown each time the goal stops.
            this.valkyrie.lungeCooldown = this.lungeCooldownMax;
        }
    }

    static class ThunderCrystalAttackGoal extends Goal {
        private final ZombieValkyrieQueen mob;
        private final int attackInterval;
        private final float attackRadius;
        private int attackTime;

        public ThunderCrystalAttackGoal(ZombieValkyrieQueen mob, int attackInterval, float attackRadius) {
            this.mob = mob;
            this.attackInterval = attackInterval;
            this.attackRadius = attackRadius;
        }

        @Override
        public boolean m_8036_() {
            LivingEntity target = this.mob.m_5448_();
            // Needs a living target and any difficulty other than peaceful.
            return target != null && target.m_6084_() && this.mob.m_9236_().m_46791_() != Difficulty.PEACEFUL;
        }

        @Override
        public boolean m_183429_() {
            return true;
        }

        @Override
        public void m_8037_() {
            LivingEntity target = this.mob.m_5448_();
            if (target != null) {
                double distance = this.mob.m_20270_(target);
                // Leaving the 28-block radius pauses the counter without resetting it, so time
                // already spent in range still counts.
                if (distance < this.attackRadius) {
                    if (++this.attackTime >= this.attackInterval) {
                        ThunderCrystal thunderCrystal = new ThunderCrystal(AetherEntityTypes.THUNDER_CRYSTAL.get(), this.mob.m_9236_(), this.mob, target);
                        this.mob.m_9236_().m_7967_(thunderCrystal);
                        // A random restart of 0 to 39 staggers the shots instead of firing on a
                        // fixed 450-tick beat.
                        this.attackTime = this.mob.m_217043_().m_188503_(40);
                    }
                }
            }
        }
    }

    @Override
    protected SoundEvent m_7515_() {
        return AetherSoundEvents.ENTITY_VALKYRIE_QUEEN_INTERACT.get();
    }

    @Override
    protected SoundEvent m_7975_(DamageSource source) {
        return AetherSoundEvents.ENTITY_VALKYRIE_QUEEN_HURT.get();
    }

    @Override
    protected SoundEvent m_5592_() {
        return AetherSoundEvents.ENTITY_VALKYRIE_QUEEN_DEATH.get();
    }

    public void dismiss() {
        // The 20 particle bursts at eye height are spawned only on the server, but m_146870_ runs
        // on both sides.
        if (!this.m_9236_().f_46443_) {
            for(int i = 0; i < 20; ++i) {
                ((ServerLevel)this.m_9236_()).m_8767_(ParticleTypes.f_123759_, this.m_20185_(), this.m_20188_(), this.m_20189_(), 1, 0.2D, 0.2D, 0.2D, 0.0D);
            }
        }
        this.m_146870_();
    }

    @Override
    public void tryKill(Player player) {
        // While killChance is zero or below, the owner only gets warnKill; any positive value
        // defers to the superclass.
        if (this.killChance <= 0){
            warnKill(player);
        } else {
            super.tryKill(player);
        }
    }
}
