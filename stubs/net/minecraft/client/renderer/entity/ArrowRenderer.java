// Stand-in for Minecraft 1.20.1 ArrowRenderer (four crossed quads).
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.*;
import com.mojang.math.Axis;
import net.minecraft.client.renderer.*;
import net.minecraft.world.entity.Entity;

public abstract class ArrowRenderer<T extends Entity> extends EntityRenderer<T> {
    public ArrowRenderer(EntityRendererProvider.Context context) { super(context); }

    public void m_7392_(T arrow, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        poseStack.m_85836_();
        poseStack.m_252781_(Axis.f_252436_.m_252977_(arrow.m_146908_() - 90));
        poseStack.m_252781_(Axis.f_252403_.m_252977_(arrow.m_146909_()));
        poseStack.m_85841_(0.05625F, 0.05625F, 0.05625F);
        VertexConsumer consumer = buffer.m_6299_(RenderType.m_110452_(m_5478_(arrow)));
        for (int i = 0; i < 16; i++) {
            if (i % 4 == 0) poseStack.m_252781_(Axis.f_252529_.m_252977_(90));
            consumer.m_252986_(poseStack.m_85850_().m_252922_(), i % 4 < 2 ? -8 : 8, i % 4 == 0 || i % 4 == 3 ? -2 : 2, 0).m_5752_();
        }
        poseStack.m_85849_();
    }
}
