package com.github.fennerio.client.renderer.entity.model;

import com.github.fennerio.common.entities.ally.Slider;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelPart;

/**
 * The slider block drawn whole from Aether's slider layer. It never moves its parts: the renderer
 * tilts it when hurt and flips it upside down.
 */
public class SliderServantModel extends EntityModel<Slider> {
    private final ModelPart root;

    public SliderServantModel(ModelPart root) {
        this.root = root;
    }

    @Override
    public void m_6973_(Slider entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
    }

    @Override
    public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int light, int overlay, float red, float green, float blue, float alpha) {
        this.root.m_104306_(poseStack, vertexConsumer, light, overlay, red, green, blue, alpha);
    }
}
