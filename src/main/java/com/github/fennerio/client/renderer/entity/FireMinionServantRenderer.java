package com.github.fennerio.client.renderer.entity;

import com.aetherteam.aether.client.renderer.AetherModelLayers;
import com.github.fennerio.common.entities.ally.FireMinionServant;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

/**
 * Renders the fire minion servant with Aether's fire minion layer and texture.
 */
public class FireMinionServantRenderer extends MobRenderer<FireMinionServant, HumanoidModel<FireMinionServant>> {
    private static final ResourceLocation FIRE_MINION_TEXTURE = new ResourceLocation("aether", "textures/entity/mobs/fire_minion/fire_minion.png");

    public FireMinionServantRenderer(EntityRendererProvider.Context context) {
        super(context, new HumanoidModel<>(context.m_174023_(AetherModelLayers.FIRE_MINION)), 0.5F);
    }

    @Override
    public ResourceLocation m_5478_(FireMinionServant entity) {
        return FIRE_MINION_TEXTURE;
    }
}
