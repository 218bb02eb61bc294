/*
 * Redirects the first canDamageSlider call inside the Slider boss's damage method, so an entity
 * with the PICKAXE_ATTACK effect is accepted as the damager. Any other source still gets the
 * boss's own check. Two redirects cover the method under the names hurt and m_6469_, and both
 * delegate to handlePickaxeDamage.
 */
package com.github.fennerio.mixin;

import com.aetherteam.aether.entity.monster.dungeon.boss.Slider;
import com.github.fennerio.common.effects.GoetyAetherEffects;

import java.util.Optional;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.Projectile;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(value = Slider.class, remap = false)
public abstract class SliderMixin {

    /**
     * require = 0 lets this redirect find no match without failing, so whichever of the two method
     * names is absent is skipped.
     */
    @Redirect(method = "hurt", at = @At(value = "INVOKE",
            target = "Lcom/aetherteam/aether/entity/monster/dungeon/boss/Slider;canDamageSlider(Lnet/minecraft/world/damagesource/DamageSource;)Ljava/util/Optional;",
            ordinal = 0), require = 0)
    private Optional<LivingEntity> allowPickaxeDamageDev(Slider instance, DamageSource source) {
        return this.handlePickaxeDamage(instance, source);
    }

    @Redirect(method = "m_6469_", at = @At(value = "INVOKE",
            target = "Lcom/aetherteam/aether/entity/monster/dungeon/boss/Slider;canDamageSlider(Lnet/minecraft/world/damagesource/DamageSource;)Ljava/util/Optional;",
            ordinal = 0), require = 0)
    private Optional<LivingEntity> allowPickaxeDamageProd(Slider instance, DamageSource source) {
        return this.handlePickaxeDamage(instance, source);
    }

    /**
     * Picks the damaging entity from source.m_7640_() if it is living. Otherwise, when that entity
     * is a projectile, it uses its m_19749_() result if that is living. Any other source leaves it
     * null.
     */
    private Optional<LivingEntity> handlePickaxeDamage(Slider instance, DamageSource source) {
        LivingEntity attacker = null;

        if (source.m_7640_() instanceof LivingEntity living) {
            attacker = living;
        } else if (source.m_7640_() instanceof Projectile projectile && projectile.m_19749_() instanceof LivingEntity living) {
            attacker = living;
        }

        // The pickaxe path is taken only when an entity was resolved and m_21023_ passes for
        // PICKAXE_ATTACK. A null entity goes straight to the normal check.
        if (attacker != null && attacker.m_21023_(GoetyAetherEffects.PICKAXE_ATTACK.get())) {
            return Optional.of(attacker);
        }

        // default behavior: call the original method via reflection
        try {
            // Falls back to invoking the boss's own canDamageSlider by reflection. Any exception
            // from the lookup, the access change or the call yields Optional.empty().
            var method = Slider.class.getDeclaredMethod("canDamageSlider", DamageSource.class);
            method.setAccessible(true);
            return (Optional<LivingEntity>) method.invoke(instance, source);
        } catch (Exception e) {
            return Optional.empty();
        }
    }
}
