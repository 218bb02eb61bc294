// Stand-in for Minecraft 1.20.1 BlockEntityType.
package net.minecraft.world.level.block.entity;

import java.util.Set;
import net.minecraft.core.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;

public class BlockEntityType<T extends BlockEntity> {
    private final Set<Block> blocks;
    public BlockEntityType(BlockEntitySupplier<? extends T> f, Set<Block> b, Object type) { blocks = b; }
    public boolean m_155262_(BlockState s) { return blocks.contains(s.m_60734_()); }
    public interface BlockEntitySupplier<T extends BlockEntity> { T m_155267_(BlockPos p, BlockState s); }
    public record Builder<T extends BlockEntity>(BlockEntityType<T> type) {
        public static <T extends BlockEntity> Builder<T> m_155273_(BlockEntitySupplier<? extends T> f, Block... b) { return new Builder<>(new BlockEntityType<>(f, Set.of(b), null)); }
        public BlockEntityType<T> m_58966_(Object t) { return type; }
    }
}
