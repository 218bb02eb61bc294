package com.github.fennerio.client.renderer.entity;

import com.aetherteam.aether.client.renderer.AetherModelLayers;
import com.github.fennerio.common.entities.ally.FireMinionServant;

import net.minecraft.client.model.SlimeModel;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

/**
 * Renders the fire minion servant from Aether's fire minion layer (its root holds only base) with
 * the sun spirit texture Aether's fire minion draws with. SlimeModel is used as a plain model that
 * draws the whole baked layer without posing it.
 */
public class FireMinionServantRenderer extends MobRenderer<FireMinionServant, SlimeModel<FireMinionServant>> {
    private static final ResourceLocation FIRE_MINION_TEXTURE = new ResourceLocation("aether", "textures/entity/mobs/sun_spirit/sun_spirit.png");

    public FireMinionServantRenderer(EntityRendererProvider.Context context) {
        super(context, new SlimeModel<>(context.m_174023_(AetherModelLayers.FIRE_MINION)), 0.5F);
    }

    @Override
    public ResourceLocation m_5478_(FireMinionServant entity) {
        return FIRE_MINION_TEXTURE;
    }
}
