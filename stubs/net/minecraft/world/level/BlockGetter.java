// Stand-in for Minecraft 1.20.1 BlockGetter.
package net.minecraft.world.level;

import net.minecraft.core.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.material.*;
import net.minecraft.world.phys.*;

public interface BlockGetter {
    BlockEntity m_7702_(BlockPos p);
    BlockState m_8055_(BlockPos p);
    FluidState m_6425_(BlockPos p);
    /**
     * The ray is sampled here at about 100 points per block, with faces chosen from the previous
     * sample, whereas the game visits each block on the ray and clips exact shapes.
     */
    default BlockHitResult m_45547_(ClipContext c) {
        Vec3 a = c.m_45702_(), d = c.m_45693_().m_82546_(a), prev = a;
        for (int i = 0, n = (int) (d.m_82553_() * 100) + 1; i <= n; i++) {
            Vec3 p = a.m_82549_(d.m_82490_(i / (double) n));
            BlockPos bp = BlockPos.m_274446_(p);
            for (AABB b : c.shape(this, bp)) {
                b = b.m_82338_(bp);
                if (b.m_82390_(p)) return new BlockHitResult(p, prev.f_82479_ < b.f_82288_ ? Direction.WEST : prev.f_82479_ >= b.f_82291_ ? Direction.EAST : prev.f_82480_ < b.f_82289_ ? Direction.DOWN
                    : prev.f_82480_ >= b.f_82292_ ? Direction.UP : prev.f_82481_ < b.f_82290_ ? Direction.NORTH : Direction.SOUTH, bp, i == 0);
            }
            prev = p;
        }
        return BlockHitResult.m_82426_(c.m_45693_(), Direction.UP, BlockPos.m_274446_(c.m_45693_()));
    }
}
