package com.github.fennerio.client.renderer.entity;

import com.Polarice3.Goety.common.entities.ally.BlackWolf;
import com.github.fennerio.common.entities.ally.SkyWolf;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

/**
 * Renders both sky wolves, the servant and the wild one, from the vanilla wolf layer. Only the
 * texture tells them apart.
 */
public class SkyWolfRenderer extends MobRenderer<BlackWolf, SkyWolfRenderer.SkyWolfModel> {
    // The same id as the vanilla wolf layer, so the vanilla wolf mesh is baked.
    private static final ModelLayerLocation WOLF_LAYER = new ModelLayerLocation(new ResourceLocation("minecraft", "wolf"), "main");
    private static final ResourceLocation SKY_WOLF_TEXTURE = new ResourceLocation("fennerio", "textures/entity/mobs/sky_wolf/sky_wolf.png");
    private static final ResourceLocation WILD_SKY_WOLF_TEXTURE = new ResourceLocation("fennerio", "textures/entity/mobs/sky_wolf/sky_wolf_angry.png");

    public SkyWolfRenderer(EntityRendererProvider.Context context) {
        super(context, new SkyWolfModel(context.m_174023_(WOLF_LAYER)), 0.5F);
    }

    @Override
    public ResourceLocation m_5478_(BlackWolf entity) {
        // The wild wolf is always hostile, so it always shows the angry face.
        return entity instanceof SkyWolf ? WILD_SKY_WOLF_TEXTURE : SKY_WOLF_TEXTURE;
    }

    /**
     * The vanilla wolf mesh drawn whole; only the head follows the look direction.
     */
    public static class SkyWolfModel extends EntityModel<BlackWolf> {
        private final ModelPart root;
        private final ModelPart head;

        public SkyWolfModel(ModelPart root) {
            this.root = root;
            this.head = root.m_171324_("head");
        }

        @Override
        public void m_6973_(BlackWolf entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
            this.head.f_104203_ = headPitch * ((float) Math.PI / 180F);
            this.head.f_104204_ = netHeadYaw * ((float) Math.PI / 180F);
        }

        @Override
        public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int light, int overlay, float red, float green, float blue, float alpha) {
            this.root.m_104306_(poseStack, vertexConsumer, light, overlay, red, green, blue, alpha);
        }
    }
}
