// Stand-in for Minecraft 1.20.1 EntityModel.
package net.minecraft.client.model;

import net.minecraft.client.renderer.RenderType;
import net.minecraft.world.entity.Entity;

public abstract class EntityModel<T extends Entity> extends Model {
    protected EntityModel() { super(RenderType::m_110458_); }
    public abstract void m_6973_(T entity, float swing, float swingAmount, float age, float headYaw, float pitch);
    public void m_6839_(T entity, float swing, float swingAmount, float partialTick) {}
    /**
     * Copies nothing here; Minecraft copies attack time and the riding and young flags.
     */
    public void m_102624_(EntityModel<T> other) {}
}
