// Stand-in for TerraBlender DimensionTypeTags.
package terrablender;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.dimension.DimensionType;

public final class DimensionTypeTags {
    public static final TagKey<DimensionType> OVERWORLD_REGIONS = TagKey.m_203882_(Registries.f_256787_, new ResourceLocation("terrablender", "overworld_regions"));
}
