// Stand-in for The Aether 1.20.1 AetherModelLayers.
package com.aetherteam.aether.client.renderer;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.resources.ResourceLocation;

public class AetherModelLayers {
    public static final ModelLayerLocation SWET = layer("swet", "main"), SWET_OUTER = layer("swet", "outer"), COCKATRICE = layer("cockatrice", "main"),
            SENTRY = layer("sentry", "main"), SLIDER = layer("slider", "main"), VALKYRIE = layer("valkyrie", "main"), VALKYRIE_WINGS = layer("valkyrie", "wings"),
            VALKYRIE_QUEEN = layer("valkyrie_queen", "main"), VALKYRIE_QUEEN_WINGS = layer("valkyrie_queen", "wings"),
            FIRE_MINION = layer("fire_minion", "main"), SUN_SPIRIT = layer("sun_spirit", "main"), ZEPHYR = layer("zephyr", "main");
    private static ModelLayerLocation layer(String name, String layer) { return new ModelLayerLocation(new ResourceLocation("aether", name), layer); }
}
