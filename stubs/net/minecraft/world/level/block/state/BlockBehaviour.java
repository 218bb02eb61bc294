// Stand-in for Minecraft 1.20.1 BlockBehaviour.
package net.minecraft.world.level.block.state;

import java.util.function.ToIntFunction;
import net.minecraft.core.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.properties.*;
import net.minecraft.world.level.material.*;
import net.minecraft.world.phys.*;
import net.minecraft.world.phys.shapes.*;

public abstract class BlockBehaviour {
    protected final Properties f_60439_;
    protected BlockBehaviour(Properties p) { f_60439_ = p; }
    public BlockState m_6843_(BlockState s, Rotation r) { return s; }
    public BlockState m_6943_(BlockState s, Mirror m) { return s; }
    public InteractionResult m_6227_(BlockState s, Level l, BlockPos p, Player p2, InteractionHand h, BlockHitResult h2) { return InteractionResult.PASS; }
    public VoxelShape m_5940_(BlockState s, BlockGetter l, BlockPos p, CollisionContext c) { return f_60439_.hasCollision ? Shapes.m_83144_() : Shapes.m_83040_(); }
    public FluidState m_5888_(BlockState s) { return Fluids.f_76191_.m_76068_(false); }
    public BlockState m_7417_(BlockState s, Direction d, BlockState n, LevelAccessor l, BlockPos p, BlockPos n2) { return s; }
    public RenderShape m_7514_(BlockState s) { return RenderShape.MODEL; }
    public void m_6807_(BlockState s, Level l, BlockPos p, BlockState o, boolean m) {}
    public interface StatePredicate { boolean m_61035_(BlockState state, BlockGetter level, BlockPos pos); }
    public static class Properties {
        float destroyTime;
        ToIntFunction<BlockState> lightEmission = s -> 0;
        boolean hasCollision = true, replaceable;
        SoundType soundType = SoundType.f_56742_;
        StatePredicate isRedstoneConductor = (s, l, p) -> s.m_60812_(l, p).equals(Shapes.m_83144_());
        public static Properties m_284310_() { return new Properties(); }
        /**
         * Colour and instrument are ignored here; the real builder stores them.
         */
        public Properties m_284180_(MapColor c) { return this; }
        public Properties m_280658_(NoteBlockInstrument i) { return this; }
        /**
         * Explosion resistance is dropped; only destroy time is kept.
         */
        public Properties m_60913_(float d, float r) { destroyTime = d; return this; }
        public Properties m_60978_(float s) { return m_60913_(s, s); }
        public Properties m_60966_() { return m_60978_(0); }
        public Properties m_60953_(ToIntFunction<BlockState> f) { lightEmission = f; return this; }
        /**
         * Does nothing here; the real method marks the block as not occluding.
         */
        public Properties m_60955_() { return this; }
        public Properties m_60910_() { hasCollision = false; return this; }
        public Properties m_60918_(SoundType s) { soundType = s; return this; }
        public Properties m_60924_(StatePredicate p) { isRedstoneConductor = p; return this; }
        public Properties m_280574_() { replaceable = true; return this; }
    }
}
