// Stand-in for Minecraft 1.20.1 BucketItem.
package net.minecraft.world.item;

import java.util.function.Supplier;
import net.minecraft.core.*;
import net.minecraft.sounds.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.gameevent.*;
import net.minecraft.world.level.material.*;
import net.minecraft.world.phys.*;

public class BucketItem extends Item {
    private final Supplier<? extends Fluid> fluid;
    public BucketItem(Supplier<? extends Fluid> f, Properties p) { super(p); fluid = f; }
    public Fluid getFluid() { return fluid.get(); }
    public boolean emptyContents(Player p, Level l, BlockPos p2, BlockHitResult h, ItemStack s) {
        Fluid f = getFluid();
        BlockState state = l.m_8055_(p2);
        boolean container = canBlockContainFluid(l, p2, state);
        if (f == Fluids.f_76191_) return false;
        if (!state.m_60795_() && !state.m_247087_() && !container) return h != null && emptyContents(p, l, h.m_82425_().m_121945_(h.m_82434_()), null, s);
        // Water is placed here in any dimension, whereas the game's bucket only fizzes and places
        // nothing in an ultrawarm dimension.
        if (container) ((LiquidBlockContainer) state.m_60734_()).m_7361_(l, p2, state, f.m_76068_(false));
        else if (!l.m_7731_(p2, f.m_76068_(false).m_76188_(), 11) && !state.m_60819_().m_76170_()) return false;
        // The same sound plays for every fluid here, whereas the game uses a separate emptying
        // sound for lava.
        l.m_5594_(p, p2, SoundEvents.f_11778_, SoundSource.BLOCKS, 1.0F, 1.0F);
        l.m_142346_(p, GameEvent.f_157769_, p2);
        return true;
    }
    protected boolean canBlockContainFluid(Level l, BlockPos p, BlockState s) { return s.m_60734_() instanceof LiquidBlockContainer c && c.m_6044_(l, p, s, getFluid()); }
}
