/*
 * Summon spell for cockatrice servants. The cost and timing overrides set what the caster pays and
 * how long casting and the cooldown take. SpellResult hands summonServants three things: a count,
 * a factory that builds each CockatriceServant, and the cockatrice ambient sound.
 */
package com.github.fennerio.common.magic;

import com.Polarice3.Goety.api.magic.SpellType;
import com.Polarice3.Goety.common.enchantments.ModEnchantments;
import com.Polarice3.Goety.common.magic.SpellStat;
import com.aetherteam.aether.client.AetherSoundEvents;
import com.github.fennerio.common.entities.ModEntityType;
import com.github.fennerio.common.entities.ally.CockatriceServant;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.LivingEntity;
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

    /**
     * These values are in ticks: 60 is three seconds of casting, and the 600 below is a
     * thirty-second cooldown.
     */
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

    /**
     * A new list is built on each call, so changes a caller makes never carry over. It names
     * Potency and Duration only.
     */
    @Override
    public List<Enchantment> acceptedEnchantments() {
        List<Enchantment> list = new ArrayList<>();
        list.add(ModEnchantments.POTENCY.get());
        list.add(ModEnchantments.DURATION.get());
        return list;
    }

    /**
     * Matches every CockatriceServant instance, subclasses included; other servants never match.
     */
    public Predicate<LivingEntity> summonPredicate() {
        return livingEntity -> livingEntity instanceof CockatriceServant;
    }

    public int summonLimit() {
        return 4;
    }

    /**
     * The count goes in as a supplier, so rightStaff is checked when summonServants asks for the
     * count rather than here.
     */
    public void SpellResult(ServerLevel worldIn, LivingEntity caster, ItemStack staff, SpellStat spellStat) {
        // One cockatrice, two with a matching staff (the Divine Staff is one).
        summonServants(worldIn, caster, staff, spellStat, () -> rightStaff(staff) ? 2 : 1,
                level -> new CockatriceServant(ModEntityType.COCKATRICE_SERVANT.get(), level), 0.0, AetherSoundEvents.ENTITY_COCKATRICE_AMBIENT.get());
    }
}
