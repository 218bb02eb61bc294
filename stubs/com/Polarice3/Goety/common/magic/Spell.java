// Stand-in for Goety Spell.
package com.Polarice3.Goety.common.magic;

import com.Polarice3.Goety.api.magic.ISpell;
import com.Polarice3.Goety.api.magic.SpellType;
import com.Polarice3.Goety.common.items.magic.DarkStaff;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.Level;

public abstract class Spell implements ISpell {
    public int soulCost(LivingEntity caster, ItemStack staff) { return this.defaultSoulCost(); }
    public int castDuration(LivingEntity caster, ItemStack staff) { return this.defaultCastDuration(); }
    public SoundEvent CastingSound() { return null; }
    public List<Enchantment> acceptedEnchantments() { return new ArrayList<>(); }
    public SpellStat defaultStats() { return new SpellStat(); }
    public boolean conditionsMet(ServerLevel worldIn, LivingEntity caster) { return true; }
    public void useParticle(Level worldIn, LivingEntity caster, ItemStack stack) {
        if (worldIn instanceof ServerLevel serverLevel) serverLevel.m_8767_(ParticleTypes.f_123759_, caster.m_20185_(), caster.m_20188_() + 0.5D, caster.m_20189_(), 1, 0.2D, 0.2D, 0.2D, 0.0D);
    }
    public boolean rightStaff(ItemStack staff) { return staff.m_41720_() instanceof DarkStaff darkStaff && darkStaff.expandedRightStaffLogic(this, staff); }
    public boolean typeStaff(ItemStack staff, SpellType type) { return staff.m_41720_() instanceof DarkStaff darkStaff && darkStaff.expandedTypeStaffLogic(type, staff); }
    public boolean isShifting(LivingEntity caster) { return caster.m_6144_() || caster.m_6047_(); }
    public void playSound(ServerLevel worldIn, LivingEntity caster, SoundEvent sound) { this.playSound(worldIn, caster, sound, 1.0F, 1.0F); }
    public void playSound(ServerLevel worldIn, LivingEntity caster, SoundEvent sound, float volume, float pitch) {
        worldIn.m_6263_(null, caster.m_20185_(), caster.m_20186_(), caster.m_20189_(), sound, SoundSource.PLAYERS, volume, pitch);
    }
    public float projPitch(RandomSource random) { return 0.4F / (random.m_188501_() * 0.4F + 0.8F); }
}
