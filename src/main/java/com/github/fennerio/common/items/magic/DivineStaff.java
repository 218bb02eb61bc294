/*
 * Defines a staff whose main spell type is divine and that also accepts wind spells. It reports
 * the Aether loot rarity, a staff level of 2 and a fixed visual height. The type passed to the
 * parent constructor is NONE, so the real types come from the overridden getters and the two
 * matching checks.
 */
package com.github.fennerio.common.items.magic;

import com.Polarice3.Goety.api.magic.SpellType;
import com.Polarice3.Goety.common.items.magic.DarkStaff;
import com.Polarice3.Goety.common.magic.Spell;
import com.aetherteam.aether.item.AetherItems;
import com.github.fennerio.common.magic.GAeTypes;

import java.util.List;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.Level;

public class DivineStaff extends DarkStaff {
    public DivineStaff(double damage) {
        super(damage, SpellType.NONE);
    }

    @Override
    public Rarity m_41460_(ItemStack stack) {
        return AetherItems.AETHER_LOOT;
    }

    @Override
    public SpellType getSpellType() {
        return GAeTypes.DIVINE;
    }

    @Override
    public List<SpellType> getSpellTypes() {
        return List.of(GAeTypes.DIVINE, SpellType.WIND);
    }

    @Override
    public float getWandVisualHeight(Level worldIn, LivingEntity player, ItemStack stack) {
        return 0.8F;
    }

    @Override
    public int getStaffLevel() {
        return 2;
    }

    /**
     * Both checks accept exactly the two types that getSpellTypes lists. The first compares a
     * spell's type and the second compares a bare type.
     */
    @Override
    public boolean expandedRightStaffLogic(Spell spell, ItemStack stack) {
        return spell.getSpellType() == this.getSpellType() || spell.getSpellType() == SpellType.WIND;
    }

    @Override
    public boolean expandedTypeStaffLogic(SpellType spellType, ItemStack stack) {
        return spellType == this.getSpellType() || spellType == SpellType.WIND;
    }
}
