// Stand-in for Goety RitualChecker.
package com.Polarice3.Goety.common.ritual;

import java.util.function.Predicate;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class RitualChecker {
    private final Level level;
    private final BlockPos pos;
    private final Predicate<BlockState> predicate;
    private final int range, needed;

    public RitualChecker(Level level, BlockPos pos, Predicate<BlockState> predicate, int range, int needed) {
        this.level = level; this.pos = pos; this.predicate = predicate; this.range = range; this.needed = needed;
    }

    public boolean checkBlocks() {
        int found = 0;
        for (int x = -range; x <= range; x++)
            for (int y = -range; y <= range; y++)
                for (int z = -range; z <= range; z++)
                    if (predicate.test(level.m_8055_(pos.m_7918_(x, y, z))) && ++found >= needed) return true;
        return false;
    }
}
