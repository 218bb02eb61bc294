// Stand-in for Minecraft 1.20.1 ArrowRenderer (four crossed quads).
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.*;
import com.mojang.math.Axis;
import net.minecraft.client.renderer.*;
import net.minecraft.world.entity.Entity;

public abstract class ArrowRenderer<T extends Entity> extends EntityRenderer<T> {
    public ArrowRenderer(EntityRendererProvider.Context context) { super(context); }

    public void m_7392_(T arrow, float yaw, float pt, PoseStack ps, MultiBufferSource buffer, int light) {
        ps.m_85836_();
        // Uses the current yaw and pitch without lerping by partial tick, and skips the end quads
        // Minecraft also draws.
        ps.m_252781_(Axis.f_252436_.m_252977_(arrow.m_146908_() - 90));
        ps.m_252781_(Axis.f_252403_.m_252977_(arrow.m_146909_()));
        ps.m_85841_(0.05625F, 0.05625F, 0.05625F);
        VertexConsumer vc = buffer.m_6299_(RenderType.m_110452_(m_5478_(arrow)));
        for (int i = 0; i < 16; i++) {
            if (i % 4 == 0) ps.m_252781_(Axis.f_252529_.m_252977_(90));
            vc.m_252986_(ps.m_85850_().m_252922_(), i % 4 < 2 ? -8 : 8, i % 4 == 0 || i % 4 == 3 ? -2 : 2, 0).m_5752_();
        }
        ps.m_85849_();
    }
}
