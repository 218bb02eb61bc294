package com.github.fennerio.common.magic;

import com.Polarice3.Goety.api.magic.SpellType;
import com.Polarice3.Goety.common.enchantments.ModEnchantments;
import com.Polarice3.Goety.common.magic.SpellStat;
import com.Polarice3.Goety.utils.MobUtil;
import com.Polarice3.Goety.utils.WandUtil;
import com.aetherteam.aether.client.AetherSoundEvents;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;

/**
 * Wind spell held like a beam: after castUp it lifts, once a second while the staff is held, every
 * living entity the caster aims at that is not the caster's ally.
 */
public class LevitationSpell extends GoetyAetherEverChargeSpell {
    @Override
    public SpellStat defaultStats() {
        // Levitation lasts this many seconds; an enchanted focus adds its Duration levels.
        return super.defaultStats().setDuration(3);
    }

    @Override
    public int defaultSoulCost() {
        // Paid for every lift, that is once a second.
        return 4;
    }

    @Override
    public int defaultCastUp() {
        return 10;
    }

    @Override
    public int defaultSpellCooldown() {
        return 100;
    }

    public SoundEvent CastingSound() {
        return AetherSoundEvents.ENTITY_ZEPHYR_AMBIENT.get();
    }

    @Override
    public SpellType getSpellType() {
        return SpellType.WIND;
    }

    @Override
    public List<Enchantment> acceptedEnchantments() {
        List<Enchantment> list = new ArrayList<>();
        list.add(ModEnchantments.POTENCY.get());
        list.add(ModEnchantments.DURATION.get());
        return list;
    }

    @Override
    public void SpellResult(ServerLevel worldIn, LivingEntity caster, ItemStack staff, SpellStat spellStat) {
        int potency = spellStat.getPotency();
        int duration = spellStat.getDuration();
        if (WandUtil.enchantedFocus(caster)) {
            potency += WandUtil.getPotencyLevel(caster);
            duration += WandUtil.getLevels(ModEnchantments.DURATION.get(), caster);
        }
        for (LivingEntity target : ThunderCrystalSpell.lookTargets(worldIn, caster, spellStat.getRange())) {
            if (!MobUtil.areAllies(caster, target)) {
                // Potency raises the amplifier, so targets rise faster: level 1 at potency 0.
                target.m_147207_(new MobEffectInstance(MobEffects.f_19620_, duration * 20, potency), caster);
            }
        }
        playSound(worldIn, caster, AetherSoundEvents.ENTITY_ZEPHYR_SHOOT.get());
    }
}
