/*
 * A stationary healing area. On the server it emits a gold shockwave every 20 ticks and, on the
 * same beat, heals its owner and the owner's IOwned minions inside a horizontal circle of its
 * radius. It removes itself once its age reaches the duration, while clients only draw particles
 * across the disc. The radius is synced entity data, so both sides agree on it for particles,
 * shockwave size and box size. Duration, potency and the owner UUID are plain fields saved to NBT,
 * and getOwner resolves the UUID into an entity on demand.
 */
package com.github.fennerio.common.entities.util;

import com.Polarice3.Goety.api.entities.IOwned;
import com.Polarice3.Goety.client.particles.ShockwaveParticleOption;
import com.Polarice3.Goety.utils.ColorUtil;
import com.github.fennerio.common.entities.ModEntityType;

import java.util.List;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.TraceableEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

public class DivineFavorCloud extends Entity implements TraceableEntity {

    private static final int HEAL_INTERVAL = 20;
    private static final int BASE_HEAL_AMOUNT = 1;
    /**
     * Synced so the client scatters particles over the same radius the server heals in.
     */
    private static final EntityDataAccessor<Float> DATA_RADIUS = SynchedEntityData.m_135353_(DivineFavorCloud.class, EntityDataSerializers.f_135029_);
    private int duration = 160;
    private int potency = 0;

    @Nullable
    private LivingEntity owner;
    @Nullable
    private UUID ownerUUID;

    public DivineFavorCloud(EntityType<? extends DivineFavorCloud> type, Level level) {
        super(type, level);
        this.f_19794_ = true;
    }

    public DivineFavorCloud(Level level, double x, double y, double z) {
        this(ModEntityType.DIVINE_FAVOR_CLOUD.get(), level);
        this.m_6034_(x, y, z);
    }

    @Override
    protected void m_8097_() {
        this.m_20088_().m_135372_(DATA_RADIUS, 5.0F);
    }

    public void setRadius(float radius) {
        this.m_20088_().m_135381_(DATA_RADIUS, radius);
    }

