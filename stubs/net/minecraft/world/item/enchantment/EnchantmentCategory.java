// Stand-in for Minecraft 1.20.1 EnchantmentCategory.
package net.minecraft.world.item.enchantment;

import java.util.function.Predicate;
import net.minecraft.world.item.*;

public final class EnchantmentCategory {
    private final Predicate<Item> test;
    private EnchantmentCategory(Predicate<Item> t) { test = t; }
    /**
     * The name is ignored here.
     */
    public static EnchantmentCategory create(String n, Predicate<Item> t) { return new EnchantmentCategory(t); }
    public boolean m_7454_(Item i) { return test.test(i); }
}
