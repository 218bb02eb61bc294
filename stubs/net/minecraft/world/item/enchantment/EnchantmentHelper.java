// Stand-in for Minecraft 1.20.1 EnchantmentHelper.
package net.minecraft.world.item.enchantment;

import net.minecraft.core.registries.*;
import net.minecraft.world.item.*;

public class EnchantmentHelper {
    /**
     * Reads id-keyed levels, not the game's list.
     */
    public static int m_44843_(Enchantment e, ItemStack s) { return s.m_41793_() ? s.m_41783_().m_128469_("Enchantments").m_128451_(String.valueOf(BuiltInRegistries.f_256876_.m_7981_(e))) : 0; }
}
