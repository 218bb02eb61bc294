/*
 * Base class for the mod's summon spells. It shares the crown and robe discounts and the divine
 * particle handling of the plain spell base. It adds summonServants, the loop that subclasses feed
 * with a count, an entity factory, a height lift and a closing sound. Particles change only for
 * divine spells, and other types defer to the parent.
 */
package com.github.fennerio.common.magic;

import com.Polarice3.Goety.common.enchantments.ModEnchantments;
import com.Polarice3.Goety.common.entities.ally.Summoned;
import com.Polarice3.Goety.common.magic.SpellStat;
import com.Polarice3.Goety.common.magic.SummonSpell;
import com.Polarice3.Goety.utils.BlockFinder;
import com.Polarice3.Goety.utils.ColorUtil;
import com.Polarice3.Goety.utils.CuriosFinder;
import com.Polarice3.Goety.utils.MobUtil;
import com.Polarice3.Goety.utils.ServerParticleUtil;
import com.Polarice3.Goety.utils.WandUtil;
import com.aetherteam.aether.client.particle.AetherParticleTypes;
import com.github.fennerio.common.items.divine.DivineCrownItem;
import com.github.fennerio.common.items.divine.DivineRobeItem;

import java.util.function.Function;
import java.util.function.IntSupplier;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class GoetyAetherSummonSpell extends SummonSpell {
    @Override
    public int castDuration(LivingEntity caster, ItemStack staff) {
        int duration = super.castDuration(caster, staff);
        // A crown halves the duration, rounding down.
        if (CuriosFinder.hasCurio(caster, stack -> stack.m_41720_() instanceof DivineCrownItem)) {
            duration /= 2;
        }
        return duration;
    }

    @Override
    public int soulCost(LivingEntity caster, ItemStack staff) {
        int cost = super.soulCost(caster, staff);
        // This applies to divine spells only, so with the robe a cost of 9 becomes 4.
        if (this.getSpellType() == GAeTypes.DIVINE){
            if (CuriosFinder.hasCurio(caster, stack -> stack.m_41720_() instanceof DivineRobeItem)) {
                cost /= 2;
            }
        }
        return cost;
    }

    @Override
    public void summonParticles(ServerLevel worldIn, LivingEntity caster, ItemStack staff, LivingEntity summoned){
        if (this.getSpellType() == GAeTypes.DIVINE){
            // Divine summons get undead-style summon particles with fixed colours in place of the
            // parent's particles.
            ServerParticleUtil.summonUndeadParticles(worldIn, summoned, new ColorUtil(16766720), 16766720, 16773792);
        } else {
            super.summonParticles(worldIn, caster, staff, summoned);
        }
    }

    @Override
    public void useParticle(Level worldIn, LivingEntity caster, ItemStack stack) {
        // Runs only on every fifth caster tick and places the particle above the top of the
        // bounding box, as in the plain spell base.
        if (this.getSpellType() == GAeTypes.DIVINE && worldIn instanceof ServerLevel serverLevel){
            if (caster.f_19797_ % 5 == 0) {
                serverLevel.m_8767_(AetherParticleTypes.FROZEN.get(), caster.m_20185_(), caster.m_20191_().f_82292_ + 0.5D, caster.m_20189_(), 1, 0.0D, 0.15D, 0.0D, 0.0D);
            }
        } else {
            super.useParticle(worldIn, caster, stack);
        }
    }

    /**
     * The summon loop shared by the servant summon spells: count servants from the factory, each
     * placed near the caster (raised by lift), owned, given the summon lifespan times duration and
     * buffed by potency, then the closing sound. Shifting only runs the common result (recalling
     * the caster's servants of this kind).
     */
    protected void summonServants(ServerLevel worldIn, LivingEntity caster, ItemStack staff, SpellStat spellStat, IntSupplier count,
                                  Function<ServerLevel, ? extends Summoned> factory, double lift, SoundEvent sound) {
        // Runs before the shift check, so it happens on every cast, shifting or not.
        commonResult(worldIn, caster);
        int potency = spellStat.getPotency();
        int duration = spellStat.getDuration();
        // Focus levels raise potency and duration before any servant is made, so every servant in
        // the cast shares the same values.
        if (WandUtil.enchantedFocus(caster)) {
            potency += WandUtil.getPotencyLevel(caster);
            duration += WandUtil.getLevels(ModEnchantments.DURATION.get(), caster);
        }
        if (!isShifting(caster)) {
            // The count supplier is asked once per cast, and only when the caster is not shifting.
            int servants = count.getAsInt();
            for (int i = 0; i < servants; ++i) {
                Summoned servant = factory.apply(worldIn);
                // The spot is found around the caster's block, with the new servant passed in,
                // before the servant is moved there.
                BlockPos blockPos = BlockFinder.SummonRadius(caster.m_20183_(), servant, worldIn);
                servant.setTrueOwner(caster);
                servant.m_20035_(blockPos, 0.0F, 0.0F);
                // The servant is first dropped to the ground and then raised by lift, so a lift of
                // 0 leaves it standing on the ground.
                MobUtil.moveDownToGround(servant);
                servant.m_6034_(servant.m_20185_(), servant.m_20186_() + lift, servant.m_20189_());
                // Life equals the level's summon lifespan times duration, so with duration 2 the
                // servant lives twice the base span.
                servant.setLimitedLife(MobUtil.getSummonLifespan(worldIn) * duration);
                servant.m_6518_(worldIn, caster.m_9236_().m_6436_(caster.m_20183_()), MobSpawnType.MOB_SUMMONED, null, null);
                buffSummon(caster, servant, potency);
                SummonSap(caster, servant);
                setTarget(caster, servant);
                // uponSummon runs only when the level accepts the servant, while summonAdvancement
                // runs either way.
                if (worldIn.m_7967_(servant)) {
                    uponSummon(worldIn, caster, staff, servant);
                }
                summonAdvancement(caster, servant);
            }
            // SummonDown and the sound run once after the loop, not once per servant.
            SummonDown(caster);
            playSound(worldIn, caster, sound);
        }
    }
}
