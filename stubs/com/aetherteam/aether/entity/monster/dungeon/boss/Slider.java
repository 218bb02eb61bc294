// Stand-in for The Aether Slider.
package com.aetherteam.aether.entity.monster.dungeon.boss;

import java.util.Optional;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.ToolActions;

public class Slider extends Mob {
    public Slider(EntityType<? extends Slider> type, Level level) { super(type, level); }

    public static AttributeSupplier.Builder createMobAttributes() { return Mob.m_21552_().m_22268_(Attributes.f_22276_, 500.0).m_22268_(Attributes.f_22278_, 1.0); }

    public boolean m_6469_(DamageSource source, float amount) {
        Optional<LivingEntity> attacker = canDamageSlider(source);
        return attacker.isPresent() && super.m_6469_(source, amount);
    }

    protected Optional<LivingEntity> canDamageSlider(DamageSource source) {
        return source.m_7640_() instanceof LivingEntity living && living.m_21205_().canPerformAction(ToolActions.PICKAXE_DIG) ? Optional.of(living) : Optional.empty();
    }
}
