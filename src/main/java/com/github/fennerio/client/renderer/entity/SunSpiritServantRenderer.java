package com.github.fennerio.client.renderer.entity;

import com.aetherteam.aether.client.renderer.AetherModelLayers;
import com.github.fennerio.common.entities.ally.SunSpiritServant;

import net.minecraft.client.model.SlimeModel;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

/**
 * Renders the sun spirit servant from Aether's sun spirit layer. SlimeModel is used as a plain
 * model that draws the whole baked layer without posing it.
 */
public class SunSpiritServantRenderer extends MobRenderer<SunSpiritServant, SlimeModel<SunSpiritServant>> {
    private static final ResourceLocation SUN_SPIRIT_TEXTURE = new ResourceLocation("aether", "textures/entity/mobs/sun_spirit/sun_spirit.png");

    public SunSpiritServantRenderer(EntityRendererProvider.Context context) {
        super(context, new SlimeModel<>(context.m_174023_(AetherModelLayers.SUN_SPIRIT)), 0.8F);
    }

    @Override
    public ResourceLocation m_5478_(SunSpiritServant entity) {
        return SUN_SPIRIT_TEXTURE;
    }
}
