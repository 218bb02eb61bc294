/*
 * Defines a divine summon spell that delegates to summonServants with a random pack size, a
 * SkyWolfServant factory, no height offset and a vanilla sound. summonPredicate makes only
 * SkyWolfServants count toward summonLimit. The count is handed over as a supplier, so the size is
 * drawn from the caster's random source when the supplier is read, not when the spell object is
 * built.
 */
package com.github.fennerio.common.magic;

import com.Polarice3.Goety.api.magic.SpellType;
import com.Polarice3.Goety.common.enchantments.ModEnchantments;
import com.Polarice3.Goety.common.magic.SpellStat;
import com.aetherteam.aether.client.AetherSoundEvents;
import net.minecraft.sounds.SoundEvents;
import com.github.fennerio.common.entities.ModEntityType;
import com.github.fennerio.common.entities.ally.SkyWolfServant;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;

/**
 * Summons a pack of two or three SkyWolfServants, counted against a limit of 9.
 */
public class SkyWolfSummonSpell extends GoetyAetherSummonSpell {
    @Override
    public SpellStat defaultStats() {
        // Lifespan is the Goety summon lifespan times duration (plus Duration levels).
        return super.defaultStats().setDuration(1);
    }

    @Override
    public int defaultSoulCost() {
        // 16 souls per cast.
        return 16;
    }

    public int defaultCastDuration() {
        return 40;
    }

    public int defaultSpellCooldown() {
        // 600 ticks, 30 seconds, between casts.
        return 600;
    }

    public SoundEvent CastingSound() {
        return AetherSoundEvents.BLOCK_AETHER_PORTAL_TRIGGER.get();
    }

    @Override
    public SpellType getSpellType() {
        return GAeTypes.DIVINE;
    }

    @Override
    public List<Enchantment> acceptedEnchantments() {
        List<Enchantment> list = new ArrayList<>();
        list.add(ModEnchantments.POTENCY.get());
        list.add(ModEnchantments.DURATION.get());
        return list;
    }

    public Predicate<LivingEntity> summonPredicate() {
        // Only SkyWolfServant instances are counted; other servant kinds leave this cap alone.
        return livingEntity -> livingEntity instanceof SkyWolfServant;
    }

    public int summonLimit() {
        // Nine is three full packs of three, or four and a half packs of two.
        return 9;
    }

    public void SpellResult(ServerLevel worldIn, LivingEntity caster, ItemStack staff, SpellStat spellStat) {
        // Two plus 0 or 1.
        summonServants(worldIn, caster, staff, spellStat, () -> 2 + caster.m_217043_().m_188503_(2),
                level -> new SkyWolfServant(ModEntityType.SKY_WOLF_SERVANT.get(), level), 0.0, SoundEvents.f_11862_);
    }
}
