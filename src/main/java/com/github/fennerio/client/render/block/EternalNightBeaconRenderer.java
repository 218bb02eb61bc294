package com.github.fennerio.client.render.block;

import com.github.fennerio.common.blocks.entities.EternalNightBeaconBlockEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BeaconRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.world.level.block.BeaconBeamBlock;

/**
 * Draws a vanilla-style beacon beam straight up from the top of the block.
 */
public class EternalNightBeaconRenderer implements BlockEntityRenderer<EternalNightBeaconBlockEntity> {

    public EternalNightBeaconRenderer(BlockEntityRendererProvider.Context context) {
    }

    @Override
    public void m_6922_(EternalNightBeaconBlockEntity beacon, float partialTick, PoseStack poseStack, MultiBufferSource buffer, int light, int overlay) {
        // The colour is the one the block gives as a beam block, BLACK for this beacon.
        float[] colour = ((BeaconBeamBlock) beacon.m_58900_().m_60734_()).m_7988_().m_41068_();
        long gameTime = beacon.m_58904_() != null ? beacon.m_58904_().m_46467_() : 0L;
        // yOffset 1 starts the beam on top of the block, and 1024 reaches past the build limit.
        BeaconRenderer.m_112184_(poseStack, buffer, BeaconRenderer.f_112102_, partialTick, 1.0F, gameTime, 1, 1024, colour, 0.2F, 0.25F);
    }

    @Override
    public boolean m_5932_(EternalNightBeaconBlockEntity beacon) {
        // The beam is far taller than the block, so it is kept while the block is off screen.
        return true;
    }
}
