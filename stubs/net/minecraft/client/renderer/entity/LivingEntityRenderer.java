// Stand-in for Minecraft 1.20.1 LivingEntityRenderer.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;
import java.util.*;
import net.minecraft.client.Minecraft;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.world.entity.LivingEntity;

public abstract class LivingEntityRenderer<T extends LivingEntity, M extends EntityModel<T>> extends EntityRenderer<T> implements RenderLayerParent<T, M> {
    protected M f_115290_;
    protected final List<RenderLayer<T, M>> f_115291_ = new ArrayList<>();

    public LivingEntityRenderer(EntityRendererProvider.Context context, M model, float shadowRadius) {
        super(context);
        f_115290_ = model;
        f_114477_ = shadowRadius;
    }
    public final boolean m_115326_(RenderLayer<T, M> layer) { return f_115291_.add(layer); }
    public M m_7200_() { return f_115290_; }

    public void m_7392_(T entity, float yaw, float pt, PoseStack ps, MultiBufferSource buffer, int light) {
        ps.m_85836_();
        // Current head and body rotations are used without lerping, and limb swing is passed as
        // zero, unlike Minecraft.
        float headYaw = entity.f_20885_ - entity.f_20883_, pitch = entity.m_146909_(), bob = m_6930_(entity, pt);
        m_7523_(entity, ps, bob, entity.f_20883_, pt);
        ps.m_85841_(-1, -1, 1);
        m_7546_(entity, ps, pt);
        ps.m_252880_(0, -1.501F, 0);
        f_115290_.m_6839_(entity, 0, 0, pt);
        f_115290_.m_6973_(entity, 0, 0, bob, headYaw, pitch);
        // No translucent case for an invisible entity the player can still see, which Minecraft
        // adds.
        RenderType type = !entity.m_20145_() ? f_115290_.m_103119_(m_5478_(entity))
                : Minecraft.m_91087_().m_91314_(entity) ? RenderType.m_110491_(m_5478_(entity)) : null;
        if (type != null) f_115290_.m_7695_(ps, buffer.m_6299_(type), light, m_115338_(entity, 0), 1, 1, 1, 1);
        for (RenderLayer<T, M> layer : f_115291_) layer.m_6494_(ps, buffer, light, entity, 0, 0, pt, bob, headYaw, pitch);
        ps.m_85849_();
    }

    protected float m_6930_(T entity, float pt) { return entity.f_19797_ + pt; }
    protected void m_7546_(T entity, PoseStack ps, float pt) {}
    protected void m_7523_(T entity, PoseStack ps, float age, float rotationYaw, float pt) {
        ps.m_252781_(Axis.f_252436_.m_252977_(180 - rotationYaw));
        if (m_194453_(entity)) {
            ps.m_85837_(0, entity.m_20206_() + 0.1F, 0);
            ps.m_252781_(Axis.f_252403_.m_252977_(180));
        }
    }

    public static boolean m_194453_(LivingEntity entity) {
        // Reads only custom names, without stripping formatting; Minecraft also checks players'
        // names and their cape setting.
        String name = entity.m_8077_() ? entity.m_7770_().getString() : "";
        return name.equals("Dinnerbone") || name.equals("Grumm");
    }
    public static int m_115338_(LivingEntity entity, float whiteOverlay) {
        return (int) (whiteOverlay * 15) | (entity.f_20916_ > 0 || entity.f_20919_ > 0 ? 3 : 10) << 16;
    }
}
