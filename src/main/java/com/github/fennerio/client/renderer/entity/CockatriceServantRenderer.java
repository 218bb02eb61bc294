/*
 * Renders the CockatriceServant in one of two looks, picked once per renderer from the Redux
 * client config. One is the Aether cockatrice model with an emissive markings layer. The other is
 * the same model with its body hidden and a Redux layer drawing the body. The base model is the
 * legacy one on both paths, so the wing animation, the 1.8 scale and the legacy texture apply
 * either way.
 */
package com.github.fennerio.client.renderer.entity;

import com.aetherteam.aether.client.renderer.AetherModelLayers;
import com.github.fennerio.client.model.ModLayerDefinitions;
import com.github.fennerio.client.renderer.entity.layers.CockatriceServantReduxLayer;
import com.github.fennerio.client.renderer.entity.layers.ReduxServantEyesLayer;
import com.github.fennerio.client.renderer.entity.model.CockatriceServantModel;
import com.github.fennerio.client.renderer.entity.model.CockatriceServantReduxModel;
import com.github.fennerio.common.entities.ally.CockatriceServant;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.zepalesque.redux.config.ReduxConfig;

public class CockatriceServantRenderer extends MobRenderer<CockatriceServant, EntityModel<CockatriceServant>> {
    private static final ResourceLocation LEGACY_TEXTURE = new ResourceLocation("aether", "textures/entity/mobs/cockatrice/cockatrice.png");
    private static final RenderType LEGACY_MARKINGS = RenderType.m_110488_(new ResourceLocation("aether", "textures/entity/mobs/cockatrice/cockatrice_emissive.png"));

    // Active code path is selected by config
    private final CockatriceServantModel legacyModel;
    private final boolean useRedux;

    public CockatriceServantRenderer(EntityRendererProvider.Context context) {
        // The Redux model is baked here even when the config turns it off, so its aether_redux
        // layer is looked up regardless of the setting.
        this(
                context,
                new CockatriceServantReduxModel(context.m_174023_(ModLayerDefinitions.COCKATRICE_REDUX)),
                ReduxConfig.CLIENT.cockatrice_model_upgrade.get()
        );
    }

    private CockatriceServantRenderer(EntityRendererProvider.Context context, CockatriceServantReduxModel redux, boolean useRedux) {
        super(context, new CockatriceServantModel(context.m_174023_(AetherModelLayers.COCKATRICE)), 0.6F);
        // The cast holds because the super call was given a CockatriceServantModel. Keeping it
        // typed lets the bob hook reach setupWingsAnimation.
        this.legacyModel = (CockatriceServantModel) this.m_7200_();
        // The legacy body is only drawn when the Redux model is off
        this.legacyModel.renderBody = !useRedux;
        this.useRedux = useRedux;
        if (useRedux) {
            this.m_115326_(new CockatriceServantReduxLayer(this, redux));
        } else {
            this.m_115326_(new ReduxServantEyesLayer<>(this, LEGACY_MARKINGS));
        }
    }

    protected float m_6930_(CockatriceServant entity, float partialTicks) {
        // The returned value becomes the animation time handed to the models while rendering, so
        // the wings move whichever body is drawn.
        return legacyModel.setupWingsAnimation(entity, partialTicks);
    }

    protected void m_7546_(CockatriceServant entity, PoseStack poseStack, float partialTicks) {
        poseStack.m_85841_(1.8F, 1.8F, 1.8F);
    }

    @Override
    public ResourceLocation m_5478_(CockatriceServant entity) {
        return LEGACY_TEXTURE;
    }
}
