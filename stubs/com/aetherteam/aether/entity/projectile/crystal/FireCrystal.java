// Stand-in for The Aether FireCrystal.
package com.aetherteam.aether.entity.projectile.crystal;

import com.aetherteam.aether.entity.AetherEntityTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class FireCrystal extends AbstractCrystal {
    public FireCrystal(EntityType<? extends FireCrystal> type, Level level) { super(type, level); }
    public FireCrystal(Level level, Entity shooter) { super(AetherEntityTypes.FIRE_CRYSTAL.get(), level, shooter); }

    protected float getDamage() { return 4.0F; }
}
