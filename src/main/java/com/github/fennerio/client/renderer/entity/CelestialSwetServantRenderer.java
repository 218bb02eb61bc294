/*
 * Renders the CelestialSwetServant with the Aether swet slime model and the blue swet texture,
 * plus an outer layer built from the swet outer model layer. Each frame the pose is scaled from
 * the entity's interpolated width and height, and the shadow radius follows the width.
 */
package com.github.fennerio.client.renderer.entity;

import com.aetherteam.aether.client.renderer.AetherModelLayers;
import com.github.fennerio.client.renderer.entity.layers.SwetServantOuterLayer;
import com.github.fennerio.common.entities.ally.CelestialSwetServant;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.SlimeModel;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

public class CelestialSwetServantRenderer extends MobRenderer<CelestialSwetServant, SlimeModel<CelestialSwetServant>> {
    private static final ResourceLocation CELESTIAL_SWET_TEXTURE = new ResourceLocation("aether", "textures/entity/mobs/swet/swet_blue.png");

    public CelestialSwetServantRenderer(EntityRendererProvider.Context context) {
        super(context, new SlimeModel<>(context.m_174023_(AetherModelLayers.SWET)), 0.3F);
        this.m_115326_(new SwetServantOuterLayer<>(this, new SlimeModel<>(context.m_174023_(AetherModelLayers.SWET_OUTER))));
    }

    protected void m_7546_(CelestialSwetServant swet, PoseStack poseStack, float partialTicks) {
        float scale = 1.5F;
        // Height and width are blended between the previous and current tick values by
        // partialTicks, then multiplied by 1.5, with width driving both X and Z. Width 0.8 and
        // height 1.0 give a scale of (1.2, 1.5, 1.2) and a shadow radius of 0.24.
        float height = Mth.m_14179_(partialTicks, swet.getSwetHeightO(), swet.getSwetHeight());
        float width = Mth.m_14179_(partialTicks, swet.getSwetWidthO(), swet.getSwetWidth());
        poseStack.m_85841_(width * scale, height * scale, width * scale);
        this.f_114477_ = 0.3F * width;
    }

    public ResourceLocation m_5478_(CelestialSwetServant entity) {
        return CELESTIAL_SWET_TEXTURE;
    }
}
