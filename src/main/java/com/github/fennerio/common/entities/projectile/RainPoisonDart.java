/*
 * A poison dart that, after the inherited block-hit handling, discards itself when its persistent
 * data holds a true "PoisonDartRain" flag. Darts without the flag keep the parent's behaviour.
 */
package com.github.fennerio.common.entities.projectile;

import com.aetherteam.aether.entity.projectile.dart.PoisonDart;
import com.github.fennerio.common.entities.ModEntityType;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;

public class RainPoisonDart extends PoisonDart {
    public RainPoisonDart(EntityType<? extends RainPoisonDart> type, Level level) {
        super(type, level);
    }

    public RainPoisonDart(Level level){
        super(ModEntityType.RAIN_POISON_DART.get(), level);
    }

    @Override
    protected void m_8060_(BlockHitResult result) {
        super.m_8060_(result);
        // A missing key reads as false, so only explicitly flagged darts are removed.
        if (this.getPersistentData().m_128471_("PoisonDartRain")){
            this.m_146870_();
        }
    }
}
