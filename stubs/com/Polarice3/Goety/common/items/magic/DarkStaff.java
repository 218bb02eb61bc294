// Stand-in for Goety DarkStaff.
package com.Polarice3.Goety.common.items.magic;

import com.Polarice3.Goety.api.items.magic.IFocus;
import com.Polarice3.Goety.api.magic.ISpell;
import com.Polarice3.Goety.api.magic.SpellType;
import com.Polarice3.Goety.common.magic.EverChargeSpell;
import com.Polarice3.Goety.common.magic.Spell;
import com.Polarice3.Goety.utils.SoulStore;
import java.util.List;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class DarkStaff extends Item {
    private final SpellType spellType;
    public DarkStaff(double damage, SpellType spellType) { super(new Properties().m_41487_(1)); this.spellType = spellType; }
    public SpellType getSpellType() { return this.spellType; }
    public List<SpellType> getSpellTypes() { return List.of(this.getSpellType()); }
    public float getWandVisualHeight(Level worldIn, LivingEntity player, ItemStack stack) { return 0.6F; }
    public int getStaffLevel() { return 1; }
    public boolean expandedRightStaffLogic(Spell spell, ItemStack stack) { return this.getSpellTypes().contains(spell.getSpellType()); }
    public boolean expandedTypeStaffLogic(SpellType spellType, ItemStack stack) { return this.getSpellTypes().contains(spellType); }

    public static void setFocus(ItemStack staff, ItemStack focus) { staff.m_41784_().m_128365_("Focus", focus.m_41739_(new CompoundTag())); }
    public static ItemStack getFocus(ItemStack staff) {
        CompoundTag tag = staff.m_41783_();
        return tag != null && tag.m_128441_("Focus") ? ItemStack.m_41712_(tag.m_128469_("Focus")) : ItemStack.f_41583_;
    }
    public static ISpell getSpell(ItemStack staff) { return getFocus(staff).m_41720_() instanceof IFocus focus ? focus.getSpell() : null; }

    public int m_8105_(ItemStack stack) {
        CompoundTag tag = stack.m_41783_();
        return tag != null && tag.m_128441_("CastTime") ? tag.m_128451_("CastTime") : 72000;
    }

    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack staff = player.m_21120_(hand);
        ISpell spell = getSpell(staff);
        if (spell == null || player.m_36335_().m_41519_(getFocus(staff).m_41720_())) return InteractionResultHolder.m_19100_(staff);
        if (level instanceof ServerLevel serverLevel) {
            if (!spell.conditionsMet(serverLevel, player) || !canPay(player, spell.soulCost(player, staff))) return InteractionResultHolder.m_19100_(staff);
            if (spell.CastingSound() != null) serverLevel.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), spell.CastingSound(), SoundSource.PLAYERS, 1.0F, 1.0F);
        }
        int castTime = spell instanceof EverChargeSpell ? 72000 : spell.castDuration(player, staff);
        if (castTime <= 0) {
            if (level instanceof ServerLevel serverLevel) cast(serverLevel, player, staff, spell);
            return InteractionResultHolder.m_19090_(staff);
        }
        staff.m_41784_().m_128405_("CastTime", castTime);
        player.m_6672_(hand);
        return InteractionResultHolder.m_19096_(staff);
    }

    public void m_5929_(Level level, LivingEntity caster, ItemStack staff, int remaining) {
        ISpell spell = getSpell(staff);
        if (spell == null || !(level instanceof ServerLevel serverLevel)) return;
        spell.useParticle(level, caster, staff);
        if (spell instanceof EverChargeSpell ever) {
            int used = this.m_8105_(staff) - remaining + 1, up = ever.castUp(caster, staff);
            if (used >= up && (used - up) % 20 == 0 && canPay(caster, spell.soulCost(caster, staff))) cast(serverLevel, caster, staff, spell);
        }
    }

    public ItemStack m_5922_(ItemStack staff, Level level, LivingEntity caster) {
        ISpell spell = getSpell(staff);
        if (spell != null && !(spell instanceof EverChargeSpell) && level instanceof ServerLevel serverLevel && canPay(caster, spell.soulCost(caster, staff))) cast(serverLevel, caster, staff, spell);
        return staff;
    }

    public void m_5551_(ItemStack staff, Level level, LivingEntity caster, int remaining) {
        if (getSpell(staff) instanceof EverChargeSpell spell && caster instanceof Player player) player.m_36335_().m_41524_(getFocus(staff).m_41720_(), spell.defaultSpellCooldown());
    }

    private static boolean canPay(LivingEntity caster, int cost) {
        if (!(caster instanceof Player player) || SoulStore.getSouls(player) >= cost) return true;
        player.m_5661_(Component.m_237115_("info.goety.focus.noSoul"), true);
        return false;
    }

    private static void cast(ServerLevel level, LivingEntity caster, ItemStack staff, ISpell spell) {
        if (caster instanceof Player player) {
            SoulStore.setSouls(player, SoulStore.getSouls(player) - spell.soulCost(caster, staff));
            if (!(spell instanceof EverChargeSpell)) player.m_36335_().m_41524_(getFocus(staff).m_41720_(), spell.defaultSpellCooldown());
        }
        spell.SpellResult(level, caster, staff, spell.defaultStats());
    }

    public static void castFully(Player player, InteractionHand hand) {
        ItemStack staff = player.m_21120_(hand);
        staff.m_41682_(player.m_9236_(), player, hand);
        int limit = getSpell(staff) instanceof EverChargeSpell ever ? ever.castUp(player, staff) : 72000;
        for (int t = 0; player.m_6117_() && t < limit; t++) player.m_9236_().runTicks(1);
        if (player.m_6117_()) player.m_21253_();
    }
}
