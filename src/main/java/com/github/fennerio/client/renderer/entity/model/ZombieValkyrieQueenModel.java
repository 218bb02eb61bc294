/*
 * Extends the humanoid model with shoulder, upper-body and six skirt parts, and draws the skirts
 * after the standard humanoid parts. The skirt parts hang directly from the root, so the
 * constructor fetches them from it and m_7695_ draws them one by one.
 */
package com.github.fennerio.client.renderer.entity.model;

import com.github.fennerio.common.entities.ally.ZombieValkyrieQueen;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelPart;

public class ZombieValkyrieQueenModel extends HumanoidModel<ZombieValkyrieQueen> {
    /**
     * Field initializers run after the superclass constructor, so the inherited part fields they
     * read are already set by this point.
     */
    public final ModelPart upperBody = f_102810_.m_171324_("upper_body");
    public final ModelPart rightShoulder = f_102811_.m_171324_("right_shoulder");
    public final ModelPart leftShoulder = f_102812_.m_171324_("left_shoulder");
    public final ModelPart rightFrontSkirt;
    public final ModelPart leftFrontSkirt;
    public final ModelPart rightBackSkirt;
    public final ModelPart leftBackSkirt;
    public final ModelPart rightSideSkirt;
    public final ModelPart leftSideSkirt;

    public ZombieValkyrieQueenModel(ModelPart part) {
        super(part);
        // These six names are looked up on the root passed in, not on the inherited body part, so
        // that root must contain each of them.
        this.rightFrontSkirt = part.m_171324_("right_front_skirt");
        this.leftFrontSkirt = part.m_171324_("left_front_skirt");
        this.rightBackSkirt = part.m_171324_("right_back_skirt");
        this.leftBackSkirt = part.m_171324_("left_back_skirt");
        this.rightSideSkirt = part.m_171324_("right_side_skirt");
        this.leftSideSkirt = part.m_171324_("left_side_skirt");
    }


    @Override
    public void m_7695_(PoseStack poseStack, VertexConsumer consumer, int packedLightIn, int packedOverlayIn, float red, float green, float blue, float alpha) {
        // The superclass draw comes first, then each skirt is drawn with the same pose stack,
        // light, overlay and colour, so a tint passed in applies to the skirts as well.
        super.m_7695_(poseStack, consumer, packedLightIn, packedOverlayIn, red, green, blue, alpha);
        this.rightFrontSkirt.m_104306_(poseStack, consumer, packedLightIn, packedOverlayIn, red, green, blue, alpha);
        this.leftFrontSkirt.m_104306_(poseStack, consumer, packedLightIn, packedOverlayIn, red, green, blue, alpha);
        this.rightBackSkirt.m_104306_(poseStack, consumer, packedLightIn, packedOverlayIn, red, green, blue, alpha);
        this.leftBackSkirt.m_104306_(poseStack, consumer, packedLightIn, packedOverlayIn, red, green, blue, alpha);
        this.rightSideSkirt.m_104306_(poseStack, consumer, packedLightIn, packedOverlayIn, red, green, blue, alpha);
        this.leftSideSkirt.m_104306_(poseStack, consumer, packedLightIn, packedOverlayIn, red, green, blue, alpha);
    }
}
