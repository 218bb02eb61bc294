package com.github.fennerio.common.magic;

import com.Polarice3.Goety.api.magic.SpellType;
import com.Polarice3.Goety.common.enchantments.ModEnchantments;
import com.Polarice3.Goety.common.magic.SpellStat;
import com.Polarice3.Goety.utils.BlockFinder;
import com.Polarice3.Goety.utils.MobUtil;
import com.Polarice3.Goety.utils.WandUtil;
import com.aetherteam.aether.client.AetherSoundEvents;
import com.github.fennerio.common.entities.ModEntityType;
import com.github.fennerio.common.entities.ally.CockatriceServant;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;

/**
 * Summons a CockatriceServant, a second one with a staff of the matching type, up to a limit of 4.
 */
public class CockatriceSummonSpell extends GoetyAetherSummonSpell {
    @Override
    public SpellStat defaultStats() {
        // Lifespan is the Goety summon lifespan times duration (plus Duration levels).
        return super.defaultStats().setDuration(1);
    }

    @Override
    public int defaultSoulCost() {
        return 20;
    }

    public int defaultCastDuration() {
        return 60;
    }

    public int defaultSpellCooldown() {
        return 600;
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
        return livingEntity -> livingEntity instanceof CockatriceServant;
    }

    public int summonLimit() {
        return 4;
    }

    public void SpellResult(ServerLevel worldIn, LivingEntity caster, ItemStack staff, SpellStat spellStat) {
        // Shifting only runs the common result (recalling the caster's servants of this kind).
        commonResult(worldIn, caster);
        int potency = spellStat.getPotency();
        int duration = spellStat.getDuration();
        if (WandUtil.enchantedFocus(caster)) {
            potency += WandUtil.getPotencyLevel(caster);
            duration += WandUtil.getLevels(ModEnchantments.DURATION.get(), caster);
        }
        if (!isShifting(caster)) {
            // One cockatrice, two with a matching staff (the Divine Staff is one).
            int count = rightStaff(staff) ? 2 : 1;
            for (int i = 0; i < count; ++i) {
                CockatriceServant servant = new CockatriceServant(ModEntityType.COCKATRICE_SERVANT.get(), worldIn);
                BlockPos blockPos = BlockFinder.SummonRadius(caster.m_20183_(), servant, worldIn);
                servant.setTrueOwner(caster);
                servant.m_20035_(blockPos, 0.0F, 0.0F);
                MobUtil.moveDownToGround(servant);
                servant.setLimitedLife(MobUtil.getSummonLifespan(worldIn) * duration);
                servant.m_6518_(worldIn, caster.m_9236_().m_6436_(caster.m_20183_()), MobSpawnType.MOB_SUMMONED, null, null);
                buffSummon(caster, servant, potency);
                SummonSap(caster, servant);
                setTarget(caster, servant);
                if (worldIn.m_7967_(servant)) {
                    uponSummon(worldIn, caster, staff, servant);
                }
                summonAdvancement(caster, servant);
            }
            SummonDown(caster);
            playSound(worldIn, caster, AetherSoundEvents.ENTITY_COCKATRICE_AMBIENT.get());
        }
    }
}
