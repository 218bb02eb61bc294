/*
 * Defines a frost spell that throws one Aether ice crystal along the caster's look direction,
 * starting 1.5 blocks above its feet, and plays a sound. Soul cost and cooldown come from the
 * config with fixed fallbacks, and casting is instant. Only potency is accepted, and no extra
 * casting condition applies.
 */
package com.github.fennerio.common.magic;

import com.Polarice3.Goety.api.magic.SpellType;
import com.Polarice3.Goety.common.enchantments.ModEnchantments;
import com.Polarice3.Goety.common.magic.SpellStat;
import com.aetherteam.aether.entity.projectile.crystal.IceCrystal;
import com.github.fennerio.Config;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.phys.Vec3;

public class IceCrystalsSpell extends GoetyAetherSpell{
    @Override
    public SpellStat defaultStats(){
        return super.defaultStats();
    }

    @Override
    public int defaultSoulCost() {
        // Any exception while reading the config gives 8 souls.
        try {
            return Config.ICE_CRYSTAL_FOCUS_SOUL_COST.get();
        } catch (Exception e){
            return 8;
        }
    }

    @Override
    public int defaultCastDuration() {
        return 0;
    }

    @Override
    public int defaultSpellCooldown() {
        try {
            // Falls back to 40 ticks in the same way.
            return Config.ICE_CRYSTAL_FOCUS_COOLDOWN_TICKS.get();
        } catch (Exception e){
            return 40;
        }
    }

    public SoundEvent CastingSound(){
        return SoundEvents.f_271165_;
    }

    @Override
    public SpellType getSpellType() {
        return SpellType.FROST;
    }

    @Override
    public List<Enchantment> acceptedEnchantments() {
        List<Enchantment> list = new ArrayList<>();
        list.add(ModEnchantments.POTENCY.get());
        return list;
    }

    @Override
    public boolean conditionsMet(ServerLevel worldIn, LivingEntity caster) {
        // Always returns true, so the spell adds no requirement of its own.
        return true;
    }

    @Override
    public void SpellResult(ServerLevel worldIn, LivingEntity caster, ItemStack staff, SpellStat spellStat) {
        // Potency is read from the stat only, and focus enchantment levels are not added here.
        float potency = spellStat.getPotency();
        IceCrystal iceCrystal = new IceCrystal(worldIn, caster);
        Vec3 lookVec = caster.m_20252_(1.0f);
        // For example, potency 3 gives a speed of 1.5 + 0.3 = 1.8.
        double speed = 1.5 + potency * 0.1;
        Vec3 motion = lookVec.m_82490_(speed);
        // The crystal is moved to the caster's position, raised by 1.5, before its motion is set.
        iceCrystal.m_6034_(caster.m_20185_(), caster.m_20186_() + 1.5, caster.m_20189_());
        iceCrystal.m_20256_(motion);
        worldIn.m_7967_(iceCrystal);

        worldIn.m_6263_(null, caster.m_20185_(), caster.m_20186_(), caster.m_20189_(), SoundEvents.f_11705_, SoundSource.PLAYERS, 1.0F, 0.45F);
    }
}
