// Stand-in for Minecraft 1.20.1 Item.
package net.minecraft.world.item;

import java.util.*;
import java.util.function.Consumer;
import net.minecraft.core.registries.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.context.*;
import net.minecraft.world.item.enchantment.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.phys.*;
import net.minecraftforge.client.extensions.common.*;
import net.minecraftforge.common.*;

public class Item implements ItemLike {
    public static final Map<Block, Item> f_41373_ = new HashMap<>();
    private final int maxStackSize;
    private final Rarity rarity;
    public Item(Properties p) { maxStackSize = p.maxStackSize; rarity = p.rarity; }
    public Item m_5456_() { return this; }
    public ItemStack m_7968_() { return new ItemStack(this); }
    public int m_41459_() { return maxStackSize; }
    /**
     * Food is not handled here, whereas the game's default use starts eating when the item is
     * edible.
     */
    public InteractionResultHolder<ItemStack> m_7203_(Level l, Player p, InteractionHand h) { return InteractionResultHolder.m_19098_(p.m_21120_(h)); }
    public InteractionResult m_6225_(UseOnContext c) { return InteractionResult.PASS; }
    public InteractionResult m_6880_(ItemStack s, Player p, LivingEntity t, InteractionHand h) { return InteractionResult.PASS; }
    public ItemStack m_5922_(ItemStack s, Level l, LivingEntity e) { return s; }
    public void m_5551_(ItemStack s, Level l, LivingEntity e, int l2) {}
    public void m_5929_(Level l, LivingEntity e, ItemStack s, int l2) {}
    public int m_8105_(ItemStack s) { return 0; }
    public UseAnim m_6164_(ItemStack s) { return UseAnim.NONE; }
    public void m_7373_(ItemStack s, Level l, List<Component> t, TooltipFlag f) {}
    public Rarity m_41460_(ItemStack s) { return !s.m_41793_() ? rarity : rarity == Rarity.COMMON || rarity == Rarity.UNCOMMON ? Rarity.RARE : rarity == Rarity.RARE ? Rarity.EPIC : rarity; }
    public boolean m_8120_(ItemStack s) { return false; }
    public int getEnchantmentValue(ItemStack s) { return 0; }
    public boolean canApplyAtEnchantingTable(ItemStack s, Enchantment e) { return e.canApplyAtEnchantingTable(s); }
    public boolean canPerformAction(ItemStack s, ToolAction a) { return false; }
    public void initializeClient(Consumer<IClientItemExtensions> c) {}
    public String m_5524_() { return "item." + ("" + BuiltInRegistries.f_257033_.m_7981_(this)).replace(':', '.'); }
    public Component m_7626_(ItemStack s) { return Component.m_237115_(m_5524_()); }
    protected static BlockHitResult m_41435_(Level l, Player p, ClipContext.Fluid f) {
        Vec3 eye = p.m_146892_();
        return l.m_45547_(new ClipContext(eye, eye.m_82549_(Vec3.m_82498_(p.m_146909_(), p.m_146908_()).m_82490_(5)), ClipContext.Block.OUTLINE, f, p));
    }
    public static class Properties {
        int maxStackSize = 64;
        Rarity rarity = Rarity.COMMON;
        public Properties m_41487_(int n) { maxStackSize = n; return this; }
        public Properties m_41497_(Rarity r) { rarity = r; return this; }
        /**
         * This leaves repair enabled, whereas the game's version marks the item as not repairable.
         */
        public Properties setNoRepair() { return this; }
    }
}
