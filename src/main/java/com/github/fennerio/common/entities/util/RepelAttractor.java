/*
 * A short-lived entity that, on the server each tick, applies MobUtil.push to living entities
 * within its radius, with force fading over distance. It spares the owner, the owner's allies and
 * whatever the owner owns; with no owner, nothing in range is spared. Every 20 ticks it emits a
 * green shockwave twice the radius wide. Its age is checked against the duration, 60 ticks by
 * default, ahead of everything else on both sides. Duration, radius, strength and the owner UUID
 * live in plain fields saved to NBT, and getOwner turns the UUID back into an entity on demand.
 */
package com.github.fennerio.common.entities.util;

import com.Polarice3.Goety.client.particles.ShockwaveParticleOption;
import com.Polarice3.Goety.utils.ColorUtil;
import com.Polarice3.Goety.utils.MobUtil;
import com.github.fennerio.common.entities.ModEntityType;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.TraceableEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class RepelAttractor extends Entity implements TraceableEntity {
    /**
     * Base push speed, multiplied per entity by the distance factor and strength.
     */
    private static final double PUSH_SPEED = 0.35;

    private int duration = 60;
    private float radius = 8.0F;
    private double strength = 1.0;

    @Nullable
    private LivingEntity owner;
    @Nullable
    private UUID ownerUUID;

    public RepelAttractor(EntityType<? extends RepelAttractor> type, Level level) {
        super(type, level);
        this.f_19794_ = true;
    }

    public RepelAttractor(Level level, double x, double y, double z) {
        this(ModEntityType.REPEL_ATTRACTOR.get(), level);
        this.m_6034_(x, y, z);
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setRadius(float radius) {
        this.radius = radius;
    }

    public void setStrength(double strength) {
        this.strength = strength;
    }

    public void setOwner(@Nullable LivingEntity owner) {
        this.owner = owner;
        this.ownerUUID = owner == null ? null : owner.m_20148_();
    }

    @Nullable
    public LivingEntity getOwner() {
        // Only a server level resolves the UUID. If the entity is not loaded or not living, null
        // is returned and the lookup repeats on later calls.
        if (this.owner == null && this.ownerUUID != null && this.m_9236_() instanceof ServerLevel serverLevel) {
            Entity entity = serverLevel.m_8791_(this.ownerUUID);
            if (entity instanceof LivingEntity livingEntity) {
                this.owner = livingEntity;
            }
        }
        return this.owner;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();

        // Checked ahead of the server branch, so clients drop their copy too. With duration 60,
        // the push last runs at age 59.
        if (this.f_19797_ >= this.duration) {
            this.m_146870_();
            return;
        }

        if (this.m_9236_() instanceof ServerLevel serverLevel) {
            // 每 20 tick 生成绿色水波粒子
            if (this.f_19797_ % 20 == 0) {
                ColorUtil colorUtil = new ColorUtil(0x7EAB3E); // 绿色
                serverLevel.m_8767_(
                        new ShockwaveParticleOption(colorUtil.red, colorUtil.green, colorUtil.blue,
                                this.radius * 2.0F, 0, true),
                        this.m_20185_(), this.m_20186_() + 0.25, this.m_20189_(),
                        0, 0, 0, 0, 0);
            }

            // Looked up once per tick rather than once per entity.
            LivingEntity owner = this.getOwner();
            // Cube search inflated by the radius on every axis. Entities in its corners lie beyond
            // the radius and get a zero or negative factor.
            for (Entity entity : this.m_9236_().m_45976_(LivingEntity.class, this.m_20191_().m_82400_(this.radius))) {
                if (entity == owner) continue;
                if (owner != null) {
                    // When the owner is unknown these checks are skipped, and every living entity
                    // found is pushed.
                    if (MobUtil.areAllies(owner, entity) || MobUtil.getOwner(entity) == owner) {
                        continue;
                    }
                }

                // 排斥力随距离减弱
                double falloff = 1.0 - (entity.m_20270_(this) / this.radius);
                if (falloff <= 0) continue;
                // The factor is 1 at the centre and 0 at radius; the search box reaches past
                // radius, and entities there are left alone. For example, radius 8 and 2
                // blocks away gives 0.75, and with strength 2 the scale is 0.75 * 0.35 * 2 =
                // 0.525.
                double scale = falloff * PUSH_SPEED * strength;
                // Points from the attractor to the entity. After normalising, its length is the
                // computed scale, and an entity sitting exactly at the centre gets a zero vector.
                Vec3 vec3 = entity.m_20182_().m_82546_(this.m_20182_());
                vec3 = vec3.m_82541_().m_82490_(scale);
                // The scaled components go to MobUtil.push together with a fixed 0.5 argument.
                MobUtil.push(entity, vec3.f_82479_, vec3.f_82480_, vec3.f_82481_, 0.5);
            }
        }
    }

    @Override
    protected void m_8097_() {
        // 无需额外数据
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        // Age is restored so a reloaded attractor keeps its remaining lifetime. Absent keys read
        // as 0, so a tag without Duration expires at once.
        this.f_19797_ = tag.m_128451_("Age");
        this.duration = tag.m_128451_("Duration");
        this.radius = tag.m_128457_("Radius");
        this.strength = tag.m_128459_("Strength");
        if (tag.m_128403_("Owner")) {
            this.ownerUUID = tag.m_128342_("Owner");
        }
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
        tag.m_128405_("Age", this.f_19797_);
        tag.m_128405_("Duration", this.duration);
        tag.m_128350_("Radius", this.radius);
        tag.m_128347_("Strength", this.strength);
        if (this.ownerUUID != null) {
            tag.m_128362_("Owner", this.ownerUUID);
        }
    }

    @Override
    public EntityDimensions m_6972_(Pose pose) {
        return EntityDimensions.m_20395_(this.radius * 2.0F, 0.5F);
    }

    @Override
    public void m_6210_() {
        double x = this.m_20185_();
        double y = this.m_20186_();
        double z = this.m_20189_();
        super.m_6210_();
        // Restores the coordinates taken before the parent refresh, keeping the attractor where it
        // was.
        this.m_6034_(x, y, z);
    }

    @Nullable
    @Override
    public Entity m_19749_() {
        return this.getOwner();
    }
}
