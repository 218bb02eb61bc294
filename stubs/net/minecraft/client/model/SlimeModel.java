// Stand-in for Minecraft 1.20.1 SlimeModel.
package net.minecraft.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.Entity;

public class SlimeModel<T extends Entity> extends EntityModel<T> {
    private final ModelPart root;
    public SlimeModel(ModelPart root) { this.root = root; }
    public void m_6973_(T entity, float swing, float swingAmount, float age, float headYaw, float pitch) {}
    public void m_7695_(PoseStack ps, VertexConsumer vc, int light, int overlay, float r, float g, float b, float a) {
        root.m_104306_(ps, vc, light, overlay, r, g, b, a);
    }
}
