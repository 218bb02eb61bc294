package com.github.fennerio.client.render.block;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.resources.ResourceLocation;

public class ModBlockLayer {
    /**
     * Defined in Fennerio.ClientModEvents from PlushieModel.createBodyLayer; baked by the plushie
     * renderer for blocks, items and curios alike.
     */
    public static final ModelLayerLocation PLUSHIE = new ModelLayerLocation(new ResourceLocation("fennerio", "plushie"), "main");
}
