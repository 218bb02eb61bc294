/*
 * Draws the zombie valkyrie queen ally with a ZombieValkyrieQueenModel from the VALKYRIE_QUEEN
 * layer, then a private wings layer that poses and draws a ValkyrieWingsModel with the same
 * texture as the body. On each render the layer recomputes the wing angles from ageInTicks and
 * from whether m_20096_ is true, writes them into both wing parts with mirrored signs, and then
 * draws the wings unless m_20145_ is true.
 */
package com.github.fennerio.client.renderer.entity;

import com.aetherteam.aether.client.renderer.AetherModelLayers;
import com.aetherteam.aether.client.renderer.entity.model.ValkyrieWingsModel;
import com.github.fennerio.client.renderer.entity.model.ZombieValkyrieQueenModel;
import com.github.fennerio.common.entities.ally.ZombieValkyrieQueen;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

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

public class ZombieValkyrieQueenRenderer extends MobRenderer<ZombieValkyrieQueen, ZombieValkyrieQueenModel> {
    private static final ResourceLocation ZOMBIE_VALKYRIE_QUEEN_TEXTURE = new ResourceLocation("fennerio", "textures/entity/mobs/zombie_valkyrie_queen/zombie_valkyrie_queen.png");

    public ZombieValkyrieQueenRenderer(EntityRendererProvider.Context context) {
        super(context, new ZombieValkyrieQueenModel(context.m_174023_(AetherModelLayers.VALKYRIE_QUEEN)), 0.3F);
        this.m_115326_(new ZombieValkyrieQueenRenderer.ZombieValkyrieQueenWingsLayer(this, ZOMBIE_VALKYRIE_QUEEN_TEXTURE, new ValkyrieWingsModel<ZombieValkyrieQueen>(context.m_174023_(AetherModelLayers.VALKYRIE_QUEEN_WINGS))));
    }

    @Override
    public ResourceLocation m_5478_(ZombieValkyrieQueen entity) {
        return ZOMBIE_VALKYRIE_QUEEN_TEXTURE;
    }

    private static class ZombieValkyrieQueenWingsLayer extends RenderLayer<ZombieValkyrieQueen, ZombieValkyrieQueenModel> {
        /**
         * Both are set once in the constructor; the single wings model is re-posed on every render
         * call, so angles left by the previous entity are overwritten before drawing.
         */
        private final ResourceLocation wingsLocation;
        private final ValkyrieWingsModel<ZombieValkyrieQueen> wings;

        public ZombieValkyrieQueenWingsLayer(RenderLayerParent<ZombieValkyrieQueen, ZombieValkyrieQueenModel> renderer, ResourceLocation wingsLocation, ValkyrieWingsModel<ZombieValkyrieQueen> wingsModel) {
            super(renderer);
            this.wingsLocation = wingsLocation;
            this.wings = wingsModel;
        }

        @Override
        public void m_6494_(@NotNull PoseStack poseStack, @NotNull MultiBufferSource buffer, int packedLight, ZombieValkyrieQueen entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
            // Angles go into the model parts before m_7695_ draws, because the parts hold the
            // pose; setting them afterwards would draw the previous call's pose.
            this.setupWingRotation(entity, ageInTicks);
            VertexConsumer vertex = buffer.m_6299_(RenderType.m_110458_(wingsLocation));
            if (!entity.m_20145_()) {
                // All four colour arguments are 1, so the texture is drawn with its own colours at
                // full alpha.
                this.wings.m_7695_(poseStack, vertex, packedLight, LivingEntityRenderer.m_115338_(entity, 0.0F), 1.0F, 1.0F, 1.0F, 1.0F);
            }
        }

        @SuppressWarnings("deprecation")
        public void setupWingRotation(ZombieValkyrieQueen entity, float ticks) {
            float sinage = this.handleWingSinage(entity, ticks);
            // The left wing gets m_14031_ of the phase over 6 minus 0.2 about Y; the phase comes
            // from handleWingSinage, not straight from ageInTicks.
            float targetYRot = Mth.m_14031_(sinage) / 6.0F - 0.2F;
            // The Z swing is divided by 8 when m_20096_ is true and by 3 when it is false, so the
            // swing is wider in the second case; the 0.125 offset sets a fixed rest tilt.
            float targetZRot = Mth.m_14089_(sinage) / (entity.m_20096_() ? 8.0F : 3.0F) - 0.125F;
            this.wings.leftWing.f_104204_ = targetYRot;
            this.wings.leftWing.f_104205_ = targetZRot;
            // The right wing takes both angles negated, which mirrors it against the left wing.
            this.wings.rightWing.f_104204_ = -targetYRot;
            this.wings.rightWing.f_104205_ = -targetZRot;
        }

        /**
         * The phase multiplier is 0.75 when m_20096_ is false and 0.15 when it is true, five times
         * as fast in the first case; ageInTicks 40 gives a phase of 30 or 6.
         */
        private float handleWingSinage(ZombieValkyrieQueen entity, float sinage) {
            if (!entity.m_20096_()) {
                sinage *= 0.75F;
            } else {
                sinage *= 0.15F;
            }
            return sinage;
        }
    }
}
