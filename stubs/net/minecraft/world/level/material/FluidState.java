// Stand-in for Minecraft 1.20.1 FluidState.
package net.minecraft.world.level.material;

import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.block.state.properties.*;

public record FluidState(Fluid m_76152_, int amount, boolean source) {
    public boolean m_76170_() { return source && m_76152_ != Fluids.f_76191_; }
    /**
     * Lava yields air here, not a lava block.
     */
    public BlockState m_76188_() { return m_76152_ == Fluids.f_76193_ ? Blocks.f_49990_.m_49966_().m_61124_(BlockStateProperties.f_61422_, source ? 0 : 8 - amount) : Blocks.f_50016_.m_49966_(); }
}
