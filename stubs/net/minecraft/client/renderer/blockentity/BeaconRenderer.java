// Stand-in for Minecraft 1.20.1 BeaconRenderer (the beam: four sides, beam and glow).
package net.minecraft.client.renderer.blockentity;

import com.mojang.blaze3d.vertex.*;
import net.minecraft.client.renderer.*;
import net.minecraft.resources.ResourceLocation;

public class BeaconRenderer {
    public static final ResourceLocation f_112102_ = new ResourceLocation("textures/entity/beacon_beam.png");

    /**
     * Partial tick, texture scale and game time are ignored, so the beam never spins or scrolls as
     * in Minecraft, and no texture coordinates are written.
     */
    public static void m_112184_(PoseStack poseStack, MultiBufferSource buffer, ResourceLocation texture, float partialTick, float textureScale, long gameTime, int yOffset, int height, float[] colors, float beamRadius, float glowRadius) {
        for (boolean glow : new boolean[]{false, true}) {
            VertexConsumer consumer = buffer.m_6299_(RenderType.m_110460_(texture, glow));
            float r = glow ? glowRadius : beamRadius;
            for (int i = 0; i < 16; i++) {
                int k = i % 4, c = (i / 4 + k / 2) % 4;
                consumer.m_252986_(poseStack.m_85850_().m_252922_(), 0.5F + (c == 1 || c == 2 ? r : -r), k == 0 || k == 3 ? yOffset + height : yOffset, 0.5F + (c >= 2 ? r : -r))
                        .m_85950_(colors[0], colors[1], colors[2], glow ? 0.125F : 1).m_5752_();
            }
        }
    }
}
