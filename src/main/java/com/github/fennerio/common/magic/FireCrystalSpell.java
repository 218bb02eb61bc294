/*
 * Defines a nether-type spell that fires Aether fire crystals along the caster's look direction.
 * Soul cost and cooldown come from the mod config with fixed fallbacks, and casting is instant. It
 * accepts potency and burning enchantments. The number of crystals depends on whether the staff
 * suits the spell.
 */
package com.github.fennerio.common.magic;

import com.Polarice3.Goety.api.magic.SpellType;
import com.Polarice3.Goety.common.enchantments.ModEnchantments;
import com.Polarice3.Goety.common.magic.SpellStat;
import com.Polarice3.Goety.utils.WandUtil;
import com.aetherteam.aether.entity.projectile.crystal.FireCrystal;
import com.github.fennerio.Config;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.phys.Vec3;

public class FireCrystalSpell extends GoetyAetherSpell {

    @Override
    public SpellType getSpellType() {
        return SpellType.NETHER;
    }

    @Override
    public SpellStat defaultStats() {
        return super.defaultStats();
    }

    @Override
    public int defaultSoulCost() {
        // Any exception while reading the config gives the fallback of 24.
        try {
           return Config.FIRE_CRYSTAL_SOUL_COST.get();
        } catch (Exception e){
            return 24;
        }
    }

    @Override
    public int defaultCastDuration() {
        return 0;
    }

    @Override
    public int defaultSpellCooldown() {
        // Uses the same fallback pattern, giving 300 ticks when the config read fails.
        try {
            return Config.FIRE_CRYSTAL_COOLDOWN_TICKS.get();
        } catch (Exception e){
            return 300;
        }
    }

    public SoundEvent CastingSound(){
        return SoundEvents.f_11705_;
    }

    @Override
    public List<Enchantment> acceptedEnchantments() {
        // Builds a new list on each call holding the two enchantments that MagicFocus checks at
        // the enchanting table.
        List<Enchantment> list = new ArrayList<>();
        list.add(ModEnchantments.POTENCY.get());
        list.add(ModEnchantments.BURNING.get());
        return list;
    }

    @Override
    public void SpellResult(ServerLevel worldIn, LivingEntity caster, ItemStack staff, SpellStat spellStat) {
        int potency = spellStat.getPotency();
        int burning = spellStat.getBurning();
        // Levels from an enchanted focus are added on top of the stat values.
        if (WandUtil.enchantedFocus(caster)) {
            potency += WandUtil.getPotencyLevel(caster);
            burning += WandUtil.getLevels(ModEnchantments.BURNING.get(), caster);
        }
        // A staff that rightStaff accepts fires three crystals, and any other staff fires one.
        int count = this.rightStaff(staff) ? 3 : 1;
        Vec3 lookVec = caster.m_20252_(1.0F);
        for (int i = 0; i < count; i++) {
            FireCrystal crystal = new FireCrystal(worldIn, caster);
            // No velocity is set here for a shifting caster. Each potency level adds a tenth to the
            // speed, as for ice crystals.
            if (!this.isShifting(caster)) {
                // For example, potency 2 gives a speed of 1.5 + 0.2 = 1.7 times the unit look
                // vector.
                crystal.m_20256_(lookVec.m_82490_(1.5 + potency * 0.1));
            }
            worldIn.m_7967_(crystal);
        }
        this.playSound(worldIn, caster, SoundEvents.f_11705_, 2.0F, this.projPitch(worldIn.m_213780_()));
    }
}
