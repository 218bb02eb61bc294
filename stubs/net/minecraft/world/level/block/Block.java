// Stand-in for Minecraft 1.20.1 Block.
package net.minecraft.world.level.block;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.context.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.phys.shapes.*;

public class Block extends BlockBehaviour implements ItemLike {
    public static final List<BlockState> f_49791_ = new CopyOnWriteArrayList<>();
    protected StateDefinition<Block, BlockState> f_49792_;
    private BlockState defaultState;
    public Block(Properties p) {
        super(p);
        StateDefinition.Builder<Block, BlockState> b = new StateDefinition.Builder<>(this);
        m_7926_(b);
        f_49792_ = b.create((o, v) -> new BlockState(o, v, this.f_49792_));
        m_49959_(f_49792_.m_61090_());
    }
    public static VoxelShape m_49796_(double x0, double y0, double z0, double x1, double y1, double z1) { return Shapes.m_83048_(x0 / 16, y0 / 16, z0 / 16, x1 / 16, y1 / 16, z1 / 16); }
    /**
     * Ids here are positions in the shared list of every state created so far, not ids from the
     * game's state registry.
     */
    public static int m_49956_(BlockState s) { return f_49791_.indexOf(s); }
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> b) {}
    protected final void m_49959_(BlockState s) { defaultState = s; }
    public final BlockState m_49966_() { return defaultState; }
    public BlockState m_5573_(BlockPlaceContext c) { return m_49966_(); }
    public void m_6402_(Level l, BlockPos p, BlockState s, LivingEntity p2, ItemStack s2) {}
    public Item m_5456_() { return Item.f_41373_.getOrDefault(this, Items.f_41852_); }
    public String m_7705_() { return "block." + ("" + BuiltInRegistries.f_256975_.m_7981_(this)).replace(':', '.'); }
}
