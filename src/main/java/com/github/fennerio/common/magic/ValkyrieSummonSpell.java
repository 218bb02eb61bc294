/*
 * Summons a group of ValkyrieServant allies around the caster, each owned by the caster and given
 * a limited life scaled by the spell's duration. SpellResult first runs commonResult, then adds
 * Potency and Duration enchantment levels, and skips summoning while the caster is shifting. Each
 * servant is placed, grounded, configured, buffed and given a target before being added to the
 * world, and SummonDown runs once after the group. summonPredicate matches only ValkyrieServant
 * instances, with a limit of 12.
 */
package com.github.fennerio.common.magic;

import com.Polarice3.Goety.api.magic.SpellType;
import com.Polarice3.Goety.common.enchantments.ModEnchantments;
import com.Polarice3.Goety.common.magic.SpellStat;
import com.Polarice3.Goety.utils.BlockFinder;
import com.Polarice3.Goety.utils.MobUtil;
import com.Polarice3.Goety.utils.WandUtil;
import com.aetherteam.aether.client.AetherSoundEvents;
import com.github.fennerio.common.entities.ModEntityType;
import com.github.fennerio.common.entities.ally.ValkyrieServant;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;

public class ValkyrieSummonSpell extends GoetyAetherSummonSpell{
    @Override
    public SpellStat defaultStats(){
        // A base duration of 1 makes the lifespan multiplier in SpellResult equal 1 when no
        // enchanted focus is used.
        return super.defaultStats().setDuration(1);
    }

    @Override
    public int defaultSoulCost(){
        return 16;
    }

    public int defaultCastDuration(){
        return 120;
    }

    public int defaultSpellCooldown(){
        return 1600;
    }

    public int SummonDownDuration(){
        return 340;
    }

    public SoundEvent CastingSound() {
        return AetherSoundEvents.BLOCK_AETHER_PORTAL_TRIGGER.get();
    }

    @Override
    public SpellType getSpellType() {
        return GAeTypes.DIVINE;
    }

    @Override
    public List<Enchantment> acceptedEnchantments() {
        List<Enchantment> list = new ArrayList<>();
        list.add(ModEnchantments.POTENCY.get());
        list.add(ModEnchantments.DURATION.get());
        return list;
    }

    public Predicate<LivingEntity> summonPredicate() {
        return livingEntity -> livingEntity instanceof ValkyrieServant;
    }

    public int summonLimit() {
        return 12;
    }

    public void SpellResult(ServerLevel worldIn, LivingEntity caster, ItemStack staff, SpellStat spellStat) {
        // commonResult runs even for a shifting caster, since the shift check comes after it.
        commonResult(worldIn, caster);
        int potency = spellStat.getPotency();
        int duration = spellStat.getDuration();
        if (WandUtil.enchantedFocus(caster)){
            potency += WandUtil.getPotencyLevel(caster);
            // The +1 means an enchanted focus raises the multiplier even at Duration level 0: base
            // 1 with level 0 gives 2, and with level 2 gives 4.
            duration += WandUtil.getLevels(ModEnchantments.DURATION.get(), caster) + 1;
        }
        if (!isShifting(caster)) {
            // Gives 2 or 3 servants; when typeStaff matches STORM, 2 more are added, giving 4 or
            // 5.
            int count = 2 + caster.m_217043_().m_188503_(2);
            if  (typeStaff(staff, SpellType.STORM)){
                count += 2;
            }
            for (int i = 0; i < count; ++i) {
                ValkyrieServant servant = new ValkyrieServant(ModEntityType.VALKYRIE_SERVANT.get(), worldIn);
                BlockPos blockPos = BlockFinder.SummonRadius(caster.m_20183_(), servant, worldIn);
                servant.setTrueOwner(caster);
                servant.m_20035_(blockPos, 0.0F, 0.0F);
                MobUtil.moveDownToGround(servant);
                // 1600 plus 0 to 399 ticks, times the duration, so at duration 1 each servant lives
                // 80 to just under 100 seconds.
                int lifespan = (20 * 80) + caster.m_217043_().m_188503_(20 * 20);
                // With the duration of 4 from the example above, each servant gets 6400 to 7996
                // ticks of life.
                servant.setLimitedLife(lifespan * duration);
                servant.m_6518_(worldIn, caster.m_9236_().m_6436_(caster.m_20183_()), MobSpawnType.MOB_SUMMONED, null, null);
                // This base value is set after the m_6518_ call, so it is the value the servant
                // spawns with.
                servant.m_21051_(Attributes.f_22279_).m_22100_(0.24);
                buffSummon(caster, servant, potency);
                SummonSap(caster, servant);
                setTarget(caster, servant);
                // uponSummon runs only when m_7967_ returns true, while summonAdvancement below
                // runs for every servant either way.
                if (worldIn.m_7967_(servant)) {
                    uponSummon(worldIn, caster, staff, servant);
                }
                summonAdvancement(caster, servant);
            }
            // SummonDown and the sound run once per cast after the loop, not once per servant.
            SummonDown(caster);
            playSound(worldIn, caster, SoundEvents.f_11862_);
        }
    }
}
