/*
 * Renders the SentryServant with either the Redux sentry model or the Aether slime-shaped sentry
 * model, chosen once from the Redux client config at construction. The same choice picks the
 * emissive eye layer, whether the pose is scaled, and which pair of dormant and lit textures the
 * texture getter returns. Only the legacy path scales, and only the Redux path flickers when hurt.
 */
package com.github.fennerio.client.renderer.entity;

import com.aetherteam.aether.client.renderer.AetherModelLayers;
import com.github.fennerio.client.model.ModLayerDefinitions;
import com.github.fennerio.client.renderer.entity.layers.SentryServantEyesLayer;
import com.github.fennerio.client.renderer.entity.model.SentryServantReduxModel;
import com.github.fennerio.common.entities.ally.SentryServant;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.SlimeModel;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.zepalesque.redux.config.ReduxConfig;

public class SentryServantRenderer extends MobRenderer<SentryServant, EntityModel<SentryServant>> {
    private static final ResourceLocation SENTRY_TEXTURE = new ResourceLocation("aether", "textures/entity/mobs/sentry/sentry.png");
    private static final ResourceLocation SENTRY_LIT_TEXTURE = new ResourceLocation("aether", "textures/entity/mobs/sentry/sentry_lit.png");
    private static final ResourceLocation REDUX_TEXTURE = new ResourceLocation("aether", "textures/entity/mobs/sentry/sentry_dormant_redux.png");
    private static final ResourceLocation REDUX_LIT_TEXTURE = new ResourceLocation("aether", "textures/entity/mobs/sentry/sentry_redux.png");

    // Maps emissive eye textures for the sentry model states
    private static final RenderType SENTRY_EYE = RenderType.m_110488_(new ResourceLocation("aether", "textures/entity/mobs/sentry/eye.png"));
    private static final RenderType REDUX_EYE = RenderType.m_110488_(new ResourceLocation("aether", "textures/entity/mobs/sentry/sentry_eye_redux.png"));
    // Active code path is selected by config
    private final boolean useRedux;

    public SentryServantRenderer(EntityRendererProvider.Context context) {
        this(
                context,
                new SentryServantReduxModel(context.m_174023_(ModLayerDefinitions.SENTRY_REDUX)),
                new SlimeModel<>(context.m_174023_(AetherModelLayers.SENTRY)),
                ReduxConfig.CLIENT.sentry_model_upgrade.get()
        );
    }

    private SentryServantRenderer(EntityRendererProvider.Context context, SentryServantReduxModel redux, SlimeModel<SentryServant> legacy, boolean useRedux) {
        super(context, useRedux ? redux : legacy, 0.3F);
        this.useRedux = useRedux;

        // The eyes layer is fixed to one render type at construction, so a config change only
        // takes effect on a renderer built afterwards.
        this.m_115326_(new SentryServantEyesLayer(this, useRedux ? REDUX_EYE : SENTRY_EYE));
    }

    protected void m_7546_(SentryServant entity, PoseStack poseStack, float partialTicks) {
        // Legacy model is scaled down and grows with the squish amount
        if (!useRedux) {
            float scale = 0.879F;
            poseStack.m_85841_(scale, scale, scale);
            // Squish is blended between the previous and current tick values, offset by 1, and
            // applied on top of the 0.879 base scale. Squish 0 leaves 0.879, and squish 0.2 gives
            // 0.879 × 1.2 ≈ 1.055.
            float squish = Mth.m_14179_(partialTicks, entity.oSquish, entity.squish) + 1;
            poseStack.m_85841_(squish, squish, squish);
        }
    }


    @Override
    public ResourceLocation m_5478_(SentryServant entity) {
        if (useRedux) {
            return shouldBeOn(entity) ? REDUX_LIT_TEXTURE : REDUX_TEXTURE;
        } else return (entity.isAwake()) ? SENTRY_LIT_TEXTURE : SENTRY_TEXTURE;
    }

    // Determines when the redux model shows the active/charged sentry appearance
    private boolean shouldBeOn(SentryServant entity) {
        // While hurt, the light flickers with the hurt timer
        if (entity.f_20916_ > 0) {
            // The sine is taken of the hurt timer in radians, so the lit look toggles as the timer
            // counts down. A timer of 3 gives about 0.14 (lit) and 4 gives about -0.76 (dark). The
            // awake state is ignored while hurt.
            return Mth.m_14031_(entity.f_20916_) >= 0;
        }
        return entity.isAwake();
    }
}
