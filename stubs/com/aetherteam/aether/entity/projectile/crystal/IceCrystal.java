// Stand-in for The Aether IceCrystal.
package com.aetherteam.aether.entity.projectile.crystal;

import com.aetherteam.aether.entity.AetherEntityTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class IceCrystal extends AbstractCrystal {
    public IceCrystal(EntityType<? extends IceCrystal> type, Level level) { super(type, level); }
    public IceCrystal(Level level, Entity shooter) { super(AetherEntityTypes.ICE_CRYSTAL.get(), level, shooter); }

    protected float getDamage() { return 3.0F; }
}
