/*
 * The overrides give a soul cost of 24, a 40-tick cast and a 600-tick (thirty-second) cooldown.
 * SpellResult adds the caster's focus enchantments to the base stats, configures the cloud with
 * the totals, then spawns it.
 */
package com.github.fennerio.common.magic;

import com.Polarice3.Goety.api.magic.SpellType;
import com.Polarice3.Goety.common.enchantments.ModEnchantments;
import com.Polarice3.Goety.common.magic.SpellStat;
import com.Polarice3.Goety.utils.WandUtil;
import com.aetherteam.aether.client.AetherSoundEvents;
import com.github.fennerio.common.entities.util.DivineFavorCloud;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;

/**
 * Leaves a DivineFavorCloud at the caster's feet. The cloud heals its owner (the caster) and the
 * owner's servants inside its radius every 20 ticks until its duration ends.
 */
public class DivineFavorSpell extends GoetyAetherSpell {
    /**
     * The radius is fixed in blocks; neither potency nor any enchantment changes it.
     */
    private static final float RADIUS = 5.0F;

    @Override
    public SpellStat defaultStats() {
        // Duration in seconds: 8 seconds, plus 4 per Duration level.
        return super.defaultStats().setDuration(8);
    }

    @Override
    public int defaultSoulCost() {
        return 24;
    }

    @Override
    public int defaultCastDuration() {
        return 40;
    }

    @Override
    public int defaultSpellCooldown() {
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

    @Override
    public void SpellResult(ServerLevel worldIn, LivingEntity caster, ItemStack staff, SpellStat spellStat) {
        int potency = spellStat.getPotency();
        int seconds = spellStat.getDuration();
        if (WandUtil.enchantedFocus(caster)) {
            potency += WandUtil.getPotencyLevel(caster);
            seconds += WandUtil.getLevels(ModEnchantments.DURATION.get(), caster) * 4;
        }
        // The cloud is placed at the caster's coordinates as read at the moment of the cast.
        DivineFavorCloud cloud = new DivineFavorCloud(worldIn, caster.m_20185_(), caster.m_20186_(), caster.m_20189_());
        cloud.setOwner(caster);
        cloud.setPotency(potency);
        // This converts seconds to ticks: 16 seconds becomes 320.
        cloud.setDuration(seconds * 20);
        cloud.setRadius(RADIUS);
        // The cloud is spawned only after every setter has run, so it enters the level with its
        // owner, potency, duration and radius already set.
        worldIn.m_7967_(cloud);
        playSound(worldIn, caster, SoundEvents.f_11677_);
    }
}
