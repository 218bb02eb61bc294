package com.github.fennerio.client.renderer.entity;

import com.aetherteam.aether.client.renderer.AetherModelLayers;
import com.github.fennerio.client.renderer.entity.layers.SwetServantOuterLayer;
import com.github.fennerio.common.entities.ally.GoldenSwetServant;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.SlimeModel;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

/**
 * Renders the golden swet servant with a slime model, plus an outer shell layer.
 */
public class GoldenSwetServantRenderer extends MobRenderer<GoldenSwetServant, SlimeModel<GoldenSwetServant>> {
    private static final ResourceLocation GOLDEN_SWET_TEXTURE = new ResourceLocation("aether", "textures/entity/mobs/swet/swet_golden.png");

    public GoldenSwetServantRenderer(EntityRendererProvider.Context context) {
        super(context, new SlimeModel<>(context.m_174023_(AetherModelLayers.SWET)), 0.3F);
        this.m_115326_(new SwetServantOuterLayer<>(this, new SlimeModel<>(context.m_174023_(AetherModelLayers.SWET_OUTER))));
    }

    protected void m_7546_(GoldenSwetServant swet, PoseStack poseStack, float partialTicks) {
        float scale = 1.5F;
        // Squish is blended from the last tick to this one; width drives both X and Z.
        float height = Mth.m_14179_(partialTicks, swet.getSwetHeightO(), swet.getSwetHeight());
        float width = Mth.m_14179_(partialTicks, swet.getSwetWidthO(), swet.getSwetWidth());
        poseStack.m_85841_(width * scale, height * scale, width * scale);
        // The shadow follows the width, 0.3 at width 1.
        this.f_114477_ = 0.3F * width;
    }

    public ResourceLocation m_5478_(GoldenSwetServant entity) {
        return GOLDEN_SWET_TEXTURE;
    }
}
