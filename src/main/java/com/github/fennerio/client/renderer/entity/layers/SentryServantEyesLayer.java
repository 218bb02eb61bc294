/*
 * Eyes layer for SentryServant that takes its render type from the constructor and draws through
 * the inherited EyesLayer path only while isAwake is true.
 */
package com.github.fennerio.client.renderer.entity.layers;

import com.github.fennerio.common.entities.ally.SentryServant;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.EyesLayer;

import org.jetbrains.annotations.NotNull;

public class SentryServantEyesLayer extends EyesLayer<SentryServant, EntityModel<SentryServant>> {
    private final RenderType renderType;

    public SentryServantEyesLayer(RenderLayerParent<SentryServant, EntityModel<SentryServant>> parent, RenderType renderType) {
        super(parent);
        this.renderType = renderType;
    }

    @Override
    public void m_6494_(PoseStack poseStack, @NotNull MultiBufferSource buffer, int packedLight, SentryServant entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
        // When isAwake is false the call returns without drawing anything, so the eyes vanish
        // entirely rather than being drawn dimmer.
        if (entity.isAwake()) {
            super.m_6494_(poseStack, buffer, packedLight, entity, limbSwing, limbSwingAmount, partialTicks, ageInTicks, netHeadYaw, headPitch);
        }
    }

    @NotNull
    @Override
    public RenderType m_5708_() {
        // The returned value is whatever the constructor stored; no choice by entity state happens
        // here.
        return this.renderType;
    }
}
