/*
 * Holds the model layer keys used to bake models: two layers of one golden swet servant location,
 * told apart by the "main" and "outer" names, plus two keys under the aether_redux namespace for
 * the Redux cockatrice and sentry models.
 */
package com.github.fennerio.client.model;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.resources.ResourceLocation;

public class ModLayerDefinitions {
    public static final ModelLayerLocation GOLDEN_SWET_SERVANT = new ModelLayerLocation(new ResourceLocation("fennerio", "golden_swet_servant"), "main");
    public static final ModelLayerLocation GOLDEN_SWET_SERVANT_OUTER = new ModelLayerLocation(new ResourceLocation("fennerio", "golden_swet_servant"), "outer");

    // Layers registered by Aether Redux
    public static final ModelLayerLocation COCKATRICE_REDUX = new ModelLayerLocation(new ResourceLocation("aether_redux", "redux_cockatrice"), "refreshed");
    public static final ModelLayerLocation SENTRY_REDUX = new ModelLayerLocation(new ResourceLocation("aether_redux", "redux_sentry"), "main");
}
