// Stand-in for The Aether 1.20.1 ValkyrieWingsModel.
package com.aetherteam.aether.client.renderer.entity.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.Entity;

public class ValkyrieWingsModel<T extends Entity> extends EntityModel<T> {
    public final ModelPart leftWing, rightWing;
    public ValkyrieWingsModel(ModelPart root) { leftWing = root.m_171324_("left_wing"); rightWing = root.m_171324_("right_wing"); }
    /**
     * Empty here, so the wings never move, while Aether's model animates them in setupAnim.
     */
    public void m_6973_(T entity, float swing, float swingAmount, float age, float headYaw, float pitch) {}
    public void m_7695_(PoseStack ps, VertexConsumer vc, int light, int overlay, float r, float g, float b, float a) {
        leftWing.m_104306_(ps, vc, light, overlay, r, g, b, a);
        rightWing.m_104306_(ps, vc, light, overlay, r, g, b, a);
    }
}
