// Stand-in for Patchouli IMultiblock.
package vazkii.patchouli.api;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Rotation;

public interface IMultiblock {
    boolean validate(Level level, BlockPos center, Rotation rotation);

    default Rotation validate(Level level, BlockPos center) {
        for (Rotation rotation : Rotation.values()) if (validate(level, center, rotation)) return rotation;
        return null;
    }
}
