/*
 * Defines a single-stack focus item that carries one spell and shows its soul cost and type in the
 * tooltip. The soul cost is copied from the spell's default at construction. Only enchantments the
 * spell lists can be applied at the enchanting table. A focus built without a spell has no cost,
 * accepts no enchantment and shows no type line.
 */
package com.github.fennerio.common.items.magic;

import com.Polarice3.Goety.api.items.magic.IFocus;
import com.Polarice3.Goety.api.magic.ISpell;
import com.Polarice3.Goety.utils.ItemHelper;
import com.github.fennerio.common.magic.GAeTypes;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.Level;

public class MagicFocus extends Item implements IFocus {
    public int soulCost;
    public ISpell spell;

    public MagicFocus(){
        super(new Properties().m_41497_(Rarity.UNCOMMON).setNoRepair().m_41487_(1));
        this.soulCost = 0;
        this.spell = null;
    }

    /**
     * The spell must not be null, because its default soul cost is read right away and stored in
     * soulCost.
     */
    public MagicFocus(ISpell spell){
        super(new Properties().m_41497_(Rarity.UNCOMMON).setNoRepair().m_41487_(1));
        this.spell = spell;
        this.soulCost = spell.defaultSoulCost();
    }

    @Override
    public boolean m_8120_(ItemStack stack) {
        return stack.m_41613_() == 1;
    }

    @Override
    public int getEnchantmentValue(ItemStack stack) {
        return 1;
    }

    /**
     * Checks the stack's own item rather than this instance. Returns false when there is no spell
     * or the spell accepts no enchantments; otherwise returns whether the list contains the
     * enchantment.
     */
    @Override
    public boolean canApplyAtEnchantingTable(ItemStack stack, Enchantment enchantment) {
        if (stack.m_41720_() instanceof MagicFocus magicFocus){
            if (magicFocus.getSpell() != null && !magicFocus.getSpell().acceptedEnchantments().isEmpty()) {
                return magicFocus.getSpell().acceptedEnchantments().contains(enchantment);
            }
        }
        return false;
    }

    public ISpell getSpell(){
        return spell;
    }

    public int defaultSoulCost(){
        return this.soulCost;
    }

    public int defaultCastDuration(){
        return 0;
    }

    public int defaultSpellCooldown(){
        return 0;
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level worldIn, List<Component> tooltip, TooltipFlag flagIn) {
        super.m_7373_(stack, worldIn, tooltip, flagIn);
        // A zero cost, as the no-spell constructor gives, leaves out the cost line.
        int cost = this.defaultSoulCost();
        if (cost != 0){
            tooltip.add(Component.m_237110_("info.goety.focus.cost", cost));
        }
        if (this.spell != null && this.spell.getSpellType() != null){
            Component typeName = this.spell.getSpellType().getName();
            // Divine type names are copied and coloured gold, while other types keep the name as
            // returned.
            if (this.spell.getSpellType() == GAeTypes.DIVINE){
                typeName = typeName.m_6881_().m_130940_(ChatFormatting.GOLD);
            }
            tooltip.add(Component.m_237110_("info.goety.focus.spellType", typeName));
        }
        tooltip.add(Component.m_237115_("info.goety.focus.info").m_130940_(ChatFormatting.BLUE).m_130940_(ChatFormatting.UNDERLINE));
        // The extra line is handed to ItemHelper.addOnShift rather than added directly.
        ItemHelper.addOnShift(tooltip, () -> this.addInformationAfterShift(tooltip));
    }

    public void addInformationAfterShift(List<Component> tooltip){
        // Reads the translation key formed from this item's description id plus ".info".
        tooltip.add(Component.m_237115_(this.m_5524_() + ".info").m_130940_(ChatFormatting.GRAY));
    }
}
