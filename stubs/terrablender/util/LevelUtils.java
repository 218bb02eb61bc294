// Stand-in for TerraBlender LevelUtils.
package terrablender.util;

import net.minecraft.core.Holder;
import net.minecraft.world.level.dimension.DimensionType;
import terrablender.DimensionTypeTags;
import terrablender.api.RegionType;

public final class LevelUtils {
    public static RegionType getRegionTypeForDimension(Holder<DimensionType> dimensionType) {
        // Nether dimensions give null here, where TerraBlender gives NETHER.
        return dimensionType.m_203656_(DimensionTypeTags.OVERWORLD_REGIONS) ? RegionType.OVERWORLD : null;
    }
}
