// Stand-in for Minecraft 1.20.1 BeaconBeamBlock.
package net.minecraft.world.level.block;

import net.minecraft.world.item.*;

public interface BeaconBeamBlock {
    DyeColor m_7988_();
}
