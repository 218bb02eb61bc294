package com.github.fennerio.common.magic;

import com.Polarice3.Goety.common.magic.SummonSpell;
import com.Polarice3.Goety.utils.ColorUtil;
import com.Polarice3.Goety.utils.CuriosFinder;
import com.Polarice3.Goety.utils.ServerParticleUtil;
import com.aetherteam.aether.client.particle.AetherParticleTypes;
import com.github.fennerio.common.items.divine.DivineCrownItem;
import com.github.fennerio.common.items.divine.DivineRobeItem;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * Summon spells get the same crown and robe halving as GoetyAetherSpell, plus their own summon
 * particles for DIVINE.
 */
public abstract class GoetyAetherSummonSpell extends SummonSpell {
    @Override
    public int castDuration(LivingEntity caster, ItemStack staff) {
        int duration = super.castDuration(caster, staff);
        if (CuriosFinder.hasCurio(caster, stack -> stack.m_41720_() instanceof DivineCrownItem)) {
            // Integer halving rounds down: a duration of 9 becomes 4.
            duration /= 2;
        }
        return duration;
    }

    @Override
    public int soulCost(LivingEntity caster, ItemStack staff) {
        int cost = super.soulCost(caster, staff);
        // The robe discount applies only to DIVINE summons. With both curios, duration and cost
        // are each halved once.
        if (this.getSpellType() == GAeTypes.DIVINE){
            if (CuriosFinder.hasCurio(caster, stack -> stack.m_41720_() instanceof DivineRobeItem)) {
                cost /= 2;
            }
        }
        return cost;
    }

    @Override
    public void summonParticles(ServerLevel worldIn, LivingEntity caster, ItemStack staff, LivingEntity summoned){
        // DIVINE summons use the fixed colours given here. Every other type keeps the parent's
        // summon particles.
        if (this.getSpellType() == GAeTypes.DIVINE){
            ServerParticleUtil.summonUndeadParticles(worldIn, summoned, new ColorUtil(16766720), 16766720, 16773792);
        } else {
            super.summonParticles(worldIn, caster, staff, summoned);
        }
    }

    @Override
    public void useParticle(Level worldIn, LivingEntity caster, ItemStack stack) {
        // Mirrors GoetyAetherSpell: for DIVINE on a server, one particle every fifth tick,
        // otherwise the parent's effect. Keep the two classes in step.
        if (this.getSpellType() == GAeTypes.DIVINE && worldIn instanceof ServerLevel serverLevel){
            if (caster.f_19797_ % 5 == 0) {
                serverLevel.m_8767_(AetherParticleTypes.FROZEN.get(), caster.m_20185_(), caster.m_20191_().f_82292_ + 0.5D, caster.m_20189_(), 1, 0.0D, 0.15D, 0.0D, 0.0D);
            }
        } else {
            super.useParticle(worldIn, caster, stack);
        }
    }
}
