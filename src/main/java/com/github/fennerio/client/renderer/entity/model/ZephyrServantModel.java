package com.github.fennerio.client.renderer.entity.model;

import com.aetherteam.aether.client.renderer.entity.model.ZephyrModel;
import com.github.fennerio.common.entities.ally.ZephyrServant;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.LayerDefinition;

/**
 * Servant Zephyr model that delegates animation and rendering to Aether's {@link ZephyrModel}.
 */
public class ZephyrServantModel extends EntityModel<ZephyrServant> {

    private final ZephyrModel delegate;

    public ZephyrServantModel(ModelPart root) {
        // The wrapped ZephyrModel looks up its own parts from root, so root must be baked from
        // createBodyLayer below.
        this.delegate = new ZephyrModel(root);
    }

    /** Return the standard Aether zephyr mesh layer. */
    public static LayerDefinition createBodyLayer() {
        // Sharing Aether's layer keeps the part names matching what the delegate's constructor
        // looks up.
        return ZephyrModel.createBodyLayer();
    }

    @Override
    public void m_6973_(ZephyrServant zephyr, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // Reuse Aether's animation; no Aether zephyr entity is available, so null is passed.
        this.delegate.setupAnim(null, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
    }

    @Override
    public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int light, int overlay, float red, float green, float blue, float alpha) {
        this.delegate.m_7695_(poseStack, vertexConsumer, light, overlay, red, green, blue, alpha);
    }
}
