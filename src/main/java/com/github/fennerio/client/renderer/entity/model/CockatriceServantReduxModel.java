/*
 * Builds a posable cockatrice mesh from a baked part tree and poses it from the servant's state
 * each time applyAnimation is called. The constructor walks the named hierarchy once and keeps
 * handles to the parts that move. applyAnimation then writes their rotations and offsets from the
 * entity fields f_20916_, f_20917_, f_20921_ and f_19797_, its ground state and three angles from
 * the caller. Most motion is blended by costrp between a rest value and an attack value, with
 * breathing waves added on top. The second part of each pair copies or negates the first, so every
 * mirror line must run after its source.
 */
package com.github.fennerio.client.renderer.entity.model;

import com.github.fennerio.common.entities.ally.CockatriceServant;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.util.Mth;

/**
 * Cockatrice servant model. Its pose is set through {@link #applyAnimation} rather than
 * through the regular setup hook.
 */
public class CockatriceServantReduxModel extends EntityModel<CockatriceServant> {

    /**
     * Root of the tree; every other field is reached from it, so m_7695_ passes only this part the
     * pose stack.
     */
    public final ModelPart cockatrice;
    public final ModelPart body;
    public final ModelPart neck_hurtanim;
    public final ModelPart head_hurtanim;
    public final ModelPart jaw;
    public final ModelPart lower_tail;
    public final ModelPart ribcage;
    public final ModelPart wing_1;
    public final ModelPart wing_2;
    public final ModelPart z_rot_wing_1;
    public final ModelPart z_rot_wing_2;
    public final ModelPart feathers_1_wing1;
    public final ModelPart feathers_2_wing1;
    public final ModelPart feathers_3_wing1;
    public final ModelPart feathers_1_wing2;
    public final ModelPart feathers_2_wing2;
    public final ModelPart feathers_3_wing2;
    public final ModelPart claw1;
    public final ModelPart claw2;
    public final ModelPart head_feather_top;
    public final ModelPart top_feather_1;
    public final ModelPart top_feather_2;
    public final ModelPart head_feather_left;
    public final ModelPart head_feather_right;
    public final ModelPart crown_feather;
    public final ModelPart middle_feather;
    public final ModelPart left_feather;
    public final ModelPart right_feather;

    /**
     * Resolves each moving part by its name path in the given root, which must contain every name
     * used here. Intermediate parts such as body_base, head_pieces, neck, head, head_feathers and
     * tail_feathers are looked up only to reach their children and are not kept.
     */
    public CockatriceServantReduxModel(ModelPart root) {
        this.cockatrice = root.m_171324_("cockatrice");
        ModelPart body_base = this.cockatrice.m_171324_("body_base");
        this.body = body_base.m_171324_("body");
        this.neck_hurtanim = this.body
                .m_171324_("head_pieces")
                .m_171324_("neck_hurtanim");
        this.head_hurtanim = this.neck_hurtanim
                .m_171324_("neck")
                .m_171324_("head_hurtanim");
        this.jaw = this.head_hurtanim
                .m_171324_("head")
                .m_171324_("jaw");
        ModelPart head_feathers = this.head_hurtanim
                .m_171324_("head")
                .m_171324_("head_feathers");
        this.head_feather_top = head_feathers.m_171324_("head_feather_top");
        this.top_feather_1 = this.head_feather_top.m_171324_("top_feather_1");
        this.top_feather_2 = this.head_feather_top.m_171324_("top_feather_2");
        this.head_feather_left = head_feathers.m_171324_("head_feather_left");
        this.head_feather_right = head_feathers.m_171324_("head_feather_right");
        this.crown_feather = head_feathers.m_171324_("crown_feather");
        this.lower_tail = this.body.m_171324_("lower_tail");
        this.ribcage = this.body.m_171324_("ribcage");
        this.wing_1 = this.body.m_171324_("wing_1");
        this.wing_2 = this.body.m_171324_("wing_2");
        this.z_rot_wing_1 = this.wing_1.m_171324_("z_rot_wing_1");
        this.z_rot_wing_2 = this.wing_2.m_171324_("z_rot_wing_2");
        this.feathers_1_wing1 = this.z_rot_wing_1.m_171324_("feathers_1_wing1");
        this.feathers_2_wing1 = this.z_rot_wing_1.m_171324_("feathers_2_wing1");
        this.feathers_3_wing1 = this.z_rot_wing_1.m_171324_("feathers_3_wing1");
        this.claw1 = this.z_rot_wing_1.m_171324_("claw1");
        this.feathers_1_wing2 = this.z_rot_wing_2.m_171324_("feathers_1_wing2");
        this.feathers_2_wing2 = this.z_rot_wing_2.m_171324_("feathers_2_wing2");
        this.feathers_3_wing2 = this.z_rot_wing_2.m_171324_("feathers_3_wing2");
        this.claw2 = this.z_rot_wing_2.m_171324_("claw2");
        ModelPart tail_feathers = this.body.m_171324_("tail_feathers");
        this.middle_feather = tail_feathers.m_171324_("middle_feather");
        this.left_feather = tail_feathers.m_171324_("left_feather");
        this.right_feather = tail_feathers.m_171324_("right_feather");
    }

