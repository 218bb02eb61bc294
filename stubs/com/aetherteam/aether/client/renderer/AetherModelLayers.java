// Stand-in for The Aether 1.20.1 AetherModelLayers (and the fire minion layer Aether registers).
package com.aetherteam.aether.client.renderer;

import java.util.List;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.builders.*;
import net.minecraft.resources.ResourceLocation;

public class AetherModelLayers {
    public static final ModelLayerLocation SWET = layer("swet", "main"), SWET_OUTER = layer("swet", "outer"), COCKATRICE = layer("cockatrice", "main"),
            SENTRY = layer("sentry", "main"), SLIDER = layer("slider", "main"), VALKYRIE = layer("valkyrie", "main"), VALKYRIE_WINGS = layer("valkyrie", "wings"),
            VALKYRIE_QUEEN = layer("valkyrie_queen", "main"), VALKYRIE_QUEEN_WINGS = layer("valkyrie_queen", "wings"),
            FIRE_MINION = layer("fire_minion", "main"), SUN_SPIRIT = layer("sun_spirit", "main"), ZEPHYR = layer("zephyr", "main");
    private static ModelLayerLocation layer(String name, String layer) { return new ModelLayerLocation(new ResourceLocation("aether", name), layer); }

    static { // the fire minion's root holds only base, with the torso, head and arms below it
        EntityModelSet.define(FIRE_MINION, () -> {
            MeshDefinition mesh = new MeshDefinition();
            PartDefinition base = mesh.m_171576_().m_171599_("base", CubeListBuilder.m_171558_(), PartPose.f_171404_);
            for (String part : List.of("torso", "head", "right_arm", "left_arm")) base.m_171599_(part, CubeListBuilder.m_171558_().m_171481_(-4, -8, -4, 8, 8, 8), PartPose.f_171404_);
            return LayerDefinition.m_171565_(mesh, 64, 32);
        });
    }
}
