/*
 * A GoldenSwetServant subtype that adds no behaviour; it only passes its entity type and level up
 * to the parent constructor.
 */
package com.github.fennerio.common.entities.ally;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class CelestialSwetServant extends GoldenSwetServant {
    public CelestialSwetServant(EntityType<? extends GoldenSwetServant> type, Level level) {
        super(type, level);
    }
}
