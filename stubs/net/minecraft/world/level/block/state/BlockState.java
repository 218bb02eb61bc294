// Stand-in for Minecraft 1.20.1 BlockState.
package net.minecraft.world.level.block.state;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.tags.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.properties.*;
import net.minecraft.world.level.material.*;
import net.minecraft.world.phys.*;
import net.minecraft.world.phys.shapes.*;

public class BlockState {
    private final Block block;
    private final Map<Property<?>, Comparable<?>> values;
    private final StateDefinition<Block, BlockState> definition;
    public BlockState(Block b, Map<Property<?>, Comparable<?>> v, StateDefinition<Block, BlockState> d) { block = b; values = v; definition = d; Block.f_49791_.add(this); }
    public <T extends Comparable<T>> T m_61143_(Property<T> p) { if (!values.containsKey(p)) throw new IllegalArgumentException(p + " of " + block); return (T) values.get(p); }
    public <T extends Comparable<T>, V extends T> BlockState m_61124_(Property<T> p, V v) {
        if (!values.containsKey(p) || !p.m_6908_().contains(v)) throw new IllegalArgumentException(p + "=" + v + " on " + block);
        Map<Property<?>, Comparable<?>> m = new HashMap<>(values); m.put(p, v);
        return definition.state(m);
    }
    public Block m_60734_() { return block; }
    public BlockState m_60717_(Rotation r) { return block.m_6843_(this, r); }
    public BlockState m_60715_(Mirror m) { return block.m_6943_(this, m); }
    public boolean m_60713_(Block b) { return block == b; }
    public boolean m_204336_(TagKey<Block> t) { return t.contains(BuiltInRegistries.f_256975_.m_7981_(block)); }
    /**
     * Only the one air block counts here; the real check reads an air flag that cave and void air
     * also set.
     */
    public boolean m_60795_() { return block == Blocks.f_50016_; }
    public float m_60800_(BlockGetter l, BlockPos p) { return block.f_60439_.destroyTime; }
    public int m_60791_() { return block.f_60439_.lightEmission.applyAsInt(this); }
    public boolean m_247087_() { return block.f_60439_.replaceable; }
    public SoundType m_60827_() { return block.f_60439_.soundType; }
    public VoxelShape m_60651_(BlockGetter l, BlockPos p, CollisionContext c) { return block.m_5940_(this, l, p, c); }
    public VoxelShape m_60812_(BlockGetter l, BlockPos p) { return block.f_60439_.hasCollision ? m_60651_(l, p, CollisionContext.m_82749_()) : Shapes.m_83040_(); }
    public boolean m_60796_(BlockGetter l, BlockPos p) { return block.f_60439_.isRedstoneConductor.m_61035_(this, l, p); }
    public boolean m_280296_() { return block.f_60439_.hasCollision; }
    public FluidState m_60819_() { return block.m_5888_(this); }
    public BlockState m_60728_(Direction d, BlockState n, LevelAccessor l, BlockPos p, BlockPos n2) { return block.m_7417_(this, d, n, l, p, n2); }
    public InteractionResult m_60664_(Level l, Player p, InteractionHand h, BlockHitResult h2) { return block.m_6227_(this, l, h2.m_82425_(), p, h, h2); }
}
