/*
 * Adds a full-bright glow pass over the slider servant, choosing a normal or critical glow texture
 * for each entity every frame. It draws the parent renderer's model a second time with maximum
 * light and no overlay, rather than through the single render type the base eyes layer would use.
 */
package com.github.fennerio.client.renderer.entity.layers;

import com.github.fennerio.client.renderer.entity.SliderRenderer;
import com.github.fennerio.client.renderer.entity.model.SliderServantModel;
import com.github.fennerio.common.entities.ally.Slider;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.layers.EyesLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.NotNull;

/**
 * Full-bright glow over the slider; it turns to the critical glow together with the body texture.
 */
public class SliderGlowLayer extends EyesLayer<Slider, SliderServantModel> {
    private static final RenderType SLIDER_GLOW = RenderType.m_110488_(new ResourceLocation("aether", "textures/entity/mobs/slider/slider_awake_glow.png"));
    private static final RenderType SLIDER_CRITICAL_GLOW = RenderType.m_110488_(new ResourceLocation("aether", "textures/entity/mobs/slider/slider_awake_critical_glow.png"));

    public SliderGlowLayer(SliderRenderer renderer) {
        super(renderer);
    }

    @Override
    public void m_6494_(@NotNull PoseStack poseStack, @NotNull MultiBufferSource buffer, int packedLight, Slider entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
        // The render type depends on the entity, which m_5708_ is not given, so it is picked here.
        RenderType glow = entity.isCritical() ? SLIDER_CRITICAL_GLOW : SLIDER_GLOW;
        // 15728640 is the packed value for full block and sky light, which keeps the glow lit even
        // in darkness.
        this.m_117386_().m_7695_(poseStack, buffer.m_6299_(glow), 15728640, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, 1.0F);
    }

    @NotNull
    @Override
    public RenderType m_5708_() {
        // Only the normal glow is reported here; m_6494_ is overridden and never calls this, so
        // the critical choice is made there.
        return SLIDER_GLOW;
    }
}
