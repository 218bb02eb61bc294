package com.github.fennerio.client.renderer.entity.model;

import com.github.fennerio.common.entities.ally.CockatriceServant;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.util.Mth;

/**
 * Legacy cockatrice servant model, baked from Aether's cockatrice layer. In Redux mode it is still
 * posed every frame, since the Redux layer copies its wing and jaw angles, but renderBody keeps it
 * from being drawn.
 */
public class CockatriceServantModel extends EntityModel<CockatriceServant> {
    private final ModelPart root;
    private final ModelPart head;
    public final ModelPart jaw;
    public final ModelPart rightWing;
    private final ModelPart leftWing;
    private final ModelPart rightLeg;
    private final ModelPart leftLeg;
    /**
     * Set by the renderer; false hides the whole model.
     */
    public boolean renderBody = true;

    public CockatriceServantModel(ModelPart root) {
        this.root = root;
        this.head = root.m_171324_("head");
        this.jaw = this.head.m_171324_("jaw");
        ModelPart body = root.m_171324_("body");
        this.rightWing = body.m_171324_("right_wing");
        this.leftWing = body.m_171324_("left_wing");
        this.rightLeg = root.m_171324_("right_leg");
        this.leftLeg = root.m_171324_("left_leg");
    }

    /**
     * The wing beat of this frame, blended between the last two ticks. The renderer hands it back
     * to m_6973_ as ageInTicks.
     */
    public float setupWingsAnimation(CockatriceServant cockatrice, float partialTicks) {
        float rotation = Mth.m_14179_(partialTicks, cockatrice.getPrevWingRotation(), cockatrice.getWingRotation());
        float destPos = Mth.m_14179_(partialTicks, cockatrice.getPrevWingDestPos(), cockatrice.getWingDestPos());
        // The sine of the beat lifted to 0..2, times how far the wings are spread.
        return (Mth.m_14031_(rotation) + 1.0F) * destPos;
    }

    @Override
    public void m_6973_(CockatriceServant entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        this.head.f_104203_ = headPitch * ((float) Math.PI / 180F);
        this.head.f_104204_ = netHeadYaw * ((float) Math.PI / 180F);
        // The beak opens while the cockatrice shoots needles.
        this.jaw.f_104203_ = entity.isShooting() ? 0.4F : 0.0F;
        this.rightLeg.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F) * 1.4F * limbSwingAmount;
        this.leftLeg.f_104203_ = -this.rightLeg.f_104203_;
        // The beat turns the wings about y; the Redux layer reads the right wing's angles.
        this.rightWing.f_104204_ = ageInTicks;
        this.leftWing.f_104204_ = -ageInTicks;
    }

    @Override
    public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int light, int overlay, float red, float green, float blue, float alpha) {
        if (this.renderBody) {
            this.root.m_104306_(poseStack, vertexConsumer, light, overlay, red, green, blue, alpha);
        }
    }
}