    /**
     * Poses body, wings, jaw and feathers from the servant's state: breathing, hurt
     * animation, attack swing and whether it is airborne.
     */
    public void applyAnimation(CockatriceServant entity,
                               float partialTicks,
                               float rightWingXRot,
                               float rightWingYRot,
                               float parentJawXRot) {
        // Holds only 0 or 1 and is later tested with > 0F to pick the spread wing-feather angles.
        float airborne = entity.isEntityOnGround() ? 0F : 1F;
        float progressAttack = entity.f_20921_ * 0.10F;
        float progressAttackAlways = entity.f_20921_ * 0.10F;
        // Adds the partial tick so the breathing waves advance smoothly between ticks rather than
        // stepping once per tick.
        float age = entity.f_19797_ + partialTicks;
        float breathe = cockatriceBreathing(age);

        // Needs f_20916_ to stay above partialTicks as well as above zero: with f_20916_ = 1, a
        // partialTicks of 0.5 keeps the hurt pose, but 1.0 drops it.
        boolean doHurtAnim = entity.f_20916_ > 0 && entity.f_20916_ - partialTicks > 0;
        // Counts up as f_20916_ counts down, so it measures ticks elapsed since the hurt started.
        int animHurt = entity.f_20917_ - entity.f_20916_;
        float animHurtSmooth = animHurt + partialTicks;
        // Picks the formula by how far the hurt has run: with f_20917_ = 10, f_20916_ = 8 and
        // partialTicks 0.5, animHurtSmooth is 2.5, which meets the 2.5 threshold and takes the
        // first branch.
        float animHurtFactor = animHurtSmooth >= entity.f_20917_ * 0.25
                ? -Mth.m_14089_(0.41887906F * (animHurtSmooth + 5)) + 1
                : -Mth.m_14089_(1.2566371F * animHurtSmooth);

        // Uses attack progress to choose between two scalings of the hurt factor, so the hurt
        // recoil amplitude depends on the attack state.
        float animFactor = costrp(progressAttack, animHurtFactor * 0.5497787F, animHurtFactor * 0.3926991F);

        // jaw follows the rotation handed in by the caller
        this.jaw.f_104203_ = parentJawXRot;

        // Reaches 1 once progressAttack hits 0.75 and stays there: f_20921_ = 6 gives 0.6 × 4/3 =
        // 0.8, and f_20921_ = 9 gives 1.
        float shortened = Math.min(0.75F, progressAttack) * (1F / 0.75F);
        float shortenedAlways = Math.min(0.75F, progressAttackAlways) * (1F / 0.75F);
        // Stays 0 for the first half of the attack, then ramps up: progressAttack 0.6 gives 0.2
        // and 1.0 gives 1, so these parts move later than those driven by shortened.
        float shortenedQuad = Math.max(0F, progressAttack - 0.5F) * 2F;

        // The hurt recoil is split two thirds to the neck and one third to the body, and only the
        // body also carries the breathing offset.
        this.neck_hurtanim.f_104203_ = (doHurtAnim ? 0.66670F * animFactor : 0F) + costrp(shortened, 0F, 0.6981317F);
        this.body.f_104203_          = (doHurtAnim ? 0.33330F * animFactor + breathe : breathe) + costrp(shortened, 0F, -1.0471976F);

        this.lower_tail.f_104203_ = costrp(shortened, 0F, 0.6981317F);
        // Starts at the 6F rest offset and is moved by up to −10F during the second half of the
        // attack.
        this.lower_tail.f_104201_ = costrp(shortenedQuad, 0F, -10F) + 6F;
        this.lower_tail.f_104202_ = 5F;

        this.head_hurtanim.f_104203_ = (doHurtAnim ? -animFactor : 0F) + costrp(shortened, 0F, 0.34906584F);
        this.crown_feather.f_104203_  = costrp(shortened, 0F, 0.5235988F) + 1.5F * breathe;

        // wings fold in during the attack swing
        this.wing_2.f_104200_ = 8.01F;
        this.wing_2.f_104201_ = 4F;
        // Only the offsets of wing_2 are set here; wing_1 keeps whatever offsets it already has.
        this.wing_2.f_104202_ = -8F + costrp(shortenedQuad, 0F, 1.5F);

        this.wing_1.f_104204_ = this.wing_2.f_104204_;

        // The caller's rightWingXRot is scaled by 0.625 and only affects the rest end of the
        // blend, while the constant 1.5707964F is added after blending, so it applies at every
        // attack stage.
        this.wing_1.f_104203_ = costrp(shortened, 0.17453292F + rightWingXRot * 0.625F, 0F) + 1.5707964F;
        this.wing_1.f_104204_ = costrp(shortened, 0F, -0.6981317F);

        // Must follow the wing_1 lines: wing_2 copies the X rotation and negates the Y rotation
        // computed just above.
        this.wing_2.f_104203_ = this.wing_1.f_104203_;
        this.wing_2.f_104204_ = -this.wing_1.f_104204_;

        this.ribcage.f_104203_ = costrp(shortened, 0F, 1.5707964F);

        // claws keyed to shortened attack
        this.claw1.f_104203_ = costrp(shortened, 0F, -1.134464F);
        this.claw1.f_104204_ = costrp(shortened, 0F, -0.61086524F);
        this.claw2.f_104203_ = this.claw1.f_104203_;
        this.claw2.f_104204_ = -this.claw1.f_104204_;

        // The caller's rightWingYRot, scaled by 0.875, sets only the rest end, and breathing is
        // subtracted so the folded wing still moves with the body's breath.
        this.z_rot_wing_1.f_104205_ = costrp(shortened, 0.2617889F + rightWingYRot * 0.875F, 0F) - breathe;
        this.z_rot_wing_1.f_104203_ = costrp(shortenedQuad, 0F, -1.4835298F);
        this.z_rot_wing_1.f_104204_ = -this.z_rot_wing_1.f_104203_;

        this.z_rot_wing_2.f_104205_ = -this.z_rot_wing_1.f_104205_;
        this.z_rot_wing_2.f_104203_ = this.z_rot_wing_1.f_104203_;
        this.z_rot_wing_2.f_104204_ = -this.z_rot_wing_1.f_104204_;

        // wing feathers spread while airborne and during the attack swing
        this.feathers_3_wing1.f_104203_ = (airborne > 0F ? -0.7853982F : 0F) - breather(age, 0.025F, 0F) + costrp(shortenedAlways, 0F, 0.34906584F);
        this.feathers_2_wing1.f_104203_ = (airborne > 0F ? -0.5235988F : 0F) - breather(age, 0.025F, 0.3333F) + costrp(shortenedAlways, 0F, 0.2617994F);
        this.feathers_1_wing1.f_104203_ = (airborne > 0F ? -0.43633232F : 0F) - breather(age, 0.025F, 0.6667F) + costrp(shortenedAlways, 0F, 0.34906584F);

        this.feathers_3_wing1.f_104204_ = costrp(shortenedAlways, 0F, 0.34906584F);
        this.feathers_2_wing1.f_104204_ = costrp(shortenedAlways, 0F, 0.43633232F);
        this.feathers_1_wing1.f_104204_ = costrp(shortenedAlways, 0F, 0.43633232F);

        // The second wing's feathers copy the X rotations and negate the Y rotations, so these six
        // lines depend on the three wing1 lines above.
        this.feathers_3_wing2.f_104203_ = this.feathers_3_wing1.f_104203_;
        this.feathers_2_wing2.f_104203_ = this.feathers_2_wing1.f_104203_;
        this.feathers_1_wing2.f_104203_ = this.feathers_1_wing1.f_104203_;
        this.feathers_3_wing2.f_104204_ = -this.feathers_3_wing1.f_104204_;
        this.feathers_2_wing2.f_104204_ = -this.feathers_2_wing1.f_104204_;
        this.feathers_1_wing2.f_104204_ = -this.feathers_1_wing1.f_104204_;

        // head and tail feathers: attack pose plus breathing
        this.head_feather_left.f_104204_  = costrp(shortenedAlways, 0F, 0.87266463F) + breather(age, 0.15F, 0.125F);
        this.head_feather_right.f_104204_ = -head_feather_left.f_104204_;
        this.head_feather_top.f_104203_   = costrp(shortenedAlways, 0F, 0.87266463F) + breather(age, 0.15F, 0F);

        // The tail wave's range is itself blended from 0.1F to 0.05F by attack progress, and the
        // same phase shifts as the wing feathers offset the three tail feathers.
        this.middle_feather.f_104203_ = breatheCockatriceTail(age, costrp(progressAttack, 0.1F, 0.05F), 0F) + costrp(progressAttack, 0F, 0.6981317F);
        this.left_feather.f_104203_   = breatheCockatriceTail(age, costrp(progressAttack, 0.1F, 0.05F), 0.6667F) + costrp(progressAttack, 0F, 0.9599311F);
        this.right_feather.f_104203_  = breatheCockatriceTail(age, costrp(progressAttack, 0.1F, 0.05F), 0.3333F) + costrp(progressAttack, 0F, 0.9599311F);

        this.right_feather.f_104205_ = costrp(progressAttack, 0F, 0.17453292F);
        this.left_feather.f_104205_  = this.right_feather.f_104205_;

        this.top_feather_2.f_104205_ = costrp(progressAttackAlways, 0F, 0.17453292F) + breathe;
        this.top_feather_2.f_104204_ = costrp(progressAttackAlways, 0F, 0.7853982F) + breathe;
        this.top_feather_1.f_104205_ = this.top_feather_2.f_104205_;
        this.top_feather_1.f_104204_ = -this.top_feather_2.f_104204_;
    }

