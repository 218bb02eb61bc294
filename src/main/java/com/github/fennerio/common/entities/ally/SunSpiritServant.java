package com.github.fennerio.common.entities.ally;

import com.github.fennerio.Config;
import com.github.fennerio.Fennerio;
import com.github.fennerio.common.items.revive.ReviveServantItem;
import com.github.fennerio.common.magic.GoetyAetherSpell;
import com.github.fennerio.common.magic.SunSpiritFireSpell;
import com.github.fennerio.common.magic.SunSpiritIceSpell;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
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
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

/**
 * Fire-immune Sun Spirit ally (immunity comes from its entity type). It shoots fire and ice
 * crystals at its target in turn, and leaves a Swollen Sun behind when it dies.
 */
public class SunSpiritServant extends AetherSummoned {

    public SunSpiritServant(EntityType<? extends SunSpiritServant> type, Level level) {
        super(type, level);
        this.f_21364_ = 0;
    }

    @Override
    protected void m_8099_() {
        super.m_8099_();
        // The crystal goal sets no flags, so it runs alongside melee and movement.
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(1, new SunSpiritServant.CrystalAttackGoal(this, 32.0F));
        this.f_21345_.m_25352_(2, new MeleeAttackGoal(this, 1.0D, true));
        this.f_21345_.m_25352_(3, new WaterAvoidingRandomStrollGoal(this, 1.0D));
        this.f_21345_.m_25352_(4, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.f_21345_.m_25352_(5, new RandomLookAroundGoal(this));
    }

    /**
     * Health and attack damage set here are replaced by the Config values whenever m_6518_ runs.
     */
    public static AttributeSupplier.Builder setCustomAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 500.0D)
                .m_22268_(Attributes.f_22277_, 32.0D)
                .m_22268_(Attributes.f_22279_, 0.25D)
                .m_22268_(Attributes.f_22281_, 15.0D)
                .m_22268_(Attributes.f_22278_, 1.0D);
    }

    @Override
    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType spawnType, @Nullable SpawnGroupData spawnGroupData, @Nullable CompoundTag tag) {
        super.m_6518_(level, difficulty, spawnType, spawnGroupData, tag);
        this.m_21051_(Attributes.f_22276_).m_22100_(Config.SUN_SPIRIT_MAX_HEALTH.get());
        this.m_21051_(Attributes.f_22281_).m_22100_(Config.SUN_SPIRIT_ATTACK_DAMAGE.get());
        // Refilled after the new maximum is set, so a raised config value starts full.
        this.m_21153_(this.m_21233_());
        return spawnGroupData;
    }

    public void m_6667_(DamageSource pCause) {
        // Only an owned spirit drops a Swollen Sun, holding the owner and this entity's data, the
        // same way the Zombie Valkyrie Queen drops its codex.
        if (this.getTrueOwner() != null){
            ItemStack itemStack = new ItemStack(Fennerio.SWOLLEN_SUN.get());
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
    protected SoundEvent m_7515_() {
        return SoundEvents.f_11701_;
    }

    protected SoundEvent m_7975_(DamageSource damageSourceIn) {
        return SoundEvents.f_11704_;
    }

    protected SoundEvent m_5592_() {
        return SoundEvents.f_11703_;
    }

    /**
     * Casts the sun spirit spells at the target, fire first and then ice in turn, once per spell
     * cooldown spent within attackRadius.
     */
    static class CrystalAttackGoal extends Goal {
        private final SunSpiritServant spirit;
        private final float attackRadius;
        private final GoetyAetherSpell fireSpell = new SunSpiritFireSpell();
        private final GoetyAetherSpell iceSpell = new SunSpiritIceSpell();
        private boolean iceNext;
        private int attackTime;

        public CrystalAttackGoal(SunSpiritServant spirit, float attackRadius) {
            this.spirit = spirit;
            this.attackRadius = attackRadius;
        }

        @Override
        public boolean m_8036_() {
            LivingEntity target = this.spirit.m_5448_();
            return target != null && target.m_6084_();
        }

        @Override
        public boolean m_183429_() {
            // Per-tick updates keep attackTime counting in ticks.
            return true;
        }

        @Override
        public void m_8037_() {
            LivingEntity target = this.spirit.m_5448_();
            // Counts only updates with the target in range and in sight; anything else pauses
            // the count without resetting it.
            if (target != null && this.spirit.m_20270_(target) < this.attackRadius && this.spirit.m_142582_(target)
                    && this.spirit.m_9236_() instanceof ServerLevel serverLevel) {
                GoetyAetherSpell spell = this.iceNext ? this.iceSpell : this.fireSpell;
                // The spells cost nothing and cast at once, so their 40-tick cooldown is the
                // pace: one crystal every 40 counted updates.
                if (++this.attackTime >= spell.defaultSpellCooldown()) {
                    spell.SpellResult(serverLevel, this.spirit, ItemStack.f_41583_, spell.defaultStats());
                    this.iceNext = !this.iceNext;
                    this.attackTime = 0;
                }
            }
        }
    }
}
