/*
 * Draws plushie block items through PlushieBlockEntityRenderer.renderItemPlushie with the block's
 * default state, so the item looks like the placed plushie; any other item draws nothing here. In
 * the GUI the pose is tilted first, while other display contexts keep the caller's pose unchanged.
 */
package com.github.fennerio.client.render.block;

import com.github.fennerio.common.blocks.PlushieBlock;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;

public class ModISTER extends BlockEntityWithoutLevelRenderer {
    public ModISTER() {
        super(Minecraft.m_91087_().m_167982_(), Minecraft.m_91087_().m_167973_());
    }

    @Override
    public void m_108829_(ItemStack stack, ItemDisplayContext displayContext, PoseStack poseStack, MultiBufferSource buffer, int light, int overlay) {
        // Check if this item is a plushie, then render it with the plushie block entity renderer.

        if (stack.m_41720_() instanceof BlockItem blockItem) {
            Block block = blockItem.m_40614_();
            if (block instanceof PlushieBlock) {
                if (displayContext == ItemDisplayContext.GUI) {
                    // Push and pop bracket the tilt so it does not carry over to whatever is drawn
                    // next. The rotations pivot on the block centre: move to (0.5, 0.5, 0.5), turn
                    // 30 degrees about X and -45 about Y, move back, then lift by 0.25.
                    poseStack.m_85836_();
                    poseStack.m_252880_(0.5F, 0.5F, 0.5F);
                    poseStack.m_252781_(Axis.f_252529_.m_252977_(30));
                    poseStack.m_252781_(Axis.f_252392_.m_252977_(-45));
                    poseStack.m_252880_(-0.5F, -0.5F, -0.5F);
                    poseStack.m_252880_(0, 0.25F, 0);

                    PlushieBlockEntityRenderer.renderItemPlushie(stack, block.m_49966_(), 180, poseStack, buffer, light);

                    poseStack.m_85849_();

                } else PlushieBlockEntityRenderer.renderItemPlushie(stack, block.m_49966_(), 180, poseStack, buffer, light);
            }
        }
    }
}
