/*
 * Draws a second cockatrice model over a CockatriceServant in three passes: the body texture, then
 * markings and eyes through RenderType.m_110488_. Before drawing, it passes the parent
 * CockatriceServantModel's right-wing X and Y rotations and jaw X rotation to the redux model's
 * applyAnimation, so both models move together. The pose is pushed, scaled by half, raised and
 * popped around the passes.
 */
package com.github.fennerio.client.renderer.entity.layers;

import com.github.fennerio.client.renderer.entity.model.CockatriceServantModel;
import com.github.fennerio.client.renderer.entity.model.CockatriceServantReduxModel;
import com.github.fennerio.common.entities.ally.CockatriceServant;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.NotNull;

public class CockatriceServantReduxLayer extends RenderLayer<CockatriceServant, EntityModel<CockatriceServant>> {
    private static final ResourceLocation COCKATRICE_TEXTURE = new ResourceLocation("aether", "textures/entity/mobs/cockatrice/cockatrice_redux.png");
    private static final RenderType COCKATRICE_MARKINGS = RenderType.m_110488_(new ResourceLocation("aether", "textures/entity/mobs/cockatrice/cockatrice_emissive_redux.png"));
    private static final RenderType COCKATRICE_EYES = RenderType.m_110488_(new ResourceLocation("aether", "textures/entity/mobs/cockatrice/cockatrice_eyes_redux.png"));
    private final CockatriceServantReduxModel model;
    public CockatriceServantReduxLayer(RenderLayerParent<CockatriceServant, EntityModel<CockatriceServant>> parent, CockatriceServantReduxModel model) {
        super(parent);
        this.model = model;
    }

    @Override
    public void m_6494_(@NotNull PoseStack poseStack, @NotNull MultiBufferSource buffer, int packedLight, CockatriceServant entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
        // The cast requires the parent renderer's model to be a CockatriceServantModel; any other
        // EntityModel throws ClassCastException here.
        CockatriceServantModel parentModel = (CockatriceServantModel) m_117386_();
        model.applyAnimation(entity, partialTicks, parentModel.rightWing.f_104203_, parentModel.rightWing.f_104204_, parentModel.jaw.f_104203_);
        poseStack.m_85836_();
        poseStack.m_85841_(0.5F, 0.5F, 0.5F);
        // The shift comes after the half scale, so 1.5 in scaled units moves the model 0.75 in the
        // parent's units.
        poseStack.m_85837_(0.0D, 1.5D, 0.0D);

        // One overlay value is computed and reused by all three passes.
        int overlay = LivingEntityRenderer.m_115338_(entity, 0.0F);

        // The three passes draw the same posed geometry with the same light and overlay, differing
        // only in render type and texture.
        VertexConsumer body = buffer.m_6299_(RenderType.m_110458_(COCKATRICE_TEXTURE));
        model.m_7695_(poseStack, body, packedLight, overlay, 1.0F, 1.0F, 1.0F, 1.0F);
        VertexConsumer markings = buffer.m_6299_(COCKATRICE_MARKINGS);
        model.m_7695_(poseStack, markings, packedLight, overlay, 1.0F, 1.0F, 1.0F, 1.0F);
        VertexConsumer eyes = buffer.m_6299_(COCKATRICE_EYES);
        model.m_7695_(poseStack, eyes, packedLight, overlay, 1.0F, 1.0F, 1.0F, 1.0F);
        // This pop matches the push above; without it the scale and shift would stay on the stack
        // for everything drawn after this layer.
        poseStack.m_85849_();
    }
}
