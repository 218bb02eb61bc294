// Stand-in for Minecraft 1.20.1 BlockHitResult.
package net.minecraft.world.phys;

import net.minecraft.core.*;

public class BlockHitResult extends HitResult {
    private final Direction direction;
    private final BlockPos pos;
    private final boolean miss;
    public BlockHitResult(Vec3 l, Direction d, BlockPos p, boolean i) { this(false, l, d, p, i); }
    /**
     * The inside flag i is dropped in this stub, while Minecraft keeps it and reports it through
     * isInside.
     */
    private BlockHitResult(boolean m, Vec3 l, Direction d, BlockPos p, boolean i) { super(l); miss = m; direction = d; pos = p; }
    public static BlockHitResult m_82426_(Vec3 l, Direction d, BlockPos p) { return new BlockHitResult(true, l, d, p, false); }
    public BlockPos m_82425_() { return pos; }
    public Direction m_82434_() { return direction; }
    public Type m_6662_() { return miss ? Type.MISS : Type.BLOCK; }
}
