package com.github.fennerio.client.render.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.Model;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartPose;
import net.minecraft.client.renderer.RenderType;

/**
 * One plain body the size of the plushie block shape, 10 by 10 and 15 tall.
 */
public class PlushieModel extends Model {
    private final ModelPart body;

    public PlushieModel(ModelPart root) {
        super(RenderType::m_110458_);
        this.body = root.m_171324_("body");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        // Centred on x and z and standing on y = 0, so the renderer only moves it to the middle of
        // the block: 3 to 13 across, 0 to 15 up, as PlushieBlock.SHAPE.
        mesh.m_171576_().m_171599_("body", CubeListBuilder.m_171558_().m_171481_(-5.0F, 0.0F, -5.0F, 10.0F, 15.0F, 10.0F), PartPose.f_171404_);
        return LayerDefinition.m_171565_(mesh, 64, 32);
    }

    @Override
    public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int light, int overlay, float red, float green, float blue, float alpha) {
        this.body.m_104306_(poseStack, vertexConsumer, light, overlay, red, green, blue, alpha);
    }
}
