// Stand-in for Minecraft 1.20.1 HumanoidModel.
package net.minecraft.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import java.util.List;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.LivingEntity;

public class HumanoidModel<T extends LivingEntity> extends EntityModel<T> {
    public final ModelPart f_102808_, f_102809_, f_102810_, f_102811_, f_102812_, f_102813_, f_102814_;

    public HumanoidModel(ModelPart root) {
        f_102808_ = root.m_171324_("head"); f_102809_ = root.m_171324_("hat"); f_102810_ = root.m_171324_("body");
        f_102811_ = root.m_171324_("right_arm"); f_102812_ = root.m_171324_("left_arm");
        f_102813_ = root.m_171324_("right_leg"); f_102814_ = root.m_171324_("left_leg");
    }
    /**
     * Only turns head and hat; Minecraft's version also swings arms and legs and poses for
     * crouching.
     */
    public void m_6973_(T entity, float swing, float swingAmount, float age, float headYaw, float pitch) {
        f_102808_.f_104204_ = f_102809_.f_104204_ = (float) Math.toRadians(headYaw);
        f_102808_.f_104203_ = f_102809_.f_104203_ = (float) Math.toRadians(pitch);
    }
    public void m_7695_(PoseStack ps, VertexConsumer vc, int light, int overlay, float r, float g, float b, float a) {
        for (ModelPart part : List.of(f_102808_, f_102809_, f_102810_, f_102811_, f_102812_, f_102813_, f_102814_))
            part.m_104306_(ps, vc, light, overlay, r, g, b, a);
    }
}
