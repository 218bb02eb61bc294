// Stand-in for Goety IOwned.
package com.Polarice3.Goety.api.entities;

import java.util.UUID;
import net.minecraft.world.entity.LivingEntity;

public interface IOwned {
    LivingEntity getTrueOwner();
    void setTrueOwner(LivingEntity owner);
    UUID getOwnerId();
}
