/*
 * Defines a divine area spell whose one effect is an attractor entity placed where the caster
 * stands. SpellResult folds any focus enchantment levels into potency and duration, then turns
 * them into the attractor's strength and lifetime. Every setter runs before the entity is added to
 * the level. The radius is a class constant, so no stat or enchantment widens it.
 */
package com.github.fennerio.common.magic;

import com.Polarice3.Goety.api.magic.SpellType;
import com.Polarice3.Goety.common.enchantments.ModEnchantments;
import com.Polarice3.Goety.common.magic.SpellStat;
import com.Polarice3.Goety.utils.WandUtil;
import com.aetherteam.aether.client.AetherSoundEvents;
import com.github.fennerio.common.entities.util.NewMoonAttractor;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;

/**
 * Places a NewMoonAttractor at the caster, owned by the caster: for its duration it pulls every living
 * entity in its radius that is not the caster's ally toward the caster's spot.
 */
public class NewMoonSpell extends GoetyAetherSpell {
    /**
     * Handed to the attractor as is; unlike duration and strength, no enchantment changes it.
     */
    private static final float RADIUS = 8.0F;

    @Override
    public SpellStat defaultStats() {
        // Duration in seconds: 3, plus 1 per Duration level.
        return super.defaultStats().setDuration(3);
    }

    @Override
    public int defaultSoulCost() {
        return 20;
    }

    @Override
    public int defaultCastDuration() {
        return 20;
    }

    @Override
    public int defaultSpellCooldown() {
        // Cooldown in ticks: 400 ticks is 20 seconds at 20 ticks per second.
        return 400;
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
        // Enchantment levels only count when the caster holds an enchanted focus; otherwise the
        // base stat values are used unchanged.
        if (WandUtil.enchantedFocus(caster)) {
            potency += WandUtil.getPotencyLevel(caster);
            seconds += WandUtil.getLevels(ModEnchantments.DURATION.get(), caster);
        }
        // Placed at the caster's x, y and z at the moment of casting.
        NewMoonAttractor attractor = new NewMoonAttractor(worldIn, caster.m_20185_(), caster.m_20186_(), caster.m_20189_());
        attractor.setOwner(caster);
        // Seconds become ticks: with two Duration levels, 3 + 2 = 5 seconds gives 100 ticks.
        attractor.setDuration(seconds * 20);
        attractor.setRadius(RADIUS);
        // Each potency level adds half the base strength: 1.0, 1.5, 2.0...
        attractor.setStrength(1.0 + potency * 0.5);
        // Added only after owner, duration, radius and strength are set, so it enters the level
        // fully configured.
        worldIn.m_7967_(attractor);
        playSound(worldIn, caster, SoundEvents.f_271165_);
    }
}
