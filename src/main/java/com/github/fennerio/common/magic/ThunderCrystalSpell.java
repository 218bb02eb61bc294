package com.github.fennerio.common.magic;

import com.Polarice3.Goety.api.magic.SpellType;
import com.Polarice3.Goety.common.enchantments.ModEnchantments;
import com.Polarice3.Goety.common.magic.SpellStat;
import com.Polarice3.Goety.utils.MobUtil;
import com.aetherteam.aether.entity.AetherEntityTypes;
import com.aetherteam.aether.entity.projectile.crystal.ThunderCrystal;
import com.github.fennerio.Config;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/**
 * Storm spell that fires Aether thunder crystals. Each crystal homes on the caster's target: a
 * Mob's own target, or else the nearest living entity along the caster's look within the stat range.
 * With no target it flies straight along the look. Damage comes from CrystalDamageEvents.
 */
public class ThunderCrystalSpell extends GoetyAetherSpell {

    @Override
    public SpellType getSpellType() {
        return SpellType.STORM;
    }

    @Override
    public int defaultSoulCost() {
        // Falls back to 16 if the config value cannot be read.
        try {
            return Config.THUNDER_CRYSTAL_SOUL_COST.get();
        } catch (Exception e) {
            return 16;
        }
    }

    @Override
    public int defaultCastDuration() {
        return 0;
    }

    @Override
    public int defaultSpellCooldown() {
        try {
            return Config.THUNDER_CRYSTAL_COOLDOWN_TICKS.get();
        } catch (Exception e) {
            return 200;
        }
    }

    public SoundEvent CastingSound() {
        return SoundEvents.f_11705_;
    }

    @Override
    public List<Enchantment> acceptedEnchantments() {
        List<Enchantment> list = new ArrayList<>();
        list.add(ModEnchantments.POTENCY.get());
        return list;
    }

    @Override
    public void SpellResult(ServerLevel worldIn, LivingEntity caster, ItemStack staff, SpellStat spellStat) {
        LivingEntity target = caster instanceof Mob mob ? mob.m_5448_() : null;
        if (target == null) {
            target = lookTargets(worldIn, caster, spellStat.getRange()).stream().filter(e -> !MobUtil.areAllies(caster, e)).findFirst().orElse(null);
        }
        // A matching (storm) staff fires three crystals, any other staff one.
        int count = this.rightStaff(staff) ? 3 : 1;
        Vec3 lookVec = caster.m_20252_(1.0F);
        for (int i = 0; i < count; i++) {
            ThunderCrystal crystal;
            if (target != null) {
                crystal = new ThunderCrystal(AetherEntityTypes.THUNDER_CRYSTAL.get(), worldIn, caster, target);
            } else {
                crystal = new ThunderCrystal(AetherEntityTypes.THUNDER_CRYSTAL.get(), worldIn);
                crystal.m_5602_(caster);
                crystal.m_20256_(lookVec.m_82490_(1.5));
            }
            // Starts at eye height; spread sideways when several are fired.
            crystal.m_6034_(caster.m_20185_() + (i - count / 2) * 0.5, caster.m_20188_(), caster.m_20189_());
            worldIn.m_7967_(crystal);
        }
        this.playSound(worldIn, caster, SoundEvents.f_11705_, 2.0F, this.projPitch(worldIn.m_213780_()));
    }

    /**
     * Living entities (not the caster) whose box the caster's look line passes through within
     * range, nearest first. The line is sampled every half block from the eyes.
     */
    static List<LivingEntity> lookTargets(ServerLevel worldIn, LivingEntity caster, double range) {
        Vec3 start = caster.m_20299_(1.0F);
        Vec3 look = caster.m_20252_(1.0F);
        List<LivingEntity> near = worldIn.m_6443_(LivingEntity.class, new AABB(start, start.m_82549_(look.m_82490_(range))).m_82400_(1.0), e -> e != caster && e.m_6084_());
        List<LivingEntity> found = new ArrayList<>();
        for (double d = 0.0; d <= range; d += 0.5) {
            Vec3 point = start.m_82549_(look.m_82490_(d));
            for (LivingEntity entity : near) {
                if (!found.contains(entity) && entity.m_20191_().m_82400_(0.3).m_82390_(point)) {
                    found.add(entity);
                }
            }
        }
        return found;
    }
}
