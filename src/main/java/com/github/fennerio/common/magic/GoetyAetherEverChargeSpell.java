/*
 * Adds two curio discounts to ever-charge spells. A divine crown halves the cast-up value, and for
 * divine spells a divine robe halves the soul cost.
 */
package com.github.fennerio.common.magic;

import com.Polarice3.Goety.common.magic.EverChargeSpell;
import com.Polarice3.Goety.utils.CuriosFinder;
import com.github.fennerio.common.items.divine.DivineCrownItem;
import com.github.fennerio.common.items.divine.DivineRobeItem;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public abstract class GoetyAetherEverChargeSpell extends EverChargeSpell {
    @Override
    public int castUp(LivingEntity caster, ItemStack staff) {
        int castUp = super.castUp(caster, staff);
        if (CuriosFinder.hasCurio(caster, stack -> stack.m_41720_() instanceof DivineCrownItem)) {
            // Integer division rounds down, so a cast-up of 25 becomes 12.
            castUp /= 2;
        }
        return castUp;
    }

    @Override
    public int soulCost(LivingEntity caster, ItemStack staff) {
        int cost = super.soulCost(caster, staff);
        // The robe discount applies only when the spell's own type is divine.
        if (this.getSpellType() == GAeTypes.DIVINE){
            if (CuriosFinder.hasCurio(caster, stack -> stack.m_41720_() instanceof DivineRobeItem)) {
                cost /= 2;
            }
        }
        return cost;
    }
}
