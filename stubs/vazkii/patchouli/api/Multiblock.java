// Stand-in for a Patchouli multiblock.
package vazkii.patchouli.api;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Rotation;

final class Multiblock implements IMultiblock {
    private final String[][] pattern;
    private final Map<Character, IStateMatcher> matchers = new HashMap<>();
    private int cy, cz, cx;

    /**
     * Targets here must alternate a Character and an IStateMatcher, and anything else fails with a
     * ClassCastException, unlike Patchouli, which also accepts blocks and block states as targets.
     */
    Multiblock(String[][] pattern, Object... targets) {
        this.pattern = pattern;
        for (int i = 0; i + 1 < targets.length; i += 2) matchers.put((Character) targets[i], (IStateMatcher) targets[i + 1]);
        for (int y = 0; y < pattern.length; y++)
            for (int z = 0; z < pattern[y].length; z++)
                if (pattern[y][z].indexOf('0') >= 0) { cy = y; cz = z; cx = pattern[y][z].indexOf('0'); }
    }

    public boolean validate(Level level, BlockPos center, Rotation rotation) {
        for (int y = 0; y < pattern.length; y++)
            for (int z = 0; z < pattern[y].length; z++)
                for (int x = 0; x < pattern[y][z].length(); x++) {
                    IStateMatcher matcher = matchers.get(pattern[y][z].charAt(x));
                    if (matcher == null) continue;
                    int dx = x - cx, dz = z - cz;
                    int rx = switch (rotation) { case CLOCKWISE_90 -> -dz; case CLOCKWISE_180 -> -dx; case COUNTERCLOCKWISE_90 -> dz; default -> dx; };
                    int rz = switch (rotation) { case CLOCKWISE_90 -> dx; case CLOCKWISE_180 -> -dz; case COUNTERCLOCKWISE_90 -> -dx; default -> dz; };
                    BlockPos pos = center.m_7918_(rx, cy - y, rz);
                    if (!matcher.test(level, pos, level.m_8055_(pos))) return false;
                }
        return true;
    }
}
