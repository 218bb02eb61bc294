// Stand-in for Minecraft 1.20.1 BaseEntityBlock.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.entity.*;

public abstract class BaseEntityBlock extends Block implements EntityBlock {
    protected BaseEntityBlock(Properties p) { super(p); }
    protected static <E extends BlockEntity, A extends BlockEntity> BlockEntityTicker<A> m_152132_(BlockEntityType<A> g, BlockEntityType<E> e, BlockEntityTicker<? super E> t) { return e == g ? (BlockEntityTicker<A>) t : null; }
}
