/*
 * Gives the rain poison dart a renderer that keeps the arrow renderer's drawing and orientation
 * and only supplies a fixed texture.
 */
package com.github.fennerio.client.renderer.entity;

import com.github.fennerio.common.entities.projectile.RainPoisonDart;

import net.minecraft.client.renderer.entity.ArrowRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

/**
 * Draws the rain dart like an arrow, with Aether's poison dart texture.
 */
public class RainPoisonDartRenderer extends ArrowRenderer<RainPoisonDart> {
    private static final ResourceLocation POISON_DART_TEXTURE = new ResourceLocation("aether", "textures/entity/projectile/dart/poison_dart.png");

    public RainPoisonDartRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    /**
     * Every dart gets the same texture, whatever its state, so nothing about the entity changes
     * its look.
     */
    @Override
    public ResourceLocation m_5478_(RainPoisonDart entity) {
        return POISON_DART_TEXTURE;
    }
}
