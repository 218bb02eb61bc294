/*
 * Renders the vanilla swet ally with a SlimeModel from the SWET layer, a SwetServantOuterLayer
 * built from the SWET_OUTER layer, and one fixed texture. m_7546_ scales the pose by the entity's
 * interpolated swet width and height and keeps the shadow radius in step with the width.
 */
package com.github.fennerio.client.renderer.entity;

import com.aetherteam.aether.client.renderer.AetherModelLayers;
import com.github.fennerio.client.renderer.entity.layers.SwetServantOuterLayer;
import com.github.fennerio.common.entities.ally.VanillaSwetServant;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.SlimeModel;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

public class VanillaSwetServantRenderer extends MobRenderer<VanillaSwetServant, SlimeModel<VanillaSwetServant>> {
    private static final ResourceLocation VANILLA_SWET_TEXTURE = new ResourceLocation("aether_redux", "textures/entity/mobs/swet/swet_vanilla.png");

    public VanillaSwetServantRenderer(EntityRendererProvider.Context context) {
        super(context, new SlimeModel<>(context.m_174023_(AetherModelLayers.SWET)), 0.3F);
        this.m_115326_(new SwetServantOuterLayer<>(this, new SlimeModel<>(context.m_174023_(AetherModelLayers.SWET_OUTER))));
    }

    protected void m_7546_(VanillaSwetServant swet, PoseStack poseStack, float partialTicks) {
        float scale = 1.5F;
        // Each size blends the previous value (the O getter) with the current one by partialTicks,
        // so the shape changes smoothly between ticks.
        float height = Mth.m_14179_(partialTicks, swet.getSwetHeightO(), swet.getSwetHeight());
        float width = Mth.m_14179_(partialTicks, swet.getSwetWidthO(), swet.getSwetWidth());
        // Width scales X and Z alike and height scales Y, all times 1.5; width 1.0 and height 0.8
        // give 1.5, 1.2, 1.5.
        poseStack.m_85841_(width * scale, height * scale, width * scale);
        // f_114477_ takes 0.3 times the unscaled width, the same 0.3 the constructor passes, so a
        // width of 1 restores the constructor value; the 1.5 factor is not applied here.
        this.f_114477_ = 0.3F * width;
    }

    public ResourceLocation m_5478_(VanillaSwetServant entity) {
        return VANILLA_SWET_TEXTURE;
    }
}
