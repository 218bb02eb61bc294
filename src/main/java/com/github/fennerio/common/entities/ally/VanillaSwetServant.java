/*
 * Adds no behaviour of its own and simply passes the type and level through to GoldenSwetServant.
 */
package com.github.fennerio.common.entities.ally;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class VanillaSwetServant extends GoldenSwetServant{
    public VanillaSwetServant(EntityType<? extends GoldenSwetServant> type, Level level) {
        super(type, level);
    }
}
