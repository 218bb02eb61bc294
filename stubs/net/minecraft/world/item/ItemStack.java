// Stand-in for Minecraft 1.20.1 ItemStack.
package net.minecraft.world.item;

import java.util.*;
import net.minecraft.core.registries.*;
import net.minecraft.nbt.*;
import net.minecraft.network.chat.*;
import net.minecraft.resources.*;
import net.minecraft.stats.*;
import net.minecraft.tags.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.context.*;
import net.minecraft.world.item.enchantment.*;
import net.minecraft.world.level.*;
import net.minecraftforge.common.*;

public final class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack(null);
    private final Item item;
    private int count;
    private CompoundTag tag;
    public ItemStack(ItemLike i) { this(i, 1); }
    public ItemStack(ItemLike i, int n) { item = i == null ? null : i.m_5456_(); count = n; }
    public static ItemStack m_41712_(CompoundTag t) {
        ItemStack s = new ItemStack(BuiltInRegistries.f_257033_.m_7745_(new ResourceLocation(t.m_128461_("id"))), t.m_128451_("Count"));
        if (t.m_128441_("tag")) s.tag = t.m_128469_("tag").m_6426_();
        return s;
    }
    public CompoundTag m_41739_(CompoundTag t) {
        t.m_128359_("id", "" + BuiltInRegistries.f_257033_.m_7981_(m_41720_()));
        t.m_128405_("Count", count);
        if (tag != null) t.m_128365_("tag", tag.m_6426_());
        return t;
    }
    public boolean m_41619_() { return item == null || item == Items.f_41852_ || count <= 0; }
    public Item m_41720_() { return m_41619_() ? Items.f_41852_ : item; }
    public boolean m_150930_(Item i) { return m_41720_() == i; }
    public boolean m_204117_(TagKey<Item> t) { return t.contains(BuiltInRegistries.f_257033_.m_7981_(m_41720_())); }
    public int m_41613_() { return m_41619_() ? 0 : count; }
    public void m_41774_(int n) { count -= n; }
    public int m_41741_() { return m_41720_().m_41459_(); }
    public Rarity m_41791_() { return m_41720_().m_41460_(this); }
    public CompoundTag m_41783_() { return tag; }
    public CompoundTag m_41784_() { if (tag == null) tag = new CompoundTag(); return tag; }
    public boolean m_41793_() { return tag != null && tag.m_128441_("Enchantments"); }
    /**
     * Enchantments are kept here as one compound that maps each id to its level, whereas the game
     * stores a list of compounds, each holding an id and a level.
     */
    public void m_41663_(Enchantment e, int l) { CompoundTag t = m_41784_().m_128469_("Enchantments"); t.m_128405_("" + BuiltInRegistries.f_256876_.m_7981_(e), l); tag.m_128365_("Enchantments", t); }
    public boolean canPerformAction(ToolAction a) { return m_41720_().canPerformAction(this, a); }
    public List<Component> m_41651_(Player p, TooltipFlag f) {
        // The tooltip holds only the styled name and the item's own lines, whereas the game also
        // adds enchantment, attribute and other lines.
        List<Component> l = new ArrayList<>(List.of(Component.m_237119_().m_7220_(m_41720_().m_7626_(this)).m_130938_(m_41791_().getStyleModifier())));
        m_41720_().m_7373_(this, p == null ? null : p.m_9236_(), l, f);
        return l;
    }
    public InteractionResultHolder<ItemStack> m_41682_(Level l, Player p, InteractionHand h) { return m_41720_().m_7203_(l, p, h); }
    public InteractionResult m_41661_(UseOnContext c) {
        InteractionResult r = m_41720_().m_6225_(c);
        if (c.m_43723_() != null && r.m_146666_()) c.m_43723_().m_36246_(Stats.f_12982_.m_12902_(m_41720_()));
        return r;
    }
    public InteractionResult m_41647_(Player p, LivingEntity t, InteractionHand h) { return m_41720_().m_6880_(this, p, t, h); }
    public ItemStack m_41671_(Level l, LivingEntity e) { return m_41720_().m_5922_(this, l, e); }
    public void m_41674_(Level l, LivingEntity e, int l2) { m_41720_().m_5551_(this, l, e, l2); }
    public void m_41731_(Level l, LivingEntity e, int l2) { m_41720_().m_5929_(l, e, this, l2); }
    public int m_41779_() { return m_41720_().m_8105_(this); }
    public UseAnim m_41780_() { return m_41720_().m_6164_(this); }
}
