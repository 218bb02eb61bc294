// Stand-in for The Aether 1.20.1 ZephyrModel.
package com.aetherteam.aether.client.renderer.entity.model;

import com.mojang.blaze3d.vertex.*;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.*;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;

public class ZephyrModel extends EntityModel<Entity> {
    private final ModelPart body, tail;

    public ZephyrModel(ModelPart root) { body = root.m_171324_("body"); tail = body.m_171324_("tail"); }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        mesh.m_171576_().m_171599_("body", CubeListBuilder.m_171558_().m_171481_(-12, -8, -8, 24, 16, 16), PartPose.m_171419_(0, 8, 0))
                .m_171599_("tail", CubeListBuilder.m_171558_().m_171481_(-5, -5, 0, 10, 10, 12), PartPose.m_171419_(0, 0, 8));
        return LayerDefinition.m_171565_(mesh, 128, 32);
    }
    public void setupAnim(Entity zephyr, float swing, float swingAmount, float age, float headYaw, float pitch) {
        tail.f_104204_ = Mth.m_14031_(age * 0.1F) * 0.2F;
    }
    public void m_6973_(Entity zephyr, float swing, float swingAmount, float age, float headYaw, float pitch) {
        setupAnim(zephyr, swing, swingAmount, age, headYaw, pitch);
    }
    public void m_7695_(PoseStack ps, VertexConsumer vc, int light, int overlay, float r, float g, float b, float a) {
        body.m_104306_(ps, vc, light, overlay, r, g, b, a);
    }
}
