/*
 * Defines a fire-type summon spell that calls summonServants for a single SunSpiritServant with
 * Goety's summon sound and no height offset. Because summonPredicate matches only
 * SunSpiritServants and summonLimit is 1, one spirit fills the cap. It has the highest soul cost
 * and the longest cast time and cooldown of the summon spells shown.
 */
package com.github.fennerio.common.magic;

import com.Polarice3.Goety.api.magic.SpellType;
import com.Polarice3.Goety.common.enchantments.ModEnchantments;
import com.Polarice3.Goety.common.magic.SpellStat;
import com.aetherteam.aether.client.AetherSoundEvents;
import com.Polarice3.Goety.init.ModSounds;
import com.github.fennerio.common.entities.ModEntityType;
import com.github.fennerio.common.entities.ally.SunSpiritServant;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;

/**
 * Summons one SunSpiritServant, a fire servant; only one may serve a caster at a time.
 */
public class SolarSummonSpell extends GoetyAetherSummonSpell {
    @Override
    public SpellStat defaultStats() {
        // Lifespan is the Goety summon lifespan times duration (plus Duration levels).
        return super.defaultStats().setDuration(1);
    }

    @Override
    public int defaultSoulCost() {
        // 48 souls, twice the zephyr summon and four times the sentry summon.
        return 48;
    }

    public int defaultCastDuration() {
        // 100, the longest cast of these summon spells, against 40 or 60 for the others.
        return 100;
    }

    public int defaultSpellCooldown() {
        // 2400 ticks, two minutes, between casts.
        return 2400;
    }

    public int SummonDownDuration() {
        return 600;
    }

    public SoundEvent CastingSound() {
        return AetherSoundEvents.BLOCK_AETHER_PORTAL_TRIGGER.get();
    }

    @Override
    public SpellType getSpellType() {
        // NETHER, unlike the DIVINE type of the sentry and sky wolf summons.
        return SpellType.NETHER;
    }

    @Override
    public List<Enchantment> acceptedEnchantments() {
        List<Enchantment> list = new ArrayList<>();
        list.add(ModEnchantments.POTENCY.get());
        list.add(ModEnchantments.DURATION.get());
        return list;
    }

    public Predicate<LivingEntity> summonPredicate() {
        // Only SunSpiritServant instances count, so servants of other types never block this
        // summon.
        return livingEntity -> livingEntity instanceof SunSpiritServant;
    }

    public int summonLimit() {
        // With a count of one per cast, one living spirit already reaches this limit.
        return 1;
    }

    public void SpellResult(ServerLevel worldIn, LivingEntity caster, ItemStack staff, SpellStat spellStat) {
        // Count fixed at 1 and offset 0.0, so the spirit appears at ground level.
        summonServants(worldIn, caster, staff, spellStat, () -> 1,
                level -> new SunSpiritServant(ModEntityType.SUN_SPIRIT_SERVANT.get(), level), 0.0, ModSounds.SUMMON_SPELL.get());
    }
}
