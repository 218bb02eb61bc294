// Stand-in for Goety BlockFinder.
package com.Polarice3.Goety.utils;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class BlockFinder {
    public static BlockPos SummonRadius(BlockPos pos, Entity entity, Level level) {
        for (int i = 0; i < 16; ++i) {
            BlockPos at = pos.m_7918_(level.m_213780_().m_188503_(5) - 2, 0, level.m_213780_().m_188503_(5) - 2);
            if (level.m_8055_(at).m_60795_() && level.m_8055_(at.m_7494_()).m_60795_()) return at;
        }
        return pos;
    }
}