    /**
     * Leaves every part exactly as applyAnimation last set it, so the pose depends on that method
     * having run for the current frame.
     */
    @Override
    public void m_6973_(CockatriceServant entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // posing is done through applyAnimation
    }

    @Override
    public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int light, int overlay, float red, float green, float blue, float alpha) {
        cockatrice.m_104306_(poseStack, vertexConsumer, light, overlay, red, green, blue, alpha);
    }

    // layered sine waves for the idle breathing motion
    private static float cockatriceBreathing(float age) {
        // Adds four sine terms at different rates and weights, then scales the sum by 0.1F so the
        // result stays a small offset added to larger angles.
        return 0.1F * (0.65F * Mth.m_14031_(age * 0.065F) + 0.03F * Mth.m_14031_(age * 0.845F)
                + 0.012F * Mth.m_14031_(age * 0.2665F) + 0.014F * Mth.m_14031_(age * 1.755F));
    }

    /**
     * A sine with a period of 2π/0.1 ≈ 62.8 ticks and the given amplitude. shift is in units of π,
     * so 0.5 lags by a quarter period.
     */
    private static float breather(float age, float amplitude, float shift) {
        return Mth.m_14031_(age * 0.1F + (float) Math.PI * shift) * amplitude;
    }

    /**
     * Mixes a base wave with a second wave at 7.3 times its rate, weighted 0.85 and 0.15 of range,
     * with both shifted by the same phase.
     */
    private static float breatheCockatriceTail(float age, float range, float shift) {
        float breath = Mth.m_14031_(age * 0.1F + (float) Math.PI * shift);
        float breath2 = Mth.m_14031_(age * 0.1F * 7.3F + (float) Math.PI * shift);
        return 0.85F * breath * range + 0.15F * breath2 * range;
    }

    /**
     * Returns start plus a share of (end − start); that share is half of one minus Mth.m_14089_ of
     * π × progress, so progress is the only input that moves the result between the two ends.
     */
    private static float costrp(float progress, float start, float end) {
        return ((-Mth.m_14089_((float) Math.PI * progress) + 1F) * 0.5F) * (end - start) + start;
    }
}
