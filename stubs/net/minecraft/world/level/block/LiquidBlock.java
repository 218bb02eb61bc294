// Stand-in for Minecraft 1.20.1 LiquidBlock.
package net.minecraft.world.level.block;

import java.util.Optional;
import java.util.function.Supplier;
import net.minecraft.core.*;
import net.minecraft.sounds.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.material.*;
import static net.minecraft.world.level.block.state.properties.BlockStateProperties.f_61422_;

public class LiquidBlock extends Block implements BucketPickup {
    private final Supplier<? extends Fluid> fluid;
    public LiquidBlock(Supplier<? extends Fluid> f, Properties p) { super(p); fluid = f; }
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> b) { b.m_61104_(f_61422_); }
    /**
     * Levels 8 to 15 give amount 1, not falling, here; the real block gives a falling state of
     * amount 8 for them.
     */
    public FluidState m_5888_(BlockState s) { int l = s.m_61143_(f_61422_); return l == 0 ? fluid.get().m_76068_(false) : new FluidState(fluid.get(), 8 - Math.min(l, 7), false); }
    public void m_6807_(BlockState s, Level l, BlockPos p, BlockState o, boolean m) { l.m_186469_(p, fluid.get(), fluid.get().m_6718_(l)); }
    public ItemStack m_142598_(LevelAccessor l, BlockPos p, BlockState s) {
        if (s.m_61143_(f_61422_) != 0) return ItemStack.f_41583_;
        l.m_7731_(p, Blocks.f_50016_.m_49966_(), 11);
        return new ItemStack(fluid.get().m_6859_());
    }
    public Optional<SoundEvent> m_142298_() { return Optional.of(SoundEvents.f_11781_); }
}
