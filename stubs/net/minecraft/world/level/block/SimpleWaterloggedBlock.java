// Stand-in for Minecraft 1.20.1 SimpleWaterloggedBlock.
package net.minecraft.world.level.block;

import java.util.Optional;
import net.minecraft.core.*;
import net.minecraft.sounds.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.material.*;
import static net.minecraft.world.level.block.state.properties.BlockStateProperties.f_61362_;

public interface SimpleWaterloggedBlock extends BucketPickup, LiquidBlockContainer {
    default boolean m_6044_(BlockGetter l, BlockPos p, BlockState s, Fluid f) { return f == Fluids.f_76193_ && !s.m_61143_(f_61362_); }
    default boolean m_7361_(LevelAccessor l, BlockPos p, BlockState s, FluidState f) {
        if (!m_6044_(l, p, s, f.m_76152_())) return false;
        // Block and tick are set even on a client level here; the real method skips both there.
        l.m_7731_(p, s.m_61124_(f_61362_, true), 3);
        l.m_186469_(p, f.m_76152_(), f.m_76152_().m_6718_(l));
        return true;
    }
    default ItemStack m_142598_(LevelAccessor l, BlockPos p, BlockState s) {
        if (!s.m_61143_(f_61362_)) return ItemStack.f_41583_;
        l.m_7731_(p, s.m_61124_(f_61362_, false), 3);
        return new ItemStack(Items.f_42447_);
    }
    default Optional<SoundEvent> m_142298_() { return Optional.of(SoundEvents.f_11781_); }
}
