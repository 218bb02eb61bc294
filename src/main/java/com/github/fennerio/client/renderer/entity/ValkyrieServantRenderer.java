/*
 * Renders the valkyrie servant as a humanoid model baked from Aether's valkyrie layer, plus one
 * render layer that draws separately baked wings over it each frame. The wings layer asks the
 * parent renderer for its texture, so body and wings always share the valkyrie texture. Before
 * drawing, it poses both wings from the entity's age and whether it stands on the ground.
 */
package com.github.fennerio.client.renderer.entity;

import com.aetherteam.aether.client.renderer.AetherModelLayers;
import com.aetherteam.aether.client.renderer.entity.model.ValkyrieWingsModel;
import com.github.fennerio.common.entities.ally.ValkyrieServant;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

import org.jetbrains.annotations.NotNull;

/**
 * Renders the valkyrie servant with Aether's valkyrie layer and a wings layer, like the zombie
 * Valkyrie Queen.
 */
public class ValkyrieServantRenderer extends MobRenderer<ValkyrieServant, HumanoidModel<ValkyrieServant>> {
    private static final ResourceLocation VALKYRIE_TEXTURE = new ResourceLocation("aether", "textures/entity/mobs/valkyrie/valkyrie.png");

    public ValkyrieServantRenderer(EntityRendererProvider.Context context) {
        super(context, new HumanoidModel<>(context.m_174023_(AetherModelLayers.VALKYRIE)), 0.3F);
        // The wings are baked from their own layer and held by the wings layer, so they are posed
        // and drawn apart from the humanoid body model.
        this.m_115326_(new ValkyrieServantWingsLayer(this, new ValkyrieWingsModel<>(context.m_174023_(AetherModelLayers.VALKYRIE_WINGS))));
    }

    @Override
    public ResourceLocation m_5478_(ValkyrieServant entity) {
        return VALKYRIE_TEXTURE;
    }

    /**
     * Draws the wings with the body texture. They beat slowly on the ground and fast in the air.
     */
    private static class ValkyrieServantWingsLayer extends RenderLayer<ValkyrieServant, HumanoidModel<ValkyrieServant>> {
        private final ValkyrieWingsModel<ValkyrieServant> wings;

        public ValkyrieServantWingsLayer(RenderLayerParent<ValkyrieServant, HumanoidModel<ValkyrieServant>> renderer, ValkyrieWingsModel<ValkyrieServant> wings) {
            super(renderer);
            this.wings = wings;
        }

        @Override
        public void m_6494_(@NotNull PoseStack poseStack, @NotNull MultiBufferSource buffer, int packedLight, ValkyrieServant entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
            // When m_20145_ is true the layer returns before setting any angles, so no wings are
            // drawn.
            if (entity.m_20145_()) return;
            boolean onGround = entity.m_20096_();
            // On the ground the wave advances 0.15 radians per tick, one full beat about every 42
            // ticks; in the air it advances 0.75, about every 8.4 ticks.
            float sinage = ageInTicks * (onGround ? 0.15F : 0.75F);
            // The right wing mirrors the left; the resting offsets keep them spread when the wave
            // passes zero.
            this.wings.leftWing.f_104204_ = Mth.m_14031_(sinage) / 6.0F - 0.2F;
            // The roll swings by up to 1/8 radian on the ground and 1/3 in the air, around a rest
            // of -0.125; at sinage 0 in the air that is 1/3 - 0.125, about 0.208.
            this.wings.leftWing.f_104205_ = Mth.m_14089_(sinage) / (onGround ? 8.0F : 3.0F) - 0.125F;
            this.wings.rightWing.f_104204_ = -this.wings.leftWing.f_104204_;
            this.wings.rightWing.f_104205_ = -this.wings.leftWing.f_104205_;
            // m_117347_ returns the parent renderer's texture, so the wings use VALKYRIE_TEXTURE,
            // and the overlay follows the entity's hurt state with no white flash.
            this.wings.m_7695_(poseStack, buffer.m_6299_(RenderType.m_110458_(this.m_117347_(entity))), packedLight, LivingEntityRenderer.m_115338_(entity, 0.0F), 1.0F, 1.0F, 1.0F, 1.0F);
        }
    }
}
