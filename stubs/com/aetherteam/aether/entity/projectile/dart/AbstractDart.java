// Stand-in for The Aether AbstractDart.
package com.aetherteam.aether.entity.projectile.dart;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;

public abstract class AbstractDart extends AbstractArrow {
    protected AbstractDart(EntityType<? extends AbstractDart> type, Level level) { super(type, level); m_20242_(true); }
    protected AbstractDart(EntityType<? extends AbstractDart> type, Level level, LivingEntity shooter) { super(type, shooter, level); m_20242_(true); }

    protected void m_8060_(BlockHitResult result) {
        super.m_8060_(result);
        m_20242_(false);
    }

    /**
     * Returns an empty stack here, while Aether's darts return their dart item.
     */
    protected ItemStack m_7941_() { return ItemStack.f_41583_; }
}
