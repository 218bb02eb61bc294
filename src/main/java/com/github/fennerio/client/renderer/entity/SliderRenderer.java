/*
 * Draws the Slider ally with a SliderServantModel from the AetherModelLayers.SLIDER layer, a
 * SliderGlowLayer on top and a 0.7 shadow radius, and picks one of two textures by isCritical.
 * m_7392_ hands drawing to the parent renderer only while m_21224_ is false. m_7523_ adds a tilt
 * taken from the entity's hurt angle and an upside-down flip when LivingEntityRenderer.m_194453_
 * accepts the entity, and skips both while Minecraft.m_91104_ is true.
 */
package com.github.fennerio.client.renderer.entity;

import com.aetherteam.aether.client.renderer.AetherModelLayers;
import com.github.fennerio.client.renderer.entity.layers.SliderGlowLayer;
import com.github.fennerio.client.renderer.entity.model.SliderServantModel;
import com.github.fennerio.common.entities.ally.Slider;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

import org.jetbrains.annotations.NotNull;
import org.joml.Vector3f;

public class SliderRenderer extends MobRenderer<Slider, SliderServantModel> {
    private static final ResourceLocation SLIDER_TEXTURE = new ResourceLocation("aether", "textures/entity/mobs/slider/slider_awake.png");
    private static final ResourceLocation SLIDER_CRITICAL_TEXTURE = new ResourceLocation("aether", "textures/entity/mobs/slider/slider_awake_critical.png");

    public SliderRenderer(EntityRendererProvider.Context context) {
        super(context, new SliderServantModel(context.m_174023_(AetherModelLayers.SLIDER)), 0.7f);
        this.m_115326_(new SliderGlowLayer(this));
    }

    @Override
    public void m_7392_(Slider entityIn, float entityYaw, float partialTicks, @NotNull PoseStack poseStack, @NotNull MultiBufferSource buffer, int packedLight) {
        if (!entityIn.m_21224_()) {
            super.m_7392_(entityIn, entityYaw, partialTicks, poseStack, buffer, packedLight);
        }
    }

    @Override
    protected void m_7523_(Slider livingEntity, @NotNull PoseStack poseStack, float ageInTicks, float rotationYaw, float partialTicks) {
        if (!(Minecraft.m_91087_().m_91104_())) {
            // Tilt the slider away from the hit direction, then let the tilt decay each frame
            if (livingEntity.getHurtAngle() != 0) {
                Vector3f vector3f = new Vector3f(livingEntity.getHurtAngleX(), 0.0f, -livingEntity.getHurtAngleZ());
                // The tilt axis is the hurt direction with its Z part negated, and the angle
                // passed to m_252977_ is the hurt angle times -15, so a hurt angle of 1 gives -15
                // and 0.5 gives -7.5.
                poseStack.m_252781_(Axis.m_253057_(vector3f).m_252977_(livingEntity.getHurtAngle() * -15.0f));
            }
            if (livingEntity.getHurtAngle() > 0.0D) {
                // The stored angle is replaced by an m_14179_ blend, driven by partialTicks, of
                // itself and 0.78 times itself; this runs on every render call rather than every
                // tick, and only for positive angles.
                livingEntity.setHurtAngle(Mth.m_14179_(partialTicks, livingEntity.getHurtAngle(), livingEntity.getHurtAngle() * 0.78f));
            }
            if (LivingEntityRenderer.m_194453_(livingEntity)) {
                // The pose is raised by the entity's m_20206_ plus 0.1 before the 180 turn about
                // Axis.f_252403_, so the flipped body stays above its original footprint.
                poseStack.m_85837_(0.0D, livingEntity.m_20206_() + 0.1F, 0.0D);
                poseStack.m_252781_(Axis.f_252403_.m_252977_(180.0F));
            }
        }
    }

        @Override
        public ResourceLocation m_5478_(Slider pEntity) {
            // A Slider whose isCritical is false uses slider_awake; one whose isCritical is true
            // uses the critical variant.
            return !pEntity.isCritical() ? SLIDER_TEXTURE : SLIDER_CRITICAL_TEXTURE;
        }
}