    public float getRadius() {
        return this.m_20088_().m_135370_(DATA_RADIUS);
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setPotency(int potency) {
        this.potency = potency;
    }

    public void setOwner(@Nullable LivingEntity owner) {
        this.owner = owner;
        // The UUID is kept beside the reference so the owner survives saving and can be looked up
        // again after a reload.
        this.ownerUUID = owner == null ? null : owner.m_20148_();
    }

    @Nullable
    public LivingEntity getOwner() {
        // Only a server level can look entities up by UUID. On the client, or when no loaded
        // living entity has that UUID, null is returned and the next call tries again.
        if (this.owner == null && this.ownerUUID != null && this.m_9236_() instanceof ServerLevel) {
            Entity entity = ((ServerLevel) this.m_9236_()).m_8791_(this.ownerUUID);
            if (entity instanceof LivingEntity) {
                this.owner = (LivingEntity) entity;
            }
        }
        return this.owner;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();

        // 客户端粒子效果
        if (this.m_9236_().f_46443_) {
            // Every second tick, three particles land 0.1 above the cloud at a random angle and a
            // random distance up to the radius. Picking the distance uniformly crowds them toward
            // the centre.
            if (this.f_19797_ % 2 == 0) {
                float radius = this.getRadius();
                for (int i = 0; i < 3; ++i) {
                    float angle = this.f_19796_.m_188501_() * (float) Math.PI * 2.0F;
                    float r = this.f_19796_.m_188501_() * radius;
                    double x = this.m_20185_() + Mth.m_14089_(angle) * r;
                    double z = this.m_20189_() + Mth.m_14031_(angle) * r;
                    this.m_9236_().m_7106_(ParticleTypes.f_123751_,
                            x, this.m_20186_() + 0.1,
                            z, 0, 0, 0);
                }
            }
        }

        // 服务器逻辑：每20 tick震波和治疗
        else {
            // 每20 tick发射震波粒子
            if (this.f_19797_ % 20 == 0) {
                // 使用金色震波粒子
                ColorUtil colorUtil = new ColorUtil(0xFFD700); // 金色
                ((ServerLevel) this.m_9236_()).m_8767_(
                        new ShockwaveParticleOption(colorUtil.red, colorUtil.green, colorUtil.blue,
                                this.getRadius() * 2.0F, 0, true),
                        this.m_20185_(), this.m_20186_() + 0.25, this.m_20189_(),
                        0, 0, 0, 0, 0);
            }

            // 持续时间检查
            if (this.f_19797_ >= this.duration) {
                // The shockwave above runs before this check, so with duration 160 the age-160
                // tick still emits one, but the cloud is removed before that tick's heal.
                this.m_146870_();
                return;
            }

            // 治疗逻辑
            if (this.f_19797_ % HEAL_INTERVAL == 0) {
                float radius = this.getRadius();
                // Growing by radius minus half the current width makes the box end exactly radius
                // from the centre in x and z, whatever size it had. Vertically it reaches 0.5 past
                // the box.
                AABB aabb = this.m_20191_().m_82377_(radius - this.m_20205_() / 2.0F, 0.5, radius - this.m_20205_() / 2.0F);
                // Only the owner and IOwned mobs whose owner UUID matches the owner's pass. With
                // no resolvable owner, nobody is healed.
                List<LivingEntity> allies = this.m_9236_().m_6443_(LivingEntity.class, aabb, mob -> {
                    LivingEntity owner = this.getOwner();
                    if (owner == null) return false;
                    if (mob == owner) return true;
                    if (mob instanceof IOwned) {
                        IOwned ownable = (IOwned) mob;
                        return owner.m_20148_().equals(ownable.getOwnerId());
                    }
                    return false;
                });

                // Potency adds half a point, truncated: potency 3 gives 1 + 1 = 2, and potency 4
                // gives 3.
                int healAmount = BASE_HEAL_AMOUNT + (int) (this.potency * 0.5f);
                // Negative potency can push it lower: potency -4 gives 1 + (-2) = -1, which is
                // raised back to 1.
                if (healAmount < BASE_HEAL_AMOUNT) healAmount = BASE_HEAL_AMOUNT;

                for (LivingEntity ally : allies) {
                    double dx = ally.m_20185_() - this.m_20185_();
                    double dz = ally.m_20189_() - this.m_20189_();
                    // This trims the square box's corners. With radius 5, an ally at dx 4, dz 4
                    // has 32 > 25 and is not healed.
                    if (dx * dx + dz * dz <= radius * radius) {
                        ally.m_5634_(healAmount);
                    }
                }
            }
        }
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        // Restoring the age lets a reloaded cloud keep its remaining lifetime. Missing keys read
        // as 0, so a tag without Duration expires on the next server tick.
        this.f_19797_ = tag.m_128451_("Age");
        this.duration = tag.m_128451_("Duration");
        this.potency = tag.m_128451_("Potency");
        this.setRadius(tag.m_128457_("Radius"));
        if (tag.m_128403_("Owner")) {
            this.ownerUUID = tag.m_128342_("Owner");
        }
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
        tag.m_128405_("Age", this.f_19797_);
        tag.m_128405_("Duration", this.duration);
        tag.m_128405_("Potency", this.potency);
        tag.m_128350_("Radius", this.getRadius());
        if (this.ownerUUID != null) {
            tag.m_128362_("Owner", this.ownerUUID);
        }
    }

    @Override
    public EntityDimensions m_6972_(Pose pose) {
        return EntityDimensions.m_20395_(this.getRadius() * 2.0F, 0.5F);
    }

    @Override
    public void m_6210_() {
        double x = this.m_20185_();
        double y = this.m_20186_();
        double z = this.m_20189_();
        // Whatever position change the parent refresh makes while resizing, the saved coordinates
        // are put back so the centre stays fixed.
        super.m_6210_();
        this.m_6034_(x, y, z);
    }

    @Nullable
    @Override
    public Entity m_19749_() {
        return this.getOwner();
    }
}
