/*
 * Eyes layer for any entity and model type whose render type is supplied by the caller at
 * construction; m_5708_ returns that stored value, so one class serves every servant that passes
 * in its own eyes render type.
 */
package com.github.fennerio.client.renderer.entity.layers;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.EyesLayer;
import net.minecraft.world.entity.Entity;

import org.jetbrains.annotations.NotNull;

public class ReduxServantEyesLayer<T extends Entity, M extends EntityModel<T>> extends EyesLayer<T, M> {
    private final RenderType renderType;

    public ReduxServantEyesLayer(RenderLayerParent<T, M> parent, RenderType renderType) {
        super(parent);
        this.renderType = renderType;
    }

    @NotNull
    public RenderType m_5708_() {
        return this.renderType;
    }
}
