// Stand-in for Minecraft 1.20.1 BlockEntityType.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;

public class BlockEntityType<T extends BlockEntity> {
    public interface BlockEntitySupplier<T extends BlockEntity> { T m_155267_(BlockPos p, BlockState s); }
    public record Builder<T extends BlockEntity>(BlockEntityType<T> type) {
        /**
         * The supplier and valid blocks are dropped; the real builder keeps both.
         */
        public static <T extends BlockEntity> Builder<T> m_155273_(BlockEntitySupplier<? extends T> f, Block... b) { return new Builder<>(new BlockEntityType<>()); }
        public BlockEntityType<T> m_58966_(Object t) { return type; }
    }
}
