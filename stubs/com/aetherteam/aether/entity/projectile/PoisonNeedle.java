// Stand-in for The Aether PoisonNeedle.
package com.aetherteam.aether.entity.projectile;

import com.aetherteam.aether.entity.AetherEntityTypes;
import com.aetherteam.aether.entity.projectile.dart.PoisonDart;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class PoisonNeedle extends PoisonDart {
    public PoisonNeedle(EntityType<? extends PoisonNeedle> type, Level level) { super(type, level); m_20242_(false); }
    public PoisonNeedle(Level level, LivingEntity shooter) { super(AetherEntityTypes.POISON_NEEDLE.get(), level, shooter); m_20242_(false); }
}
