package com.github.fennerio.common.magic;

import com.Polarice3.Goety.api.magic.SpellType;
import com.Polarice3.Goety.common.enchantments.ModEnchantments;
import com.Polarice3.Goety.common.magic.SpellStat;
import com.Polarice3.Goety.utils.WandUtil;
import com.aetherteam.aether.client.AetherSoundEvents;
import com.github.fennerio.Config;
import com.github.fennerio.common.entities.projectile.RainPoisonDart;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.phys.Vec3;

/**
 * Divine spell that rains poison darts over the spot the caster aims at. Every dart carries the
 * PoisonDartRain flag in its persistent data, so it is removed when it lands on a block.
 */
public class PoisonDartRainSpell extends GoetyAetherSpell {
    private static final int BASE_DARTS = 12;
    /**
     * Darts start this high above the aimed spot and fall straight down.
     */
    private static final double RAIN_HEIGHT = 8.0;

    @Override
    public SpellType getSpellType() {
        return GAeTypes.DIVINE;
    }

    @Override
    public int defaultSoulCost() {
        try {
            return Config.POISON_DART_RAIN_SOUL_COST.get();
        } catch (Exception e) {
            return 16;
        }
    }

    @Override
    public int defaultCastDuration() {
        try {
            return Config.POISON_DART_RAIN_CAST_DURATION.get();
        } catch (Exception e) {
            return 20;
        }
    }

    @Override
    public int defaultSpellCooldown() {
        try {
            return Config.POISON_DART_RAIN_COOLDOWN_TICKS.get();
        } catch (Exception e) {
            return 400;
        }
    }

    public SoundEvent CastingSound() {
        return AetherSoundEvents.BLOCK_AETHER_PORTAL_TRIGGER.get();
    }

    @Override
    public List<Enchantment> acceptedEnchantments() {
        List<Enchantment> list = new ArrayList<>();
        list.add(ModEnchantments.POTENCY.get());
        return list;
    }

    @Override
    public void SpellResult(ServerLevel worldIn, LivingEntity caster, ItemStack staff, SpellStat spellStat) {
        int potency = spellStat.getPotency();
        if (WandUtil.enchantedFocus(caster)) {
            potency += WandUtil.getPotencyLevel(caster);
        }
        Vec3 center = aimedSpot(worldIn, caster, spellStat.getRange());
        double radius = spellStat.getRadius();
        // Each potency level adds four darts: 12, 16, 20...
        int count = BASE_DARTS + potency * 4;
        for (int i = 0; i < count; i++) {
            // Uniform over the disc of the stat radius around the aimed spot.
            double angle = worldIn.m_213780_().m_188500_() * Math.PI * 2.0;
            double r = Math.sqrt(worldIn.m_213780_().m_188500_()) * radius;
            RainPoisonDart dart = new RainPoisonDart(worldIn);
            dart.m_5602_(caster);
            dart.m_6034_(center.f_82479_ + Math.cos(angle) * r, center.f_82480_ + RAIN_HEIGHT + worldIn.m_213780_().m_188500_() * 2.0, center.f_82481_ + Math.sin(angle) * r);
            dart.m_20256_(new Vec3(0.0, -1.5, 0.0));
            dart.getPersistentData().m_128379_("PoisonDartRain", true);
            worldIn.m_7967_(dart);
        }
        this.playSound(worldIn, caster, AetherSoundEvents.ENTITY_COCKATRICE_SHOOT.get(), 1.0F, this.projPitch(worldIn.m_213780_()));
    }

    /**
     * A Mob aims at its target. Anyone else aims along the look, stopping in front of the first
     * non-air block or at range.
     */
    private static Vec3 aimedSpot(ServerLevel worldIn, LivingEntity caster, double range) {
        if (caster instanceof Mob mob && mob.m_5448_() != null) {
            return mob.m_5448_().m_20182_();
        }
        Vec3 start = caster.m_20299_(1.0F);
        Vec3 look = caster.m_20252_(1.0F);
        Vec3 spot = start.m_82549_(look.m_82490_(range));
        for (double d = 0.0; d <= range; d += 0.5) {
            Vec3 point = start.m_82549_(look.m_82490_(d));
            if (!worldIn.m_8055_(BlockPos.m_274446_(point)).m_60795_()) {
                spot = start.m_82549_(look.m_82490_(Math.max(0.0, d - 0.5)));
                break;
            }
        }
        return spot;
    }
}
