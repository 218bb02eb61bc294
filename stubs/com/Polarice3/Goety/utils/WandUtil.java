// Stand-in for Goety WandUtil.
package com.Polarice3.Goety.utils;

import com.Polarice3.Goety.common.enchantments.ModEnchantments;
import com.Polarice3.Goety.common.items.magic.DarkStaff;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;

public class WandUtil {
    private static ItemStack focus(LivingEntity caster) {
        for (InteractionHand hand : InteractionHand.values()) if (caster.m_21120_(hand).m_41720_() instanceof DarkStaff) return DarkStaff.getFocus(caster.m_21120_(hand));
        return ItemStack.f_41583_;
    }
    public static boolean enchantedFocus(LivingEntity caster) { return focus(caster).m_41793_(); }
    public static int getLevels(Enchantment enchantment, LivingEntity caster) { return EnchantmentHelper.m_44843_(enchantment, focus(caster)); }
    public static int getPotencyLevel(LivingEntity caster) { return getLevels(ModEnchantments.POTENCY.get(), caster); }
}
