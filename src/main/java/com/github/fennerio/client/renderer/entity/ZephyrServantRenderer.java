package com.github.fennerio.client.renderer.entity;

import com.aetherteam.aether.client.renderer.AetherModelLayers;
import com.github.fennerio.client.renderer.entity.model.ZephyrServantModel;
import com.github.fennerio.common.entities.ally.ZephyrServant;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

/**
 * Renders the zephyr servant with Aether's zephyr layer; the cloud swells while it charges a
 * shot.
 */
public class ZephyrServantRenderer extends MobRenderer<ZephyrServant, ZephyrServantModel> {
    private static final ResourceLocation ZEPHYR_TEXTURE = new ResourceLocation("aether", "textures/entity/mobs/zephyr/zephyr.png");

    public ZephyrServantRenderer(EntityRendererProvider.Context context) {
        super(context, new ZephyrServantModel(context.m_174023_(AetherModelLayers.ZEPHYR)), 0.5F);
    }

    @Override
    protected void m_7546_(ZephyrServant zephyr, PoseStack poseStack, float partialTicks) {
        // cloudScale counts the charge ticks on the client (0 at rest, up to 19), so a full charge
        // is a quarter larger. cloudScaleAdd is the step of the coming tick, blended in here.
        float charge = (zephyr.getCloudScale() + zephyr.getCloudScaleAdd() * partialTicks) / 20.0F;
        float scale = 1.0F + 0.25F * charge;
        poseStack.m_85841_(scale, scale, scale);
    }

    @Override
    public ResourceLocation m_5478_(ZephyrServant entity) {
        return ZEPHYR_TEXTURE;
    }
}
