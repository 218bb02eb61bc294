/*
 * Launches an Ice Crystal projectile from the caster at zero soul cost, zero cast time and a
 * cooldown of 40. SpellResult creates the crystal, passes the caster to it through m_5602_, places
 * it at the caster's coordinates, sets its motion, spawns it and plays the ice shoot sound.
 */
package com.github.fennerio.common.magic;

import com.Polarice3.Goety.api.magic.SpellType;
import com.Polarice3.Goety.common.magic.SpellStat;
import com.aetherteam.aether.client.AetherSoundEvents;
import com.aetherteam.aether.entity.AetherEntityTypes;
import com.aetherteam.aether.entity.projectile.crystal.IceCrystal;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;

public class SunSpiritIceSpell extends GoetyAetherSpell{
    @Override
    public SpellType getSpellType() {
        return SpellType.FROST;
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
        return AetherSoundEvents.ENTITY_SUN_SPIRIT_SHOOT_ICE.get();
    }

    public List<Enchantment> acceptedEnchantments() {
        return new ArrayList<>();
    }

    public void SpellResult(ServerLevel worldIn, LivingEntity caster, ItemStack staff, SpellStat spellStat) {
        IceCrystal crystal = new IceCrystal(AetherEntityTypes.ICE_CRYSTAL.get(), worldIn);
        crystal.m_5602_(caster);
        // Unlike the fire spell, no height offset is added, so the crystal starts at the caster's
        // own coordinates.
        crystal.m_6034_(caster.m_20185_(), caster.m_20186_(), caster.m_20189_());
        // Aiming at a target needs a Mob whose m_5448_ is non-null; any other caster takes the
        // else branch and uses its m_20252_ vector passed through m_82490_ with 1.5.
        if (caster instanceof Mob mob && mob.m_5448_() != null) {
            LivingEntity target = mob.m_5448_();
            double dx = target.m_20185_() - caster.m_20185_();
            // Because dy uses the crystal's height, the aim stays correct even if the spawn height
            // changes; x and z use the caster, which shares the crystal's x and z.
            double dy = target.m_20227_(0.3333333333333333) - crystal.m_20186_();
            double dz = target.m_20189_() - caster.m_20189_();
            crystal.m_6686_(dx, dy, dz, 1.5F, 0.0F);
        } else {
            crystal.m_20256_(caster.m_20252_(1.0F).m_82490_(1.5));
        }

        worldIn.m_7967_(crystal);
        playSound(worldIn, caster, AetherSoundEvents.ENTITY_SUN_SPIRIT_SHOOT_ICE.get(), 1.0F, 1.0F);
    }
}
