/*
 * Launches a Fire Crystal projectile from the caster at zero soul cost, zero cast time and a
 * cooldown of 40. SpellResult builds the crystal, hands the caster to it through m_5602_, places
 * it one block above the caster's coordinates, sets its motion, spawns it and plays the shoot
 * sound.
 */
package com.github.fennerio.common.magic;

import com.Polarice3.Goety.api.magic.SpellType;
import com.Polarice3.Goety.common.magic.SpellStat;
import com.aetherteam.aether.client.AetherSoundEvents;
import com.aetherteam.aether.entity.AetherEntityTypes;
import com.aetherteam.aether.entity.projectile.crystal.FireCrystal;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;

public class SunSpiritFireSpell extends GoetyAetherSpell{
    @Override
    public SpellType getSpellType() {
        return SpellType.NETHER;
    }

    public int defaultSoulCost() {
        return 0;
    }

    public int defaultCastDuration() {
        return 0;
    }

    public int defaultSpellCooldown() {
        return 40;
    }

    public SoundEvent CastingSound() {
        return AetherSoundEvents.ENTITY_SUN_SPIRIT_SHOOT_FIRE.get();
    }

    public List<Enchantment> acceptedEnchantments() {
        return new ArrayList<>();
    }

    public void SpellResult(ServerLevel worldIn, LivingEntity caster, ItemStack staff, SpellStat spellStat) {
        FireCrystal crystal = new FireCrystal(AetherEntityTypes.FIRE_CRYSTAL.get(), worldIn);
        crystal.m_5602_(caster);
        crystal.m_6034_(caster.m_20185_(), caster.m_20186_() + 1, caster.m_20189_());
        // Only a Mob with a non-null m_5448_ target aims at it; players and mobs without a target
        // fall to the else branch, which uses the caster's m_20252_ vector passed through m_82490_
        // with 1.5.
        if (caster instanceof Mob mob && mob.m_5448_() != null) {
            LivingEntity target = mob.m_5448_();
            double dx = target.m_20185_() - caster.m_20185_();
            // dy is measured from the crystal's own height rather than the caster's, so the
            // one-block spawn offset is already accounted for when aiming at the target's m_20227_
            // point for the fraction one third.
            double dy = target.m_20227_(0.3333333333333333) - crystal.m_20186_();
            double dz = target.m_20189_() - caster.m_20189_();
            crystal.m_6686_(dx, dy, dz, 1.5F, 0.0F);
        } else {
            crystal.m_20256_(caster.m_20252_(1.0F).m_82490_(1.5));
        }

        worldIn.m_7967_(crystal);
        playSound(worldIn, caster, AetherSoundEvents.ENTITY_SUN_SPIRIT_SHOOT_FIRE.get(), 1.0F, 1.0F);
    }
}
