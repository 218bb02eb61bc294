// Stand-in for Minecraft 1.20.1 RenderLayer.
package net.minecraft.client.renderer.entity.layers;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

public abstract class RenderLayer<T extends Entity, M extends EntityModel<T>> {
    private final RenderLayerParent<T, M> parent;
    public RenderLayer(RenderLayerParent<T, M> parent) { this.parent = parent; }
    public M m_117386_() { return parent.m_7200_(); }
    protected ResourceLocation m_117347_(T entity) { return parent.m_5478_(entity); }
    public abstract void m_6494_(PoseStack ps, MultiBufferSource buffer, int light, T entity, float swing, float swingAmount, float pt, float age, float headYaw, float pitch);
}
