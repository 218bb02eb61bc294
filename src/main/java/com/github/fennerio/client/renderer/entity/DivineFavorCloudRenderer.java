package com.github.fennerio.client.renderer.entity;

import com.github.fennerio.common.entities.util.DivineFavorCloud;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

public class DivineFavorCloudRenderer extends EntityRenderer<DivineFavorCloud> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("fennerio", "textures/entity/divine_favor_cloud.png");

    public DivineFavorCloudRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public void m_7392_(DivineFavorCloud entity, float entityYaw, float partialTicks, PoseStack poseStack,
                        MultiBufferSource buffer, int packedLight) {
        float radius = entity.getRadius();
        // The colour is a fixed gold at alpha 0.3; the entity radius is the only input that
        // changes the disc.
        float alpha = 0.3F;
        float red = 1.0F, green = 0.85F, blue = 0.0F;

        // Draw a simple semi-transparent golden circle at ground level
        poseStack.m_85836_();
        // The 0.02 lift keeps the disc from sitting exactly in the ground plane.
        poseStack.m_85837_(0, 0.02, 0);

        VertexConsumer vertexConsumer = buffer.m_6299_(RenderType.m_110473_(TEXTURE));

        // The loop runs 0 to 32 inclusive, giving 33 edge vertices; the last repeats the first at
        // a full turn and closes the ring.
        int segments = 32;

        // Center vertex
        vertexConsumer.m_252986_(poseStack.m_85850_().m_252922_(), 0, 0, 0)
                .m_85950_(red, green, blue, alpha)
                .m_7421_(0.5F, 0.5F)
                .m_7122_(0, 10)
                .m_85969_(packedLight)
                .m_252939_(poseStack.m_85850_().m_252943_(), 0, 1, 0)
                .m_5752_();

        // Edge vertices
        for (int i = 0; i <= segments; i++) {
            // For example, i = 8 gives an angle of π/2, so x = 0 and z = radius.
            float angle = (float) (i * Math.PI * 2.0 / segments);
            float x = (float) (Math.cos(angle) * radius);
            float z = (float) (Math.sin(angle) * radius);
            // u and v map the unit circle into 0..1 around 0.5, so the texture edge meets the disc
            // edge for any radius.
            float u = (float) (Math.cos(angle) * 0.5 + 0.5);
            float v = (float) (Math.sin(angle) * 0.5 + 0.5);

            vertexConsumer.m_252986_(poseStack.m_85850_().m_252922_(), x, 0, z)
                    .m_85950_(red, green, blue, alpha)
                    .m_7421_(u, v)
                    .m_7122_(0, 10)
                    .m_85969_(packedLight)
                    .m_252939_(poseStack.m_85850_().m_252943_(), 0, 1, 0)
                    .m_5752_();
        }

        poseStack.m_85849_();

        // super is called after the disc pose is restored, so it sees the caller's pose.
        super.m_7392_(entity, entityYaw, partialTicks, poseStack, buffer, packedLight);
    }

    @Override
    public ResourceLocation m_5478_(DivineFavorCloud entity) {
        return TEXTURE;
    }
}
