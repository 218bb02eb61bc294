// Stand-in for Minecraft 1.20.1 Enchantment.
package net.minecraft.world.item.enchantment;

import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;

public abstract class Enchantment {
    private final EnchantmentCategory category;
    /**
     * Rarity and slots are dropped here, whereas the game keeps them for weighting and slot
     * checks.
     */
    protected Enchantment(Rarity r, EnchantmentCategory c, EquipmentSlot[] s) { category = c; }
    public boolean canApplyAtEnchantingTable(ItemStack s) { return category.m_7454_(s.m_41720_()); }
    public enum Rarity { COMMON }
}
