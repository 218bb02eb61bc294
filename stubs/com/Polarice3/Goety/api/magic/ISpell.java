// Stand-in for Goety ISpell.
package com.Polarice3.Goety.api.magic;

import com.Polarice3.Goety.common.magic.SpellStat;
import java.util.List;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.Level;

public interface ISpell {
    int defaultSoulCost();
    int defaultCastDuration();
    int defaultSpellCooldown();
    int soulCost(LivingEntity caster, ItemStack staff);
    int castDuration(LivingEntity caster, ItemStack staff);
    SoundEvent CastingSound();
    SpellType getSpellType();
    List<Enchantment> acceptedEnchantments();
    SpellStat defaultStats();
    boolean conditionsMet(ServerLevel worldIn, LivingEntity caster);
    void useParticle(Level worldIn, LivingEntity caster, ItemStack stack);
    void SpellResult(ServerLevel worldIn, LivingEntity caster, ItemStack staff, SpellStat spellStat);
}
