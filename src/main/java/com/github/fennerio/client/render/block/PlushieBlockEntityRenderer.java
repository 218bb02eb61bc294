package com.github.fennerio.client.render.block;

import com.github.fennerio.client.render.model.PlushieModel;
import com.github.fennerio.common.blocks.PlushieBlock;
import com.github.fennerio.common.blocks.entities.PlushieBlockEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Draws plushies placed as blocks, held as items (through ModISTER) and worn as curios. The
 * texture follows the plushie type of the block.
 */
public class PlushieBlockEntityRenderer implements BlockEntityRenderer<PlushieBlockEntity> {
    // Indexed by PlushieBlock type: 0 golden, 1 yoyeye.
    private static final ResourceLocation[] TEXTURES = {
            new ResourceLocation("fennerio", "textures/block/plushie/golden_plushie.png"),
            new ResourceLocation("fennerio", "textures/block/plushie/yoyeye_plushie.png")
    };
    /**
     * The item and curio paths have no renderer context, so they share one model baked on first
     * use.
     */
    private static PlushieModel itemModel;
    private final PlushieModel model;

    public PlushieBlockEntityRenderer(BlockEntityRendererProvider.Context context) {
        this.model = new PlushieModel(context.m_173582_(ModBlockLayer.PLUSHIE));
    }

    @Override
    public void m_6922_(PlushieBlockEntity plushie, float partialTick, PoseStack poseStack, MultiBufferSource buffer, int light, int overlay) {
        BlockState state = plushie.m_58900_();
        // ROTATION counts the same 16 steps of 22.5 degrees the block was placed with.
        float rotation = state.m_61143_(PlushieBlock.ROTATION) * 22.5F;
        render(this.model, state, rotation, plushie.getSqueeze(partialTick), poseStack, buffer, light, overlay);
    }

    /**
     * Rotation is in degrees. An item or curio plushie is never squeezed.
     */
    public static void renderItemPlushie(ItemStack stack, BlockState state, int rotation, PoseStack poseStack, MultiBufferSource buffer, int light) {
        if (itemModel == null) {
            itemModel = new PlushieModel(Minecraft.m_91087_().m_167973_().m_171103_(ModBlockLayer.PLUSHIE));
        }
        render(itemModel, state, rotation, 0.0F, poseStack, buffer, light, OverlayTexture.f_118083_);
    }

    private static void render(PlushieModel model, BlockState state, float rotation, float squeeze, PoseStack poseStack, MultiBufferSource buffer, int light, int overlay) {
        int type = state.m_60734_() instanceof PlushieBlock plushie ? plushie.getPlushieType() : 0;
        poseStack.m_85836_();
        poseStack.m_252880_(0.5F, 0.0F, 0.5F);
        poseStack.m_252781_(Axis.f_252436_.m_252977_(-rotation));
        // A full squeeze (1) flattens the plushie to 70% of its height and widens it by 15%.
        float width = 1.0F + 0.15F * squeeze;
        poseStack.m_85841_(width, 1.0F - 0.3F * squeeze, width);
        model.m_7695_(poseStack, buffer.m_6299_(model.m_103119_(TEXTURES[type])), light, overlay, 1.0F, 1.0F, 1.0F, 1.0F);
        poseStack.m_85849_();
    }
}
