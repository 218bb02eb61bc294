// Stand-in for Minecraft 1.20.1 BucketPickup.
package net.minecraft.world.level.block;

import java.util.Optional;
import net.minecraft.core.*;
import net.minecraft.sounds.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;

public interface BucketPickup {
    ItemStack m_142598_(LevelAccessor level, BlockPos pos, BlockState state);
    Optional<SoundEvent> m_142298_();
    default Optional<SoundEvent> getPickupSound(BlockState s) { return m_142298_(); }
}
