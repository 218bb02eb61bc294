/*
 * Draws a second SlimeModel shell over any GoldenSwetServant subtype, using the same texture as
 * the entity. It calls m_102624_ on the parent model with the shell, runs the shell's two setup
 * calls, then draws it. The render type is m_110473_ in the normal case and m_110491_ when
 * m_20145_ is true but Minecraft.m_91314_ still accepts the entity.
 */
package com.github.fennerio.client.renderer.entity.layers;

import com.github.fennerio.common.entities.ally.GoldenSwetServant;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.SlimeModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;

import org.jetbrains.annotations.NotNull;

public class SwetServantOuterLayer<T extends GoldenSwetServant> extends RenderLayer<T, SlimeModel<T>> {
    /**
     * Shell model supplied by the owning renderer; its pose is overwritten on every render call.
     */
    private final SlimeModel<T> outer;

    public SwetServantOuterLayer(RenderLayerParent<T, SlimeModel<T>> entityRenderer, SlimeModel<T> outerModel) {
        super(entityRenderer);
        this.outer = outerModel;
    }

    public void m_6494_(PoseStack poseStack, @NotNull MultiBufferSource buffer, int packedLight, T swet, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
        Minecraft minecraft = Minecraft.m_91087_();
        // True only when both checks hold; if m_20145_ is true and this is false, the whole draw
        // is skipped.
        boolean glowingOutline = minecraft.m_91314_(swet) && swet.m_20145_();
        // Skipped only when m_20145_ is true and glowingOutline is false.
        if (!swet.m_20145_() || glowingOutline) {
            VertexConsumer vertex;

            if (glowingOutline) {
                // The glowing outline uses a different render type for the same texture.
                vertex = buffer.m_6299_(RenderType.m_110491_(this.m_117347_(swet)));
            } else {
                vertex = buffer.m_6299_(RenderType.m_110473_(this.m_117347_(swet)));
            }

            (this.m_117386_()).m_102624_(this.outer);
            // The two setup calls must come before m_7695_, otherwise the shell would be drawn
            // with the pose from the previous call.
            this.outer.m_6839_(swet, limbSwing, limbSwingAmount, partialTicks);
            this.outer.m_6973_(swet, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
            // All four colour arguments are 1, so the shell keeps its texture colours at full
            // alpha.
            this.outer.m_7695_(poseStack, vertex, packedLight, LivingEntityRenderer.m_115338_(swet, 0.0F), 1.0F, 1.0F, 1.0F, 1.0F);
        }
    }
}
