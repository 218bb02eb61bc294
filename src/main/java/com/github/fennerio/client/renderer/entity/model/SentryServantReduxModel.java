package com.github.fennerio.client.renderer.entity.model;

import com.github.fennerio.common.entities.ally.SentryServant;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelPart;

/**
 * Aether Redux's sentry, drawn whole from the Redux sentry layer. It has no moving parts: the
 * renderer's textures show whether it is lit.
 */
public class SentryServantReduxModel extends EntityModel<SentryServant> {
    private final ModelPart root;

    public SentryServantReduxModel(ModelPart root) {
        this.root = root;
    }

    @Override
    public void m_6973_(SentryServant entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
    }

    @Override
    public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int light, int overlay, float red, float green, float blue, float alpha) {
        this.root.m_104306_(poseStack, vertexConsumer, light, overlay, red, green, blue, alpha);
    }
}
