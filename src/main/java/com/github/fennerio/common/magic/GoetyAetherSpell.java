/*
 * Base class for the mod's plain spells. It applies the crown and robe discounts to cast duration
 * and soul cost, and it uses Aether particles while a divine spell is being cast.
 */
package com.github.fennerio.common.magic;

import com.Polarice3.Goety.common.magic.Spell;
import com.Polarice3.Goety.utils.CuriosFinder;
import com.aetherteam.aether.client.particle.AetherParticleTypes;
import com.github.fennerio.common.items.divine.DivineCrownItem;
import com.github.fennerio.common.items.divine.DivineRobeItem;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class GoetyAetherSpell extends Spell {

    @Override
    public int castDuration(LivingEntity caster, ItemStack staff) {
        int duration = super.castDuration(caster, staff);
        if (CuriosFinder.hasCurio(caster, stack -> stack.m_41720_() instanceof DivineCrownItem)) {
            // The duration is halved with integer division rounding down, so 15 ticks becomes 7.
            duration /= 2;
        }
        return duration;
    }

    @Override
    public int soulCost(LivingEntity caster, ItemStack staff) {
        int cost = super.soulCost(caster, staff);
        // Robe halving is limited to divine spells, and other types pay the full parent cost.
        if (this.getSpellType() == GAeTypes.DIVINE){
            if (CuriosFinder.hasCurio(caster, stack -> stack.m_41720_() instanceof DivineRobeItem)) {
                cost /= 2;
            }
        }
        return cost;
    }

    @Override
    public void useParticle(Level worldIn, LivingEntity caster, ItemStack stack) {
        if (this.getSpellType() == GAeTypes.DIVINE && worldIn instanceof ServerLevel serverLevel){
            // Divine spells on a server level emit one frozen particle on every fifth tick of the
            // caster, half a block above the top of its bounding box. Any other case uses the
            // parent's particles.
            if (caster.f_19797_ % 5 == 0) {
                serverLevel.m_8767_(AetherParticleTypes.FROZEN.get(), caster.m_20185_(), caster.m_20191_().f_82292_ + 0.5D, caster.m_20189_(), 1, 0.0D, 0.15D, 0.0D, 0.0D);
            }
        } else {
            super.useParticle(worldIn, caster, stack);
        }
    }
}
