/*
 * Hooks client setup on the mod event bus to register the curios renderer and the renderers for
 * four servant entity types. All of this runs inside one deferred work task.
 */
package com.github.fennerio.client;

import com.github.fennerio.client.render.CuriosRenderer;
import com.github.fennerio.client.renderer.entity.CockatriceServantRenderer;
import com.github.fennerio.client.renderer.entity.FireMinionServantRenderer;
import com.github.fennerio.client.renderer.entity.GoldenSwetServantRenderer;
import com.github.fennerio.client.renderer.entity.ValkyrieServantRenderer;
import com.github.fennerio.common.entities.ModEntityType;

import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

/**
 * bus = MOD is needed because FMLClientSetupEvent fires on the mod bus. Dist.CLIENT keeps this
 * subscriber from being registered on a dedicated server.
 */
@Mod.EventBusSubscriber(modid = "fennerio", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ClientModEvents {

    @SubscribeEvent
    public static void onClientSetup(FMLClientSetupEvent event) {
        // enqueueWork defers the body so it runs on the main thread after parallel mod setup, not
        // on a setup worker thread.
        event.enqueueWork(() -> {
            CuriosRenderer.register();

            // Each call binds an entity type from ModEntityType to a renderer constructor, which
            // is passed as the factory.
            EntityRenderers.m_174036_(ModEntityType.FIRE_MINION_SERVANT.get(), FireMinionServantRenderer::new);
            EntityRenderers.m_174036_(ModEntityType.VALKYRIE_SERVANT.get(), ValkyrieServantRenderer::new);
            EntityRenderers.m_174036_(ModEntityType.COCKATRICE_SERVANT.get(), CockatriceServantRenderer::new);
            EntityRenderers.m_174036_(ModEntityType.GOLDEN_SWET_SERVANT.get(), GoldenSwetServantRenderer::new);
        });
    }
}
