package com.github.fennerio.common.entities.ally;

import com.Polarice3.Goety.common.entities.ally.SlimeServant;
import com.aetherteam.aether.client.AetherSoundEvents;
import com.github.fennerio.Config;
import com.github.fennerio.common.entities.ModEntityType;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.Mth;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

/**
 * Swet ally that hops like a slime. The celestial and vanilla swets reuse all of it; only the
 * golden one reads the GOLDEN_SWET config entries.
 */
public class GoldenSwetServant extends SlimeServant {
    /**
     * Squish values for the renderers, 1.0 at rest. The O fields hold the previous tick's values
     * so a frame can blend between the two.
     */
    private float swetHeight = 1.0F;
    private float swetHeightO = 1.0F;
    private float swetWidth = 1.0F;
    private float swetWidthO = 1.0F;
    private boolean wasOnGround;

    /**
     * The raw type cast lets the parent constructor accept a type declared for this class.
     */
    public GoldenSwetServant(EntityType<? extends GoldenSwetServant> type, Level level) {
        super((EntityType) type, level);
        this.f_21364_ = 0;
    }

    /**
     * Health and attack damage set here are replaced by the Config values whenever m_6518_ runs.
     */
    public static AttributeSupplier.Builder setCustomAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 12.0D)
                .m_22268_(Attributes.f_22277_, 16.0D)
                .m_22268_(Attributes.f_22279_, 0.3D)
                .m_22268_(Attributes.f_22281_, 2.0D);
    }

    @Override
    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType spawnType, @Nullable SpawnGroupData spawnGroupData, @Nullable CompoundTag tag) {
        super.m_6518_(level, difficulty, spawnType, spawnGroupData, tag);
        // Only the golden type reads the golden entries; the celestial and vanilla swets share the
        // plain SWET ones.
        boolean golden = this.m_6095_() == ModEntityType.GOLDEN_SWET_SERVANT.get();
        this.m_21051_(Attributes.f_22276_).m_22100_(golden ? Config.GOLDEN_SWET_MAX_HEALTH.get() : Config.SWET_MAX_HEALTH.get());
        this.m_21051_(Attributes.f_22281_).m_22100_(golden ? Config.GOLDEN_SWET_ATTACK_DAMAGE.get() : Config.SWET_ATTACK_DAMAGE.get());
        // Refilled after the new maximum is set, so a raised config value starts full.
        this.m_21153_(this.m_21233_());
        return spawnGroupData;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        this.swetHeightO = this.swetHeight;
        this.swetWidthO = this.swetWidth;
        boolean onGround = this.m_20096_();
        if (onGround && !this.wasOnGround) {
            // A landing flattens the swet at once; the easing below lets it swell back.
            this.swetHeight = 0.6F;
        } else {
            // Airborne it stretches with its vertical speed, up to 1.5 at a speed of 0.5 or more;
            // resting it settles back to 1. Each tick closes half the gap.
            float target = onGround ? 1.0F : 1.0F + Math.min((float) Math.abs(this.m_20184_().m_7098_()), 0.5F);
            this.swetHeight += (target - this.swetHeight) * 0.5F;
        }
        // Width keeps the volume: height 0.64 gives width 1.25, height 1.21 gives about 0.91.
        this.swetWidth = 1.0F / Mth.m_14116_(this.swetHeight);
        this.wasOnGround = onGround;
    }

    public float getSwetHeight() {
        return this.swetHeight;
    }

    public float getSwetHeightO() {
        return this.swetHeightO;
    }

    public float getSwetWidth() {
        return this.swetWidth;
    }

    public float getSwetWidthO() {
        return this.swetWidthO;
    }

    protected SoundEvent m_7975_(DamageSource ignored) {
        return AetherSoundEvents.ENTITY_SWET_HURT.get();
    }

    protected SoundEvent m_5592_() {
        return AetherSoundEvents.ENTITY_SWET_DEATH.get();
    }

    @Override
    protected SoundEvent getSquishSound() {
        return AetherSoundEvents.ENTITY_SWET_SQUISH.get();
    }

    @Override
    protected SoundEvent getJumpSound() {
        return AetherSoundEvents.ENTITY_SWET_JUMP.get();
    }

    @Override
    protected SoundEvent getAttackSound() {
        return AetherSoundEvents.ENTITY_SWET_ATTACK.get();
    }
}
