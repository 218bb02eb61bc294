// Stand-in for Minecraft 1.20.1 BlockEntity.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;

public abstract class BlockEntity {
    private final BlockEntityType<?> type;
    protected Level f_58857_;
    protected final BlockPos f_58858_;
    private BlockState state;
    public BlockEntity(BlockEntityType<?> t, BlockPos p, BlockState s) { type = t; f_58858_ = p; state = s; }
    public BlockEntityType<?> m_58903_() { return type; }
    public Level m_58904_() { return f_58857_; }
    public void m_142339_(Level l) { f_58857_ = l; }
    public BlockState m_58900_() { return state; }
    public void m_155250_(BlockState s) { state = s; }
    public void m_7651_() {}
    /**
     * Empty here; the real method marks the chunk unsaved and updates comparator output around the
     * block.
     */
    public void m_6596_() {}
    public void onLoad() {}
    public void m_142466_(CompoundTag t) {}
    protected void m_183515_(CompoundTag t) {}
}
