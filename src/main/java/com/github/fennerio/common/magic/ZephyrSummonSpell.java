/*
 * Defines a wind summon spell that asks summonServants for one ZephyrServant per cast, raised
 * three blocks, with the zephyr shoot sound. summonPredicate matches only ZephyrServants, so only
 * they count toward the limit from summonLimit. It uses the zephyr ambient sound while casting,
 * and accepts Potency and Duration focus enchantments.
 */
package com.github.fennerio.common.magic;

import com.Polarice3.Goety.api.magic.SpellType;
import com.Polarice3.Goety.common.enchantments.ModEnchantments;
import com.Polarice3.Goety.common.magic.SpellStat;
import com.aetherteam.aether.client.AetherSoundEvents;
import com.github.fennerio.common.entities.ModEntityType;
import com.github.fennerio.common.entities.ally.ZephyrServant;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;

/**
 * Summons one floating ZephyrServant, three blocks above the ground near the caster, up to a limit of 3.
 */
public class ZephyrSummonSpell extends GoetyAetherSummonSpell {
    @Override
    public SpellStat defaultStats() {
        // Lifespan is the Goety summon lifespan times duration (plus Duration levels).
        return super.defaultStats().setDuration(1);
    }

    @Override
    public int defaultSoulCost() {
        // 24 souls per cast.
        return 24;
    }

    public int defaultCastDuration() {
        // 60, between the 40 of the sentry and wolf summons and the 100 of the sun spirit.
        return 60;
    }

    public int defaultSpellCooldown() {
        // 800 ticks, 40 seconds, between casts.
        return 800;
    }

    public SoundEvent CastingSound() {
        return AetherSoundEvents.ENTITY_ZEPHYR_AMBIENT.get();
    }

    @Override
    public SpellType getSpellType() {
        return SpellType.WIND;
    }

    @Override
    public List<Enchantment> acceptedEnchantments() {
        List<Enchantment> list = new ArrayList<>();
        list.add(ModEnchantments.POTENCY.get());
        list.add(ModEnchantments.DURATION.get());
        return list;
    }

    public Predicate<LivingEntity> summonPredicate() {
        // Only ZephyrServant instances are counted toward the cap of 3.
        return livingEntity -> livingEntity instanceof ZephyrServant;
    }

    public int summonLimit() {
        // One zephyr per cast, so three casts reach the cap.
        return 3;
    }

    public void SpellResult(ServerLevel worldIn, LivingEntity caster, ItemStack staff, SpellStat spellStat) {
        // Zephyrs float, so they appear three blocks above the ground rather than on it.
        summonServants(worldIn, caster, staff, spellStat, () -> 1,
                level -> new ZephyrServant(ModEntityType.ZEPHYR_SERVANT.get(), level), 3.0, AetherSoundEvents.ENTITY_ZEPHYR_SHOOT.get());
    }
}
