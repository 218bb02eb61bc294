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

        // Entity render types draw quads, so each of the 32 segments is one quad: centre, edge i,
        // edge i + 1, centre. Edge 32 repeats edge 0 at a full turn and closes the ring.
        int segments = 32;

        for (int n = 0; n < segments * 4; n++) {
            boolean centre = n % 4 == 0 || n % 4 == 3;
            // For example, edge 8 gives an angle of π/2, so x = 0 and z = radius.
            int edge = n / 4 + n % 4 - 1;
            float angle = (float) (edge * Math.PI * 2.0 / segments);
            float x = centre ? 0 : (float) (Math.cos(angle) * radius);
            float z = centre ? 0 : (float) (Math.sin(angle) * radius);
            // u and v map the unit circle into 0..1 around 0.5, so the texture edge meets the disc
            // edge for any radius.
            float u = centre ? 0.5F : (float) (Math.cos(angle) * 0.5 + 0.5);
            float v = centre ? 0.5F : (float) (Math.sin(angle) * 0.5 + 0.5);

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
