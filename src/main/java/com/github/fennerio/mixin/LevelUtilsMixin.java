/*
 * Lets a config switch make TerraBlender's region lookup return null for any dimension tagged
 * OVERWORLD_REGIONS. It does this by cancelling LevelUtils.getRegionTypeForDimension at its head.
 */
package com.github.fennerio.mixin;

import com.github.fennerio.Config;

import net.minecraft.core.Holder;
import net.minecraft.world.level.dimension.DimensionType;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import terrablender.DimensionTypeTags;
import terrablender.api.RegionType;
import terrablender.util.LevelUtils;

@Mixin(LevelUtils.class)
public abstract class LevelUtilsMixin {

    /**
     * remap = false because the target is a TerraBlender method, looked up by the name as written.
     */
    @Inject(at = @At("HEAD"), method = "getRegionTypeForDimension", cancellable = true, remap=false)
    private static void goetyAether$disableOverworldRegions(Holder<DimensionType> dimensionType, CallbackInfoReturnable<RegionType> cir){
        // The config is read on every call. When it is off, or the dimension lacks the tag, no
        // value is set and the original lookup decides.
        if (Config.DISABLE_TERRABLENDER_OVERWORLD.get() &&
                dimensionType.m_203656_(DimensionTypeTags.OVERWORLD_REGIONS)){
            cir.setReturnValue(null);
        }
    }
}
