/*
 * Grants the caster a timed pickaxe-attack effect when the spell resolves. Soul cost, cast time,
 * cooldown and the per-level bonus come from Config, and each falls back to a class constant if
 * the read throws. The base duration, in seconds, is seeded through defaultStats, and SpellResult
 * adds Duration enchantment levels on top before converting to ticks.
 */
package com.github.fennerio.common.magic;

import com.Polarice3.Goety.api.magic.SpellType;
import com.Polarice3.Goety.common.enchantments.ModEnchantments;
import com.Polarice3.Goety.common.magic.SpellStat;
import com.Polarice3.Goety.utils.WandUtil;
import com.aetherteam.aether.client.AetherSoundEvents;
import com.github.fennerio.Config;
import com.github.fennerio.common.effects.GoetyAetherEffects;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;

public class PickaxeAttackSpell extends GoetyAetherSpell{
    private static final int DEFAULT_SOUL_COST = 64;
    private static final int DEFAULT_CAST_DURATION = 100;
    /**
     * 30 * 60 = 1800, returned by defaultSpellCooldown only when the config read fails.
     */
    private static final int DEFAULT_COOLDOWN = 30 * 60;
    private static final int DEFAULT_BASE_DURATION_SECONDS = 60; // Base duration: 1 minute
    private static final int DEFAULT_DURATION_PER_LEVEL = 30; // Each Duration level adds 30 seconds
    
    @Override
    public SpellStat defaultStats(){
        // Seeds the spell stats with 60, so spellStat.getDuration() in SpellResult starts from the
        // one-minute base.
        return super.defaultStats().setDuration(DEFAULT_BASE_DURATION_SECONDS);
    }
    
    @Override
    public int defaultSoulCost(){
        // Reading the config value can throw a NullPointerException or IllegalStateException, so
        // the exception is swallowed and the constant used; the same pattern repeats in the two
        // getters below and in SpellResult.
        try {
            return Config.PICKAXE_ATTACK_FOCUS_SOUL_COST.get();
        } catch (NullPointerException | IllegalStateException e) {
            return DEFAULT_SOUL_COST;
        }
    }
    
    public int defaultCastDuration(){
        try {
            return Config.PICKAXE_ATTACK_FOCUS_CAST_DURATION.get();
        } catch (NullPointerException | IllegalStateException e) {
            return DEFAULT_CAST_DURATION;
        }
    }
    
    public int defaultSpellCooldown(){
        try {
            return Config.PICKAXE_ATTACK_FOCUS_COOLDOWN_TICKS.get();
        } catch (NullPointerException | IllegalStateException e) {
            return DEFAULT_COOLDOWN;
        }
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
        list.add(ModEnchantments.DURATION.get());
        return list;
    }
    
    public void SpellResult(ServerLevel worldIn, LivingEntity caster, ItemStack staff, SpellStat spellStat) {
        // Base duration from spell stats (in seconds)
        int baseDuration = spellStat.getDuration();
        
        // Calculate duration bonus from Duration enchantment levels
        // Each Duration level adds configurable seconds (default: 30)
        int extraDuration = 0;
        // The bonus applies only when WandUtil reports an enchanted focus; otherwise extraDuration
        // stays 0 and only the base seconds are used.
        if (WandUtil.enchantedFocus(caster)) {
            int durationLevel = WandUtil.getLevels(ModEnchantments.DURATION.get(), caster);
            int secondsPerLevel = DEFAULT_DURATION_PER_LEVEL;
            try {
                secondsPerLevel = Config.PICKAXE_ATTACK_FOCUS_DURATION_PER_LEVEL.get();
            } catch (NullPointerException | IllegalStateException e) {
                // Use default
            }
            // For example, Duration level 2 at the default 30 seconds per level gives 60 extra
            // seconds, so with the 60-second base the total is 120 seconds.
            extraDuration = durationLevel * secondsPerLevel;
        }
        
        // The sum is in seconds and is multiplied by 20 below for the tick-based
        // MobEffectInstance, so 120 seconds becomes 2400 ticks; the effect has amplifier 0, is not
        // ambient, hides particles and shows its icon.
        int totalDurationSeconds = baseDuration + extraDuration;
        
        // Apply the pickaxe attack effect with calculated duration
        caster.m_7292_(new MobEffectInstance(GoetyAetherEffects.PICKAXE_ATTACK.get(), 
                totalDurationSeconds * 20, 0, false, false, true));
        
        playSound(worldIn, caster, SoundEvents.f_11677_);
    }
}
